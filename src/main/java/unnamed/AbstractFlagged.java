/*
 * Holds a public boolean flag read through a final getter; the nested final subclass adds a
 * non-null payload field with its own final getter.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractFlagged {
    public boolean flag;

    public final boolean getFlag() {
        return this.flag;
    }

    public static final class PayloadHolder extends AbstractFlagged {
        @NotNull
        public Payload payload;

        @NotNull
        public final Payload getPayload() {
            return this.payload;
        }
    }
}
