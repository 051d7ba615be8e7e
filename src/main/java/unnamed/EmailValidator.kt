/*
 * Holds the platform's stock email-address pattern, for checking an address the user typed.
 */
package unnamed

import android.util.Patterns
import java.util.regex.Pattern

/**
 * The address form a teammate invite accepts.
 */
object EmailValidator {
    val pattern: Pattern = Patterns.EMAIL_ADDRESS
}
