package unnamed;

/** The callback the SDK's start settings carry (InitConfigBuilder.callback). */
public interface BaseInitCallback {
}
