/*
 * Deferred call that asks the work manager's processor to start one work spec with its runtime
 * extras. The id and extras are captured at construction, so the start happens whenever and
 * wherever the Runnable is run.
 */
package unnamed;

import androidx.work.WorkerParameters;

public final class StartWorkRunnable implements Runnable {
    public final WorkManagerImpl workManagerImpl;
    public final String workSpecId;
    public final WorkerParameters.RuntimeExtras runtimeExtras;

    public StartWorkRunnable(WorkManagerImpl workManagerImpl, String workSpecId, WorkerParameters.RuntimeExtras runtimeExtras) {
        this.workManagerImpl = workManagerImpl;
        this.workSpecId = workSpecId;
        this.runtimeExtras = runtimeExtras;
    }

    @Override
    public final void run() {
        workManagerImpl.processor.startWork(this.workSpecId, this.runtimeExtras);
    }

}
