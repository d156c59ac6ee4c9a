/*
 * Declares a Kotlin metadata finder that can also look up classes by ClassId or by a
 * JavaClassFinder request; each lookup returns a nullable ClassLookup. A ClassLookup is either a
 * raw-bytes result or a file-based result that carries a KotlinJvmBinaryClass and optional bytes.
 * resolve() returns the binary class only for the file-based kind, so callers that want bytes must
 * check the subtype.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.KotlinMetadataFinder;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ClassFinder extends KotlinMetadataFinder {
    /**
     * A ClassFinder result.
     */
    abstract class ClassLookup {

        // Retrieves the binary class if it is available, or null otherwise.
        @Nullable
        public final KotlinJvmBinaryClass resolve() {
            // Only FileBasedLookup holds a binary class; BytesBasedLookup and any other subclass
            // give null.
            FileBasedLookup mOrNull = this instanceof FileBasedLookup? (FileBasedLookup) this : null;
            if (mOrNull != null) {
                return mOrNull.getBinaryClass();
            } else {
                return null;
            }
        }

        public static final class BytesBasedLookup extends ClassLookup {

            /**
             * The class has no constructor, so this public non-final field is the way to supply
             * the bytes.
             */
            @NotNull
            public byte[] bytes;

            @NotNull
            public final byte[] getBytes() {
                return this.bytes;
            }


        }

        public static final class FileBasedLookup extends ClassLookup {

            @NotNull
            public final KotlinJvmBinaryClass binaryClass;
            /**
             * May be null; resolve() never exposes these bytes.
             */
            @Nullable
            public final byte[] bytes;

            public FileBasedLookup(@NotNull KotlinJvmBinaryClass binaryClass, @Nullable byte[] bytes) {
                super();
                this.binaryClass = binaryClass;
                this.bytes = bytes;
            }

            @NotNull
            public final KotlinJvmBinaryClass getBinaryClass() {
                return this.binaryClass;
            }

        }



    }

    @Nullable
    ClassLookup findClass(@NotNull ClassId key);

    @Nullable
    ClassLookup findClassFile(@NotNull JavaClassFinder.Request request);


}
