/* Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): a title in the strip, told how selected it is. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * 标题栏里的一个标题（实现它的类是 View）。
 * enterPercent 从 0 到 1 表示逐渐成为选中项，leavePercent 从 0 到 1 表示逐渐离开选中状态。
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
