/*
 * Wraps a gallery-picked Uri in an Option and pushes it to the proof relay, replacing the relay's
 * current value.
 */
package unnamed

import android.net.Uri
import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter

/**
 * A photo picked from the gallery becomes the proof-of-address photo.
 */
class ProofPhotoSubscriber(private val presenter: VerifyAccountPresenter) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        presenter.proofUriRelay.accept(Option.fromNullable(uri))
    }
}
