/*
 * Contract between the ACH deposit preview screen and its presenter: two input streams in,
 * PreviewState out.
 */
package unnamed

import com.evrofen.android.app.feature.deposit.usd.ach.preview.PreviewState
import io.reactivex.Observable

/**
 * The ACH deposit amount screen: the number pad's text and the preview button.
 */
interface DepositPreviewView : Renderer<PreviewState> {

    fun previewClicks(): Observable<Unit>

    /**
     * Emits the amount as raw text; parsing is left to the subscriber.
     */
    fun amountTextChanges(): Observable<String>
}
