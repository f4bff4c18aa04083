/*
 * Listener called with the clicked view and its position in the list.
 */
package com.midarel.common.callback;

import android.view.View;

public interface RecycleViewItemClickListener {
    void onItemClick(View view, int position);
}
