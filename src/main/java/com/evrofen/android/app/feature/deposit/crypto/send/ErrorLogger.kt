/*
 * Passes any subscription error to Logger.logException as a reusable callback.
 */
package com.evrofen.android.app.feature.deposit.crypto.send

import unnamed.Logger

internal object ErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.logException(error)
    }
}
