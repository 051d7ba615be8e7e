/*
 * Each channel carries the lowercase string sent to the API, so PHONE sends "phone".
 */
package unnamed

/**
 * Where a verification code is sent; [value] is the type the API takes.
 */
enum class VerificationChannel(val value: String) {
    EMAIL("email"),
    PHONE("phone"),
}
