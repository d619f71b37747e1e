// Stands in for Play Core's TaskExecutors.
package app.tasks;

public final class TaskExecutors {
    public static final TaskExecutor defaultExecutor = new TaskExecutor();
}
