/*
 * Styles a material dialog's message by setting its text colour to R.color.text_first, resolved
 * through the given activity.
 */
package com.evrofen.android.app.core

import com.afollestad.materialdialogs.message.DialogMessageSettings
import androidx.core.content.ContextCompat
import com.evrofen.android.R

class DialogMessageStyler(private val activity: AbstractActivity) : (DialogMessageSettings) -> Unit {
    override fun invoke(input: DialogMessageSettings) {
        input.messageTextView.setTextColor(
            ContextCompat.getColor(activity, R.color.text_first)
        )
    }
}
