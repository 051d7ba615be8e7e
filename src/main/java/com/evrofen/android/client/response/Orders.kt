/*
 * A mutable list of Order backed by ArrayList, where each override passes straight through to
 * ArrayList, so lookups and removals match elements using Order's equals.
 */
package com.evrofen.android.client.response

import java.util.ArrayList

///
/// typesafe list of orders
///
class Orders : ArrayList<Order>() {
    override fun contains(element: Order): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    /**
     * Removes only the first equal element and returns false if none matches.
     */
    override fun remove(element: Order): Boolean {
        return super.remove(element)
    }

    override fun indexOf(element: Order): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: Order): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): Order {
        return super.removeAt(index)
    }
}
