/*
 * Shows a list of FilterListModelBean items as selectable entries and toggles each bean's select
 * flag in place when it is clicked. updateDeviceTypList loads the list and chooses multi- or
 * single-select mode. In single-select mode it also records the first selected index in
 * lastPosition. The click handler uses that index to turn off the previous item before turning on
 * the new one. Text and background colors of every bound item follow its select flag, and
 * changeDataItemNow refreshes a single row after each toggle.
 */
package com.midarel.common.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midarel.common.R;
import com.midarel.common.callback.RecycleViewItemClickListener;
import com.midarel.common.model.FilterListModelBean;

import java.util.ArrayList;
import java.util.List;

public class CameraListFilterAdapter extends RecyclerView.Adapter<CameraListFilterAdapter.InspectionTaskStateSelectHolder> {
    private final Context mContext;
    /**
     * Holds references to the caller's beans, not copies, so selection toggles made here change
     * the caller's objects too.
     */
    private List<FilterListModelBean> mStateCountList = new ArrayList<>();
    private RecycleViewItemClickListener mListener;
    /**
     * Set by updateDeviceTypList; when true, items toggle independently and lastPosition is not
     * consulted.
     */
    private boolean isMutilSelect;
    /**
     * In single-select mode, the index of the currently selected item; -1 means none is recorded.
     */
    private int lastPosition = -1;

    public CameraListFilterAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public InspectionTaskStateSelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_adapter_camera_filter, parent, false);
        InspectionTaskStateSelectHolder inspectionTaskStateSelectHolder = new InspectionTaskStateSelectHolder(view);
        view.setTag(inspectionTaskStateSelectHolder);
        return inspectionTaskStateSelectHolder;
    }

    @Override
    public void onBindViewHolder(final InspectionTaskStateSelectHolder holder, final int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(InspectionTaskStateSelectHolder holder, final int position) {
        Resources resources = mContext.getResources();
        // A null entry gets no text, colors or click listener.
        if (mStateCountList.get(position) != null) {
            FilterListModelBean itemBean = mStateCountList.get(position);
            if (!TextUtils.isEmpty(itemBean.getName())) {
                // Full-width parentheses become ASCII ones, e.g. "Cam（3）" is shown as "Cam(3)".
                String replace = itemBean.getName().replace("（", "(").replace("）", ")");
                holder.itemPopTvSelectState.setText(replace);
            }
            boolean select = itemBean.isSelect();
            holder.itemPopTvSelectState.setTextColor(resources.getColor(select ? R.color.white : R.color.c_0d1014));
            // mutate() gives this row its own drawable state, so the tint does not spread to other
            // views sharing the same background resource.
            holder.item_pop_select_ll_root.getBackground().mutate().setTint(resources.getColor(select ? R.color.colorAccent : R.color.c_f7f8fa));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is fetched again using the position captured when the row was
                    // bound.
                    FilterListModelBean itemBean = mStateCountList.get(position);
                    if (isMutilSelect) {
                        itemBean.setSelect(!itemBean.isSelect());
                        changeDataItemNow(itemBean, position);
                    } else {
                        // With nothing recorded yet, only the clicked item flips and becomes the
                        // remembered selection.
                        if (lastPosition == -1) {
                            itemBean.setSelect(!itemBean.isSelect());
                            changeDataItemNow(itemBean, position);
                            lastPosition = position;
                        } else if (lastPosition >= 0 && lastPosition < mStateCountList.size()) {
                            FilterListModelBean lastSelect = mStateCountList.get(lastPosition);
                            lastSelect.setSelect(!lastSelect.isSelect());
                            changeDataItemNow(lastSelect, lastPosition);
                            itemBean.setSelect(!itemBean.isSelect());
                            changeDataItemNow(itemBean, position);
                            lastPosition = position;
                        } else {
                            for (int i = 0; i < mStateCountList.size(); i++) {
                                if (i == position) {
                                    mStateCountList.get(position).setSelect(!mStateCountList.get(position).isSelect());
                                } else {
                                    mStateCountList.get(i).setSelect(false);
                                }
                            }
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    /**
     * Stores the item at the position and redraws only that row; it returns the adapter so calls
     * can be chained.
     */
    public CameraListFilterAdapter changeDataItemNow(FilterListModelBean item, int position) {
        mStateCountList.set(position, item);
        this.notifyItemChanged(position);
        return this;
    }


    @Override
    public int getItemCount() {
        return mStateCountList.size();
    }

    public FilterListModelBean getItem(int po) {
        return mStateCountList.get(po);
    }

    public void setOnItemClickListener(RecycleViewItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * The list is replaced with the given beans, and in single-select mode lastPosition is reset
     * to the first selected bean, or -1 if none is selected. In multi-select mode lastPosition is
     * left unchanged.
     */
    public void updateDeviceTypList(List<FilterListModelBean> deviceTypChoseList, boolean isMutilSelect) {
        this.mStateCountList.clear();
        this.mStateCountList.addAll(deviceTypChoseList);
        if (!isMutilSelect) {
            lastPosition = -1;
            for (int m = 0; m < deviceTypChoseList.size(); m++) {
                if (deviceTypChoseList.get(m).isSelect()) {
                    lastPosition = m;
                    break;
                }
            }
        }
        // The mode is stored only after lastPosition has been worked out, and the full redraw then
        // applies both.
        this.isMutilSelect = isMutilSelect;
        this.notifyDataSetChanged();
    }

    static class InspectionTaskStateSelectHolder extends RecyclerView.ViewHolder {

        TextView itemPopTvSelectState;
        ImageView selected_tick_iv;
        RelativeLayout item_pop_select_ll_root;

        InspectionTaskStateSelectHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder so that binding can reuse them.
            itemPopTvSelectState = (TextView) itemView.findViewById(R.id.item_pop_tv_select_state);
            selected_tick_iv = (ImageView) itemView.findViewById(R.id.selected_tick_iv);
            item_pop_select_ll_root = itemView.findViewById(R.id.item_pop_select_ll_root);
        }
    }
}
