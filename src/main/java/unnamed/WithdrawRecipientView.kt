/*
 * Declares the recipient form's inputs for a presenter. Typed text and scanned QR codes arrive on
 * separate String streams, and WithdrawRecipientState comes back through Renderer.
 */
package unnamed

import com.evrofen.android.app.feature.withdraw.crypto.recipient.WithdrawRecipientState
import io.reactivex.Observable

/**
 * The withdrawal recipient form: the address as typed or scanned, the QR icon and the preview
 * button.
 */
interface WithdrawRecipientView : Renderer<WithdrawRecipientState> {

    val addressTextChanges: Observable<String>

    val previewSendClicks: Observable<Unit>

    val qrCodeClicks: Observable<Unit>

    val qrCodeScans: Observable<String>
}
