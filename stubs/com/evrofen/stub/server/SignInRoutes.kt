// Stand-in of the app's API server: the endpoints of the landing, sign-in, onboarding and 2FA code screens (see ApiServer):
// sign-up, the e-mail and phone confirmation codes, the password-reset e-mail and the reset by its token, the identity
// (KYC) create/update, and the signed upload URL with the upload itself, which this server stores.
package com.evrofen.stub.server

import com.evrofen.android.client.AssetClient
import com.evrofen.android.client.request.IndividualIdentityRequest
import com.evrofen.android.client.request.UploadSignedUrlRequest
import com.evrofen.android.client.request.UserConfirmRequest
import com.evrofen.android.client.request.UserRegisterRequest
import com.evrofen.android.client.request.UserResetPasswordRequest
import com.evrofen.android.client.request.UserSendResetPasswordRequest
import com.evrofen.android.client.request.UserVerifyRequest
import com.evrofen.android.client.model.IdentityStatus
import com.evrofen.android.client.model.VerificationDocType
import com.evrofen.android.client.response.IdentityRequirement
import com.evrofen.android.client.response.IdentityRequirement.*
import com.evrofen.android.client.response.IndividualIdentityResponse
import com.evrofen.android.client.response.PublicIndividualIdentity
import com.evrofen.android.client.response.UploadSignedUrlResponse
import com.evrofen.android.client.response.User
import com.evrofen.android.client.response.UserPhoneNumber
import com.evrofen.android.client.response.UserSendConfirmationResponse
import com.evrofen.android.client.response.UserSignInResponse
import java.security.SecureRandom
import java.util.UUID
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.joda.time.LocalDate
import org.joda.time.Years
import retrofit2.http.GET

class SignInRoutes internal constructor(private val server: ApiServer) {

    private class Code(val email: String, val type: String, val code: String, val expire: Long)

    private class Reset(val email: String, val expire: Long)

    private class Upload(val email: String, val type: VerificationDocType, val contentType: String, val signature: String, val expire: Long) {
        var bytes: ByteArray? = null
    }

    /** Ids the logo answer handed out; a sign-up must bring one back, once. */
    private val clientIds = HashSet<String>()
    private val usedCaptchas = HashSet<String>()
    private val codes = HashMap<String, Code>()
    private val resets = HashMap<String, Reset>()
    private val uploads = LinkedHashMap<String, Upload>()
    private val idNumbers = HashMap<String, String>()

    internal fun register(public: MutableMap<String, PublicRoute>, private: MutableMap<String, PrivateRoute>) {
        public["GET $LOGO_PATH"] = ::logo
        public["POST /v1/user"] = ::signUp
        public["POST /v1/user/password/send-reset"] = ::sendReset
        public["POST /v1/user/password/reset"] = ::reset
        public["PUT /upload/{key}"] = ::put
        public["GET /upload/{key}"] = ::get
        private["POST /v1/user/send-confirmation"] = ::sendConfirmation
        private["POST /v1/user/confirm/{token}"] = ::confirm
        private["POST /v1/identities/individual"] = ::saveIdentity
        private["PATCH /v1/identities/individual"] = ::saveIdentity
        private["POST /upload/sign"] = ::sign
    }

    // The Kotlin API for tests: what the server "sent" and stored.

    /** The code last sent to [email]'s user by [type] ("email" or "phone") and not yet used, if any. */
    fun sentCode(email: String, type: String): String? = synchronized(server) {
        codes.values.lastOrNull { it.email == email.lowercase() && it.type == type }?.code
    }

    /** The link of the password-reset e-mail last sent to [email], if it is still unused. */
    fun resetLink(email: String): String? = synchronized(server) {
        resets.entries.lastOrNull { it.value.email == email.lowercase() }?.let { "${server.url}/reset-password/${it.key}" }
    }

    /** The files [email]'s user has uploaded, by document type. */
    fun uploads(email: String): Map<VerificationDocType, ByteArray> = synchronized(server) {
        uploads.values.filter { it.email == email.lowercase() && it.bytes != null }.associate { it.type to it.bytes!! }
    }

    /** [email]'s user as the server holds it (e.g. whether the e-mail is verified). */
    fun user(email: String): User = synchronized(server) { server.accounts.getValue(email.lowercase()).user }

