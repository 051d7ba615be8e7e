package unnamed

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import com.fasterxml.jackson.databind.ObjectMapper
import java.security.KeyStore
import java.util.Arrays
import javax.crypto.KeyGenerator
import kotlin.reflect.KClass

interface EncryptedPrefsStore {

    fun getString(key: String): JacksonPreferences

    fun putString(key: String, value: String): JacksonPreferences

    fun clear(): JacksonPreferences

    fun remove(key: String): JacksonPreferences

    fun putTyped(item: Any?, key: String): JacksonPreferences

    fun getAt(type: Int, key: String): JacksonPreferences

    fun put(item: RequestBase, key: String): JacksonPreferences

    fun getValue(type: KClass<*>, key: String, version: Int?): Any?

    fun getBoolean(key: String, value: Boolean): JacksonPreferences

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
            val keySpec: KeyGenParameterSpec = MasterKeySpecs.aes256Gcm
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

            val keyScheme = EncryptedPreferences.KeyScheme.AES256_SIV
            val valueScheme = EncryptedPreferences.ValueScheme.AES256_GCM
            // Reading the field forces the class's static initialization
            DeterministicAeadSetup.marker
            KeyRegistry.registerKeyManager(SivKeyManager(), true)
            KeyRegistry.registerWrapper(DeterministicWrapper())
            AeadSetup.register()

            val keyBuilder = KeysetManager.Builder()
            keyBuilder.keyTemplate = keyScheme.template
            // Key and value keysets use separate preference names in the same file, so each has
            // its own keys.
            keyBuilder.withSharedPref(context, "__androidx_security_crypto_encrypted_prefs_key_keyset__", secureFileName)
            keyBuilder.withMasterKeyUri("android-keystore://" + masterKeyAlias)
            val keyManager = synchronized(keyBuilder) {
                if (keyBuilder.masterKeyUri != null) {
                    keyBuilder.masterKey = keyBuilder.readOrGenerateMasterKey()
                }
                keyBuilder.keysetManager = keyBuilder.readOrGenerateKeyset()
                KeysetManager(keyBuilder)
            }
            val keyHandle = synchronized(keyManager) {
                keyManager.keysetManager.currentHandle()
            }

            val valueBuilder = KeysetManager.Builder()
            valueBuilder.keyTemplate = valueScheme.template
            valueBuilder.withSharedPref(context, "__androidx_security_crypto_encrypted_prefs_value_keyset__", secureFileName)
            valueBuilder.withMasterKeyUri("android-keystore://" + masterKeyAlias)
            val valueManager = synchronized(valueBuilder) {
                if (valueBuilder.masterKeyUri != null) {
                    valueBuilder.masterKey = valueBuilder.readOrGenerateMasterKey()
                }
                valueBuilder.keysetManager = valueBuilder.readOrGenerateKeyset()
                KeysetManager(valueBuilder)
            }
            val valueHandle = synchronized(valueManager) {
                valueManager.keysetManager.currentHandle()
            }

            // Names use deterministic AES256_SIV, so the same name always encrypts the same way
            // and can be looked up. Values use randomized AES256_GCM.
            val keyCipher = keyHandle.getPrimitive(DeterministicCipher::class.java)
            val valueCipher = valueHandle.getPrimitive(AeadCipher::class.java)
            val sharedPreferences = context.getSharedPreferences(secureFileName, Context.MODE_PRIVATE)
            return JacksonPreferences(EncryptedPreferences(secureFileName, sharedPreferences, valueCipher, keyCipher), jackson)
        }
    }
}
