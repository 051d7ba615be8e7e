/*
 * Fronts a staking client. Each method wraps its arguments in a request object where one is
 * needed, calls the client, and subscribes on RxJava's io scheduler so the client call does not
 * run on the subscribing thread. A companion map holds display rate ranges keyed by lowercase
 * currency code.
 */
package unnamed

import com.evrofen.android.client.StakingClient
import com.evrofen.android.client.request.StakingStakeRequest
import com.evrofen.android.client.request.StakingUnstakeRequest
import java.math.BigDecimal
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime

class StakingRepository(private val client: StakingClient) : StakingContract {

    companion object {
        val stakingRates = mapOf(
            "dot" to "12% - 14%",
            "avax" to "7% - 9%"
        )
    }

    override fun stake(quantity: BigDecimal, currency: String, time: DateTime?) =
        client.stake(StakingStakeRequest(quantity, currency, time)).subscribeOn(Schedulers.io())

    /**
     * unstake takes its quantity as a Long, while stake takes a BigDecimal.
     */
    override fun unstake(quantity: Long, currency: String) =
        client.unstake(StakingUnstakeRequest(quantity, currency)).subscribeOn(Schedulers.io())

    override fun currencies() = client.currencies().subscribeOn(Schedulers.io())

    override fun transactions() = client.transactions().subscribeOn(Schedulers.io())

}
