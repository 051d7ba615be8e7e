/*
 * On each call, passes the flagSource value, read with false as its default, to Ae.c and returns
 * the result.
 */
package unnamed

class StateFlowValueProvider(
    private val viewModel: FlowViewModel
) : () -> Ae<Any?> {

    override fun invoke(): Ae<Any?> {
        return Ae.c(viewModel.flagSource.valueOrDefault(false))
    }
}
