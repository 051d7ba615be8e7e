/*
 * Holds a title string together with a SortColumn value.
 */
package unnamed

class TitledType(
  val title: String,
  val type: SortColumn
)
