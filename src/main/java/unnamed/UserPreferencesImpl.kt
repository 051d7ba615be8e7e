/*
 * Backs UserPreferences with an EncryptedPrefsStore: each getter reads one key with a null
 * default, and each setter writes the same key. Strings and Booleans are written through putString
 * and putBoolean, and other objects through putTyped with the value first and the key second. The
 * Boolean getters turn a missing key into a fixed default, so a fresh store reads 2FA and
 * notifications as off and first launch as on. The keys in the companion object are the only link
 * between writes and reads.
 */
package unnamed

import com.evrofen.android.client.environment.Environment
import com.evrofen.android.client.model.IdentityStatus
import com.evrofen.android.client.request.TemporaryIdentity
import com.evrofen.android.client.request.Verification
import com.evrofen.android.client.response.User

/**
 * [UserPreferences] kept in the user store, one key each.
 */
class UserPreferencesImpl(private val store: EncryptedPrefsStore) : UserPreferences {

    /**
     * With a null default, a missing token reads as null.
     */
    override fun getAccessToken(): String? = store.getValue(String::class, KEY_ACCESS_TOKEN, null)

    override fun setAccessToken(token: String?) {
        store.putString(KEY_ACCESS_TOKEN, token)
    }

    /**
     * The stored user is typed, so it is read back as User::class under the same key that setUser
     * writes.
     */
    override fun getUser(): User? = store.getValue(User::class, KEY_USER, null)

    override fun setUser(user: User?) {
        store.putTyped(user, KEY_USER)
    }

    /**
     * Has no key of its own and is derived from the stored user, so setUser(null) makes it null as
     * well.
     */
    override fun getUserId(): String? = getUser()?.id

    /**
     * An unset flag reads as false.
     */
    override fun getTwoFaEnabled(): Boolean = store.getValue(Boolean::class, KEY_TWO_FA_ENABLED, null) ?: false

    override fun setTwoFaEnabled(enabled: Boolean) {
        store.putBoolean(KEY_TWO_FA_ENABLED, enabled)
    }

    /**
     * Stays null until an environment has been chosen and written.
     */
    override fun getEnvironment(): Environment? = store.getValue(Environment::class, KEY_ENVIRONMENT, null)

    override fun setEnvironment(environment: Environment?) {
        store.putTyped(environment, KEY_ENVIRONMENT)
    }

    override fun getPushToken(): String? = store.getValue(String::class, KEY_PUSH_TOKEN, null)

    override fun setPushToken(token: String?) {
        store.putString(KEY_PUSH_TOKEN, token)
    }

    /**
     * Uses the same false default as the 2FA flag.
     */
    override fun getNotificationEnabled(): Boolean = store.getValue(Boolean::class, KEY_NOTIFICATION_ENABLED, null) ?: false

    override fun setNotificationEnabled(enabled: Boolean) {
        store.putBoolean(KEY_NOTIFICATION_ENABLED, enabled)
    }

    /**
     * The key is the prefix plus the currency exactly as given. For example, "BTC" reads
     * crypto_address_BTC, so "btc" would be a separate entry.
     */
    override fun cryptoAddressFor(currency: String): String? =
        store.getValue(String::class, KEY_CRYPTO_ADDRESS_PREFIX + currency, null)

    override fun setCryptoAddress(currency: String, address: String) {
        store.putString(KEY_CRYPTO_ADDRESS_PREFIX + currency, address)
    }

    /**
     * True until it is set to false.
     */
    override fun isFirstLaunch(): Boolean = store.getValue(Boolean::class, KEY_FIRST_LAUNCH, null) ?: true

    /**
     * Once this is written, the true default of isFirstLaunch no longer applies.
     */
    override fun setFirstLaunch(firstLaunch: Boolean) {
        store.putBoolean(KEY_FIRST_LAUNCH, firstLaunch)
    }

    override fun setRated(rated: Boolean) {
        store.putTyped(rated, KEY_RATED)
    }

    override fun getTemporaryIdentity(): TemporaryIdentity? =
        store.getValue(TemporaryIdentity::class, KEY_TEMPORARY_IDENTITY, null)

    override fun setTemporaryIdentity(identity: TemporaryIdentity?) {
        store.putTyped(identity, KEY_TEMPORARY_IDENTITY)
    }

    override fun setIdentityStatus(status: IdentityStatus) {
        store.putTyped(status, KEY_IDENTITY_STATUS)
    }

    override fun saveVerification(verification: Verification) {
        store.putTyped(verification, KEY_VERIFICATION)
    }

    /**
     * Clears through the store in one call instead of removing the keys below one at a time.
     */
    override fun clear() {
        store.clear()
    }

    /**
     * These strings are the names under which values are stored, so renaming one leaves values
     * saved under the old name unread.
     */
    private companion object {
        const val KEY_ACCESS_TOKEN = "access_token"
        const val KEY_USER = "user"
        const val KEY_TWO_FA_ENABLED = "two_fa_enabled"
        const val KEY_ENVIRONMENT = "environment"
        const val KEY_PUSH_TOKEN = "push_token"
        const val KEY_NOTIFICATION_ENABLED = "notification_enabled"
        const val KEY_CRYPTO_ADDRESS_PREFIX = "crypto_address_"
        const val KEY_FIRST_LAUNCH = "first_launch"
        const val KEY_RATED = "rated"
        const val KEY_TEMPORARY_IDENTITY = "temporary_identity"
        const val KEY_VERIFICATION = "verification"
        const val KEY_IDENTITY_STATUS = "identity_status"
    }
}