    /** [email]'s identity (KYC) record and what it still requires. */
    fun identity(email: String): IndividualIdentityResponse = synchronized(server) { server.accounts.getValue(email.lowercase()).identity }

    // Sign-up

    private fun logo(request: RecordedRequest): MockResponse {
        val id = server.newToken()
        clientIds += id
        return server.ok(emptyMap<String, Any>()).setHeader("slater-id", id)
    }

    private fun signUp(request: RecordedRequest): MockResponse {
        val user = server.read(request, UserRegisterRequest::class.java).user
        val email = user.email.trim().lowercase()
        val problem = when {
            !clientIds.remove(request.getHeader("slater-id")) -> "Unknown client"
            user.recaptchaToken.isNullOrBlank() || !usedCaptchas.add(user.recaptchaToken) -> "reCAPTCHA check failed"
            !user.tos -> "The terms of service must be accepted"
            user.firstName.isBlank() || user.lastName.isBlank() -> "First and last name are required"
            !EMAIL.matches(email) -> "Invalid email"
            email in server.accounts -> "An account with this email already exists"
            user.password.length < MIN_PASSWORD -> "Password must have at least $MIN_PASSWORD characters"
            user.password != user.confirmPassword -> "Passwords do not match"
            user.phoneNumber.isBlank() -> "Phone number is required"
            age(user.dob)?.let { it < MIN_AGE } ?: true -> "You must be at least $MIN_AGE years old"
            else -> null
        }
        if (problem != null) return server.error(400, problem)
        server.addUser(email, user.password, null, user.firstName, user.lastName)
        val account = server.accounts.getValue(email)
        account.user = account.user.copy(phoneNumbers = listOf(UserPhoneNumber(user.phoneNumber)))
        account.identity = IndividualIdentityResponse(
            status = IdentityStatus.PENDING,
            requirements = listOf(PHONE_NUMBER_CONFIRMATION_REQUIRED, ADDRESS_REQUIRED, ACCOUNT_PURPOSE_REQUIRED,
                if (user.countryCode == "US") SSN_REQUIRED else ID_REQUIRED, ID_UPLOAD_REQUIRED, POR_UPLOAD_REQUIRED),
            identity = account.identity.identity.copy(
                phoneNumber = user.phoneNumber,
                dateOfBirth = LocalDate.parse(user.dob).toDateTimeAtStartOfDay(),
                countryCode = user.countryCode,
            ),
        )
        val session = ApiServer.Session(UUID.randomUUID().toString(), account.user.email, server.accessToken(), server.refreshToken())
        server.sessions += session
        return server.ok(UserSignInResponse(server.apiKey(session), session.refresh))
    }

    private fun age(dob: String): Int? = try {
        Years.yearsBetween(LocalDate.parse(dob), LocalDate(server.clock())).years
    } catch (e: IllegalArgumentException) {
        null
    }

    // Confirmation codes

    private fun sendConfirmation(request: RecordedRequest, session: ApiServer.Session): MockResponse {
        val account = server.account(session)
        val type = server.read(request, UserVerifyRequest::class.java).type
        when (type) {
            "email" -> if (account.user.emailVerified == 1) return server.error(400, "email has already been confirmed")
            "phone" -> {
                val identity = account.identity.identity
                if (identity.phoneNumber.isNullOrBlank()) return server.error(400, "No phone number to confirm")
                if (identity.phoneNumberConfirmed) return server.error(400, "phone number has already been confirmed")
            }
            else -> return server.error(400, "Unknown confirmation type: $type")
        }
        val email = account.user.email.lowercase()
        // A new code replaces the earlier one of the same kind.
        codes.values.removeIf { it.email == email && it.type == type }
        val token = server.newToken()
        codes[token] = Code(email, type, (1..CODE_LENGTH).joinToString("") { "${RANDOM.nextInt(10)}" }, server.clock() + CODE_TTL_MILLIS)
        return server.ok(UserSendConfirmationResponse(token))
    }

