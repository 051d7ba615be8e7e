/*
 * The states that VerifyPinCodePresenter emits. Idle is the starting state and comes before any
 * entry.
 */
package unnamed

sealed class VerifyPinCodeState {
    object Idle : VerifyPinCodeState()

    /**
     * The entered code equals the stored PIN code.
     */
    object Verified : VerifyPinCodeState()

    /**
     * Any entry that is not equal to the stored PIN code.
     */
    object Mismatch : VerifyPinCodeState()
}
