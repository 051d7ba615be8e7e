package com.evrofen.android.app.feature.main.account.manage.invite

import unnamed.AfterTextChangeEvent

object TextChangeToString : (AfterTextChangeEvent) -> String {
    override fun invoke(textChangeEvent: AfterTextChangeEvent): String {
        // Reads the view's text when the event is handled.
        return textChangeEvent.view().text.toString()
    }
}
