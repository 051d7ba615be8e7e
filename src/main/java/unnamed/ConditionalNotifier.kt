/*
 * Dispatches Event3.Success through the owner's dispatcher only for Right results; Left is
 * ignored.
 */
package unnamed

class ConditionalNotifier(
    private val owner: Controller2,
) : Function1<Either<*, *>, Unit> {
  override operator fun invoke(result: Either<*, *>) {
    if (result.isRight()) {
      this.owner.dispatcher.dispatch(Event3.Success)
    }
  }
}
