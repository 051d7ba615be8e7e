/*
 * Animates the Dp controller to a target equal to the velocity value, under its mutex at default
 * priority.
 */
package unnamed

class FlingCoroutine(val flingController: Animatable<Dp, AnimationVector1D>, val velocity: Float) {
    suspend fun fling() {
        val target = Dp(velocity)
        val block = SetValueBlock(flingController, target, null)
        runScoped(MutateBlock(MutatePriority.Default, flingController.mutex, block, null))
    }
}
