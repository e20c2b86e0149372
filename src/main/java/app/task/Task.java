/*
 * Minimal unit of work: one execute call that takes nothing and returns nothing.
 */
package app.task;

public interface Task {
    void execute();
}
