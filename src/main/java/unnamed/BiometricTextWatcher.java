/*
 * Observer of CharSequence values that ignores null; otherwise it passes the value to the
 * fragment's l() when g() returns true, and then always calls j.g(null).
 */
package unnamed;

public final class BiometricTextWatcher implements Observer {

    public final androidx.biometric.d fragment;

    public BiometricTextWatcher(androidx.biometric.d fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CharSequence message = (CharSequence) obj;
        if (message != null) {
            androidx.biometric.d fragment = this.fragment;
            if (fragment.g()) {
                fragment.l(message);
            }
            fragment.j.g(null);
        }
    }
}
