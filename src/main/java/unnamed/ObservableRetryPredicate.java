/*
 * Operator that re-subscribes to its source after an error, up to three times, as long as the
 * predicate accepts the error. The observer gets a SubscriptionArbiter once, and each new upstream
 * subscription is handed to it, so the observer sees one stream across retries. RetrySubscriber
 * counts emitted items for the arbiter and uses its own AtomicInteger value as a work counter, so
 * that retries triggered during a subscribe loop instead of nesting. Errors the predicate rejects,
 * errors after the retries run out, and failures of the predicate itself all go downstream.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicInteger;

public final class ObservableRetryPredicate<T> extends AbstractObservableOperator<T, T> {
    public final long times;
    public final FilterPredicate<? super Throwable> predicate;

    public ObservableRetryPredicate(ObservableSource upstream, RetryRules.ErrorFilter predicate) {
        super(upstream);
        this.predicate = predicate;
        // The retry budget is fixed at 3, giving at most four subscriptions in total.
        this.times = 3L;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        // The arbiter reaches the observer before any upstream subscription, so a cancel through
        // it covers every retry.
        SubscriptionArbiter sa = new SubscriptionArbiter();
        observer.onSubscribe(sa);
        (new RetrySubscriber<T>(observer, times, predicate, sa, source)).drain();
    }

    /**
     * The inherited int is the count of pending drain requests.
     */
    public static final class RetrySubscriber<T> extends AtomicInteger implements Subscriber<T> {
        private static final long serialVersionUID = -7098360935104053232L;
        public final Observer<? super T> downstream;
        public final Publisher<? extends T> source; // upstream, subscribed to again on each retry
        public final SubscriptionArbiter arbiter; // re-subscribing
        public final FilterPredicate<? super Throwable> retryPredicate; // re-subscription criteria
        /**
         * Retries left. Long.MAX_VALUE is never decremented, so it acts as unlimited.
         */
        public long remaining;
        /**
         * Items received since the last subscription, which are reported to the arbiter and reset
         * before each re-subscription.
         */
        public long produced;

        public RetrySubscriber(Observer downstream, long remaining, FilterPredicate retryPredicate, SubscriptionArbiter arbiter, ObservableSource source) {
            this.downstream = downstream;
            this.arbiter = arbiter;
            this.source = source;
            this.retryPredicate = retryPredicate;
            this.remaining = remaining;
        }

        @Override
        public final void onSubscribe(Subscription s) {
            arbiter.setSubscription(s);
        }

        public final void drain() {
            // Only the call that moves the counter from 0 runs the loop. A drain requested while
            // the loop runs, such as a synchronous error inside subscribe, only bumps the counter,
            // and the loop repeats without growing the stack.
            if (this.getAndIncrement() == 0) {
                int missed = 1;

                do {
                    // Once the arbiter is cancelled, no further subscription is made.
                    if (arbiter.cancelled) {
                        break;
                    }

                    long p = produced;
                    if (p != 0L) {
                        this.produced = 0L;
                        arbiter.produced(p);
                    }

                    source.subscribe(this);
                    // This removes the requests just handled; if more arrived meanwhile, the
                    // result is non-zero and the loop subscribes again.
                    missed = this.addAndGet(-missed);
                } while (missed != 0);

            }
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }

        @Override
        public final void onError(Throwable t) {
            // The check below uses the value from before the decrement.
            long r = remaining;
            if (r != Long.MAX_VALUE) {
                this.remaining = (r - 1);
            }

            Observer<? super T> observer = downstream;
            // With 3 retries, errors seen with r = 3, 2 and 1 are retried, and the fourth error,
            // seen with r = 0, goes downstream.
            if (r == 0L) {
                observer.onError(t);
            } else {
                boolean b = false;
                try {
                    b = retryPredicate.test(t);
                } catch (Throwable e) {
                    // Fatal errors from the predicate are rethrown; any other failure is sent
                    // together with the original error as a CompositeException.
                    Exceptions.throwIfFatal(e);
                    observer.onError((new CompositeException(t, e)));
                    return;
                }

                if (!b) {
                    observer.onError(t);
                    return;
                }

                // Re-subscribes through drain rather than directly, so the work counter guards
                // against recursion.
                drain();
            }
        }

        @Override
        public final void onNext(T t) {
            // Each item is counted so the arbiter learns how many were produced before the next
            // retry.
            ++produced;
            downstream.onNext(t);
        }

    }
}
