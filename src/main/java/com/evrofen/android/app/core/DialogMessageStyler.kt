package com.evrofen.android.app.core

import com.afollestad.materialdialogs.message.DialogMessageSettings
import com.evrofen.android.R
import unnamed.CoroutineHelper

/**
 * Colors the message text with text_first, resolved against the given activity.
 */
class DialogMessageStyler(private val activity: AbstractActivity) : (DialogMessageSettings) -> Unit {
    override fun invoke(input: DialogMessageSettings) {
        input.messageTextView.setTextColor(
            CoroutineHelper.getColor(R.color.text_first, activity)
        )
    }
}
