/*
 * Each time it is called, it wraps the layout's LeftInset in a PackedOffset and writes it to the
 * given state.
 */
package unnamed

internal class ToStateAction(
 private val state: MutableState<PackedOffset>
) : (LayoutCoordinates) -> Unit {
 override fun invoke(coordinates: LayoutCoordinates) {
  coordinates.LeftInset
   .let(::PackedOffset)
   .let { state.value = it }
 }
}
