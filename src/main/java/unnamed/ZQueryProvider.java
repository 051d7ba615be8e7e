package unnamed;

/**
 * Supplies the ZObservable this object exposes.
 */
public interface ZQueryProvider {
	ZObservable getObservable();
}
