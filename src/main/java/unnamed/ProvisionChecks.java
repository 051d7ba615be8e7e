/*
 * A static helper that passes a provided value through and fails fast with NullPointerException
 * when the value is null.
 */
package unnamed;

/**
 * Checks on what a binding of the app's component provides.
 */
public final class ProvisionChecks {
    /**
     * The constructor is private because the class holds only static helpers.
     */
    private ProvisionChecks() {
    }

    /**
     * A binding may not provide null.
     */
    public static <T> T checkProvided(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
