package unnamed

import com.evrofen.android.client.response.IndividualIdentityResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import io.reactivex.Single

/**
 * The signed-in user's identity record (KYC).
 */
interface IdentityManager {
    fun current(): Single<Either<ErrorResponse, IndividualIdentityResponse>>
}
