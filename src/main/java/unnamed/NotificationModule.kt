/*
 * Dagger module: a request for NotificationQueue is answered with the NotificationQueueImpl
 * instance Dagger supplies.
 */
package unnamed

import dagger.Module
import dagger.Provides

/**
 * The notification bindings: the queue is handed out under its interface.
 */
@Module
object NotificationModule {
    @Provides fun provideNotificationQueue(impl: NotificationQueueImpl): NotificationQueue = impl
}
