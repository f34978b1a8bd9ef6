// Stand-in for MagicIndicator 1.7 (...commonnavigator.abs.IPagerTitleView): a tab title that
// CommonNavigator tells when it is selected and how far the pager has moved onto (enter) or off
// (leave) its page, as a fraction 0..1.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
