/*
 * Runs after a camera capture and publishes the presenter's proof photo file to the proof relay.
 */
package unnamed

import android.net.Uri
import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter

/**
 * After a camera capture, the proof-of-address photo is the file the camera wrote to.
 */
class ProofImageSubscriber(private val presenter: VerifyAccountPresenter) : (Option<Uri>) -> Unit {
    override fun invoke(latest: Option<Uri>) {
        // The emitted value is not read; the relay receives the Uri held by the presenter's lazy
        // proofPhotoUri.
        presenter.proofUriRelay.accept(Option.fromNullable(presenter.proofPhotoUri.value as Uri))
    }
}
