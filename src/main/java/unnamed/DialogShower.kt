package unnamed

import com.afollestad.materialdialogs.MaterialDialog
import com.evrofen.android.app.core.AbstractActivity
import com.evrofen.android.app.core.AbstractActivity.DialogMessageStyler
import com.evrofen.android.app.core.AbstractActivity.NegativeDialogCallback
import com.evrofen.android.app.core.AbstractActivity.PositiveDialogCallback

class DialogShower(
    val activity: AbstractActivity,
    val title: String,
    val message: String,
    val positiveId: Int?,
    val negativeId: Int?,
) : DialogAction {

    override fun showDialog(emitter: DialogEmitter) {
        // Each call builds and shows a new dialog, and each button click is passed to emitter
        // through its own callback.
        MaterialDialog(activity)
            .title(text = title)
            .message(text = message, applySettings = DialogMessageStyler(activity))
            .positiveButton(
                positiveId,
                click = PositiveDialogCallback(emitter)
            )
            .negativeButton(
                negativeId,
                click = NegativeDialogCallback(emitter)
            ).show()
    }
}
