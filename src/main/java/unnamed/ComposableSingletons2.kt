/*
 * Holds one shared composable lambda built once from ComposeContentLambda.
 */
package unnamed

object ComposableSingletons2 {
    val `lambda$-985537551` = InteropUtils.createComposableLambda(
        -985537551,
        ComposeContentLambda,
        false,
    )
}
