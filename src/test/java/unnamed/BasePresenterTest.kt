/*
 * Checks BasePresenter's state handling with an Int state that starts at 0 and a renderer that
 * records each render. The presenter keeps its latest state, renders it when a renderer binds,
 * renders each later reduce, and stops rendering once the renderer's scope ends.
 */
package unnamed

import com.uber.autodispose.TestScopeProvider
import io.reactivex.CompletableSource
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class BasePresenterTest {
    private class CountPresenter : BasePresenter<CountRenderer, Int>(0)

    private class CountRenderer : Renderer<Int> {
        val scope: TestScopeProvider = TestScopeProvider.create()
        val rendered = mutableListOf<Int>()
        override fun render(state: Int) {
            rendered += state
        }
        override fun requestScope(): CompletableSource = scope.requestScope()
    }

    @Before
    fun mainThread() = RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }

    @After
    fun reset() = RxAndroidPlugins.reset()

    @Test
    fun rendersLatestStateOnBindThenEachUpdateUntilTheRendererScopeEnds() {
        val presenter = CountPresenter()
        // Trace: 5 replaces the initial 0 before any renderer binds, bind renders 5, reduce
        // renders 6, the scope ends, and 9 is never rendered, giving [5, 6].
        presenter.emitState(5)
        val renderer = CountRenderer()
        presenter.bind(renderer)
        presenter.reduce { it + 1 }
        renderer.scope.emit()
        presenter.emitState(9)
        assertEquals(listOf(5, 6), renderer.rendered)
    }
}
