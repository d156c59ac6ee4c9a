package unnamed;

import org.jetbrains.annotations.NotNull;

public interface NamedItem extends BaseEntity {
    /**
     * Get the name of item
     *
     * @return Name of item
     */
    @NotNull
    DisplayName getName();
}
