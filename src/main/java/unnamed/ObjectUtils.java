package unnamed;

import java.util.Objects;

/**
 * Wrapper class for dealing with Objects in the standard Java library.
 */
public final class ObjectUtils {
    private ObjectUtils() {}

    /**
     * Tolerates null: two nulls are equal, and null never equals a non-null value.
     */
    public static boolean areEqual(final Object object1, final Object object2) {
        return Objects.equals(object1, object2);
    }

    /**
     * Argument order matters; hashOf(a, b) and hashOf(b, a) generally differ.
     */
    public static int hashOf(final Object... values) {
        return Objects.hash(values);
    }
}
