/*
 * Turns a TemporaryIdentity into one server update. Each photo Uri that is set is uploaded in turn
 * through a signed URL, and then the form fields go to IdentityClient.update. Errors travel as
 * Either.Left, so a Left from any step skips the steps after it and becomes the result. current
 * and updatePhone pass straight through to IdentityClient.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.evrofen.android.client.AwsClient
import com.evrofen.android.client.IdentityClient
import com.evrofen.android.client.UploadClient
import com.evrofen.android.client.model.VerificationDocType
import com.evrofen.android.client.request.IndividualIdentityRequest
import com.evrofen.android.client.request.TemporaryIdentity
import com.evrofen.android.client.request.UploadSignedUrlRequest
import com.evrofen.android.client.response.IndividualIdentityResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class IdentityManagerImpl(
    private val context: Context,
    private val userPreferences: UserPreferences,
    private val identityClient: IdentityClient,
    private val uploadClient: UploadClient,
    eventBus: EventBus,
    private val awsClient: AwsClient
) : IdentityManager {

    override fun current() = identityClient.current()

    override fun updatePhone(phone: String, countryCode: String) =
        identityClient.update(IndividualIdentityRequest(phoneNumber = phone, phoneCountryCode = countryCode))

    /**
     * The first failed upload ends the submission with its error; the fields are sent only after
     * every photo is stored.
     */
    override fun submitIdentity(identity: TemporaryIdentity): Single<Either<ErrorResponse, IndividualIdentityResponse>> {
        // Only the Uris that are set become uploads, passport first and then proof. With neither
        // set, the list is empty, the fold below yields its Right seed, and only the update is
        // sent.
        val photos = listOfNotNull(
            identity.passportPhotoUri?.let { it to VerificationDocType.PASSPORT },
            identity.proofPhotoUri?.let { it to VerificationDocType.INDIVIDUAL_ADDRESS }
        )
        // idNumber takes ssn when it is present and falls back to passport.
        val request = IndividualIdentityRequest(
            phoneNumber = identity.phoneNumber,
            phoneCountryCode = identity.phoneCountryCode,
            addressCountryCode = identity.addressCountryCode,
            idNumber = identity.ssn ?: identity.passport,
            street1 = identity.address,
            city = identity.city,
            subdivision = identity.state,
            postalCode = identity.zipCode,
            accountPurposeOther = identity.accountPurpose
        )
        // Each step flatMaps on the one before it, so uploads run one after another and never at
        // once. With two photos, a Left from the passport upload is passed on as it is and the
        // proof upload never starts.
        return photos.fold(Single.just<Either<ErrorResponse, Unit>>(Either.Right(Unit))) { previous, (uri, type) ->
            previous.flatMap { if (it is Either.Left) Single.just(it) else upload(Uri.parse(uri), type) }
        }.flatMap {
            when (it) {
                is Either.Left -> Single.just(it)
                is Either.Right -> identityClient.update(request)
            }
        }
    }

    /**
     * Asks for a signed URL for the file, then puts the file's bytes there.
     */
    private fun upload(uri: Uri, type: VerificationDocType): Single<Either<ErrorResponse, Unit>> {
        // The same content type is used for the signed-URL request and for the body of the upload.
        val contentType = context.contentResolver.getType(uri) ?: "image/jpeg"
        val fileName = uri.lastPathSegment ?: "photo"
        return uploadClient.signedUrl(UploadSignedUrlRequest(fileName, contentType, type, userPreferences.userId))
            .flatMap { signed ->
                when (signed) {
                    is Either.Left -> Single.just(signed)
                    is Either.Right -> Single.fromCallable {
                        // The read sits in fromCallable, so the bytes are loaded only on
                        // subscription. If the resolver gives no stream, the !! throws and the
                        // Single ends with that error rather than a Left. An error from
                        // awsClient.upload likewise ends the Single, because toSingleDefault turns
                        // only completion into Right.
                        context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
                    }.flatMap { bytes ->
                        awsClient.upload(contentType, signed.rightValue.signedRequest, bytes.toRequestBody(contentType.toMediaType()))
                            .toSingleDefault<Either<ErrorResponse, Unit>>(Either.Right(Unit))
                    }
                }
            }
    }
}
