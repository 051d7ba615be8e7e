/*
 * Collapses an error-or-settlement result into a plain settlement.
 */
package unnamed

import com.evrofen.android.client.response.PostTradeSettleResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

/**
 * A refused poll reads as the zero settlement, so the polling goes on.
 */
object PostTradeSettleResponseMapper : (Either<ErrorResponse, PostTradeSettleResponse>) -> PostTradeSettleResponse {
    /**
     * A Left gives a default-constructed PostTradeSettleResponse, so later steps never see the
     * error itself.
     */
    override fun invoke(response: Either<ErrorResponse, PostTradeSettleResponse>): PostTradeSettleResponse =
        response.rightOrNull ?: PostTradeSettleResponse()
}
