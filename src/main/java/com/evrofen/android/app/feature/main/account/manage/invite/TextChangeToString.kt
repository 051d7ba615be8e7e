/*
 * Maps an after-text-change event to the current text of the view that fired it, as a String.
 */
package com.evrofen.android.app.feature.main.account.manage.invite

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent

object TextChangeToString : (TextViewAfterTextChangeEvent) -> String {
    override fun invoke(textChangeEvent: TextViewAfterTextChangeEvent): String {
        return textChangeEvent.view().text.toString()
    }
}
