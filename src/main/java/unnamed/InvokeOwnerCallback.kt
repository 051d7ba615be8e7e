package unnamed

/** Callback that forwards each [Unit] signal to its owner's handler. */
class InvokeOwnerCallback(val owner: SignalOwner) : (Unit) -> Unit {
    /**
     * The Unit argument carries no data; every call runs the owner's handler.
     */
    override fun invoke(signal: Unit) {
        owner.handler.handle()
    }
}
