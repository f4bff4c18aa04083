/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the mark under the current
 * tab. The CommonNavigator hands it the bounds of every title and the pager's scroll position.
 * Implementations are Views.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * MagicIndicator also declares onPageScrollStateChanged here.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /** Bounds of each title, in the indicator's coordinates, after every layout. */
    void onPositionDataProvide(List<PositionData> dataList);
}
