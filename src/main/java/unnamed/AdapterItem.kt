/*
 * Pairs a layout id with the item it shows and a visibility flag.
 */
package unnamed

data class AdapterItem(val layoutId: Int, val item: Any?, val visible: Boolean)
