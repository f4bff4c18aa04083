/*
 * Scatters device item views over the layout at grid points that keep clear of a central area and
 * of each other, and lets a tap select one of them. addDeviceList merges an incoming DeviceInfo
 * list with the current one by serial, ignoring case, and replaces the child views. It also
 * re-selects the device that was selected before. onLayout places each child at the point stored
 * in its DeviceInfo.xy. If there is none, it draws a random point from totalLocationList, which
 * init fills on demand and checkNotNearly keeps spread out, and writes that point back. Because
 * the point is stored and carried over by serial, a device keeps its place across relayouts and
 * list refreshes.
 */
package com.midarel.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.midarel.common.R;
import com.midarel.common.server.bean.DeviceInfo;
import com.midarel.common.utils.DpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DeviceNearlyLayout extends ViewGroup {
    /**
     * Used to inflate items, resolve colours and convert dp values; each constructor sets it.
     */
    Context context;
    public DeviceNearlyLayout(Context context) {
        super(context);
        this.context = context;
    }

    public DeviceNearlyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public DeviceNearlyLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }


    /**
     * Upper bound on the devices addDeviceList keeps; entries past the first ten are dropped.
     */
    public static final int maxCount = 10;
    Random random = new Random();
    /**
     * Inset in pixels, taken off both edges when sizing the candidate grid and added to every grid
     * coordinate; at 0 the grid starts at the layout's own edge.
     */
    int VIEW_MARGIN = 0;

    //随机避免碰撞
    final List<int[]> totalLocationList = new ArrayList<>();

    /**
     * Grid pitch in dp between candidate points; init converts it to pixels as viewSpace.
     */
    private int space = 5;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // A zero spec is UNSPECIFIED mode with size 0, so each item takes its natural size;
            // the layout itself then gets View's default size from the parent's specs.
            child.measure(0, 0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            // init does nothing while the pool still holds points, so the pool is built from the
            // size of whichever child is laid out when it is empty, and that pool serves every
            // later child.
            init(width, height);
            // Children whose tag is not a DeviceInfo stay at this top-left default.
            int randomXY[] = new int[]{0, 0};
            if (view.getTag() instanceof DeviceInfo) {
                DeviceInfo deviceInfo = (DeviceInfo) view.getTag();

                // A stored point wins, so relayouts never move a device; only a device without one
                // draws a new point, and it is written back so later passes reuse it.
                if (deviceInfo.xy != null) {
                    randomXY = deviceInfo.xy;
                } else {
                    randomXY = getChildPosition();//替换回随机位置
                    deviceInfo.xy = randomXY;
                }
            }
            view.layout(randomXY[0], randomXY[1], randomXY[0] + width, randomXY[1] + height);
        }
    }


    /**
     * 随机一个位置
     */
    public int[] getChildPosition() {
        // With an empty pool the result is (0,0); otherwise a random pooled point is returned and
        // taken out of the pool, so no two devices get the same point while the pool lasts.
        int[] xy = new int[]{0, 0};
        if (totalLocationList.size() == 0) {
            return xy;//无数据
        }
        int index = random.nextInt(totalLocationList.size());
        xy = totalLocationList.get(index);
        if (totalLocationList.contains(xy)) {
            totalLocationList.remove(xy);//用过的去掉
        }
        return xy;
    }

    /**
     * Builds the candidate pool only when it is empty, using one child's width and height for
     * every fit and spacing check.
     */
    private void init(int width, int height) {
        if (totalLocationList.size() > 0) {//不重新数据填充
            return;
        }
        // Points still held by current children take part in spacing checks but are not pooled.
        List<int[]> held = new ArrayList<>();
        for (int k = 0; k < getChildCount(); k++) {
            Object tag = getChildAt(k).getTag();
            if (tag instanceof DeviceInfo && ((DeviceInfo) tag).xy != null) {
                held.add(((DeviceInfo) tag).xy);
            }
        }
        totalLocationList.addAll(held);
        //屏幕X 坐标
        int screenMinX = (getWidth() - DpUtils.dp2px(context, 80)) / 2 - width;
        // Together these bound an 80dp square around the centre, extended left and up by the
        // child's size so an item's body, not just its corner, stays out; the test below extends
        // the low side by one more child size.
        int screenMaxX = (getWidth() + DpUtils.dp2px(context, 80)) / 2;
        int screenMinY = (getHeight() - DpUtils.dp2px(context, 80)) / 2 - height;
        int screenMaxY = (getHeight() + DpUtils.dp2px(context, 80)) / 2;

        int viewSpace = DpUtils.dp2px(context, space);

        // Number of grid steps across and down. For example, if viewSpace came to 15 on a 1080 px
        // wide layout, maxWidth is 72 and i runs from 2 to 71, giving x values from 30 to 1065.
        int maxWidth = (getWidth() - VIEW_MARGIN * 2) / viewSpace;
        int maxHeight = (getHeight() - VIEW_MARGIN * 2) / viewSpace;

        int step = 1; //取点值
        int startValue = 2;
        int stopValue = 0;
        for (int i = startValue; i < maxWidth - stopValue; i = i + step) {
            for (int j = startValue; j < maxHeight - stopValue; j = j + step) {
                //剔除已经经满的位置
                if ((i + j) <= (startValue + stopValue) * 10) {
                    // With startValue 2 and stopValue 0, any cell where i + j is 20 or less is
                    // skipped, leaving the top-left corner of the grid empty.
                    continue;
                }

                int childMinX = VIEW_MARGIN + viewSpace * i;
                int childMinY = VIEW_MARGIN + viewSpace * j;

                // Keeps only points that fall outside the central box on at least one axis.
                if (!((childMinX >= (screenMinX - width) && childMinX <= screenMaxX)
                        && (childMinY >= (screenMinY - height) && childMinY <= screenMaxY))) {//去除屏幕中间位置

                    // The item must fit horizontally; vertically the test leaves room for two item
                    // heights, so the lowest item ends at least one item height above the bottom
                    // edge.
                    if ((childMinX) <= (getWidth() - VIEW_MARGIN - width) && (childMinY) <= (getHeight() - VIEW_MARGIN - height * 2)) {
                        // Since checkNotNearly rejects any shared x or y, at most one accepted
                        // point exists per grid column and per grid row.
                        if (checkNotNearly(childMinX, childMinY, width)) {
                            int[] xy = new int[]{childMinX, childMinY};
                            totalLocationList.add(xy);
                        }
                    }
                }
            }
        }
        totalLocationList.removeAll(held);
    }

    /**
     * Accepts a candidate only if no pooled point shares its x or its y and every pooled point is
     * at least width pixels away, measured as straight-line distance truncated to an int; height
     * plays no part. Example: candidate (60,90) against pooled (30,45) gives sqrt(900+2025) = 54,
     * so it is rejected for width 60 and accepted for width 50. An empty pool accepts anything.
     */
    private boolean checkNotNearly(int childMinX, int childMinY, int width) {
        for (int[] ints : totalLocationList) {

            if (childMinX != ints[0] && childMinY != ints[1]) {
                int w = Math.abs(ints[0] - childMinX);
                int h = Math.abs(ints[1] - childMinY);
                int space = (int) Math.sqrt(w * w + h * h);//两点距离
                if (space < width) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        // Emptying the pool makes the next layout pass rebuild it for the layout's size at that
        // time.
        totalLocationList.clear();
    }

    @Override
    public void removeView(View view) {
        super.removeView(view);
        // Only a DeviceInfo tag carries a point; if that point is still pooled it is taken out so
        // it is not handed to another device.
        if (view.getTag() != null && (view.getTag() instanceof DeviceInfo)) {
            DeviceInfo deviceInfo = (DeviceInfo) view.getTag();
            if (deviceInfo.xy != null && totalLocationList.contains(deviceInfo.xy)) {
                totalLocationList.remove(deviceInfo.xy);
            }
        }

    }

    /**
     * Devices currently shown, at most maxCount, in the order of the last addDeviceList call;
     * getList returns this same list object, not a copy.
     */
    List<DeviceInfo> list = new ArrayList<>();

    public List<DeviceInfo> getList() {
        return list;
    }

    /**
     * Copies isOpened and xy onto the incoming objects from any current device with the same
     * serial, ignoring case, so a kept device keeps its state and place. Then only the first
     * maxCount incoming devices are shown: with 13 incoming, entries 0 to 9 are kept and 10 to 12
     * are dropped.
     */
    public synchronized void addDeviceList(List<DeviceInfo> mList) {
        List<DeviceInfo> newList = new ArrayList<>();
        for (DeviceInfo newDevice : mList) {
            for (DeviceInfo oldDevice : list) {
                if (oldDevice.getSn().equalsIgnoreCase(newDevice.getSn())) {
                    newDevice.isOpened = oldDevice.isOpened;
                    newDevice.xy = oldDevice.xy;
                }
            }
            newList.add(newDevice);
        }
        // Must run before list.clear, because it finds the views to remove by the old devices'
        // serials.
        removeDevices(list);
        list.clear();
        if (newList.size() > maxCount) {
            list.addAll(newList.subList(0, maxCount));
        } else {
            list.addAll(newList);
        }
        addDevices(list);
    }

    /**
     * Inflates one item per device without a parent, tints its icon white, tags it with the device
     * and adds it; addView requests a layout, in which the tag's xy decides the position.
     */
    private synchronized void addDevices(List<DeviceInfo> list) {
        for (int i = 0; i < list.size(); i++) {
            final DeviceInfo deviceInfo = list.get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.item_nearly_device_home, null);
            ImageView deviceIcon = view.findViewById(R.id.iv_device_item_icon);
            setDeviceImage(deviceInfo, deviceIcon);
            deviceIcon.setColorFilter(context.getResources().getColor(R.color.white));
            view.setTag(deviceInfo);
            addView(view);


            //重新恢复选中状态
            if (currentSelectedView != null
                    && currentSelectedView.getTag() != null
                    && (currentSelectedView.getTag() instanceof DeviceInfo)) {
                DeviceInfo temp = (DeviceInfo) currentSelectedView.getTag();
                // The old selection points at a view already removed by addDeviceList. If this
                // device has the same serial, its new view is styled as selected and becomes
                // currentSelectedView, and the listener is told again with the new DeviceInfo.
                if (temp.getSn().equalsIgnoreCase(deviceInfo.getSn())) {
                    deviceInfo.isOpened = temp.isOpened;
                    updateCurrentDeviceView(view, true);
                    if (onDeviceClickListener != null) {
                        onDeviceClickListener.onDeviceClick(deviceInfo);
                    }
                }
            }


            // Each click selects the tapped view, deselecting the previous one, and reports the
            // DeviceInfo read from the view's tag.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateCurrentDeviceView(v, true);
                    if (onDeviceClickListener != null) {
                        DeviceInfo deviceInfo = (DeviceInfo) v.getTag();
                        onDeviceClickListener.onDeviceClick(deviceInfo);
                    }
                }
            });

        }

    }

    private void setDeviceImage(DeviceInfo deviceInfo, ImageView deviceIcon) {
        deviceInfo.getDeviceType();
        deviceInfo.getSn();
        deviceInfo.getUpdatedTime();
        deviceInfo.getMergeType();
    }

    /**
     * For each given device, removes the first child whose tag has a matching serial; the break
     * leaves the index loop right after removeView, so shifted child indices are never read.
     */
    private synchronized void removeDevices(List<DeviceInfo> list) {
        for (DeviceInfo deviceInfo : list) {
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                if (view.getTag() != null && (view.getTag() instanceof DeviceInfo)) {
                    DeviceInfo temp = (DeviceInfo) view.getTag();
                    if (temp.getSn().equalsIgnoreCase(deviceInfo.getSn())) {
                        removeView(view);
                        break;
                    }
                }
            }
        }
    }

    //选中设备未选中
    public void clearCurrentSelectedView() {
        // Restores the unselected white tint and background and forgets the view; the listener is
        // not called.
        if (currentSelectedView != null) {
            ImageView deviceIcon = currentSelectedView.findViewById(R.id.iv_device_item_icon);
            deviceIcon.setColorFilter(context.getResources().getColor(R.color.white));
            deviceIcon.setBackgroundResource(R.drawable.shape_bg_solid_125ab3_rectangle_20);
            currentSelectedView = null;
        }
    }

    /**
     * Item view currently styled as selected, or null; updateCurrentDeviceView sets it and
     * clearCurrentSelectedView clears it.
     */
    View currentSelectedView;

    /**
     * Selecting a view other than the current one first restyles the old one as unselected (a null
     * old view returns at once), then records the new one. Deselecting does not clear
     * currentSelectedView.
     */
    private void updateCurrentDeviceView(View view, boolean isSelected) {
        if (view == null) {
            return;
        }

        if (isSelected) {
            if (view != currentSelectedView) {
                updateCurrentDeviceView(currentSelectedView, false);
            }
            currentSelectedView = view;
            ImageView deviceIcon = view.findViewById(R.id.iv_device_item_icon);
            deviceIcon.setColorFilter(context.getResources().getColor(R.color.c_042a66));
            deviceIcon.setBackgroundResource(R.drawable.shape_bg_solid_5cb6ff_rectangle_20);

        } else {
            ImageView deviceIcon = view.findViewById(R.id.iv_device_item_icon);
            deviceIcon.setColorFilter(context.getResources().getColor(R.color.white));
            deviceIcon.setBackgroundResource(R.drawable.shape_bg_solid_125ab3_rectangle_20);
        }

    }

    /**
     * Optional; every place that notifies it checks for null first.
     */
    OnDeviceClickListener onDeviceClickListener;

    public void setOnDeviceClickListener(OnDeviceClickListener onDeviceClickListener) {
        this.onDeviceClickListener = onDeviceClickListener;
    }

    public interface OnDeviceClickListener {
        void onDeviceClick(DeviceInfo deviceInfo);
    }
}
