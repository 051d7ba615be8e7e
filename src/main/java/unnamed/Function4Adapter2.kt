package unnamed

class Function4Adapter<ArgT1, ArgT2, ArgT3, ArgT4, ResultT>(
    val function: Function4<ArgT1, ArgT2, ArgT3, ArgT4, ResultT>
) : QuadMapper<ArgT1, ArgT2, ArgT3, ArgT4, ResultT> {
    /**
     * Forwards all four arguments, in order, to the wrapped function.
     */
    override fun apply(first: ArgT1, second: ArgT2, third: ArgT3, fourth: ArgT4): ResultT =
        function(first, second, third, fourth)
}
