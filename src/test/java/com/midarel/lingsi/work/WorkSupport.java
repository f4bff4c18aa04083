package com.midarel.lingsi.work;

import com.midarel.lingsi.start.StartFlowSupport;

import android.view.View;
import android.view.ViewGroup;

/**
 * What the work-area tests share (as StartFlowSupport does for the start flow): the server
 * stand-in on the sample data, reached through the app's own base-URL setting, a main looper run
 * until a condition holds, and a look-up of a view by type.
 */
final class WorkSupport extends StartFlowSupport {

    /**
     * This class has only static members and is not instantiated.
     */
    private WorkSupport() {
    }

    /** The first view of [type] in the tree under [root], depth first. */
    static <T extends View> T find(View root, Class<T> type) {
        // The root itself is checked first, so a root of the wanted type is returned without
        // looking at its children.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        // Null when nothing under the root has the type. Callers get no exception.
        return null;
    }

    /**
     * The row at [position] of [list], bound: when it is not laid out yet (below the screen's
     * end), the list is scrolled to it and laid out again, as scrolling there would.
     */
    static androidx.recyclerview.widget.RecyclerView.ViewHolder row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // Null when the row at this position is not laid out, for example when it is below the
        // screen's end.
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            // A list that was never laid out has a width of 0, so 1080 by 1920 is used instead of
            // a zero size.
            int width = list.getWidth() > 0 ? list.getWidth() : 1080;
            int height = list.getHeight() > 0 ? list.getHeight() : 1920;
            list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            // The list keeps its left and top and only takes on the new size.
            list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + height);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        // This can still be null when the position lies outside the adapter.
        return holder;
    }
}
