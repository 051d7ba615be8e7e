/*
 * A marker interface whose one implementation only holds an EncryptedPrefsStore.
 */
package unnamed

/** The queue of received notifications, kept in the user's store (AppComponent case 47). */
interface NotificationQueue

class NotificationQueueImpl(val store: EncryptedPrefsStore) : NotificationQueue
