/* Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): supplies the titles and the indicator. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** 返回 null 表示不画选中标记 */
    public abstract IPagerIndicator getIndicator(Context context);
}
