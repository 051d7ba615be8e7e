/*
 * Tests always return transform(t); kind 0 does only that, kind 1 first reads the excluded
 * currencies, and other kinds read the account count.
 */
package unnamed

class FilterPredicate2<T>(
  val kind: Int,
  val transform: (T) -> Boolean
) : Predicate2<T> {
  override fun test(t: T): Boolean {
    return when(kind) {
      0 -> transform.invoke(t)
      1 -> {
        // value is not used
        val currencies = ValueSourceRepository.excludedCurrencies
        return transform.invoke(t)
      }
      else -> {
        // value is not used
        val accounts = AccountRepository.count
        return transform.invoke(t)
      }
    }
  }
}
