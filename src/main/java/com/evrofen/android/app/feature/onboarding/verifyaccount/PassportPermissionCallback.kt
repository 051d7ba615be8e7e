/*
 * On a granted permission, starts passport image capture; otherwise emits a DefaultState carrying
 * a denial message.
 */
package com.evrofen.android.app.feature.onboarding.verifyaccount

import android.net.Uri
import unnamed.PermissionResult

internal class PassportPermissionCallback(private val viewModel: VerifyAccountPresenter) : (PermissionResult) -> Unit {
    override fun invoke(result: PermissionResult) {
        if (result.granted) {
            // Code 0 here, unlike the proof flow's 2; the cast throws unless passportPhotoUri
            // holds a Uri.
            viewModel.navigator.startImageCapture(0, viewModel.passportPhotoUri.value as Uri)

        } else viewModel.emitState(VerifyAccountAction.DefaultState(message = "Permission is denied"))
    }
}
