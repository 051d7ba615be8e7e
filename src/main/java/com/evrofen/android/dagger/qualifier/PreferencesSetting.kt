package com.evrofen.android.dagger.qualifier

import javax.inject.Qualifier

/**
 * Marks the setting preference store (PreferencesModule.provideSettingPreferences).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PreferencesSetting
