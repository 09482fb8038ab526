import java.util.Hashtable;

/**
 * A plain Hashtable; IconPainter keys it by Integer id.
 */
public final class KeyedMap extends Hashtable {
}
