/*
 * An RxJava error consumer that discards every Throwable it receives.
 */
package com.evrofen.android.app.feature.setting.security

import io.reactivex.functions.Consumer

object IgnoreErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) = Unit
}
