/*
 * Reports, as a one-shot Single, whether the app must update.
 */
package unnamed;

/**
 * Supplies the Single this object exposes.
 */
public interface ForceUpdateSource {
	io.reactivex.Single<Boolean> isUpdateForced();
}
