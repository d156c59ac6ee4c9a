/*
 * Abstract base that stores a fixed task name and an optional completion action, null until set.
 */
package unnamed;

public abstract class NamedTask {
    public final String name;

    public Runnable completionAction = null;

    public NamedTask(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

}
