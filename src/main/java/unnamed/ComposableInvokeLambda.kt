/*
 * Captures DrawTrack's arguments and repeats that call when invoked with a Composer, ignoring the
 * passed int and setting the lowest bit of changed.
 */
package unnamed

class ComposableInvokeLambda(
    private val modifier: Modifier, private val trackColor: Color,
    private val dp: Dp, private val indicatorColor: Color,
    private val changed: Int, private val defaults: Int
) : (Composer, Int) -> Unit {

    override operator fun invoke(composer: Composer, ignored: Int) {
        DrawTrack(modifier, trackColor, dp, indicatorColor, composer, changed or 1, defaults)
    }

}
