/*
 * Condition named "sender" that is always enabled and has a single 10000 ms delay; construction
 * builds a SenderStore from the "sender_" prefix and the config's start time.
 */
package unnamed;

public class SenderCondition extends BaseCondition {
  public static final long[] DELAYS = new long[]{10000L};
  public SenderStore senderStore;

  public SenderCondition(ConditionConfig config) {
    super(config);
    senderStore = new SenderStore("sender_", config.startTime);
  }

  @Override
  public long getDelay() {
    TimeSpan timeSpan = config.startTime;
    // Always fails with a NullPointerException.
    throw null;
  }

  @Override
  public String getName() {
    return "sender";
  }

  @Override
  public long[] getDelays() {
    return DELAYS;
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  public boolean check() {
    System.currentTimeMillis();
    ConditionConfig config = this.config;
    // A non-null extra ends the check at once with a NullPointerException, before config.load()
    // runs.
    if (config.extra != null) {
      throw null;
    }
    config.load();
    ConditionSource source = this.config.source;
    // Always fails with a NullPointerException.
    throw null;
  }
}
