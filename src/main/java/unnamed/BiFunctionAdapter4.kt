/*
 * Adapts a SequenceCombiner to Ee by passing both arguments through and casting the result to a
 * nullable Sequence.
 */
package unnamed

class BiFunctionAdapter4 internal constructor(private val function: SequenceCombiner) : Ee<Any?, Any?, Any?> {

    override fun apply(t: Any?, u: Any?): Any? {
        return function.invoke(t, u) as Sequence<Any?>?
    }
}
