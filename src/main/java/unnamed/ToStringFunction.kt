/*
 * A function object that turns any CharSequence into a String.
 */
package unnamed

object ToStringFunction : (CharSequence) -> String {
    override fun invoke(sequence: CharSequence): String {
        return sequence.toString()
    }
}
