package unnamed

/**
 * A click on an adapter row: its position and the row's AdapterItem.
 */
class ItemEvent(val position: Int, val payload: AdapterItem)
