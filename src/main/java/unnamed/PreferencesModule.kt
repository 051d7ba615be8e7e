/*
 * Supplies five preference stores to the Dagger graph, each under its own qualifier and file name
 * and built from the injected Context and ObjectMapper. Device and permission stores come from
 * createPlain, while order, setting and user stores come from createEncrypted. No provider carries
 * a scope annotation, so Dagger calls the factory again for each injection. Consumers select a
 * store only by qualifier, so a swapped qualifier silently hands them another file.
 */
package unnamed

import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import com.evrofen.android.dagger.qualifier.PreferencesDevice
import com.evrofen.android.dagger.qualifier.PreferencesOrder
import com.evrofen.android.dagger.qualifier.PreferencesPermission
import com.evrofen.android.dagger.qualifier.PreferencesSetting
import com.evrofen.android.dagger.qualifier.PreferencesUser
import dagger.Module
import dagger.Provides

@Module
object PreferencesModule {

    @PreferencesDevice
    @Provides fun provideDevicePreferences(
            context: Context, jackson: ObjectMapper
    ): EncryptedPrefsStore = EncryptedPrefsStore.PrefsFactory.createPlain(context, "sp_device", jackson)

    @PreferencesOrder
    @Provides fun provideOrderPreferences(
            context: Context, jackson: ObjectMapper
    ): EncryptedPrefsStore = EncryptedPrefsStore.PrefsFactory.createEncrypted(context, "sp_order", jackson)

    @PreferencesPermission
    @Provides fun providePermissionPreferences(
            context: Context, jackson: ObjectMapper
    ): EncryptedPrefsStore = EncryptedPrefsStore.PrefsFactory.createPlain(context, "sp_permission", jackson)

    @PreferencesSetting
    @Provides fun provideSettingPreferences(
            context: Context, jackson: ObjectMapper
    ): EncryptedPrefsStore = EncryptedPrefsStore.PrefsFactory.createEncrypted(context, "sp_setting", jackson)

    @PreferencesUser
    @Provides fun provideUserPreferences(
            context: Context, jackson: ObjectMapper
    ): EncryptedPrefsStore = EncryptedPrefsStore.PrefsFactory.createEncrypted(context, "sp_user", jackson)
}
