import java.util.Random;

public final class MathUtil {
    private static Random random = new Random();

    // A number from 0 to n - 1.
    public static int random(int n) {
        // n must be positive, since zero throws. The remainder of a negative int is negative, so
        // abs brings it into 0 to n - 1.
        return Math.abs(random.nextInt() % n);
    }

    // A number from min to max - 1.
    public static int random(int min, int max) {
        // max must be greater than min.
        return min + random(max - min);
    }

    public static int abs(int n) {
        return n < 0 ? -n : n;
    }
}
