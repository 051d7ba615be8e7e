// Stand-in of the app's API server: the endpoints of the settings screens (see ApiServer).
package com.evrofen.stub.server

import com.evrofen.android.client.request.TwoFactorAuthenticationGenerateRequest
import com.evrofen.android.client.request.TwoFactorAuthenticationRequest
import com.evrofen.android.client.request.UserChangePasswordRequest
import com.evrofen.android.client.response.TwoFactorAuthenticationGenerateResponse
import com.evrofen.android.client.response.TwoFactorKey
import java.security.SecureRandom
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Password change and two-factor on/off. Turning two-factor on takes two steps: the password
 * gets a new secret (PUT), then a code computed from that secret before it expires turns it on
 * (POST). Turning it off (DELETE) takes a code from the secret in force. Closing the account
 * takes every balance at zero.
 */
class SettingsRoutes internal constructor(private val server: ApiServer) {
    private class PendingSecret(val secret: String, val expire: Long)

    private val random = SecureRandom()
    private val pending = HashMap<String, PendingSecret>()
    private val closed = HashSet<String>()

    internal fun register(public: MutableMap<String, PublicRoute>, private: MutableMap<String, PrivateRoute>) {
        private["POST /v1/user/password"] = ::changePassword
        private["PUT /v1/user/2fa"] = ::generate
        private["POST /v1/user/2fa"] = ::enable
        private["DELETE /v1/user/2fa"] = ::disable
        private["POST /v1/user/close"] = ::close
    }

    // The Kotlin API for tests.

    /** The user's two-factor secret in force, or null when two-factor is off. */
    fun totpSecret(email: String): String? = synchronized(server) { server.accounts.getValue(email.lowercase()).totpSecret }

    /** Whether [email]'s account has been closed (it is gone from the server, with its sessions). */
    fun closed(email: String): Boolean = synchronized(server) { email.lowercase() in closed }

    // HTTP

    private fun changePassword(request: RecordedRequest, session: ApiServer.Session): MockResponse {
        val body = server.read(request, UserChangePasswordRequest::class.java)
        val account = server.account(session)
        if (account.password != body.password) return server.error(400, "Wrong current password")
        if (body.newPassword.isEmpty()) return server.error(400, "The new password is empty")
        if (body.newPassword != body.confirmPassword) return server.error(400, "The passwords do not match")
        val secret = account.totpSecret
        if (secret != null && !Totp.verify(secret, body.totp ?: "", server.clock())) {
            return server.error(400, "Wrong two-factor code")
        }
        account.password = body.newPassword
        return server.ok(emptyMap<String, Any>())
    }

    private fun generate(request: RecordedRequest, session: ApiServer.Session): MockResponse {
        val body = server.read(request, TwoFactorAuthenticationGenerateRequest::class.java)
        val account = server.account(session)
        if (account.password != body.password) return server.error(400, "Wrong password")
        if (account.totpSecret != null) return server.error(400, "Two-factor authentication is already on")
        val secret = newSecret()
        pending[account.user.email] = PendingSecret(secret, server.clock() + SECRET_TTL_SECONDS * 1000)
        return server.ok(TwoFactorAuthenticationGenerateResponse(TwoFactorKey(secret, SECRET_TTL_SECONDS)))
    }

    private fun enable(request: RecordedRequest, session: ApiServer.Session): MockResponse {
        val totp = server.read(request, TwoFactorAuthenticationRequest::class.java).totp
        val account = server.account(session)
        val secret = pending[account.user.email]?.takeIf { it.expire > server.clock() }
            ?: return server.error(400, "No two-factor secret requested")
        if (!Totp.verify(secret.secret, totp, server.clock())) return server.error(400, "Wrong two-factor code")
        pending -= account.user.email
        account.totpSecret = secret.secret
        account.user = account.user.copy(twofaEnabled = 1)
        return server.ok(emptyMap<String, Any>())
    }

    private fun disable(request: RecordedRequest, session: ApiServer.Session): MockResponse {
        val totp = server.read(request, TwoFactorAuthenticationRequest::class.java).totp
        val account = server.account(session)
        val secret = account.totpSecret ?: return server.error(400, "Two-factor authentication is off")
        if (!Totp.verify(secret, totp, server.clock())) return server.error(400, "Wrong two-factor code")
        account.totpSecret = null
        account.user = account.user.copy(twofaEnabled = 0)
        return server.ok(emptyMap<String, Any>())
    }

    /** An account closes only when it holds nothing; it then signs in no more. */
    private fun close(request: RecordedRequest, session: ApiServer.Session): MockResponse {
        val account = server.account(session)
        if (account.balances.values.any { it.balance.signum() != 0 }) return server.error(400, "The account still holds a balance")
        val email = account.user.email.lowercase()
        server.accounts -= email
        server.sessions.removeIf { it.email.lowercase() == email }
        closed += email
        return server.ok(emptyMap<String, Any>())
    }

    /** 20 random bytes in base32, as authenticator apps take a secret. */
    private fun newSecret(): String {
        val bytes = ByteArray(20).also(random::nextBytes)
        val out = StringBuilder()
        var buffer = 0
        var bits = 0
        for (b in bytes) {
            buffer = (buffer shl 8) or (b.toInt() and 0xff)
            bits += 8
            while (bits >= 5) {
                out.append(BASE32[(buffer shr (bits - 5)) and 31])
                bits -= 5
            }
        }
        return out.toString()
    }

    private companion object {
        const val BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
        const val SECRET_TTL_SECONDS = 600L
    }
}
