package unnamed

import com.evrofen.android.client.response.TickersResponse
import kotlin.NoWhenBranchMatchedException

object TickersResponseMapper : (EH<*>) -> EH<*> {
    /**
     * EH.c is rewrapped around the TickersResponse data, and EH.b passes through unchanged.
     */
    override fun invoke(it: EH<*>): EH<*> = when (it) {
        is EH.c<*> -> {
            val data = (it.b as TickersResponse).data
            EH.c(data)
        }
        is EH.b<*> -> it
        else -> throw NoWhenBranchMatchedException()
    }
}
