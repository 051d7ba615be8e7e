// Stand-in of the reCAPTCHA SDK's entry point (com.google.android.recaptcha, not served by a
// public registry): only getClient, which the app calls. It makes a local client for the site key
// and needs no network.
package com.google.android.recaptcha

import android.app.Application

object Recaptcha {
    suspend fun getClient(application: Application, siteKey: String): Result<RecaptchaClient> =
        if (siteKey.isBlank()) {
            Result.failure(IllegalArgumentException("No reCAPTCHA site key"))
        } else {
            Result.success(RecaptchaClient(application.packageName, siteKey))
        }
}
