package com.evrofen.android.app.feature.twofa

import unnamed.TwoFactorAuthenticationState

/**
 * Marks the state as loading and clears the error
 */
internal object EnableSubmit : (TwoFactorAuthenticationState) -> TwoFactorAuthenticationState {

    /**
     * Sets loading and keeps enabled. Any previous error is always cleared.
     */
    override fun invoke(state: TwoFactorAuthenticationState) =
        TwoFactorAuthenticationState(loading = true, error = null, enabled = state.enabled)
}
