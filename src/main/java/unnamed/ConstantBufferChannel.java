/*
 * A channel subclass that passes its undelivered-element handler straight to AbstractChannel and
 * makes each of the four inherited boolean checks return true unconditionally.
 */
package unnamed;

import kotlinx.coroutines.channels.AbstractChannel;

import org.jetbrains.annotations.Nullable;

public class ConstantBufferChannel<E> extends AbstractChannel<E> {
    public ConstantBufferChannel(@Nullable u923bu5038u977bu6a4cu6015<? super E, u7107u96ebu8c59u50ebu7239u5f38> onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    @Override
    public final boolean 湡昮庿夀悒() {
        return true;
    }

    @Override
    public final boolean 濻筄晵澽巋梟戠() {
        return true;
    }


    @Override
    public final boolean 矸嚘鉍稈掁岤竸邔() {
        return true;
    }

    @Override
    public final boolean 衟妖珐坈墾劀縇斱() {
        return true;
    }
}
