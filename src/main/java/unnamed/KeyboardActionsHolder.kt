/*
 * A mutable receiver: keyboardActions has to be assigned before it is read, while options may stay
 * null.
 */
package unnamed

class KeyboardActionsHolder : KeyboardActionReceiver {
    lateinit var keyboardActions: Q80
    var options: kP? = null
}
