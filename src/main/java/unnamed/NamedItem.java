package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;
import org.jetbrains.annotations.NotNull;

public interface NamedItem extends BaseEntity {
    /**
     * Get the name of item
     *
     * @return Name of item
     */
    @NotNull
    Name getName();
}
