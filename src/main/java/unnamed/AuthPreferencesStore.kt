/*
 * Persists sign-in data through the injected preferences store. Email, refresh token and PIN are
 * stored as nullable strings, and the biometric and session flags as booleans. Each accessor reads
 * or writes exactly one key from the companion object. Boolean reads turn a missing value into
 * false, so an unset flag behaves as off.
 */
package unnamed

import com.evrofen.android.dagger.qualifier.PreferencesSetting

/**
 * The qualifier annotation chooses which store instance is injected, and every read and write
 * below goes through that one instance.
 */
class AuthPreferencesStore(
    @PreferencesSetting
    val preferences: EncryptedPrefsStore
) : AuthPreferences {

    override fun setEmail(value: String?) {
        preferences.putString(KEY_EMAIL, value)
    }

    override fun getEmail(): String? {
        return preferences.getValue(String::class, KEY_EMAIL, null)
    }

    override fun setRefreshToken(value: String?) {
        preferences.putString(KEY_REFRESH_TOKEN, value)
    }

    override fun getRefreshToken(): String? {
        return preferences.getValue(String::class, KEY_REFRESH_TOKEN, null)
    }

    override fun getPinCode(): String? {
        return preferences.getValue(String::class, KEY_PIN_CODE, null)
    }

    override fun setPinCode(value: String?) {
        preferences.putString(KEY_PIN_CODE, value)
    }

    /**
     * Delegates to the store's own clear instead of removing the keys below one by one.
     */
    override fun clear() {
        preferences.clear()
    }

    override fun setBiometricPrompted() {
        preferences.putBoolean(KEY_BIOMETRIC_PROMPTED, true)
    }

    /**
     * The read passes null as its default, so an unset key comes back null and the elvis makes it
     * false. Within this class the key is only ever written as true, so after the first prompt it
     * stays true until clear.
     */
    override fun isBiometricPrompted(): Boolean {
        return preferences.getValue(Boolean::class, KEY_BIOMETRIC_PROMPTED, null) ?: false
    }

    override fun isBiometricEnabled(): Boolean {
        return preferences.getValue(Boolean::class, KEY_BIOMETRIC_ENABLED, null) ?: false
    }

    override fun setBiometricEnabled(enabled: Boolean) {
        preferences.putBoolean(KEY_BIOMETRIC_ENABLED, enabled)
    }

    override fun isSessionExpiryDisabled(): Boolean {
        return preferences.getValue(Boolean::class, KEY_SESSION_EXPIRY_DISABLED, null) ?: false
    }

    /** The account-settings offer is the offer to enable biometrics: seen once it was answered. */
    override fun hasSeenAccountSettings(): Boolean = isBiometricPrompted()

    override fun hasSkippedAccountSettings(): Boolean {
        return preferences.getValue(Boolean::class, KEY_SKIPPED_ACCOUNT_SETTINGS, null) ?: false
    }

    companion object {

        /**
         * These strings name entries that are already saved. Renaming one leaves the old entry
         * unread and makes its getter return the default.
         */
        private const val KEY_EMAIL = "email_setting"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_PIN_CODE = "pin_code"
        private const val KEY_BIOMETRIC_PROMPTED = "biometric_prompted"
        private const val KEY_BIOMETRIC_ENABLED = "biometric_enabled"
        private const val KEY_SESSION_EXPIRY_DISABLED = "session_expiry_disabled"
        private const val KEY_SKIPPED_ACCOUNT_SETTINGS = "skipped_account_settings"

    }

}
