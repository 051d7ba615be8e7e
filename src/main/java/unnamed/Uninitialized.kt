package unnamed

/**
 * Marks a slot that holds no value yet, told apart from null by identity: a map entry's key or
 * value before it is decoded (MapEntrySerializer), a flow's latest value before its first
 * emission (FlowCombiner).
 */
@JvmField
internal val UNINITIALIZED: Any = Any()
