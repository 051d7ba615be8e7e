/*
 * Holds the screen state in a subject. emitState or reduce pushes a new state, and every bound
 * renderer draws it on the main thread. A renderer bound late still receives the latest state, so
 * bind and emit calls can come in any order.
 */
package unnamed

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

abstract class BasePresenter<R : Renderer<in S>, S : Any>(initialState: S) {

    /**
     * BehaviorSubject replays the latest state, so a newly bound renderer renders straight away.
     */
    private val stateSubject: BehaviorSubject<S> = BehaviorSubject.createDefault(initialState)

    private val initialState: S = initialState

    /**
     * Holds the renderer bound last, which serves as its scope; because a renderer can be stored
     * here, Renderer is itself a ScopeProvider.
     */
    var renderDisposable: ScopeProvider = ScopeProvider.UNBOUND

    /**
     * Each call adds its own subscription; renderers bound earlier keep theirs until their own
     * scope ends.
     */
    open fun bind(renderer: R) {
        renderDisposable = renderer
        // Renders on the main thread until the renderer's scope ends. retry() resubscribes after
        // an error.
        stateSubject.retry()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(
                { s -> renderer.render(s) },
                { Logger.logException(it) }
            )
    }

    /**
     * May be called from any thread, because rendering still moves to the main thread.
     */
    fun emitState(state: S) = stateSubject.onNext(state)

    /**
     * The state last emitted, or the initial one.
     */
    protected val currentState: S
        get() = stateSubject.value ?: initialState

    /**
     * Nothing is emitted when there is no current state.
     */
    fun reduce(reducer: (S) -> S) {
        (stateSubject.value as S?)?.run {
            emitState(reducer(this))
        }
    }
}
