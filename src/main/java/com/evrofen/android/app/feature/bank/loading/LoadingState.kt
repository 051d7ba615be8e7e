package com.evrofen.android.app.feature.bank.loading

/**
 * Single-case state: spinner flag, defaulting to true, plus optional message and error.
 */
sealed class LoadingState {
    data class Default(
        val loading: Boolean = true,
        val message: String?  = null,
        val error: String?  = null
    ) : LoadingState()
}
