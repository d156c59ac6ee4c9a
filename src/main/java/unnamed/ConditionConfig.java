/*
 * Holds a start time, an extra value and a source; subclasses implement load.
 */
package unnamed;

public abstract class ConditionConfig {
    public TimeSpan startTime;
    public Object extra;
    public ConditionSource source;

    public abstract void load();
}
