/*
 * Shared function object that returns toString() of any CharSequence it receives, unchanged.
 */
package com.evrofen.android.app.feature.onboarding.verifyaccount

import kotlin.jvm.internal.Lambda

object InputToString : Lambda<String>(1), (CharSequence) -> String {

    override fun invoke(it: CharSequence): String {
        return it.toString()
    }
}
