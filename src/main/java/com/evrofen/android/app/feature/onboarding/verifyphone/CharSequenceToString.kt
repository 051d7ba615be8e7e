/*
 * Adapts any CharSequence to its String form, with one shared instance for reuse.
 */
package com.evrofen.android.app.feature.onboarding.verifyphone

class CharSequenceToString: (CharSequence) -> String {
    override fun invoke(char: CharSequence) = char.toString()

    companion object {
        @JvmField val instance: (CharSequence) -> String = CharSequenceToString()
    }
}
