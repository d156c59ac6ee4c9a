/*
 * Lookup table that maps a protobuf-lite containing message instance and a field number to the
 * generated extension. add fills it and findByNumber queries it. Keys compare the containing type
 * by reference, so a lookup must pass the same default instance that the extension reports. The
 * shared EMPTY registry wraps an immutable empty map.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public class ExtensionRegistry {

    /**
     * Backed by Collections.emptyMap, so add on it throws UnsupportedOperationException and
     * findByNumber on it always returns null.
     */
    public static final ExtensionRegistry EMPTY = new ExtensionRegistry(true);

    public final Map<ObjectIntKey, GeneratedMessageLite.GeneratedExtension<?, ?>> extensionsByKey;

    public ExtensionRegistry() {
        this.extensionsByKey = new HashMap<ObjectIntKey, GeneratedMessageLite.GeneratedExtension<?, ?>>();
    }

    @SuppressWarnings("unchecked")
    public <ContainingType extends MessageLite> GeneratedMessageLite.GeneratedExtension<ContainingType, ?>
    findByNumber(ContainingType containingType, int fieldNumber) {
        // Returns null when no extension was added under that pair.
        return (GeneratedMessageLite.GeneratedExtension<ContainingType, ?>) extensionsByKey.get(new ObjectIntKey(containingType, fieldNumber));
    }

    public static ExtensionRegistry newInstance() {
        return new ExtensionRegistry();
    }

    public static ExtensionRegistry getEmpty() {
        return EMPTY;
    }

    /**
     * The flag is ignored; every call builds an empty, immutable registry.
     */
    public ExtensionRegistry(boolean empty) {
        this.extensionsByKey = Collections.emptyMap();
    }

    public final void add(GeneratedMessageLite.GeneratedExtension<?, ?> extension) {
        // A second extension with the same containing instance and number replaces the first.
        extensionsByKey.put(
                new ObjectIntKey(
                        extension.getContainingTypeDefaultInstance(),
                        extension.getNumber()),
                extension);
    }

    public static final class ObjectIntKey {

        public final Object containingType;

        public final int number;

        public ObjectIntKey(Object containingType, int number) {
            this.containingType = containingType;
            this.number = number;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof ObjectIntKey)) {
                return false;
            }

            ObjectIntKey that = (ObjectIntKey) obj;
            return containingType == that.containingType && number == that.number;
        }

        @Override
        public int hashCode() {
            // Example: an identity hash of 2 and number 5 give 2 * 65535 + 5 = 131075; int
            // overflow simply wraps.
            return System.identityHashCode(containingType) * ((1 << 16) - 1) + number;
        }

    }
}
