// Stand-in of play-services-tasks' Tasks (com.google.android.gms.tasks): forResult, a task that is
// already complete with the given result. The other stand-ins build their tasks with it.
package com.google.android.gms.tasks;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(final TResult result) {
        return new Task<TResult>() {
            @Override
            public boolean isSuccessful() {
                return true;
            }

            @Override
            public TResult getResult() {
                return result;
            }

            @Override
            public Exception getException() {
                return null;
            }

            @Override
            public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
                // The listener runs at once on the calling thread; Play services posts it to the
                // main thread.
                listener.onComplete(this);
                return this;
            }
        };
    }
}
