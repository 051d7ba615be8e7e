/*
 * Pushes each Verification into the presenter's verificationSubject, so everything subscribed to
 * that subject receives the latest form values.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountPresenter
import com.evrofen.android.client.request.Verification

/**
 * Stores the form values with the newsletter choice.
 */
class MarketInsightsConsumer(private val presenter: CreateAccountPresenter) : (Verification) -> Unit {
    override fun invoke(verification: Verification) {
        presenter.verificationSubject.onNext(verification)
    }
}
