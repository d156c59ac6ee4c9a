package unnamed;

import kotlinx.coroutines.flow.SharingCommand;

import org.jetbrains.annotations.NotNull;

/**
 * Sharing is started immediately and never stops.
 */
public final class EagerSharingStrategy implements SharingStarted {
    @NotNull
    @Override
    public Flow<SharingCommand> command(@NotNull StateFlow<Integer> subscriptionCount) {
        return FlowKt2.flowOf(SharingCommand.START);
    }

    @NotNull
    @Override
    public String toString() {
        return "SharingStarted.Eagerly";
    }
}
