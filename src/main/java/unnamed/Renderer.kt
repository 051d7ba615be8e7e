/*
 * As an AutoDispose ScopeProvider, a renderer can be handed straight to autoDispose.
 */
package unnamed

import com.uber.autodispose.ScopeProvider

/**
 * A screen that draws a presenter's state. It is also the scope of the presenter's subscriptions:
 * [BasePresenter.bind] keeps it as renderDisposable.
 */
interface Renderer<S> : ScopeProvider {
    fun render(state: S)
}
