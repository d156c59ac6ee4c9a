package unnamed;

import org.jetbrains.annotations.NotNull;

public interface LookupRegistry extends KeyedElement {
    @NotNull
    @Override
    DirectorySupplier<? extends LookupRegistry> getKey();
}
