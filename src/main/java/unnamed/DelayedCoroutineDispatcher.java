/*
 * Abstract main dispatcher that also implements Delay and schedules delayed resumes through
 * Delay's default implementation.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class DelayedCoroutineDispatcher extends MainDispatcher implements Delay {
    private DelayedCoroutineDispatcher() {
    }

    /**
     * The int argument is ignored; this constructor only chains to the private no-arg one.
     */
    public DelayedCoroutineDispatcher(int i) {
        this();
    }

    @Override
    public DisposableHandle scheduleResumeAfterDelay(long timeMillis, Runnable block, CoroutineContext context) {
        return Delay.DefaultImpls.scheduleResumeAfterDelay(timeMillis, block, context);
    }

}
