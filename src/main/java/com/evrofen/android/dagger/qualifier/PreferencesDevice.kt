package com.evrofen.android.dagger.qualifier

import javax.inject.Qualifier

/**
 * Marks the device preference store (PreferencesModule.provideDevicePreferences).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PreferencesDevice
