package unnamed

import com.evrofen.android.client.request.TemporaryIdentity
import com.evrofen.android.client.response.IndividualIdentityResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import io.reactivex.Single

/**
 * The user's individual identity (the know-your-customer record) on the server.
 */
interface IdentityManager {
    /**
     * The stored identity with its status and what is still required.
     */
    fun current(): Single<Either<ErrorResponse, IndividualIdentityResponse>>

    /**
     * Changes the identity's phone number; [countryCode] is the number's region code.
     */
    fun updatePhone(phone: String, countryCode: String): Single<Either<ErrorResponse, IndividualIdentityResponse>>

    /**
     * Uploads the identity's photos (passport, proof of address), then sends its fields.
     */
    fun submitIdentity(identity: TemporaryIdentity): Single<Either<ErrorResponse, IndividualIdentityResponse>>
}
