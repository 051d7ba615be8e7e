package unnamed

abstract class StateHolder<R : Renderer<in S>, S>(_initialState: S) {

    /**
     * BehaviorSubject replays the latest state, so a newly bound renderer renders straight away.
     */
    private val stateSubject: BehaviorSubject<S> = BehaviorSubject.createDefault(_initialState)

    private val initialState: S = _initialState

    private var renderDisposable: ScopeProvider = ScopeProvider.UNBOUND

    open fun bind(renderer: R) {
        renderDisposable = renderer
        // Renders on the main thread until the renderer's scope ends. retry() resubscribes after
        // an error.
        stateSubject.retry()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(
                { s -> renderer.render(s) },
                { AppLogger.tree.error(it, "render: $renderer, state: ${stateSubject.value}") }
            )
    }

    fun emitState(state: S) = stateSubject.onNext(state)

    /**
     * Nothing is emitted when there is no current state.
     */
    fun reduce(reducer: (S) -> S) {
        (stateSubject.value as S?)?.run {
            emitState(reducer(this))
        }
    }
}
