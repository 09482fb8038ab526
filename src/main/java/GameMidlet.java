import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Entry point of the application. The constructor wires the main canvas and the session's message
 * handler, publishes the instance, starts the Console thread, reads agent and provider from
 * bundled text resources and resets the scene; startApp then shows the canvas and starts a Config
 * thread. exit stops the console loop before notifying the platform, and openUrl hands a link to
 * the platform and then closes the app.
 */
public class GameMidlet extends MIDlet
{

    public GameMidlet()
    {
        MainScreen.instance = new MainScreen();
        Session.getInstance().handler = MessageHandler.getInstance();
        instance = this;
        new Thread(new Console()).start();
        agent = readResource("agent.txt");
        // provider.txt must hold a whole number from -128 to 127, or parseByte throws.
        provider = Byte.parseByte(readResource("provider.txt"));
        System.out.println((new StringBuffer()).append("AGENT: ").append(agent).append(", PROVIDER: ").append(provider).toString());
        Scene.state = 0;
        Console.scene = new Scene();
    }

    protected void destroyApp(boolean flag)
    {
    }

    protected void pauseApp()
    {
    }

    protected void startApp()
    {
        Display.getDisplay(this).setCurrent(MainScreen.instance);
        new Thread(new Config()).start();
    }

    public final void exit()
    {
        Console.running = false;
        System.gc();
        notifyDestroyed();
    }

    public static void openUrl(String s)
    {
        // An empty link is ignored and the app keeps running.
        if(s.equals(""))
        {
            return;
        }
        try
        {
            // After the request is handed over the app closes itself; if no handler exists the
            // exception is printed and the app stays open.
            instance.platformRequest(s);
            instance.notifyDestroyed();
        }
        catch(ConnectionNotFoundException connectionnotfoundexception)
        {
            connectionnotfoundexception.printStackTrace();
        }
    }

    private String readResource(String s)
    {
        // The leading slash makes the name absolute from the root of the jar.
        InputStream inputstream = getClass().getResourceAsStream((new StringBuffer()).append("/").append(s).toString());
        String s1;
        try
        {
            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            // Bytes are copied one at a time until read returns -1, then decoded as UTF-8.
            for(int i = inputstream.read(); i != -1; i = inputstream.read())
                bytearrayoutputstream.write(i);
            inputstream.close();
            s1 = new String(bytearrayoutputstream.toByteArray(), "UTF-8");
        }
        catch(Exception exception)
        {
            // Any failure, including a missing resource whose stream is null, yields an empty
            // string.
            s1 = "";
        }
        return s1;
    }

    public static String host1 = "192.168.1.150";
    public static String host2 = "203.0.113.2";
    public static String host3 = "203.0.113.3";
    public static String host4 = "203.0.113.4";
    public static String host5 = "203.0.113.5";
    public static String host6 = "203.0.113.6";
    public static int port = 14444;
    public static String extraHost = "";
    private static byte provider;
    private static String agent;
    public static GameMidlet instance;

    static 
    {
        // provider holds 0 until the constructor parses the resource.
        provider = 0;
    }
}
