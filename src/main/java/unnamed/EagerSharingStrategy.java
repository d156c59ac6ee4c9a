/*
 * A SharingStarted policy that ignores the subscriber count and emits a single START command.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingCommand;

import org.jetbrains.annotations.NotNull;

/**
 * Sharing is started immediately and never stops.
 */
public final class EagerSharingStrategy implements SharingStarted {
    @NotNull
    @Override
    public Flow<SharingCommand> command(@NotNull StateFlow<Integer> subscriptionCount) {
        // flowOf emits START once and then completes; subscriptionCount is never read.
        return FlowKt.flowOf(SharingCommand.START);
    }

    @NotNull
    @Override
    public String toString() {
        return "SharingStarted.Eagerly";
    }
}
