/*
 * Runs a Task and returns its result, typed per call.
 */
package app.task;

public interface TaskRunner {
    <T> T runTask(Task<T> task);

    public interface Task<T> {
        T execute();
    }
}
