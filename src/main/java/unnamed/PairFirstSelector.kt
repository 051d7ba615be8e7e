package unnamed

// Returns the first component of the pair as a String
class PairFirstSelector : (AmountAndRole<*, *>) -> String {
  override fun invoke(p1: AmountAndRole<*, *>): String {
    // Fails if first is null or not a String.
    return p1.first as String
  }
}
