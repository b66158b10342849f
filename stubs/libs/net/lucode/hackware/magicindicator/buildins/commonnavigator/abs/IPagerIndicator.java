/* Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): the mark under the selected title. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * 选中标记（实现它的类是 View，铺满标题栏、画在标题下层）。
 * 先收到各标题的位置，再按 position + positionOffset 画在两个标题之间的相应位置。
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPositionDataProvide(List<PositionData> dataList);
}
