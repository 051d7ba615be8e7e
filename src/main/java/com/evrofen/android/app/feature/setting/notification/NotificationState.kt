/*
 * Models the outcomes of a notification setting action as a closed set of states.
 */
package com.evrofen.android.app.feature.setting.notification

import androidx.annotation.StringRes
import com.evrofen.android.R
import unnamed.NotificationSetting

sealed class NotificationState {

    object Idle : NotificationState()
    object Done : NotificationState()

    /**
     * Falls back to the unknown-error string when no resource id is given.
     */
    data class Error(
        @StringRes val error: Int = R.string.common_error_unknown
    ) : NotificationState()

    data class PermissionRequired(
        val notification: NotificationSetting,
    ) : NotificationState()

}
