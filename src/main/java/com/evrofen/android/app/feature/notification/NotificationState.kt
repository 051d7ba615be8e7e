/*
 * Declares the two state kinds the notification presenter emits: a loading and error status, and a
 * list to display.
 */
package com.evrofen.android.app.feature.notification

import unnamed.PushMessage

sealed class NotificationState {

    data class Default(
        val loading: Boolean = true,
        val error: String? = null,
    ) : NotificationState()

    data class SetMessages(
        val messages: List<PushMessage>,
    ) : NotificationState()

}
