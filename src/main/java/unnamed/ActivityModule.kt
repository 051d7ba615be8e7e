/*
 * Dagger module for activity-level objects; its bindings carry no scope annotation, so each
 * injection builds a new authenticator or sign-in handler.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.evrofen.android.app.core.AbstractActivity
import dagger.Module
import dagger.Provides

/**
 * The bindings of an activity's component: the biometric check runs on the activity, and the
 * sign-in flow navigates with the activity's own navigator.
 */
@Module
object ActivityModule {
    @Provides
    fun provideBiometricHelper(activity: Activity): BiometricManager =
        BiometricAuthenticator(activity as FragmentActivity)

    @Provides
    fun provideBiometricSignInFlow(
        activity: Activity,
        biometricManager: BiometricManager,
        settingPreferencesManager: AuthPreferences,
        preferencesManager: UserPreferences,
        userManager: UserManager,
        context: Context
    ): BiometricSignInFlow = BiometricSignInHandler(
        biometricManager,
        settingPreferencesManager,
        preferencesManager,
        userManager,
        (activity as AbstractActivity).notifier,
        context
    )
}
