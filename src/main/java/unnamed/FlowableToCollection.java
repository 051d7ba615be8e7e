package unnamed;

import java.util.Collection;
import java.util.concurrent.Callable;

public final class FlowableToCollection<T, U extends Collection<? super T>> extends CompletableFactory<U> implements Fuseable<U> {

	public final ObservableSource<T> source;

	public final Callable<U> collectionSupplier;

	/**
	 * Collects into an ArrayList created with the given capacity hint.
	 */
	public FlowableToCollection(ObservableSource<T> source, int defaultCapacityHint) {
		this.source = source;
		this.collectionSupplier = new Functions.ArrayListCapacityCallable<>(defaultCapacityHint);
	}

	public FlowableToCollection(ObservableSource<T> source, Callable<U> collectionSupplier) {
		this.source = source;
		this.collectionSupplier = collectionSupplier;
	}

	@Override
	public void subscribeActual(SingleObserver<? super U> observer) {
		U coll;

		// A throwing or null supplier is reported without subscribing to the source. onSubscribe
		// is sent before onError to keep the observer protocol.
		try {
			coll = collectionSupplier.call();
			ObjectHelper.requireNonNull(coll, "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
		} catch (Throwable e) {
			Exceptions.throwIfFatal(e);
			observer.onSubscribe(EmptyDisposable.INSTANCE);
			observer.onError(e);
			return;
		}

		source.subscribe(new CollectSubscriber<T, U>(observer, coll));
	}

	@Override
	public Observable<U> fuseToObservable() {
		return new ObservableToCollection<T, U>(source, collectionSupplier);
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
			if (DisposableHelper.validate(this.upstream, d)) {
				this.upstream = d;

				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onNext(T value) {
			// Not synchronized; this relies on onNext calls arriving serially.
			collection.add(value);
		}

		@Override
		public void onError(Throwable e) {
			// Cleared so the partial collection is released and never delivered.
			collection = null;
			downstream.onError(e);
		}

		@Override
		public void onComplete() {
			U c = collection;
			// Cleared before signalling, so the collection is handed out only once. An empty
			// source yields an empty collection.
			collection = null;
			downstream.onSuccess(c);
		}

		@Override
		public void dispose() {
			upstream.dispose();
		}
	}
}
