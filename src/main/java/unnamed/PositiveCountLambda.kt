package unnamed

/**
 * Matches once at least one subscriber is present.
 */
class PositiveCountLambda : suspend (Int) -> Boolean {
    /**
     * Zero and negative counts both fail, so waiting goes on.
     */
    override suspend operator fun invoke(count: Int): Boolean = count > 0
}
