/*
 * Mutable holder that pairs a Runnable with a name and an integer priority, all kept in public
 * fields.
 */
package unnamed;

public class TaskHolder {
    public Runnable task;

    public String name;

    public TaskHolder(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    public int priority;

    /**
     * Leaves name and task null and priority at 0.
     */
    public TaskHolder() {
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public Runnable getTask() {
        return task;
    }

    public void setTask(Runnable task) {
        this.task = task;
    }

    public String getName() {
        return name;
    }
}
