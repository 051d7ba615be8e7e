package unnamed

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.fasterxml.jackson.databind.ObjectMapper
import java.security.KeyStore
import java.util.Arrays
import javax.crypto.KeyGenerator
import kotlin.reflect.KClass

interface EncryptedPrefsStore {

    fun putString(key: String, value: String?): JacksonPreferences

    fun clear(): JacksonPreferences

    fun remove(key: String): JacksonPreferences

    fun putTyped(item: Any?, key: String): JacksonPreferences

    fun <T : Any> getValue(type: KClass<T>, key: String, version: Int?): T?

    fun putBoolean(key: String, value: Boolean): JacksonPreferences

    companion object PrefsFactory {

        /**
         * The plain file is named packageName + name, and the encrypted one adds "_encrypted", so
         * the two stores never share a file.
         */
        fun createPlain(context: Context, name: String, jackson: ObjectMapper): JacksonPreferences {
            return JacksonPreferences(context.getSharedPreferences(context.packageName + name, Context.MODE_PRIVATE), jackson)
        }

        fun createEncrypted(context: Context, name: String, jackson: ObjectMapper): JacksonPreferences {
            // Both keysets and the encrypted entries are kept in this one preferences file.
            val secureFileName = context.packageName + name + "_encrypted"

            // Validate the master key spec, then create the key in the Android key store if missing
            val keySpec: KeyGenParameterSpec = MasterKeys.AES256_GCM_SPEC
            require(keySpec.keySize == 256) {
                "invalid key size, want 256 bits got " + keySpec.keySize + " bits"
            }
            require(Arrays.equals(keySpec.blockModes, arrayOf("GCM"))) {
                "invalid block mode, want GCM got " + Arrays.toString(keySpec.blockModes)
            }
            // 3 is PURPOSE_ENCRYPT (1) OR PURPOSE_DECRYPT (2).
            require(keySpec.purposes == 3) {
                "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + keySpec.purposes
            }
            require(Arrays.equals(keySpec.encryptionPaddings, arrayOf("NoPadding"))) {
                "invalid padding mode, want NoPadding got " + Arrays.toString(keySpec.encryptionPaddings)
            }
            // This rejects only keys that need user authentication with a validity under 1 second.
            // Keys without authentication pass.
            require(!(keySpec.isUserAuthenticationRequired && keySpec.userAuthenticationValidityDurationSeconds < 1)) {
                "per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)"
            }
            val keystoreAlias = keySpec.keystoreAlias
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // The Android key store takes no input stream, but it must be loaded before it can be
            // queried.
            keyStore.load(null)
            // A key is generated only when the alias is absent, so an existing key is reused.
            if (!keyStore.containsAlias(keystoreAlias)) {
                val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                keyGenerator.init(keySpec)
                keyGenerator.generateKey()
            }
            val masterKeyAlias = keySpec.keystoreAlias

            val keyScheme = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV
            val valueScheme = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            // create() registers the ciphers and reads or generates the key and value keysets,
            // which use separate preference names in the same file, so each has its own keys.
            // Names use deterministic AES256_SIV, so the same name always encrypts the same way
            // and can be looked up. Values use randomized AES256_GCM.
            val sharedPreferences = EncryptedSharedPreferences.create(secureFileName, masterKeyAlias, context, keyScheme, valueScheme)
            return JacksonPreferences(sharedPreferences, jackson)
        }
    }
}