    private fun confirm(request: RecordedRequest, session: ApiServer.Session): MockResponse {
        val account = server.account(session)
        val body = server.read(request, UserConfirmRequest::class.java)
        val token = request.requestUrl!!.pathSegments.last()
        val code = codes[token]
        if (code == null || code.email != account.user.email.lowercase() || code.type != body.type || code.expire <= server.clock()) {
            return server.error(400, "Invalid or expired confirmation token")
        }
        if (code.code != body.otp.trim()) return server.error(400, "Wrong code")
        codes -= token
        if (code.type == "email") {
            account.user = account.user.copy(emailVerified = 1)
        } else {
            account.user = account.user.copy(phoneNumbers = account.user.phoneNumbers.map { it.copy(confirmed = 1) })
            account.identity = account.identity.copy(
                requirements = account.identity.requirements - PHONE_NUMBER_CONFIRMATION_REQUIRED,
                identity = account.identity.identity.copy(phoneNumberConfirmed = true),
            )
        }
        return server.ok(emptyMap<String, Any>())
    }

    // Password reset

    private fun sendReset(request: RecordedRequest): MockResponse {
        val email = server.read(request, UserSendResetPasswordRequest::class.java).email.trim().lowercase()
        // The answer is the same whether or not the address has an account; only an account gets the e-mail.
        if (email in server.accounts) {
            resets.values.removeIf { it.email == email }
            resets[server.newToken()] = Reset(email, server.clock() + RESET_TTL_MILLIS)
        }
        return server.ok(emptyMap<String, Any>())
    }

    private fun reset(request: RecordedRequest): MockResponse {
        val body = server.read(request, UserResetPasswordRequest::class.java)
        val reset = resets[body.token]
        if (reset == null || reset.expire <= server.clock()) return server.error(400, "Invalid or expired reset token")
        if (body.password.length < MIN_PASSWORD) return server.error(400, "Password must have at least $MIN_PASSWORD characters")
        resets -= body.token
        server.accounts.getValue(reset.email).password = body.password
        // The new password ends the sessions signed in with the old one.
        server.sessions.removeIf { it.email.lowercase() == reset.email }
        return server.ok(emptyMap<String, Any>())
    }

    // Identity (KYC)

    private fun saveIdentity(request: RecordedRequest, session: ApiServer.Session): MockResponse {
        val account = server.account(session)
        val email = account.user.email.lowercase()
        val body = server.read(request, IndividualIdentityRequest::class.java)
        val old = account.identity.identity
        val country = body.addressCountryCode ?: old.countryCode
        if (country != null && !Regex("[A-Z]{2}").matches(country)) return server.error(400, "Invalid country code: $country")
        val idNumber = body.idNumber?.filter { it != '-' && it != ' ' }
        if (idNumber != null && SSN_REQUIRED in account.identity.requirements && country == "US" && !Regex("\\d{9}").matches(idNumber)) {
            return server.error(400, "Invalid SSN")
        }
        idNumber?.let { idNumbers[email] = it }
        val phoneChanged = body.phoneNumber != null && body.phoneNumber != old.phoneNumber
        val identity = old.copy(
            firstName = body.firstName ?: old.firstName,
            middleName = body.middleName ?: old.middleName,
            lastName = body.lastName ?: old.lastName,
            dateOfBirth = body.dateOfBirth?.let { LocalDate.parse(it).toDateTimeAtStartOfDay() } ?: old.dateOfBirth,
            phoneNumber = body.phoneNumber ?: old.phoneNumber,
            phoneNumberConfirmed = old.phoneNumberConfirmed && !phoneChanged,
            idType = body.idType?.name ?: old.idType,
            idIssuingCountry = body.idIssuingCountry ?: old.idIssuingCountry,
            street1 = body.street1 ?: old.street1,
            street2 = body.street2 ?: old.street2,
            city = body.city ?: old.city,
            subdivision = body.subdivision ?: old.subdivision,
            postalCode = body.postalCode ?: old.postalCode,
            countryCode = country,
            accountPurpose = body.accountPurposeOther ?: body.accountPurposeId?.toString() ?: old.accountPurpose,
        )
        // A changed phone number must be confirmed again.
        val requirements = (account.identity.requirements + listOfNotNull(PHONE_NUMBER_CONFIRMATION_REQUIRED.takeIf { phoneChanged }))
            .distinct()
            .filterNot { met(it, identity, email) }
        account.identity = account.identity.copy(requirements = requirements, identity = identity)
        // An identity that meets every requirement is approved.
        if (requirements.isEmpty()) account.identity = account.identity.copy(status = IdentityStatus.APPROVED)
        if (phoneChanged) {
            account.user = account.user.copy(phoneNumbers = listOf(UserPhoneNumber(identity.phoneNumber!!)))
        }
        return server.ok(account.identity)
    }

