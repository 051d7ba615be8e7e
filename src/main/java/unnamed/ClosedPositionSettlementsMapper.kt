/*
 * Unwraps a settle-position answer. A Right yields only the entries whose status is exactly
 * "closed". A Left is thrown as an IOException carrying the error text, which fails any Rx chain
 * that maps with it.
 */
package unnamed

import com.evrofen.android.client.response.PostTradeSettlePosition
import com.evrofen.android.client.response.PostTradeSettlePositionResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import java.io.IOException

/**
 * The closed positions of an answer; a refused call fails the stream with the server's message.
 */
object ClosedPositionSettlementsMapper :
    (Either<ErrorResponse, PostTradeSettlePositionResponse>) -> List<PostTradeSettlePosition> {
    override fun invoke(response: Either<ErrorResponse, PostTradeSettlePositionResponse>): List<PostTradeSettlePosition> =
        when (response) {
            is Either.Right -> response.rightValue.data.filter { it.status == "closed" }
            is Either.Left -> throw IOException(response.leftValue.error)
        }
}
