/*
 * Each call returns a new BehaviorRelay created with EmptyEvent as its default value, and INSTANCE
 * is shared.
 */
package unnamed

class DefaultValueFactory : () -> Any {

    override fun invoke(): Any {
        return BehaviorRelay.createDefault(EmptyEvent)
    }

    companion object {

        @JvmField
        val INSTANCE: DefaultValueFactory = DefaultValueFactory()
    }
}
