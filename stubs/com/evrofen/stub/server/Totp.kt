// Stand-in of the app's API server: the time-based one-time codes (RFC 6238, HMAC-SHA1, 30 s
// steps, 6 digits) that its sign-in checks for users with two-factor authentication on.
package com.evrofen.stub.server

import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object Totp {
    private const val STEP_MILLIS = 30_000L
    private const val BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"

    /** The code for [secret] (base32, as authenticator apps take it) at [timeMillis]. */
    fun code(secret: String, timeMillis: Long): String = hotp(decode(secret), timeMillis / STEP_MILLIS)

    /** True when [code] is the code of the current step or of the one before or after it. */
    fun verify(secret: String, code: String, timeMillis: Long): Boolean {
        val key = decode(secret)
        val step = timeMillis / STEP_MILLIS
        return (-1L..1L).any { hotp(key, step + it) == code.trim() }
    }

    private fun hotp(key: ByteArray, counter: Long): String {
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(key, "HmacSHA1"))
        val hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array())
        val offset = hash.last().toInt() and 0x0f
        val binary = ByteBuffer.wrap(hash, offset, 4).int and 0x7fffffff
        return (binary % 1_000_000).toString().padStart(6, '0')
    }

    private fun decode(secret: String): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        var buffer = 0
        var bits = 0
        for (c in secret.uppercase()) {
            if (c == '=' || c == ' ') continue
            val value = BASE32.indexOf(c)
            require(value >= 0) { "Not a base32 secret" }
            buffer = (buffer shl 5) or value
            bits += 5
            if (bits >= 8) {
                out.write(buffer shr (bits - 8) and 0xff)
                bits -= 8
            }
        }
        return out.toByteArray()
    }
}
