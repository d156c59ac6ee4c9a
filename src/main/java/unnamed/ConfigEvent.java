/*
 * Wraps one ConfigBean in a final field so subscribers read the applied config.
 */
package unnamed;

/** Posted on AnalyticsHub when a remote strategy config has been applied. */
public class ConfigEvent {
    public final ConfigBean config;

    public ConfigEvent(ConfigBean config) {
        this.config = config;
    }
}
