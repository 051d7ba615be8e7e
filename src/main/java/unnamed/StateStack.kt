/*
 * Keeps a current value with an undo history: push saves the old value, pop restores the last
 * saved one, and clear resets to the initial value before calling onReset.
 */
package unnamed

import java.util.ArrayList

abstract class StateStack<T>(val initialValue: T) : ViewContext<T> {
    @JvmField
    var current: T
    val history = ArrayList<T>()

    init {
        current = initialValue
    }

    final override fun getCurrent(): T {
        return current
    }

    override fun onEnter() {
    }

    final override fun onExit() {
    }

    final override fun clear() {
        history.clear()
        current = initialValue
        onReset()
    }

    abstract fun onReset()

    final override fun pop() {
        // Popping with no saved values fails with IllegalStateException.
        check(!history.isEmpty())
        current = history.removeAt(history.size - 1)
    }

    final override fun push(current: T) {
        history.add(this.current)
        this.current = current
    }
}
