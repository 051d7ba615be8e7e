/*
 * Hands events posted by one part of the app to every other part that is subscribed.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The app's own event bus: every posted event goes to each current subscriber of events(). A
 * subscriber sees only events posted after it subscribed.
 */
class EventBus {
    /**
     * toSerialized lets post be called from several threads while subscribers still get one event
     * at a time.
     */
    private val subject: Subject<Event> = PublishSubject.create<Event>().toSerialized()

    /**
     * hide keeps callers from casting the stream back to the subject and posting through it.
     */
    fun events(): Observable<Event> = subject.hide()

    fun post(event: Event) {
        subject.onNext(event)
    }
}
