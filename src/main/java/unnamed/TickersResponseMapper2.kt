package unnamed

import com.evrofen.android.client.response.TickersResponse

object TickersResponseMapper2 : (ResultState) -> ResultState {

    /**
     * Success is unwrapped to the response's data, and the cast throws if the value is not a
     * TickersResponse. Failure passes through unchanged.
     */
    override fun invoke(response: ResultState): ResultState = when (response) {
        is ResultState.Success<*> -> ResultState.Success((response.value as TickersResponse).data)
        is ResultState.Failure -> response
        else -> throw NoWhenBranchMatchedException()
    }
}
