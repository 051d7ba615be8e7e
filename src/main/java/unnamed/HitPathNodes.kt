/*
 * Keeps a list of rm0 hit nodes and sends each pointer pass to all of them. The initial and main
 * passes return true if any node reports dispatching. The final pass also prunes nodes whose c.c
 * is zero. removeDetachedNodes calls f() on nodes whose b.v0() holds, and drops the others after
 * calling c() on them.
 */
package unnamed

open class HitPathNodes {
  /**
   * Starts with 16 slots; the code here reads c as the live count and a as the backing array.
   */
  val hitNodes = Zk0<rm0>(arrayOfNulls(16))
  open fun dispatchMainEventPass(
    changes: Map<jx0, kx0>,
    parentCoordinates: U90,
    internalPointerEvent: B40,
    isInBounds: Boolean,
  ): Boolean {
    var dispatchedToAChild = false
    val size = hitNodes.c
    val content = hitNodes.a
    for (i in 0 until size) {
      // The node call comes before the || so short-circuiting never skips a later node once one
      // returns true.
      dispatchedToAChild = (content[i] as rm0).a(
        changes,
        parentCoordinates,
        internalPointerEvent,
        isInBounds
      ) ||
        dispatchedToAChild
    }
    return dispatchedToAChild
  }

  open fun cleanUpHits(internalPointerEvent: B40) {
    // Walks backwards so removing slot i with i(i) does not shift entries not yet visited.
    for (i in hitNodes.c - 1 downTo 0) {
      val hitNode = hitNodes.a[i] as rm0
      if (hitNode.c.c == 0) {
        hitNodes.i(i)
      }
    }
  }

  open fun cancelHits() {
    val size = hitNodes.c
    val content = hitNodes.a
    for (i in 0 until size) {
      (content[i] as rm0).c()
    }
  }

  open fun dispatchFinalEventPass(
    internalPointerEvent: B40
  ): Boolean {
    var dispatchedToAChild = false
    val size = hitNodes.c
    val content = hitNodes.a
    for (i in 0 until size) {
      dispatchedToAChild = (content[i] as rm0).d(internalPointerEvent) || dispatchedToAChild
    }
    // Pruning runs only after every node has seen the final pass.
    cleanUpHits(internalPointerEvent)
    return dispatchedToAChild
  }

  open fun dispatchInitialEventPass(
    changes: Map<jx0, kx0>,
    parentCoordinates: U90,
    internalPointerEvent: B40,
    isInBounds: Boolean,
  ): Boolean {
    var dispatchedToAChild = false
    val size = hitNodes.c
    val content = hitNodes.a
    for (i in 0 until size) {
      dispatchedToAChild = (content[i] as rm0).e(
        changes, parentCoordinates, internalPointerEvent, isInBounds
      ) || dispatchedToAChild
    }

    return dispatchedToAChild
  }

  fun removeDetachedNodes() {
    var i = 0
    // i advances only when a node is kept, because after a removal the next node has moved into
    // slot i.
    while (i < hitNodes.c) {
      val hitNode = hitNodes.a[i] as rm0
      if (hitNode.b.v0()) {
        hitNode.f()
        i++
      } else {
        hitNodes.i(i)
        hitNode.c()
      }
    }
  }
}
