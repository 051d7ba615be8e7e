package unnamed

object NewInstanceFactory : () -> Any {
    /**
     * Every call returns a new Ae instance; nothing is cached.
     */
    override fun invoke(): Any = Ae<Any?>()
}
