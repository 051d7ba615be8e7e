package unnamed

import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter

/**
 * Returns what the presenter's photo URI factory creates for "proof".
 */
class ProofProvider(val owner: VerifyAccountPresenter) : () -> Any {
    override fun invoke(): Any {
        // The factory is called on every invoke and the result is not cached here.
        return owner.photoUriFactory.createTempImageUri("proof")
    }
}
