/*
 * Lets an ad network make a loader for one config item, and carries a helper that moves a list
 * forward as progress grows. setPosition records the last item fully in view. Each load call turns
 * progress into an item index and scrolls only when that index lies past the recorded one.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** An ad network's maker of loaders for its config items (e.g. meteorAdLoaderGenerator). */
public interface AdLoaderFactory {
    /** Null when the network has no loader for the item. */
    AdLoader createLoader(Context context, AdSlot3 source, PositionConfigBean.PositionConfigItem item, AdListener listener, AdContainer2 container, String positionId);

    /** Keeps a list scrolled to the item the progress has reached (the safety detection's list). */
    static ListFollower create() {
        return new ListFollower();
    }

    final class ListFollower {
        private int position;

        /** @param position the last item fully in view */
        public ListFollower setPosition(int position) {
            this.position = position;
            return this;
        }

        public void load(int progress, RecyclerView list, int count) {
            // Progress is a percent of count, multiplied first so integer division keeps
            // precision: progress 50 with count 10 gives 5, and progress 100 gives min(9, 10) = 9,
            // the last index. With count 0 the target is -1 and nothing scrolls.
            int target = Math.min(count - 1, progress * count / 100);
            if (target > position) {
                list.smoothScrollToPosition(target);
            }
        }
    }
}
