/*
 * Does for CulturalThemeShareDialog2, the poster layout chosen when the random style is odd, what
 * ThemePosterListener does for the first layout. The poster view passed to each callback is saved
 * via SaveBitmapUtils, or drawn to a bitmap and sent to WeChat or Moments, with the held activity
 * as the Context.
 */
package com.shop.hsz88.ui.cultural.activity;

import android.widget.RelativeLayout;

import com.shop.hsz88.ui.cultural.dialog.CulturalThemeShareDialog2;
import com.shop.hsz88.utils.SaveBitmapUtils;
import com.shop.hsz88.widgets.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ThemePosterListener2 implements CulturalThemeShareDialog2.PosterListener {
    final CulturalRecommendThemeActivity themeActivity;

    ThemePosterListener2(CulturalRecommendThemeActivity themeActivity) {
        this.themeActivity = themeActivity;
    }

    @Override
    public void PosterSave(RelativeLayout relativeLayout) {
        SaveBitmapUtils.SaveBitmapByView(themeActivity, relativeLayout);
    }

    @Override
    public void ShareSourcePicToWEIXIN(RelativeLayout relativeLayout) {
        ShareUtils.WxBitmapShare(themeActivity, SaveBitmapUtils.getBitmap(themeActivity, relativeLayout), SHARE_MEDIA.WEIXIN);
    }

    @Override
    public void ShareSourcePicToWEIXIN_CIRCLE(RelativeLayout relativeLayout) {
        ShareUtils.WxBitmapShare(themeActivity, SaveBitmapUtils.getBitmap(themeActivity, relativeLayout), SHARE_MEDIA.WEIXIN_CIRCLE);
    }
}
