/*
 * Layout helpers. One climbs from a node to its topmost ancestor and then along a wrapper chain,
 * and bounds are measured against that root. Another handles each list element in order, and
 * insets are read with one shared constant.
 */
package unnamed

fun createDefault(): PathState = PathState(0)

public val U90.boundsInRoot: LF0
    get() {
        return findRootNode().x(this, true)
    }

fun U90.findRootNode(): U90 {
    var node: U90 = this
    var parent = Q()
    while (parent != null) {
        node = parent
        parent = parent.Q()
    }
    // Only a pa0 root goes on: the chain through f is followed until it ends, and the last wrapper
    // is returned.
    var wrapper = node as? pa0 ?: return node
    var next = wrapper.f
    while (next != null) {
        wrapper = next
        next = wrapper.f
    }
    return wrapper
}

public fun N20.getBounds(): LF0 {
    val coordinates = Q()
    val parentBounds = if (coordinates != null) coordinates.x(this, true) else null
    val bounds = parentBounds ?: let {
        val size = c
        // With no parent, bounds start at the origin and take their width from the upper 32 bits
        // of the packed size, so 100 stored there gives a width of 100.
        LF0(0f, 0f, (size shr 32).toInt().toFloat(), n40.a(size).toFloat())
    }
    return bounds
}

suspend fun awaitAll(list: List<o60>) {
    for (deferred in list) {
        deferred.Z()
    }
}

fun U90.getLeftInset(): Long = U(Wq0.c)

fun U90.getTopInset(): Long = z(Wq0.c)
