/*
 * Casts the entry's holder item to ActiveStakingItem and returns its token; any other item type
 * throws ClassCastException.
 */
package unnamed

object ActiveStakingItemExtractor : (AdapterEntry) -> Any? {
  override fun invoke(it: AdapterEntry): Any? {
    val item = it.holder.item as ActiveStakingItem
    return item.token
  }
}
