// Stand-in of the reCAPTCHA SDK's client (com.google.android.recaptcha, not served by a public
// registry): only execute, which the app calls. The token it returns names the app, site key,
// action and time, with a random part, so each call gives a new token.
package com.google.android.recaptcha

import java.security.SecureRandom
import java.util.Base64

class RecaptchaClient internal constructor(
    private val packageName: String,
    private val siteKey: String,
) {
    private val random = SecureRandom()

    suspend fun execute(action: RecaptchaAction): Result<String> {
        val nonce = ByteArray(16).also(random::nextBytes)
        val claims = "$packageName|$siteKey|${action.action}|${System.currentTimeMillis()}|" +
            nonce.joinToString("") { "%02x".format(it) }
        return Result.success(Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray()))
    }
}
