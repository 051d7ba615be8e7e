/*
 * Maps each upstream item to a CompletableSource, subscribes to all of them at once, and completes
 * when the upstream and every inner source have completed. The main observer's own AtomicInteger
 * value counts unfinished parts: 1 for the upstream plus one per inner source still running.
 * Errors gather in an ErrorCollector, and delayErrors chooses whether the first error ends
 * everything at once or waits until the count reaches 0.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableFlatMapCompletable<T> extends Completable implements Fuseable<T> {
	public final ObservableSource<T> source;

	public final Mapper<? super T, ? extends CompletableSource> mapper;

	public final boolean delayErrors;

	public ObservableFlatMapCompletable(ObservableSource<T> source, Mapper<? super T, ? extends CompletableSource> mapper, boolean delayErrors) {
		this.source = source;
		this.mapper = mapper;
		this.delayErrors = delayErrors;
	}

	@Override
	public void subscribeActual(CompletableObserver observer) {
		source.subscribe(new FlatMapCompletableMainObserver<T>(observer, mapper, delayErrors));
	}

	@Override
	public Observable<T> fuseToObservable() {
		return new FlatMapCompletableObservable<>(source, mapper, delayErrors);
	}

	public static final class FlatMapCompletableMainObserver<T> extends AtomicInteger implements Disposable, Observer<T> {
		private static final long serialVersionUID = 8443155186132538303L;
		public final CompletableObserver downstream;
		public final Mapper<? super T, ? extends CompletableSource> mapper;
		public final boolean delayErrors;
		public final SubscriptionHolder disposables;
		public final ErrorCollector error;
		public Disposable upstream;
		public volatile boolean done;

		public FlatMapCompletableMainObserver(CompletableObserver observer, Mapper<? super T, ? extends CompletableSource> mapper, boolean delayErrors) {
			this.downstream = observer;
			this.mapper = mapper;
			this.delayErrors = delayErrors;
			this.error = new ErrorCollector();
			this.disposables = new SubscriptionHolder();
			// The starting 1 stands for the upstream; two items whose inners finish early run 1,
			// 2, 3, 2, 1, and the upstream's completion then reaches 0.
			lazySet(1);
		}

		@Override
		public void onSubscribe(Disposable d) {
			if (DisposableHelper.validate(upstream, d)) {
				upstream = d;
				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onNext(T value) {
			final CompletableSource cs;

			try {
				// A mapper failure disposes the upstream and is reported through onError, as if
				// the upstream had failed.
				cs = mapper.apply(value);
				ObjectHelper.requireNonNull(cs, "The mapper returned a null CompletableSource");
			} catch (Throwable e) {
				Exceptions.throwIfFatal(e);
				upstream.dispose();
				onError(e);
				return;
			}

			// Counting before the subscribe keeps an inner that completes synchronously from
			// driving the count to 0 early.
			getAndIncrement();

			InnerObserver inner = new InnerObserver();

			// After dispose, done or the disposed holder stop new inners from being subscribed.
			if (!done && disposables.add(inner)) {
				cs.subscribe(inner);
			}
		}

		@Override
		public void onError(Throwable e) {
			// Adding fails once the collector is terminated; the error then goes to RxJavaPlugins,
			// so downstream gets at most one terminal signal.
			if (ExceptionHelper.addThrowable(error, e)) {
				if (delayErrors) {
					// With delayErrors the failed part counts as finished, and the combined error
					// goes out only when the last part ends.
					if (decrementAndGet() == 0) {
						downstream.onError(ExceptionHelper.terminate(error));
					}
				} else {
					dispose();
					// getAndSet(0) lets only the first failing caller signal; any later one finds
					// 0.
					if (getAndSet(0) > 0) {
						downstream.onError(ExceptionHelper.terminate(error));
					}
				}
			} else {
				RxJavaPlugins.onError(e);
			}
		}

		@Override
		public void onComplete() {
			if (decrementAndGet() == 0) {
				// A 0 count can still carry an error collected earlier under delayErrors, which is
				// then signalled instead of completion.
				Throwable ex = ExceptionHelper.terminate(error);
				if (ex != null) {
					downstream.onError(ex);
				} else {
					downstream.onComplete();
				}
			}
		}

		@Override
		public void dispose() {
			// done is set before disposing, so onNext stops subscribing new inners.
			done = true;
			upstream.dispose();
			disposables.dispose();
		}


		public final class InnerObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable {

			private static final long serialVersionUID = 8606673141535671828L;

			@Override
			public void onSubscribe(Disposable d) {
				// Storing the inner disposable once lets disposing the holder cancel this inner.
				DisposableHelper.setOnce(this, d);
			}

			@Override
			public void onError(Throwable e) {
				// Removing itself first keeps a finished inner out of a later holder dispose.
				disposables.remove(this);
				FlatMapCompletableMainObserver.this.onError(e);
			}

			@Override
			public void onComplete() {
				disposables.remove(this);
				FlatMapCompletableMainObserver.this.onComplete();
			}

			@Override
			public void dispose() {
				DisposableHelper.dispose(this);
			}
		}
	}
}
