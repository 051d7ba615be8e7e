package unnamed

import com.evrofen.android.client.model.StakingCurrency
import java.math.BigDecimal

/**
 * A stakeable currency with the amount of it the user has available.
 */
data class StakingCurrencyItem(
    val currency: StakingCurrency,
    val amount: BigDecimal
)
