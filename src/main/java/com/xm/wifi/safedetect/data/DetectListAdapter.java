/*
 * One step counter drives everything. setItems resets it and posts tick on a main-thread Handler.
 * Each tick advances it and reposts itself until all steps are used. Binding compares the counter
 * against each row to choose spinner or done icon, and detaching mid-run cancels the pending tick.
 */
package com.xm.wifi.safedetect.data;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.wifi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The safety detection's checks: once its items are set it runs them one after the other, each
 * with a spinner until done, and tells the listener the overall progress and the end.
 */
public class DetectListAdapter extends RecyclerView.Adapter<DetectListAdapter.ItemHolder> {

    public interface OnDetectListener {
        void onDetectFinished();

        void onDetectStart();

        void onDetectPause();

        void onDetectStop();

        void onProgress(int progress, String content);
    }

    /**
     * Five 200 ms ticks per item, so each check lasts about a second.
     */
    private static final int STEPS_PER_ITEM = 5;
    private static final long STEP_MILLIS = 200;

    private final boolean showDone;
    private final OnDetectListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> items = new ArrayList<>();
    /**
     * Ticks taken so far; it equals items.size() * STEPS_PER_ITEM once everything is done.
     */
    private int step;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            step++;
            int total = items.size() * STEPS_PER_ITEM;
            // Names the item in progress, clamped to the last index: with 3 items, step 15 gives
            // 3, which is clamped to 2.
            int current = Math.min(step / STEPS_PER_ITEM, items.size() - 1);
            // Every fifth tick completes one item and rebinds its row; step 10 refreshes row 1.
            if (step % STEPS_PER_ITEM == 0) {
                notifyItemChanged(step / STEPS_PER_ITEM - 1);
            }
            // Integer percent: with 3 items the total is 15, so step 7 reports 7 * 100 / 15 = 46.
            listener.onProgress(step * 100 / total, items.get(current));
            if (step < total) {
                handler.postDelayed(this, STEP_MILLIS);
            } else {
                listener.onDetectFinished();
            }
        }
    };

    /** @param showDone whether the checks show as done from the start, without running them */
    public DetectListAdapter(boolean showDone, OnDetectListener listener) {
        this.showDone = showDone;
        this.listener = listener;
    }

    public void setItems(List<String> list) {
        // Cancelling first stops an earlier run's tick from advancing the counter after the reset.
        handler.removeCallbacks(tick);
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
        // Show-done mode or an empty list jumps the counter to the end, so every row binds as done
        // and no tick runs. That also keeps tick from dividing by a zero total.
        if (showDone || items.isEmpty()) {
            step = items.size() * STEPS_PER_ITEM;
            return;
        }
        step = 0;
        listener.onDetectStart();
        handler.postDelayed(tick, STEP_MILLIS);
    }

    public List<String> getItems() {
        return items;
    }

    /**
     * Row p is done from step (p + 1) * 5 on, so row 0 is done after tick 5 and row 2 after tick
     * 15.
     */
    private boolean isDone(int position) {
        return step >= (position + 1) * STEPS_PER_ITEM;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Only an unfinished run is cancelled and reported as stopped; a finished run detaches
        // silently.
        if (step < items.size() * STEPS_PER_ITEM) {
            handler.removeCallbacks(tick);
            listener.onDetectStop();
        }
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_detect, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.title.setText(items.get(position));
        boolean done = isDone(position);
        holder.progress.setVisibility(done ? View.GONE : View.VISIBLE);
        holder.doneIcon.setVisibility(done ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ProgressBar progress;
        final View doneIcon;

        ItemHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.detect_title);
            progress = itemView.findViewById(R.id.detect_progress);
            doneIcon = itemView.findViewById(R.id.detect_done);
        }
    }
}
