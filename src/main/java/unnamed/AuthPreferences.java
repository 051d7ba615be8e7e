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

    void setBiometricEnabled(boolean enabled);
}
