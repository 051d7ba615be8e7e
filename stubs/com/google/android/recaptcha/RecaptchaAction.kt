// Stand-in of the reCAPTCHA SDK's action type (com.google.android.recaptcha, not served by a
// public registry): only the sign-up action, which the app uses.
package com.google.android.recaptcha

class RecaptchaAction private constructor(val action: String) {
    companion object {
        val SIGNUP = RecaptchaAction("signup")
    }
}
