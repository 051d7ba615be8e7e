/*
 * Hands action to the owner's handler when one is set; otherwise it queues the action on the
 * owner.
 */
package unnamed

class PendingActionLambda(val owner: LayoutNodeHolder, val action: PendingTask) : Function0<Unit> {
    override fun invoke() {
        val handler = owner.handler
        if (handler == null) {
            owner.enqueue(action)
        } else {
            handler.handle(action)
        }

    }

}
