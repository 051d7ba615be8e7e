/*
 * Collects every item of an ObservableSource into a collection and emits that collection as a
 * Single when the source completes. Each subscription asks the supplier for a fresh collection, so
 * separate subscribers never share one. The int constructor supplies ArrayLists with the given
 * capacity hint. CollectSubscriber holds the collection between onSubscribe and the terminal
 * signal, and fuseToObservable offers the same work as an Observable.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.internal.operators.observable.ObservableToList;

import java.util.Collection;
import java.util.concurrent.Callable;

public final class FlowableToCollection<T, U extends Collection<? super T>> extends Single<U> implements FuseToObservable<U> {

	public final ObservableSource<T> source;

	public final Callable<U> collectionSupplier;

	public FlowableToCollection(ObservableSource<T> source, int defaultCapacityHint) {
		this.source = source;
		// The raw cast lets the ArrayList supplier stand in for Callable<U>.
		this.collectionSupplier = (Callable) Functions.createArrayList(defaultCapacityHint);
	}

	public FlowableToCollection(ObservableSource<T> source, Callable<U> collectionSupplier) {
		this.source = source;
		this.collectionSupplier = collectionSupplier;
	}

	@Override
	public void subscribeActual(SingleObserver<? super U> observer) {
		U coll;

		try {
			// If the supplier throws or returns null, fatal errors are rethrown, and otherwise the
			// source is never subscribed.
			coll = collectionSupplier.call();
			ObjectHelper.requireNonNull(coll, "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
		} catch (Throwable e) {
			Exceptions.throwIfFatal(e);
			// Observers expect onSubscribe before any terminal signal, so an empty disposable is
			// sent before the error.
			observer.onSubscribe(EmptyDisposable.INSTANCE);
			observer.onError(e);
			return;
		}

		source.subscribe(new CollectSubscriber<T, U>(observer, coll));
	}

	@Override
	public Observable<U> fuseToObservable() {
		return new ObservableToList<T, U>(source, collectionSupplier);
	}

	public static final class CollectSubscriber<T, U extends Collection<? super T>> implements Observer<T>, Disposable {
		public final SingleObserver<? super U> downstream;

		public Disposable upstream;

		public U collection;

		public CollectSubscriber(SingleObserver<? super U> observer, U collection) {
			this.downstream = observer;
			this.collection = collection;
		}

		@Override
		public void onSubscribe(Disposable d) {
			// validate rejects a second upstream, so downstream receives onSubscribe at most once.
			if (DisposableHelper.validate(this.upstream, d)) {
				this.upstream = d;

				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onNext(T value) {
			collection.add(value);
		}

		@Override
		public void onError(Throwable e) {
			// Dropping the reference lets the partly filled collection be freed after a failure.
			collection = null;
			downstream.onError(e);
		}

		@Override
		public void onComplete() {
			// The collection is read into a local before the field is cleared, so downstream still
			// receives the filled collection.
			U c = collection;
			collection = null;
			downstream.onSuccess(c);
		}

		@Override
		public void dispose() {
			// Only the upstream is disposed; the collection is left as it is.
			upstream.dispose();
		}

		@Override
		public boolean isDisposed() {
			return upstream.isDisposed();
		}
	}
}
