package unnamed

import android.os.Looper
import com.ncorti.slidetoact.SlideToActView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.internal.functions.Functions

/**
 * Observable that emits an event (and the [Unit] object) when a [SlideToActView] completes
 * its slide. After each completion the view is reset after a short delay.
 * Subscribing off the main thread ends in an [IllegalStateException].
 */
internal class SlideToActObservable(val view: SlideToActView) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        // Subscribing off the main thread gets no listener. The observer is told through onError
        // instead.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Hand out a disposable that does nothing, then report the wrong thread.
            val run = Functions.EMPTY_RUNNABLE ?: throw NullPointerException("run is null")
            // The Observer contract needs onSubscribe before onError, even for a disposable that
            // does nothing.
            observer.onSubscribe(Disposables.fromRunnable(run))
            observer.onError(
                IllegalStateException(
                    "Expected to be called on the main thread but was " + Thread.currentThread().name
                )
            )
            return
        }
        val slideCompleteListener = SlideCompleteListener(
            view,
            observer
        )
        // onSubscribe runs before registration, so the observer can dispose before any slide event
        // arrives.
        observer.onSubscribe(slideCompleteListener)
        view.onSlideCompleteListener = slideCompleteListener
    }

    /**
     * Acts both as the disposable given to the observer and as the view's listener.
     */
    class SlideCompleteListener(
        val view: SlideToActView,
        val observer: Observer<in Unit>
    ) : MainThreadDisposable(), SlideToActView.OnSlideCompleteListener {

        override fun onSlideComplete(view: SlideToActView) {
            // Once disposed, a completion emits nothing and schedules no reset.
            if (!isDisposed) {
                observer.onNext(Unit)
                // Every completion schedules its own reset RESET_DELAY ms later.
                view.postDelayed(
                    ResetSlideRunnable(
                        view
                    ), RESET_DELAY
                )
            }
        }

        override fun onDispose() {
            // Unregistering makes the view drop this listener and its observer.
            view.onSlideCompleteListener = null
        }

    }

    companion object {

        /** Delay after which the completed state is reset to its initial value. */
        private const val RESET_DELAY = 500L

    }

}
