/*
 * A closed set of number forms; the formatter picks its output by subtype, and every subtype
 * carries its BigDecimal in value.
 */
package unnamed

import java.math.BigDecimal

/**
 * A number ready for CompactNumberFormatter: a plain decimal, a bound shown as "< x", or a value
 * already divided down to a scale whose letter follows it.
 */
sealed class Quantities(val value: BigDecimal) {
    class Decimal(value: BigDecimal) : Quantities(value)

    class LessThan(value: BigDecimal) : Quantities(value)

    /**
     * scale names the division already applied, so a value of 1.5 with MILLION stands for 1.5
     * million.
     */
    class Scaled(value: BigDecimal, val scale: Scale) : Quantities(value)

    enum class Scale { NONE, THOUSAND, MILLION, BILLION, TRILLION, QUINTILLION }
}
