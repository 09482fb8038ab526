import java.io.IOException;

/**
 * Worker that, while its session runs, takes messages from the front of the session's queue and
 * hands each to Session.processMessage, sleeping 10 ms between passes. Its constructor installs a
 * new empty queue on the session, so it must be built before messages are queued.
 */
final class NetReader implements Runnable {
	final Session owner;
	
	public NetReader(Session session) {
		owner = session;
        Session.setQueue(owner, new EntityList());
	}
	
	// Drains the session's incoming queue while connected
	public final void run()
    {
        while(owner.running) 
            try
            {
                // While disconnected the queue is left alone and the loop only sleeps.
                if(owner.connected)
                {
                    while(Session.getQueue(owner).size() > 0)
                    {
                        // Reading and removing index 0 keeps messages in arrival order.
                        Message message = (Message)Session.getQueue(owner).elementAt(0);
                        Session.getQueue(owner).removeElementAt(0);
                        Session.processMessage(owner, message);
                    }

                }
                try
                {
                    Thread.sleep(10L);
                }
                catch(InterruptedException interruptedexception) { }
            }
            catch(IOException ioexception)
            {
                // An IOException from processing is printed and the loop carries on with its next
                // pass.
                ioexception.printStackTrace();
            }
    }

}
