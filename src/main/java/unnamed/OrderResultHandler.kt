package unnamed

import com.evrofen.android.client.response.OrderResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

class OrderResultHandler(private val host: OrderResultViewModel) : (Either<*, *>) -> Unit {
    override fun invoke(either: Either<*, *>) {
        // Right must hold an OrderResponse and Left an ErrorResponse; other payloads throw
        // ClassCastException.
        when (either) {
            is Either.Right -> {
                host.resultRelay().accept(host.stateFactory.create(either.rightValue as OrderResponse))
            }
            is Either.Left -> {
                host.errorRelay().accept((either.leftValue as ErrorResponse).error.toErrorState())
            }
        }
    }
}
