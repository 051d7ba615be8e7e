/*
 * Each call returns a Single holding an Either. Left carries an ErrorResponse and Right carries
 * the typed staking response, so a failure is delivered as a value for the caller to branch on.
 */
package unnamed

import com.evrofen.android.client.request.StakingStakeRequest
import com.evrofen.android.client.request.StakingUnstakeRequest
import com.evrofen.android.client.response.StakingCurrencyResponse
import com.evrofen.android.client.response.StakingStakeResponse
import com.evrofen.android.client.response.StakingTransactionResponse
import com.evrofen.android.client.response.StakingUnstakeResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import io.reactivex.Single
import java.math.BigDecimal
import org.joda.time.DateTime

/**
 * Staking calls: stake and unstake a quantity of a currency, and list the stakeable currencies
 * and the staking transactions.
 */
interface StakingContract {

    /**
     * Quantity is a BigDecimal, and time may be null.
     */
    fun stake(quantity: BigDecimal, currency: String, time: DateTime?): Single<Either<ErrorResponse, StakingStakeResponse>>

    /**
     * Unstake takes its quantity as a Long, unlike stake's BigDecimal, so a caller holding a
     * decimal amount has to convert it first.
     */
    fun unstake(quantity: Long, currency: String): Single<Either<ErrorResponse, StakingUnstakeResponse>>

    fun currencies(): Single<Either<ErrorResponse, StakingCurrencyResponse>>

    fun transactions(): Single<Either<ErrorResponse, StakingTransactionResponse>>
}
