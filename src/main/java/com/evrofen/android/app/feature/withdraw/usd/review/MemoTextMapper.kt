/*
 * Turns the edit text's CharSequence into a String copy with toString.
 */
package com.evrofen.android.app.feature.withdraw.usd.review

object MemoTextMapper : (CharSequence) -> String {
    override fun invoke(sequence: CharSequence): String {
        return sequence.toString()
    }
}
