/*
 * Shows a list of DeviceTypeChoseModel groups, each as an optional title above a three-column grid
 * of filter entries. Every bind builds a fresh CameraListFilterAdapter for the row's nested
 * RecyclerView. It loads that adapter with the group's bean list and its multi flag. Because the
 * nested adapter toggles those beans in place, selection state lives in the models, and
 * getmStateCountList can read it back.
 */
package com.midarel.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midarel.common.R;
import com.midarel.common.callback.RecycleViewItemClickListener;
import com.midarel.common.model.DeviceTypeChoseModel;
import com.midarel.common.widgets.TouchRecycleView;

import java.util.ArrayList;
import java.util.List;

public class DeviceChosePopAdapter extends RecyclerView.Adapter<DeviceChosePopAdapter.InspectionTaskStateSelectHolder> {
    private final Context mContext;
    private List<DeviceTypeChoseModel> mStateCountList = new ArrayList<>();
    private RecycleViewItemClickListener mListener;

    public DeviceChosePopAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 获取数据集合
     *
     * @return 数据集合列表
     */
    public List<DeviceTypeChoseModel> getmStateCountList() {
        // Returns the live backing list rather than a copy, so selection changes made in the
        // nested grids are visible through it.
        return mStateCountList;
    }

    @Override
    public InspectionTaskStateSelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is stored as the root view's tag, so it can be looked up from the view later.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_adapter_basestation_list_filter, parent, false);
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
        // A new nested adapter is created on every bind, so its single-select index is recomputed
        // from the beans' current flags each time.
        CameraListFilterAdapter adapterCameraList = new CameraListFilterAdapter(mContext);
        GridLayoutManager gridManager = new GridLayoutManager(mContext,3);
        holder.itemPopRvCamerListFilter.setLayoutManager(gridManager);
        holder.itemPopRvCamerListFilter.setAdapter(adapterCameraList);
        DeviceTypeChoseModel itemBean = mStateCountList.get(position);
        // A null group still gets its layout manager and empty adapter, but no title or items.
        if (itemBean != null) {
            // A null or empty title hides the header row entirely.
            if(TextUtils.isEmpty(itemBean.title)){
                holder.itemPopTvCamerListFilterTitle.setVisibility(View.GONE);
            }else{
                holder.itemPopTvCamerListFilterTitle.setVisibility(View.VISIBLE);
                holder.itemPopTvCamerListFilterTitle.setText(itemBean.title);
            }
            // The nested adapter is also stored as the RecyclerView's tag, so it can be reached
            // from the view.
            holder.itemPopRvCamerListFilter.setTag(adapterCameraList);
            RecyclerView.ItemAnimator itemAnimator = holder.itemPopRvCamerListFilter.getItemAnimator();
            // Change animations are turned off so that notifyItemChanged after a selection toggle
            // redraws the row without a fade.
            if (itemAnimator instanceof DefaultItemAnimator) {
                //关闭动画刷新闪烁
                ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
            // Passes the group's own bean list, so toggles in the grid update this model's beans
            // directly.
            adapterCameraList.updateDeviceTypList(itemBean.itemBean, itemBean.multi);
        }
    }


    @Override
    public int getItemCount() {
        return mStateCountList.size();
    }

    public Object getItem(int po) {
        return mStateCountList.get(po);
    }

    public void setOnItemClickListener(RecycleViewItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces all groups and redraws every row, which rebuilds every nested adapter.
     */
    public void updateDeviceTypList(List<DeviceTypeChoseModel> deviceTypChoseList) {
        this.mStateCountList.clear();
        this.mStateCountList.addAll(deviceTypChoseList);
        this.notifyDataSetChanged();
    }

    static class InspectionTaskStateSelectHolder extends RecyclerView.ViewHolder {

        TextView itemPopTvCamerListFilterTitle;
        TouchRecycleView itemPopRvCamerListFilter;

        InspectionTaskStateSelectHolder(View itemView) {
            super(itemView);
            itemPopTvCamerListFilterTitle = itemView.findViewById(R.id.item_pop_tv_camer_list_filter_title);
            itemPopRvCamerListFilter = itemView.findViewById(R.id.item_pop_rv_basestation_list_filter);
        }
    }
}
