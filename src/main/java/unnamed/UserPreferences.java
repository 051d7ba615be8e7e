/*
 * Declares the session data the device keeps: the access token and user, the 2FA flag, the push
 * token, the notification flag, per-currency crypto addresses, the first-launch and rated flags,
 * and identity data. UserPreferencesImpl backs each entry with one key in an encrypted store.
 * accountId is the one default method and reads through getUser. clear removes the session as a
 * whole.
 */
package unnamed;

import com.evrofen.android.client.environment.Environment;
import com.evrofen.android.client.model.IdentityStatus;
import com.evrofen.android.client.request.TemporaryIdentity;
import com.evrofen.android.client.request.Verification;
import com.evrofen.android.client.response.User;

/**
 * The signed-in user's session as kept on the device, and the environment chosen on the debug
 * screen. Getters return null while nothing is stored.
 */
public interface UserPreferences {

    String getAccessToken();

    void setAccessToken(String token);

    User getUser();

    void setUser(User user);

    /**
     * The id of the stored user.
     */
    String getUserId();

    /**
     * The id (uaid) of the stored user's account, null while no user or account is stored.
     */
    default String accountId() {
        // getUser is read once, so the null check and the returned value come from the same
        // object.
        User user = getUser();
        // An empty uaid gives null, so a caller gets either a non-empty id or null. For example, a
        // user whose uaid is "" yields null.
        return user == null || user.getUaid().isEmpty() ? null : user.getUaid();
    }

    boolean getTwoFaEnabled();

    void setTwoFaEnabled(boolean enabled);

    Environment getEnvironment();

    void setEnvironment(Environment environment);

    String getPushToken();

    void setPushToken(String token);

    boolean getNotificationEnabled();

    void setNotificationEnabled(boolean enabled);

    /**
     * The deposit address kept for the currency, or null.
     */
    String cryptoAddressFor(String currency);

    void setCryptoAddress(String currency, String address);

    boolean isFirstLaunch();

    void setFirstLaunch(boolean firstLaunch);

    /**
     * Remembers the answer of the in-app review flow.
     */
    void setRated(boolean rated);

    /**
     * Holds identity data between steps of verification. setTemporaryIdentity(null) clears it.
     */
    TemporaryIdentity getTemporaryIdentity();

    void setTemporaryIdentity(TemporaryIdentity identity);

    void setIdentityStatus(IdentityStatus status);

    void saveVerification(Verification verification);

    /**
     * UserPreferencesImpl passes this to the store's own clear.
     */
    void clear();
}
