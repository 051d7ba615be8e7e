/*
 * Dialog button callback that emits false to the wrapped emitter on each call, without completing
 * the stream or dismissing the dialog.
 */
package com.evrofen.android.app.core

import com.afollestad.materialdialogs.MaterialDialog
import io.reactivex.ObservableEmitter

class NegativeDialogCallback(dialogCallback: ObservableEmitter<Boolean>) : (MaterialDialog) -> Unit {

    private val callback = dialogCallback as ObservableEmitter<Boolean>

    override fun invoke(input: MaterialDialog) {
        (callback as ObservableEmitter<Boolean>)
            .onNext(false)
    }
}
