/*
 * Declares subscribing a Consumer and getting back an RxJava Disposable.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public interface Subscribable<T> {
    Disposable subscribe(Consumer<? super T> consumer);
}
