/*
 * Callback whose onReceived always fails, since throw null raises NullPointerException.
 */
package unnamed;

public final class NullThrowingCallback extends StringArrayCallback.Base {
    @Override
    public final void onReceived(String[] permissions) {
        throw null;
    }
}
