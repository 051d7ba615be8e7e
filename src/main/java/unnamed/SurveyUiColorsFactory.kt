/*
 * Static factories: createRelay returns a new, empty StateRelay, and createSurveyUiColors builds a
 * SurveyCustomization from two strings and an int, then converts it with Intercom's
 * toSurveyUiColors extension.
 */
package unnamed

import io.intercom.android.sdk.survey.SurveyUiColors
import io.intercom.android.sdk.survey.model.SurveyCustomization
import io.intercom.android.sdk.survey.toSurveyUiColors
import kotlin.jvm.internal.DefaultConstructorMarker

object SurveyUiColorsFactory {
  @JvmStatic
  fun createRelay(str: String): StateRelay<Any?> {
    return StateRelay()
  }

  @JvmStatic
  fun createSurveyUiColors(str: String, str2: String, i: Int, marker: DefaultConstructorMarker?): SurveyUiColors {
    return SurveyCustomization(str, str2, i).toSurveyUiColors()
  }
}
