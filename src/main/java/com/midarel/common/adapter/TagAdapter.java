/*
 * Shows a list of strings in text views, with optional size and color overrides and an optional
 * click callback that receives the tag and its position.
 */
package com.midarel.common.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midarel.common.R;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagHolder> {
    private final List<String> tags = new ArrayList<>();
    /**
     * A null value keeps the layout's own text size; otherwise it is read in the unit given by
     * unit.
     */
    public Float textSize = null;
    public Integer textColor = null;
    /**
     * The unit for textSize, e.g. COMPLEX_UNIT_SP with textSize 14 gives 14sp.
     */
    public int unit = TypedValue.COMPLEX_UNIT_DIP;

    /**
     * Returns the live backing list, not a copy.
     */
    public List<String> getTags() {
        return tags;
    }

    public void updateTags(List<String> tagList) {
        this.tags.clear();
        this.tags.addAll(tagList);
        this.notifyDataSetChanged();
    }

    @Override
    public TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_text_view, parent, false);
        return new TagHolder(view);
    }

    @Override
    public void onBindViewHolder(TagHolder holder, final int position) {
        holder.itemAdapterTv.setText(tags.get(position));
        if (textSize != null) {
            holder.itemAdapterTv.setTextSize(unit, textSize);
        }
        if (textColor != null) {
            holder.itemAdapterTv.setTextColor(textColor);
        }
        // The click listener is attached only when one was set before binding; rows bound earlier
        // get it only on their next bind.
        if (onTagClickListener != null) {
            holder.itemView.setOnClickListener(view -> onTagClickListener.onTagClick(position, tags.get(position)));
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    private OnTagClickListener onTagClickListener;

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        void onTagClick(int position, String tag);
    }

    class TagHolder extends RecyclerView.ViewHolder {
        TextView itemAdapterTv;

        TagHolder(View itemView) {
            super(itemView);
            itemAdapterTv = itemView.findViewById(R.id.item_adapter_tv);

        }
    }
}
