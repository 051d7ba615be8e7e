/*
 * Handles a click by asking the presenter's navigator to start an image pick tagged with the
 * proof-of-address gallery request code.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountActivity
import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter

/**
 * Opens the gallery to pick the proof-of-address photo; the pick comes back to the screen's onActivityResult.
 */
class ProofUploadSubscriber(private val presenter: VerifyAccountPresenter) : (Unit) -> Unit {
    override fun invoke(click: Unit) {
        // This request code is what lets onActivityResult tell a proof pick from the passport
        // pick.
        presenter.navigator.startImagePick(VerifyAccountActivity.REQUEST_GALLERY_POR)
    }
}
