/*
 * Stores the email, the refresh token and the PIN code as strings, plus flags for biometrics and
 * for the main-screen settings offer. setBiometricPrompted takes no value, so through this
 * interface the prompted flag can only be raised.
 */
package unnamed;

/**
 * Credentials and biometric flags of the signed-in email, kept across sessions.
 */
public interface AuthPreferences {

    void setEmail(String value);

    String getEmail();

    void setRefreshToken(String value);

    String getRefreshToken();

    String getPinCode();

    void setPinCode(String value);

    void clear();

    void setBiometricPrompted();

    boolean isBiometricPrompted();

    boolean isBiometricEnabled();

    /**
     * True when the user has chosen to stay signed in after a 401.
     */
    boolean isSessionExpiryDisabled();

    void setBiometricEnabled(boolean enabled);

    /**
     * Whether the user has opened the account settings offered on the main screen.
     */
    boolean hasSeenAccountSettings();

    /**
     * Whether the user has turned down the account settings offered on the main screen.
     */
    boolean hasSkippedAccountSettings();
}
