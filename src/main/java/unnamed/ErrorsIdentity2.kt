/*
 * Returns the given Event2 unchanged and ignores the index.
 */
package unnamed

internal object ErrorsIdentity2 : (Int, Event2) -> Event2 {
    override operator fun invoke(index: Int, errors: Event2) = errors
}
