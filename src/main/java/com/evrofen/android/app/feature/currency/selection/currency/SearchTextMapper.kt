package com.evrofen.android.app.feature.currency.selection.currency

import kotlin.jvm.functions.Function1

/**
 * Gives search and filtering a plain String to work on.
 */
object SearchTextMapper : Function1<CharSequence, String> {
    override fun invoke(it: CharSequence) =
            it.toString()
}
