/*
 * Callbacks a RecyclerView swipe handler invokes when a row is swiped, drawn while moving, or
 * changes swipe or drag state.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

//侧滑时触发
public interface SwipeCallback {
    void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);
    /**
     * dX and dY are the row's current offsets.
     */
    void onChildDraw(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
    void onActionStateChanged(RecyclerView.ViewHolder viewHolder, int actionState);
    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);
}
