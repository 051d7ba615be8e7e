/*
 * Builds an Observable source that shows a Material dialog with a title, a styled message and two
 * buttons each time it is subscribed. Its emitter goes to both button callbacks, so a button click
 * is what can emit onto the stream.
 */
package unnamed

import com.afollestad.materialdialogs.MaterialDialog
import com.evrofen.android.app.core.AbstractActivity
import com.evrofen.android.app.core.DialogMessageStyler
import com.evrofen.android.app.core.NegativeDialogCallback
import com.evrofen.android.app.core.PositiveDialogCallback
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class DialogShower(
    val activity: AbstractActivity,
    val title: String,
    val message: String,
    val positiveId: Int?,
    val negativeId: Int?,
) : ObservableOnSubscribe<Boolean> {

    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        // Each subscription builds and shows a new dialog. positiveId and negativeId go to the
        // buttons as string resource ids and may be null.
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
