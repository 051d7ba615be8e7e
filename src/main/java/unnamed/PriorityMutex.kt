/*
 * Pairs a LockFactory lock with an atomic, initially null slot for a Waiter.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class PriorityMutex {
    val mutex = LockFactory.create()
    val holder = AtomicReference<Waiter?>(null)

    class Waiter(val priority: Priority, val job: ResultCallback)
}
