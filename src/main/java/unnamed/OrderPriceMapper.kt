package unnamed

import java.math.BigDecimal

/** Bundles the output, side and unit with the parsed price. */
private object OrderPriceMapper : (Boolean, ChangeSet, OrderSide, PriceUnit, String) -> Tuple4<ChangeSet, OrderSide, PriceUnit, BigDecimal> {
  /**
   * The Boolean is never read. The other four values reach the tuple, with the price parsed from
   * its string.
   */
  override fun invoke(
    ignored: Boolean,
    output: ChangeSet,
    side: OrderSide,
    unit: PriceUnit,
    price: String
  ) = Tuple4(
    output,
    side,
    unit,
    DecimalParsing.parse(2, price)
  )
}
