// Stand-in for MagicIndicator 1.7 (...commonnavigator.model.PositionData): the horizontal bounds of one
// title and of its text, in the title row's coordinates.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mRight;
    public int mContentLeft;
    public int mContentRight;
}
