/*
 * Listener with two notifications, one on start and one on stop.
 */
package unnamed;

public interface CacheCallback<S> {
    void onStart();

    void onStop();
}
