package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ClassFinder extends ClassSource {
    /**
     * A ClassFinder result.
     */
    abstract class ClassLookup {

        // Retrieves the binary class if it is available, or null otherwise.
        @Nullable
        public final BinaryClass resolve() {
            FileBasedLookup mOrNull = this instanceof FileBasedLookup? (FileBasedLookup) this : null;
            if (mOrNull != null) {
                return mOrNull.getBinaryClass();
            } else {
                return null;
            }
        }

        public static final class BytesBasedLookup extends ClassLookup {

            @NotNull
            public byte[] bytes;

            @NotNull
            public final byte[] getBytes() {
                return this.bytes;
            }


        }

        public static final class FileBasedLookup extends ClassLookup {

            @NotNull
            public final BinaryClass binaryClass;
            @Nullable
            public final byte[] bytes;

            public FileBasedLookup(@NotNull BinaryClass binaryClass, @Nullable byte[] bytes) {
                super();
                this.binaryClass = binaryClass;
                this.bytes = bytes;
            }

            @NotNull
            public final BinaryClass getBinaryClass() {
                return this.binaryClass;
            }

        }



    }

    @Nullable
    ClassLookup findClass(@NotNull ItemKey key);

    @Nullable
    ClassLookup findClassFile(@NotNull Request2 request);


}
