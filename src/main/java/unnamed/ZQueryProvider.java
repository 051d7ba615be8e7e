package unnamed;

/**
 * Supplies the Single this object exposes.
 */
public interface ZQueryProvider {
	io.reactivex.Single<Boolean> getObservable();
}
