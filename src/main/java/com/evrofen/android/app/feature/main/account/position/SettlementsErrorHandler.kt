/*
 * Error callback for the closed-settlements stream; it only logs the throwable.
 */
package com.evrofen.android.app.feature.main.account.position

import unnamed.Logger

object SettlementsErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Logger.logException(throwable)
    }
}
