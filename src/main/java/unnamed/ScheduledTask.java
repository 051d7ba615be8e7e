/*
 * Wraps a Runnable with its submission time and task context. run executes the Runnable and then
 * calls afterTask in a finally block, so the context is notified even when the task throws.
 */
package unnamed;

import kotlin.jvm.JvmField;

public final class ScheduledTask extends SchedulerTask {

    @JvmField
    public final Runnable task;

    public ScheduledTask(Runnable runnable, long submissionTime, TaskContext taskContext) {
        super(submissionTime, taskContext);
        this.task = runnable;
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } finally {
            this.taskContext.afterTask();
        }
    }

    @Override
    public final String toString() {
        // Format: Task[simple class name@hex address, submission time, context].
        return "Task[" + this.task.getClass().getSimpleName() + '@' + DebugStrings.hexAddress(this.task) + ", " + this.submissionTime + ", " + this.taskContext + ']';
    }
}
