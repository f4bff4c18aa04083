/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a tab title the
 * CommonNavigator lays out in a row and tells when its tab becomes, or stops being, the current
 * one. Implementations are Views.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * MagicIndicator also declares onEnter and onLeave here.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
