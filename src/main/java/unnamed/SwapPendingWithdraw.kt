package unnamed

import java.math.BigDecimal

/**
 * A crypto withdrawal waiting for its e-mail confirmation: the amount sent, its fee and the
 * currency.
 */
data class SwapPendingWithdraw(
    val amount: BigDecimal,
    val fee: BigDecimal,
    val currency: String
) : PendingWithdraw
