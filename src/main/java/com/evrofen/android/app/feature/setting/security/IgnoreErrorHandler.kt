package com.evrofen.android.app.feature.setting.security

import unnamed.Consumer

/**
 * Swallows every error, so a failed stream ends silently.
 */
object IgnoreErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) = Unit
}
