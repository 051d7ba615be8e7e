package unnamed

object ValueHolderFactory : () -> Ae<Any> {
    /**
     * Every call returns a new Ae, so no instance is shared.
     */
    override fun invoke(): Ae<Any> {
        return Ae()
    }
}
