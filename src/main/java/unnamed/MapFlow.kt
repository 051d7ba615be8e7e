package unnamed

/**
 * A [Flow2] of [Map] that drops emissions of empty [Map].
 */
class MapFlow(upstream: MapSourceFlow) : Flow2<Map<Float, *>> {
  val upstream: Flow2<Map<Float, *>> = upstream

  override suspend fun collect(collector: cO<Map<Float, *>>) {
    upstream.collect(MapFlowCollector(collector))
  }

  class MapFlowCollector(val collector: cO<Map<Float, *>>) : cO<Map<Float, *>> {
    override suspend fun emit(value: Map<Float, *>) {
      // Empty maps are dropped; non-empty ones pass through unchanged and in order.
      if (value.isNotEmpty()) {
        collector.emit(value)
      }
    }
  }
}
