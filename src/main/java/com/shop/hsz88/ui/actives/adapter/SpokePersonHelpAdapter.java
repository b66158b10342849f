/*
 * Renders one slot of a help list. When getHelpUserInfo is null, the row shows a placeholder and
 * hides the avatar; otherwise it shows the helper's avatar. Avatar paths resolve in three ways: a
 * null path gives the default logo, a path containing "http" loads directly, and any other path
 * gets the static host prefixed, with the logo as error fallback.
 */
package com.shop.hsz88.ui.actives.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.actives.bean.SpokePersonHelpBean;
import com.shop.hsz88.utils.GlideUtils;

public class SpokePersonHelpAdapter extends BaseQuickAdapter<SpokePersonHelpBean, BaseViewHolder> {

    public SpokePersonHelpAdapter() {
        super(R.layout.item_spoke_person_help);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpokePersonHelpBean item) {

        // Both views get an explicit visibility in each branch, so a recycled row that switches
        // between empty and filled slots always shows the right one.
        if(item.getHelpUserInfo()==null){
            helper.getView(R.id.iv_placeholder).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_spokesmen_logo).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.iv_placeholder).setVisibility(View.GONE);
            helper.getView(R.id.iv_spokesmen_logo).setVisibility(View.VISIBLE);
            // A helper with no photo path still gets an avatar: the bundled qdz_logo loaded
            // through GlideUtils.
            if(item.getHelpUserInfo().getPhotoName()!=null){
                if(item.getHelpUserInfo().getPhotoName().contains("http")){
                    GlideUtils.loadHeadPortraitIsError(mContext,item.getHelpUserInfo().getPhotoName(), (ImageView) helper.getView(R.id.iv_spokesmen_logo),R.mipmap.qdz_logo);
                }else{
                    GlideUtils.loadHeadPortraitIsError(mContext,"https://static.shop.example/"+item.getHelpUserInfo().getPhotoName(),(ImageView)  helper.getView(R.id.iv_spokesmen_logo),R.mipmap.qdz_logo);
                }
            }else{

                GlideUtils.load(mContext,R.mipmap.qdz_logo, (ImageView)  helper.getView(R.id.iv_spokesmen_logo));
            }
        }
    }
}
