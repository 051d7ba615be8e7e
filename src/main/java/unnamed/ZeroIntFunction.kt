/*
 * Function that ignores its argument and always returns zero.
 */
package unnamed

class ZeroIntFunction : Function1<Int, Int> {
    override fun invoke(p1: Int): Int = 0
}
