package com.evrofen.android.app.feature.onboarding.verifyaccount

import android.net.Uri
import unnamed.PermissionResult

internal class ProofPermissionCallback(private val viewModel: VerifyAccountPresenter) : (PermissionResult) -> Unit {
    override fun invoke(result: PermissionResult) {
        if (result.granted) {
            // Request code 2; proofPhotoUri must hold a Uri here, or the cast throws.
            viewModel.navigator.startImageCapture(2, viewModel.proofPhotoUri.value as Uri)
        } else viewModel.emitState(VerifyAccountAction.DefaultState(message = "Permission is denied"))
    }
}
