/*
 * A two-value enum whose ordinals put ACH at 0 and WIRE at 1.
 */
package unnamed

/**
 * The bank transfer method of a USD withdrawal.
 */
enum class TransferMethod {
    ACH,
    WIRE
}
