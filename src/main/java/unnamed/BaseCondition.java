/*
 * Wraps a ConditionConfig; subclasses supply the name, delay values, enabled flag and the check
 * itself, reading the shared config as needed.
 */
package unnamed;

/** A condition checked on a schedule, set up from its {@link ConditionConfig}. */
public abstract class BaseCondition {
    public ConditionConfig config;

    public BaseCondition(ConditionConfig config) {
        this.config = config;
    }

    public abstract long getDelay();

    public abstract String getName();

    public abstract long[] getDelays();

    public abstract boolean isEnabled();

    public abstract boolean check();
}
