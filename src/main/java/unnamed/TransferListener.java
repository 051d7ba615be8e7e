/*
 * Declares completion, state lookup and timestamped progress callbacks.
 */
package unnamed;

public interface TransferListener {
    void onComplete();

    TransferState getState();

    void onProgress(long timestamp, ProgressEvent.Kind kind, String message);
}
