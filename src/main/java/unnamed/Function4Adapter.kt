/*
 * Wraps a four-argument function as RxJava's Function4, so it can be passed to operators such as
 * combineLatest that expect that interface.
 */
package unnamed

class Function4Adapter<ArgT1 : Any, ArgT2 : Any, ArgT3 : Any, ArgT4 : Any, ResultT : Any>(
    val function: Function4<ArgT1, ArgT2, ArgT3, ArgT4, ResultT>
) : io.reactivex.functions.Function4<ArgT1, ArgT2, ArgT3, ArgT4, ResultT> {
    /**
     * Forwards all four arguments, in order, to the wrapped function.
     */
    override fun apply(first: ArgT1, second: ArgT2, third: ArgT3, fourth: ArgT4): ResultT =
        function(first, second, third, fourth)
}
