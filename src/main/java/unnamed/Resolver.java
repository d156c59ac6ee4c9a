package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Resolver {

	@Nullable
	ClassDescriptor resolve(@NotNull Request2 request);
}
