/*
 * Reads proofUriRelay only when tapped and passes its latest value to the navigator. A relay that
 * holds no value yet is treated like no photo.
 */
package com.evrofen.android.app.feature.onboarding.verifyaccount

import unnamed.Option

/**
 * A tap on the shown proof-of-address photo opens it full screen; with no photo chosen nothing happens.
 */
class ProofImageClickHandler(private val presenter: VerifyAccountPresenter) : (Unit) -> Unit {
    override fun invoke(click: Unit) {
        presenter.proofUriRelay.value?.orNull()?.let { presenter.navigator.showPhotoView(it) }
    }
}
