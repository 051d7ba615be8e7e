/*
 * When run, animates the quote layer's height down to zero over the animation duration. It also
 * counts the remaining seconds once per second, pushes each value to the view, and runs an expiry
 * action on completion. Both the animator and the subscription are stored on the view, which lets
 * the view cancel them.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.evrofen.android.app.feature.trade.component.QuoteDescriptionView
import java.util.concurrent.TimeUnit
import com.uber.autodispose.AutoDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class QuoteCountdownTask(
    @JvmField val view: QuoteDescriptionView,
    @JvmField val seconds: Long,
    @JvmField val animationDuration: Long
) : Runnable {

    override
    fun run() {
        var secondsLeft = seconds

        val view = view
        val animator = ValueAnimator.ofInt(view.binding.quoteLayer.height, 0)
            .apply {
                duration = animationDuration
                interpolator = LinearInterpolator()
                addUpdateListener(ProgressBarUpdateListener(view))
                start()
            }
        view.countdownAnimator = animator

        // One second is taken off before counting. For example, with seconds 5, take(4) lets four
        // one-second ticks through, and completion then runs the expiry action.
        --secondsLeft
        val countdown = Observable
            .interval(1, TimeUnit.SECONDS)
            .take(secondsLeft)
            .map(RemainingTimeFunction(secondsLeft)::invoke)
            .doOnComplete(QuoteExpiredAction(view))
        countdown
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(view.scopeProvider))
            .subscribe(CountdownUpdateConsumer(view))
            .also { disposable -> view.disposables.add(disposable) }

    }
}
