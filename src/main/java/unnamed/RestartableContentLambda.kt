/*
 * A composable lambda that opens and closes an empty group and returns the captured spring spec.
 */
package unnamed

class RestartableContentLambda(val content: SpringAnimationSpec) :
    Function2<RecomposeHost, Int, SpringAnimationSpec> {
    override fun invoke(composer: RecomposeHost, changed: Int): SpringAnimationSpec {
        composer.startGroup(-971263152)
        composer.endGroup()
        return content
    }
}
