/*
 * Reads the presenter's passportUriReplay at click time, so the photo opened is whichever was
 * stored last, and passes it to the presenter's navigator.
 */
package com.evrofen.android.app.feature.onboarding.verifyaccount

import unnamed.Option

/**
 * A tap on the shown passport photo opens it full screen; with no photo chosen nothing happens.
 */
class PassportImageClickHandler(private val presenter: VerifyAccountPresenter) : (Unit) -> Unit {
    override fun invoke(click: Unit) {
        presenter.passportUriReplay.value?.orNull()?.let { presenter.navigator.showPhotoView(it) }
    }
}
