/*
 * Two-argument function object that ignores the index and returns the given Option unchanged.
 */
package unnamed

object ErrorsSelector : (Int, Option<*>) -> Option<*> {
    override fun invoke(index: Int, errors: Option<*>): Option<*> {
        return errors
    }
}
