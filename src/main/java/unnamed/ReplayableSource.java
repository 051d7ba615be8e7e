/*
 * Mutable state that can also expose a SnapshotPolicy through toSubject.
 */
package unnamed;

public interface ReplayableSource<T> extends MutableState<T> {
    SnapshotPolicy<T> toSubject();
}
