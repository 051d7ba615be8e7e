// Stand-in of play-services-tasks' Task (com.google.android.gms.tasks), with the members the app
// calls. The stand-ins of Firebase Instance ID and Play In-App Review hand their results over in one.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    /** Calls the listener once the task is complete: at once if it already is. */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
