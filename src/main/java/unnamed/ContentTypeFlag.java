/*
 * Pairs a Config content type, marked @NotNull, with an enabled flag. Both are final, set once in
 * the constructor and read back through the getters.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Content type flag
 */
public final class ContentTypeFlag {
    @NotNull
    public final Config contentType;
    
    public final boolean enabled;

    public ContentTypeFlag (@NotNull Config type, boolean enabled) {
        super();
        this.contentType = type;
        this.enabled = enabled;
    }

    @NotNull
    public final Config getContentType() {
        return contentType;
    }

    public final boolean isEnabled() {
        return enabled;
    }

}
