package unnamed

/**
 * Whether the user gets push notifications: each of the three must hold.
 */
data class NotificationSetting(
    val areNotificationsEnabled: Boolean,
    val noChannelsBlocked: Boolean,
    val allSystemPermissionsEnabled: Boolean,
)
