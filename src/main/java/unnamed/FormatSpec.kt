package unnamed

/**
 * The display defaults of CompactNumberFormatter: fraction digits when a caller gives none, and
 * the sign put before prefixed amounts.
 */
class FormatSpec(val fractionDigits: Int = 2, val signPrefix: String = "$")
