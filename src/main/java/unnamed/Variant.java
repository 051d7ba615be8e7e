/*
 * kind records the constructor used: 0 for none, 1 for int, 2 for Object.
 */
package unnamed;

public final class Variant {

    public final int kind;

    public Variant() {
        kind = 0;
    }

    public Variant(int value) {
        kind = 1;
    }

    public Variant(Object value) {
        kind = 2;
    }
}
