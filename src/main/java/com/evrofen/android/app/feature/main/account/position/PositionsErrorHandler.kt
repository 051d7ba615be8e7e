/*
 * Error callback for the open-positions stream; it only logs the throwable.
 */
package com.evrofen.android.app.feature.main.account.position

import unnamed.Logger

object PositionsErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Logger.logException(throwable)
    }
}
