/*
 * Predicate that accepts only events of the Success subtype.
 */
package unnamed

class IsSuccessFilter : (Event3) -> Boolean {
  override fun invoke(p1: Event3): Boolean {
    return p1 is Event3.Success
  }
}
