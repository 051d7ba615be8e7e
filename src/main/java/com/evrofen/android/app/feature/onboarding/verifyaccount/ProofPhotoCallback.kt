/*
 * Takes an optional capture result and, when it holds a Uri, emits SetProofPhotoAction with it; an
 * empty option emits nothing.
 */
package com.evrofen.android.app.feature.onboarding.verifyaccount

import android.net.Uri
import unnamed.Option

internal class ProofPhotoCallback (private val viewModel : VerifyAccountPresenter) : (Option<*>) -> Unit {
    override fun invoke(proofAddress : Option<*>) {
        val proof = proofAddress.orNull() as Uri?
        if (proof != null) viewModel.emitState(VerifyAccountAction.SetProofPhotoAction(proof))
    }
}
