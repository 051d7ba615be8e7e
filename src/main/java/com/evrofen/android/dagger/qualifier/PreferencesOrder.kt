package com.evrofen.android.dagger.qualifier

import javax.inject.Qualifier

/**
 * Marks the order preference store (PreferencesModule.provideOrderPreferences).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PreferencesOrder
