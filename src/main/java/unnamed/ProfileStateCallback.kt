/*
 * Sends ProfileEvent.Start only when the Either is a right value; left values do nothing.
 */
package unnamed

class ProfileStateCallback(val owner: ProfileController) : Function1<Either<*, *>, Unit> {
    override fun invoke(either: Either<*, *>) {
        if (either.isRight) owner.events.handle(ProfileEvent.Start)
    }
}