    private fun met(requirement: IdentityRequirement, identity: PublicIndividualIdentity, email: String): Boolean {
        val uploaded = uploads(email).keys
        return when (requirement) {
            NAME_REQUIRED -> identity.firstName.isNotBlank() && identity.lastName.isNotBlank()
            PHONE_NUMBER_REQUIRED -> !identity.phoneNumber.isNullOrBlank()
            PHONE_NUMBER_CONFIRMATION_REQUIRED -> identity.phoneNumberConfirmed
            DATE_OF_BIRTH_REQUIRED -> identity.dateOfBirth != null
            COUNTRY_CODE_REQUIRED -> identity.countryCode != null
            ADDRESS_REQUIRED -> listOf(identity.street1, identity.city, identity.postalCode, identity.countryCode).none { it.isNullOrBlank() }
            ACCOUNT_PURPOSE_REQUIRED -> !identity.accountPurpose.isNullOrBlank()
            SSN_REQUIRED, ID_REQUIRED -> idNumbers[email] != null
            ID_UPLOAD_REQUIRED -> VerificationDocType.PASSPORT in uploaded || VerificationDocType.ID in uploaded
            POR_UPLOAD_REQUIRED -> VerificationDocType.INDIVIDUAL_ADDRESS in uploaded
            ACCOUNT_TYPE_REQUIRED, ACCREDITATION_REQUIRED -> false
        }
    }

    // Uploads: a signed URL on this server, valid for a while, for one file of one type.

    private fun sign(request: RecordedRequest, session: ApiServer.Session): MockResponse {
        val account = server.account(session)
        val body = server.read(request, UploadSignedUrlRequest::class.java)
        if (body.ownerId != null && body.ownerId != account.user.id) return server.error(403, "Not the owner")
        if (body.fileName.isBlank()) return server.error(400, "File name is required")
        if (!body.s3ObjectType.startsWith("image/") && body.s3ObjectType != "application/pdf") {
            return server.error(400, "Unsupported file type: ${body.s3ObjectType}")
        }
        val key = server.newToken()
        val upload = Upload(account.user.email.lowercase(), body.type, body.s3ObjectType, server.newToken(), server.clock() + UPLOAD_TTL_MILLIS)
        uploads[key] = upload
        val url = "${server.url}/upload/$key"
        return server.ok(UploadSignedUrlResponse(url, "$url?signature=${upload.signature}", url))
    }

    private fun put(request: RecordedRequest): MockResponse {
        val upload = uploads[request.requestUrl!!.pathSegments.last()]
        if (upload == null || request.requestUrl!!.queryParameter("signature") != upload.signature || upload.expire <= server.clock()) {
            return server.error(403, "Invalid or expired signature")
        }
        if (request.getHeader("x-amz-acl") != "public-read") return server.error(403, "The signed ACL is public-read")
        if (request.getHeader("Content-Type")?.substringBefore(';')?.trim() != upload.contentType) {
            return server.error(403, "The signed content type is ${upload.contentType}")
        }
        if (request.bodySize <= 0) return server.error(400, "Empty file")
        upload.bytes = request.body.readByteArray()
        return MockResponse()
    }

    private fun get(request: RecordedRequest): MockResponse {
        val upload = uploads[request.requestUrl!!.pathSegments.last()]
        val bytes = upload?.bytes ?: return server.error(404, "No such file")
        return MockResponse().setHeader("Content-Type", upload.contentType).setBody(Buffer().write(bytes))
    }

    private companion object {
        /** The logo's path as the app's client names it; its answer carries the id a sign-up needs. */
        val LOGO_PATH: String = AssetClient::class.java.getMethod("logo").getAnnotation(GET::class.java)!!.value
        val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        val RANDOM = SecureRandom()
        const val MIN_PASSWORD = 6
        const val MIN_AGE = 16
        const val CODE_LENGTH = 6
        const val CODE_TTL_MILLIS = 10 * 60 * 1000L
        const val RESET_TTL_MILLIS = 60 * 60 * 1000L
        const val UPLOAD_TTL_MILLIS = 15 * 60 * 1000L
    }
}
