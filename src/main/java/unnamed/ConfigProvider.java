/*
 * Supplies a non-null Config and a non-null Dispatcher to callers.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ConfigProvider {
	@NotNull
	Config getConfig();

	@NotNull
	Dispatcher getDispatcher();
}
