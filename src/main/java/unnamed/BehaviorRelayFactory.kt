package unnamed

/**
 * Each call returns a new BehaviorRelay; only the factory is shared.
 */
class BehaviorRelayFactory : Function0<BehaviorRelay<Any>> {
    override fun invoke(): BehaviorRelay<Any> = BehaviorRelay()

    companion object {
        val instance = BehaviorRelayFactory()
    }
}
