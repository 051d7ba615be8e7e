/*
 * Runnable that sets the h0 flag, reached through the host's j field, to false when it runs.
 */
package unnamed;

public final class BiometricResetRunnable implements Runnable {
    public final androidx.biometric.d host;

    public BiometricResetRunnable(androidx.biometric.d host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.j.h0 = false;
    }
}
