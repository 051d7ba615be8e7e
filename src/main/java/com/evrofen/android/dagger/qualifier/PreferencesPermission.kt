package com.evrofen.android.dagger.qualifier

import javax.inject.Qualifier

/**
 * Marks the permission preference store (PreferencesModule.providePermissionPreferences).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PreferencesPermission
