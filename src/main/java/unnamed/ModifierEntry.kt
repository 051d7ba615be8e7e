/*
 * Pairs a modifier element with its coordinates and an optional tag, exposed through wider types.
 */
package unnamed

class ModifierEntry(
    modifier: Modifier2.Element,
    coordinates: LayoutNodeWrapper,
    tag: EntryTag?,
) {
    val modifier: Modifier2 = modifier
    val coordinates: NodeCoordinates = coordinates
    val tag: Any? = tag
}
