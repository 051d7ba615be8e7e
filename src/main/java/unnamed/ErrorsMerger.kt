package unnamed

/**
 * Returns the given errors unchanged and ignores the first argument.
 */
object ErrorsMerger : (Int, Option<Any>) -> Option<Any> {
    /**
     * The Int is dropped and the same errors instance is returned, so this never alters or merges
     * anything.
     */
    override fun invoke(ignored: Int, errors: Option<Any>): Option<Any> = errors
}
