// A plain stand-in for the game server, not the real one: run with `java stubs/GameServer.java [port]`.
// It listens on 127.0.0.1 (port 14444 by default), prints every message the client sends as one
// line, and sends each line typed on its standard input to the client as a server message. It
// answers nothing by itself. Lines typed before a client connects wait for it. The framing is the
// one of Message: the command byte, the body's length as an int, the body (ints and UTF strings).
//
// Lines it takes (S a word, T the rest of the line):
//   player <id> <name> <x> <y> <hp>            the player of a new zone
//   char <id> <name> <x> <y> <hp>              another character (hp 0: dead)
//   monster <id> <name> <template> <x> <y> <hp>
//   item <id> <name> <template> <x> <y>        an item on the ground
//   bag <index> <name> <template> <count>      a bag item
//   cooldown <slot> <ms>                       a skill slot's cooldown
//   info <text>   banner <text>   chat <tab> <author> <text>
//   effect <mode> <x> <y>                      mode 1 flies to the player, mode 2 stays
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class GameServer {
    // Client commands from 1, with the fields of their bodies (I int, S string); ints left over are listed.
    static final String[] CLIENT = { "", "chat S", "move II", "skill II", "pick III", "attack II", "pm SS", "use I", "zone" };
    // Server commands from 20.
    static final String[] SERVER = { "player ISIII", "char ISIII", "monster ISIIII", "item ISIII", "bag ISII",
            "cooldown II", "info T", "banner T", "chat SST", "effect III" };
    static final List<String> waiting = new ArrayList<>();
    static DataOutputStream out;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 14444;
        ServerSocket server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
        System.out.println("listening on 127.0.0.1:" + port);
        Thread clients = new Thread(() -> {
            while (true) {
                try (Socket socket = server.accept()) {
                    System.out.println("client connected from " + socket.getRemoteSocketAddress());
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    synchronized (waiting) {
                        out = new DataOutputStream(socket.getOutputStream());
                        for (String line : waiting) send(line);
                        waiting.clear();
                    }
                    while (true) System.out.println("client: " + describe(in.readByte(), readBody(in)));
                } catch (IOException e) {
                    System.out.println("client gone: " + e);
                    out = null;
                }
            }
        });
        clients.setDaemon(true);
        clients.start();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = input.readLine()) != null; ) {
            if (line.isBlank() || line.startsWith("#")) continue;
            synchronized (waiting) {
                if (out == null) waiting.add(line);
                else send(line);
            }
        }
        clients.join();
    }

    static DataInputStream readBody(DataInputStream in) throws IOException {
        byte[] body = new byte[in.readInt()];
        in.readFully(body);
        return new DataInputStream(new ByteArrayInputStream(body));
    }

    static String describe(int command, DataInputStream body) throws IOException {
        String[] spec = (command > 0 && command < CLIENT.length ? CLIENT[command] : "command" + command + " ").split(" ", 2);
        StringBuilder line = new StringBuilder(spec[0]);
        for (char field : (spec.length > 1 ? spec[1] : "").toCharArray())
            line.append(' ').append(field == 'S' ? "\"" + body.readUTF() + "\"" : String.valueOf(body.readInt()));
        if (body.available() > 0) {
            line.append(" [");
            while (body.available() > 0) line.append(body.readInt()).append(body.available() > 0 ? " " : "");
            line.append(']');
        }
        return line.toString();
    }

    static void send(String line) {
        String[] words = line.trim().split("\\s+");
        for (int command = 0; command < SERVER.length; command++) {
            String[] spec = SERVER[command].split(" ");
            if (!spec[0].equals(words[0])) continue;
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                DataOutputStream body = new DataOutputStream(bytes);
                for (int i = 0; i < spec[1].length(); i++) {
                    char field = spec[1].charAt(i);
                    if (field == 'I') body.writeInt(Integer.parseInt(words[i + 1]));
                    else if (field == 'S') body.writeUTF(words[i + 1]);
                    else body.writeUTF(String.join(" ", Arrays.copyOfRange(words, i + 1, words.length)));
                }
                out.writeByte(20 + command);
                out.writeInt(bytes.size());
                bytes.writeTo(out);
                out.flush();
                System.out.println("sent: " + line);
            } catch (RuntimeException | IOException e) {
                System.out.println("not sent (" + e + "): " + SERVER[command]);
            }
            return;
        }
        System.out.println("unknown line: " + line + " (one of: player char monster item bag cooldown info banner chat effect)");
    }
}
