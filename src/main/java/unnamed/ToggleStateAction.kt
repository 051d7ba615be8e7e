/*
 * Flips the owner's toggled state value each time it is invoked.
 */
package unnamed

class ToggleStateAction(private val owner: ToggleState) : () -> Unit {

    override fun invoke() {
        owner.toggled.value = !owner.toggled.value
    }

}
