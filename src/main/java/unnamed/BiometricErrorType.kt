/*
 * The Left side of a biometric outcome, paired with the message to show.
 */
package unnamed

/**
 * Why a biometric prompt ended without a match. Callers dispatch on the order: a failure falls back
 * to the PIN code, a lockout ends the session.
 */
enum class BiometricErrorType {
    AUTHENTICATION_FAILED,
    LOCKED_OUT
}
