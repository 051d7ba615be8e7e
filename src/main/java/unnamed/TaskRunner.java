/*
 * Contract that runs a generic Task and returns a result of the task's type.
 */
package unnamed;

public interface TaskRunner {
    <T> T runTask(TaskRunner.Task<T> task);

    public interface Task<T> {
        T execute();
    }
}
