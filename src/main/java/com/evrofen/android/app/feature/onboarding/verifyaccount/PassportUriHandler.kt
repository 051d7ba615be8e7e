/*
 * Shows a picked passport photo by emitting an action that carries its Uri. An empty Option emits
 * nothing.
 */
package com.evrofen.android.app.feature.onboarding.verifyaccount

import android.net.Uri
import unnamed.Option

class PassportUriHandler(private val presenter: VerifyAccountPresenter):(Option<Uri>)->Unit {
    override fun invoke(passportUri: Option<Uri>) {
        passportUri.orNull()?.let {
        presenter.emitState(VerifyAccountAction.SetPassportPhotoAction(uri = it))}
    }
  }
