/*
 * Each invoke builds a new BehaviorRelay, seeded so that every subscriber gets an identity
 * immediately. Two calls give two independent relays.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.verifyaccount.VerifyAccountPresenter
import com.evrofen.android.client.request.TemporaryIdentity
import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * The relay of the identity being edited, starting from the one stored by the earlier onboarding
 * steps (the phone number), or an empty one.
 */
class TemporaryIdentityRelayFactory(private val presenter: VerifyAccountPresenter) : () -> BehaviorRelay<TemporaryIdentity> {
    /**
     * When getTemporaryIdentity returns null, a default TemporaryIdentity() is used instead, so
     * the relay never starts without a value.
     */
    override fun invoke(): BehaviorRelay<TemporaryIdentity> =
        BehaviorRelay.createDefault(presenter.userPreferencesManager.getTemporaryIdentity() ?: TemporaryIdentity())
}
