// Stand-in for MagicIndicator 1.7 (...commonnavigator.abs.IMeasurablePagerTitleView): a title that
// reports the bounds of its text in its parent's coordinates.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentRight();
}
