/*
 * Returns true for each modifier element that is not an xo.
 */
package unnamed

internal object NotComposedFilter : Function1<Jj0.b, Boolean> {
    override fun invoke(it: Jj0.b): Boolean = it !is xo
}
