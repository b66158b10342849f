/* Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): where one title sits, for the indicators. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** 一个标题在标题栏里的位置：整格范围和其中文字（内容）的范围，单位像素 */
public class PositionData {

    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
