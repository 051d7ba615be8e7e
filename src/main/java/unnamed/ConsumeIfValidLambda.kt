/*
 * Passes a non-empty optional string to the presenter's input-error consumer and drops an empty
 * one.
 */
package unnamed

class ConsumeIfValidLambda(val presenter: OrderStreams) : Function1<Option<String>, Unit> {

    override fun invoke(optional: Option<String>) {
        if (!optional.isEmpty()) {
            this.presenter.inputErrors().accept(optional)
        }
    }
}
