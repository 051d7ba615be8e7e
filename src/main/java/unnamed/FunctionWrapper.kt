package unnamed

/**
 * Applies tmp and casts the result by kind: String for 0 and for any unlisted kind, and
 * MappedValue, Either or Observed for 1 to 3. A result of another type throws ClassCastException.
 */
class FunctionWrapper(
    val kind: Int,
    val tmp: Function1<Any?, Any?>,
) : Mapper<Any?, Any?> {
    override fun apply(value: Any?): Any? {
        return when (kind) {
            0 -> tmp.invoke(value) as String
            1 -> (tmp.invoke(value)) as MappedValue
            2 -> (tmp.invoke(value)) as Either<*, *>
            3 -> {
                val excludedCurrencies = ValueSourceRepository.excludedCurrencies
                (tmp.invoke(value)) as Observed<*, *>
            }
            else -> tmp.invoke(value) as String
        }
    }
}
