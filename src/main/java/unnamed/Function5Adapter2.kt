/*
 * Adapts an OrderInputWithBalancesCombiner to Function5Bridge by viewing it as an untyped
 * five-argument function and casting its result to OrderInputBundle.
 */
package unnamed

class Function5Adapter2(function: OrderInputWithBalancesCombiner) : Function5Bridge {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val function: Function5<Any?, Any?, Any?, Any?, Any?, Any?> =
        function as Function5<Any?, Any?, Any?, Any?, Any?, Any?>

    override fun transform(t1: Any?, t2: Any?, t3: Any?, t4: Any?, t5: Any?): OrderInputBundle {
        return function.invoke(t1, t2, t3, t4, t5) as OrderInputBundle
    }
}
