/*
 * Three states the sign-in presenter emits and the activity renders.
 */
package com.evrofen.android.app.feature.signin.signin

sealed class SignInState {
    object Idle: SignInState()
    /**
     * Nullable because the presenter may pass a throwable's message, which can be null.
     */
    data class Error(val error: String?): SignInState()
    data class SignInBiometricAvailable(val available: Boolean): SignInState()
}
