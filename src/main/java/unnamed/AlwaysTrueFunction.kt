/*
 * Function that returns true for every argument, whatever its value.
 */
package unnamed

class AlwaysTrueFunction : Function1<cH, Boolean> {
    override fun invoke(p1: cH): Boolean {
        return true
    }
}
