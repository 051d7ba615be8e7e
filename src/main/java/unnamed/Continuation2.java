/*
 * Maps a finished result to a follow-up Task; it may throw any exception.
 */
package unnamed;

public interface Continuation2<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
