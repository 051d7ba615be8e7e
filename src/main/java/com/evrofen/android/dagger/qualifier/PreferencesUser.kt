package com.evrofen.android.dagger.qualifier

import javax.inject.Qualifier

/**
 * Marks the user preference store (PreferencesModule.provideUserPreferences).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PreferencesUser
