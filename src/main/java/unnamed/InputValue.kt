/*
 * Maps each create-account field to a single error string, so code that finds a field invalid
 * needs only the entry to show its text.
 */
package unnamed

import androidx.annotation.StringRes
import com.evrofen.android.R

/**
 * The create-account fields that carry a validation error; [messageRes] is the error shown under
 * the field when its value is invalid.
 */
enum class InputValue(@StringRes val messageRes: Int) {
    FIRST_NAME(R.string.create_account_error_first_name),
    LAST_NAME(R.string.create_account_error_last_name),
    EMAIL(R.string.create_account_error_email),
    DATE_OF_BIRTH(R.string.create_account_error_date_of_birth),
    PHONE_NUMBER(R.string.create_account_error_phone_number),
    PASSWORD(R.string.create_account_error_password),
    CONFIRM_PASSWORD(R.string.create_account_error_confirm_password),
}
