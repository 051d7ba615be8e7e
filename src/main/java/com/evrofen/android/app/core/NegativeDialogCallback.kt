package com.evrofen.android.app.core

import com.afollestad.materialdialogs.MaterialDialog
import unnamed.co0
import unnamed.to0

class NegativeDialogCallback(dialogCallback: co0.a<Boolean>) : (MaterialDialog) -> Unit {

    private val callback = dialogCallback as to0<Boolean>

    /**
     * Always delivers false to the callback; the dialog argument is ignored.
     */
    override fun invoke(input: MaterialDialog) {
        (callback as co0.a<Boolean>)
            .c(false)
    }
}
