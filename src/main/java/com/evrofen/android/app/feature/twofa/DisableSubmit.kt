/*
 * Turns loading off and clears the error while keeping enabled, e.g. loading true, enabled true
 * becomes loading false, enabled true.
 */
package com.evrofen.android.app.feature.twofa

import unnamed.TwoFactorAuthenticationState

/**
 * Clears the loading flag and the error
 */
internal object DisableSubmit : (TwoFactorAuthenticationState) -> TwoFactorAuthenticationState {

    override fun invoke(state: TwoFactorAuthenticationState) =
        TwoFactorAuthenticationState(loading = false, error = null, enabled = state.enabled)
}
