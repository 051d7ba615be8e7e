/*
 * The contract between the withdrawal preview presenter and its view: state goes in through
 * Renderer, and send taps come out as Unit events.
 */
package unnamed

import com.evrofen.android.app.feature.withdraw.crypto.previewsend.PreviewSendState
import io.reactivex.Observable

/**
 * The crypto withdrawal preview: renders PreviewSendState and gives the send button's clicks.
 */
interface PreviewSendView : Renderer<PreviewSendState> {

    val sendClicks: Observable<Unit>
}
