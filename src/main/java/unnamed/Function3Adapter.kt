/*
 * Calls the validator as a three-argument function and casts its result to a nullable
 * ValidationResult, so a result of another type throws.
 */
package unnamed

import com.evrofen.android.app.feature.setting.changepassword.ActivityLauncher

class Function3Adapter(function: ActivityLauncher.Validator) : TriFunction<Any?, Any?, Any?, ValidationResult?> {

    val function: Function3<Any?, Any?, Any?, Any?> = function

    override fun apply(t: Any?, u: Any?, v: Any?): ValidationResult? = function(t, u, v) as ValidationResult?
}
