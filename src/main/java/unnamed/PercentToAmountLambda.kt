package unnamed

/**
 * Turns a percentage into that share of [maxBuy], taken from the base or quote side chosen by the input role
 */
val percentToAmountLambda: (Pair<Double, Int>, maxBuy: Amount, AssetRole) -> AmountAndRole =
    { (percentage: Double, _), maxBuy: Amount, input: AssetRole ->
        AmountAndRole(
            amount = if (input === AssetRole.BASE) {
                maxBuy.base * percentage.toBigDecimal()
            } else {
                // Every role other than BASE takes the quote side, and the pair's Int is ignored.
                // Base 2 with 0.25 gives 0.5.
                maxBuy.quote * percentage.toBigDecimal()
            },
            role = input
        )
    }
