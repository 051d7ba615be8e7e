package unnamed

/**
 * 전달받은 값을 [ValueHandler.handle] 로 넘기는 suspend 람다.
 */
class CollectSuspendLambda(
    private val handler: ValueHandler<*, *>
) : suspend (HandledValue) -> Unit {

    /**
     * Every value goes to the same handler, in call order.
     */
    override suspend fun invoke(value: HandledValue) {
        handler.handle(value)
    }
}
