package com.evrofen.android.app.feature.onboarding.verifyaccount

import android.net.Uri
import unnamed.Event2

internal class ProofPhotoCallback (private val viewModel : VerifyAccountPresenter) : (Event2<*>) -> Unit {
    override fun invoke(proofAddress : Event2<*>) {
        // A null value means no photo came back, so no state is emitted.
        val proof = proofAddress.value as Uri?
        if (proof != null) viewModel.emitState(VerifyAccountAction.SetProofPhotoAction(proof))
    }
}
