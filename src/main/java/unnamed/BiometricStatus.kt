/*
 * The value BiometricManager.canAuthenticate returns for this device.
 */
package unnamed

/**
 * Whether a biometric prompt can run: ready, nothing enrolled yet, or no usable hardware.
 */
enum class BiometricStatus {
    CAN_AUTHENTICATE,
    NOT_CONFIGURED,
    NOT_AVAILABLE
}
