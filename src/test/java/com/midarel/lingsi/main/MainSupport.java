package com.midarel.lingsi.main;

import com.midarel.lingsi.start.StartFlowSupport;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What the main-screen tests share (as StartFlowSupport does for the start flow): the server
 * stand-in on the sample data, reached through the app's own base-URL setting, a main looper run
 * until a condition holds, and the text a list row shows.
 */
final class MainSupport extends StartFlowSupport {

    /**
     * This holds static helpers only and is not meant to be instantiated.
     */
    private MainSupport() {
    }

    /** The text row [position] of [list] shows in [viewId], bound through the list's own adapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static String boundText(RecyclerView list, int position, int viewId) {
        // A raw adapter type lets this read from any list's adapter.
        RecyclerView.Adapter adapter = list.getAdapter();
        // A detached holder is built and bound, so the text can be read even for a row that is off
        // screen; it says nothing about visibility.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(viewId)).getText().toString();
    }

    /** The row at [position] of [list] as laid out on screen, scrolled to when below the end. */
    static android.view.View row(RecyclerView list, int position) {
        // The looper runs first so that any pending layout is done.
        advance(50);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // The holder is looked for again after a scroll; if the row is still not laid out,
            // itemView below throws.
            list.scrollToPosition(position);
            advance(50);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }
}
