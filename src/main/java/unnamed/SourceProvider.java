/*
 * Gives out an ObservableSource of T items on request.
 */
package unnamed;

import io.reactivex.ObservableSource;

public interface SourceProvider <T> {
	ObservableSource<T> getSource();
}
