/*
 * Bridges RxJava Single, Maybe and Completable sources to blocking code. A latch with a count of
 * one opens on the first onSuccess, onError or onComplete, and blockingGet waits on it. After the
 * wait, a stored error is rethrown through ExceptionHelper; otherwise the stored value is
 * returned, which is null after a bare onComplete. An interrupt sets cancelled and disposes the
 * upstream, and onSubscribe disposes any upstream that arrives after cancellation.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.CountDownLatch;

public final class BlockingSingleObserver<T> extends CountDownLatch implements SingleObserver<T>, CompletableObserver, MaybeObserver<T> {

    public T value;
    public Throwable error;
    public Disposable upstream;
    /**
     * Volatile, so a cancel set on the waiting thread is seen by onSubscribe running on another
     * thread.
     */
    public volatile boolean cancelled;

    public BlockingSingleObserver() {
        super(1);
    }

    public final T blockingGet() {
        // Skips the wait when a terminal signal has already arrived; the latch makes value and
        // error, which are written before countDown, visible here.
        if (getCount() != 0) {
            try {
                await();
            } catch (InterruptedException e) {
                this.cancelled = true;
                Disposable disposable = this.upstream;
                if (disposable != null) {
                    disposable.dispose();
                }
                throw ExceptionHelper.wrapOrThrow(e);
            }
        }
        Throwable th = this.error;
        if (th != null) {
            throw ExceptionHelper.wrapOrThrow(th);
        }
        return this.value;
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    @Override
    public final void onError(Throwable th) {
        this.error = th;
        countDown();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.upstream = disposable;
        if (this.cancelled) {
            disposable.dispose();
        }
    }

    @Override
    public final void onSuccess(T t) {
        this.value = t;
        countDown();
    }
}
