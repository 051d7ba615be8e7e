package unnamed

/**
 * One list row: its data, its layout id and a visibility flag.
 */
data class AdapterItem(val item: Any?, val layoutId: Int, val visible: Boolean)
