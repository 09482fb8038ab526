import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

// A command byte and a body. On the wire: the command, the body's length as an int, the body.
public final class Message {
    public byte command;
    private byte[] body;
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    /**
     * Writes go to buffer, and body is set only by read, so reader works only on a received
     * message.
     */
    private DataOutputStream writer = new DataOutputStream(buffer);

    public Message(int command) {
        // Only the low 8 bits of the command are kept.
        this.command = (byte) command;
    }

    public final Message writeInt(int value) {
        try {
            writer.writeInt(value);
        } catch (IOException e) {
        }
        return this;
    }

    /**
     * Written as a 2-byte length followed by the modified UTF-8 bytes.
     */
    public final Message writeUTF(String value) {
        try {
            writer.writeUTF(value);
        } catch (IOException e) {
        }
        return this;
    }

    public final DataInputStream reader() {
        return new DataInputStream(new ByteArrayInputStream(body));
    }

    public static Message read(DataInputStream in) throws IOException {
        Message message = new Message(in.readByte());
        // Exactly the announced number of bytes is read; a stream that ends first throws
        // EOFException.
        message.body = new byte[in.readInt()];
        in.readFully(message.body);
        return message;
    }

    public final void write(DataOutputStream out) throws IOException {
        out.writeByte(command);
        // The same order read expects: the command byte, a 4-byte length, then the body.
        out.writeInt(buffer.size());
        buffer.writeTo(out);
        out.flush();
    }
}
