import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

// The connection to the server. Its thread reads messages into the queue that NetReader drains.
public final class Session implements Runnable {
    private static Session instance = new Session();
    public MessageHandler handler;
    public boolean running;
    public boolean connected;
    private EntityList queue;
    private DataInputStream in;
    private DataOutputStream out;

    public static Session getInstance() {
        return instance;
    }

    static void setQueue(Session session, EntityList queue) {
        session.queue = queue;
    }

    static EntityList getQueue(Session session) {
        return session.queue;
    }

    static void processMessage(Session session, Message message) throws IOException {
        session.handler.apply(message);
    }

    public final void connect(String host, int port) {
        try {
            StreamConnection connection = (StreamConnection) Connector.open("socket://" + host + ":" + port);
            in = connection.openDataInputStream();
            out = connection.openDataOutputStream();
            running = true;
            connected = true;
            new Thread(new NetReader(this)).start();
            new Thread(this).start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void run() {
        try {
            while (running) {
                queue.addElement(Message.read(in));
            }
        } catch (IOException e) {
            // A lost connection ends this thread and NetReader's.
            connected = false;
            running = false;
        }
    }

    public final synchronized void send(Message message) {
        try {
            if (connected) {
                message.write(out);
            }
        } catch (IOException e) {
            connected = false;
            running = false;
        }
    }
}
