/*
 * Ignores its LayoutScope; Defaults.noOp uses it as the empty callback.
 */
package unnamed

object NoOpConsumer : Function1<LayoutScope, Unit> {
  override operator fun invoke(scope: LayoutScope) {
  }
}
