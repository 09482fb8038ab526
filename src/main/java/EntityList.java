import java.util.Vector;

/**
 * Vector subclass whose overridden add, read, insert and remove methods are declared synchronized
 * and delegate straight to Vector, so one list can be shared between threads such as the network
 * reader and the code that fills its queue.
 */
public final class EntityList extends Vector
{

    public EntityList()
    {
    }

    public final synchronized void addElement(Object obj)
    {
        super.addElement(obj);
    }

    public final synchronized Object elementAt(int i)
    {
        return super.elementAt(i);
    }

    public final synchronized void removeAllElements()
    {
        super.removeAllElements();
    }

    public final synchronized boolean removeElement(Object obj)
    {
        return super.removeElement(obj);
    }

    public final synchronized void insertElementAt(Object obj, int i)
    {
        super.insertElementAt(obj, i);
    }

    public final synchronized void removeElementAt(int i)
    {
        super.removeElementAt(i);
    }
}
