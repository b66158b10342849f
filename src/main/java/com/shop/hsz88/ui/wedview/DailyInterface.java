/*
 * Bridges page script to native code: the page calls jsToAndroidCall with a code and a payload
 * string. For code 1 the method opens the dialer itself, and for codes 2 to 5 it forwards the
 * payload to a listener that the host screen sets.
 */
package com.shop.hsz88.ui.wedview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.shop.hsz88.ui.wedview.bean.MobileBean;
import com.shop.hsz88.utils.MyLog;
import com.shop.hsz88.widgets.PosterDetailDialog;
import com.shop.hsz88.widgets.ShareDialog1;

public class DailyInterface {


    /**
     * Set through setOnClickListenterShare. Codes 2 to 5 call it directly, so it must be set
     * before the page sends any of those codes.
     */
    private OnClickListenterShare onClickListenterShare = null;
    private PosterDetailDialog mDialog;
    private Context context;
    private ShareDialog1 shareDialog;

    public DailyInterface(Context context) {
        this.context=context;
    }

    /**
     * The annotation exposes this method to page script. Any code other than 1 to 5 falls through
     * the switch and is ignored.
     */
    @JavascriptInterface
    public void jsToAndroidCall(String data,int code) {
        MyLog.e("wed", "====="+data+"==code="+code);
        switch (code) {
            case 1:
                MobileBean mobileBean=null;
                // Example: data {"mobile":"123"} parses to a bean whose number goes into the dial
                // URI tel:123. Null data, or data that yields no bean, skips dialing.
                if (data!=null)
                    mobileBean = JSON.parseObject(data, MobileBean.class);
                if (mobileBean!=null)
                ActivityUtils.startActivity(new Intent(
                        Intent.ACTION_DIAL, Uri.parse("tel:" + mobileBean.getMobile())));
                break;
            case 2:

                onClickListenterShare.onShareLogin();
                break;
            case 3:
                onClickListenterShare.onShareAll(data);
                break;
            case 4:
                // Code 4 is passed along, so the listener receives it as share_code.
                onClickListenterShare.onWxShare(code,data);
                break;
            case 5:
                onClickListenterShare.onGoOrder(data);
                break;

        }
    }

    public void setOnClickListenterShare(OnClickListenterShare onClickListenterShare) {
        this.onClickListenterShare = onClickListenterShare;
    }

    public interface OnClickListenterShare {
        void onWxShare(int share_code, String data);

        void onShareLogin();

        void onShareAll(String data);

        void onGoOrder(String data);
    }
}
