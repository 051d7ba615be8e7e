/*
 * Abstract base whose int constructor just delegates to the private no-arg one.
 */
package unnamed;

public abstract class SealedBase {
    private SealedBase() {
    }

    public SealedBase(int i) {
        this();
    }
}
