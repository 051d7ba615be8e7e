/*
 * Forwards any Throwable to Logger.logException, so it can serve as an Rx error consumer.
 */
package com.evrofen.android.app.feature.trade.complete

import unnamed.Logger

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(ex: Throwable) {
        Logger.logException(ex)
    }
}
