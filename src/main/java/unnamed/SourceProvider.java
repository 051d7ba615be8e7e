package unnamed;

/**
 * Exposes an ObservableSource of T for callers to subscribe to.
 */
public interface SourceProvider <T> {
	ObservableSource<T> getSource();
}
