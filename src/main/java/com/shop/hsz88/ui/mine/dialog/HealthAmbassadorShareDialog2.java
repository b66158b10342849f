/*
 * Bottom share dialog that shows three poster backgrounds in a DiscreteScrollView carousel. Each
 * item is built by HealthAmbassadorShareAdapter from the user's name, logo and QR string. bindView
 * reads the screen width, fills the poster list, sets up the carousel and the click handlers, then
 * addListener keeps currentHolder pointed at the current item. Save and share clicks pass that
 * holder's itemView, cast to RelativeLayout, to PosterListener and dismiss. setUserName,
 * setUserLogo and setQrCode must run before bindView, because the adapter receives their values
 * when it is built.
 */
package com.shop.hsz88.ui.mine.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.mine.adapter.HealthAmbassadorShareAdapter;
import com.shop.hsz88.ui.mine.bean.HealthAmbassadorShareBean;
import com.shop.hsz88.widgets.FullBottomDialog;
import com.shop.hsz88.widgets.discretescrollview.DiscreteScrollView;
import com.shop.hsz88.widgets.discretescrollview.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

public class HealthAmbassadorShareDialog2 extends FullBottomDialog implements View.OnClickListener {

    private FragmentManager mFragmentManager;

    /**
     * Seeded from the superclass defaults; the chained setters override them, and the overridden
     * getters return these fields.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    private float mDimAmount = super.getDimAmount();

    private LinearLayout weixin_layout;
    private LinearLayout moment_layout;
    private LinearLayout poster_layout;
    private TextView share_cancel_btn;
    private PosterListener mListener;
    /**
     * Assigned only in the item-changed callback; the save and share handlers read its itemView,
     * so they rely on that callback having run.
     */
    private HealthAmbassadorShareAdapter.ViewHolder currentHolder;
    private String userName;
    private String userLogo;
    private String QrCode;
    private List<HealthAmbassadorShareBean> activityList = new ArrayList<>();

    private DiscreteScrollView banner_view;
    private int screenWidth;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public void setQrCode(String qrCode) {
        QrCode = qrCode;
    }

    public static HealthAmbassadorShareDialog2 create(FragmentManager fragmentManager) {
        HealthAmbassadorShareDialog2 fragment = new HealthAmbassadorShareDialog2();
        fragment.setFragmentManager(fragmentManager);
        return fragment;
    }

    @Override
    public void bindView(View view) {

        // The screen width in pixels, taken through the application context, so it does not depend
        // on the fragment being attached.
        WindowManager wm2 = (WindowManager) QdzApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm2.getDefaultDisplay().getWidth();

        // Cleared first so that binding again does not grow the list to six posters.
        activityList.clear();
        activityList.add(new HealthAmbassadorShareBean(R.mipmap.bg_ambassador_share_poster_1));
        activityList.add(new HealthAmbassadorShareBean(R.mipmap.bg_ambassador_share_poster_2));
        activityList.add(new HealthAmbassadorShareBean(R.mipmap.bg_ambassador_share_poster_3));

        banner_view = view.findViewById(R.id.banner_view);

        banner_view.setSlideOnFling(true);
        // Each item is given 70% of the screen width, e.g. 756 px on a 1080 px screen. The empty
        // lambda leaves taps on a poster with no action.
        banner_view.setAdapter(new HealthAmbassadorShareAdapter(activityList, userLogo, QrCode, userName,
                (int) (screenWidth * 0.7), position -> {

        }));
        // Opens on the first poster.
        banner_view.scrollToPosition(0);
        banner_view.setItemTransitionTimeMillis(150);
        banner_view.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());

        share_cancel_btn = view.findViewById(R.id.share_cancel_btn);
        share_cancel_btn.setOnClickListener(this);

        weixin_layout = view.findViewById(R.id.weixin_layout);
        moment_layout = view.findViewById(R.id.moment_layout);
        poster_layout = view.findViewById(R.id.poster_layout);

        weixin_layout.setOnClickListener(this);
        moment_layout.setOnClickListener(this);
        poster_layout.setOnClickListener(this);

        // Registered after the adapter is set, so the item-changed callback reports holders from
        // this adapter.
        addListener();

    }

    private void addListener() {

        banner_view.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int i) {

                Log.d("onCurrentItemChanged", "adapterPosition:" + i);
                // Cast to the adapter's ViewHolder type, which is the only adapter this view is
                // given here.
                currentHolder = (HealthAmbassadorShareAdapter.ViewHolder) viewHolder;

            }
        });

    }

    /**
     * 以匹配链式调用来创建DialogFragment
     *
     * @param fragmentManager fragmentManager
     */
    public HealthAmbassadorShareDialog2 setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    /**
     * 以匹配链式调用来创建DialogFragment
     *
     * @param dimAmount dimAmount
     */
    public HealthAmbassadorShareDialog2 setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    /**
     * 设置背景灰色程度
     */
    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    /**
     * 以匹配链式调用来创建DialogFragment
     *
     * @param cancelOutside 点击外部是否可取消
     */
    public HealthAmbassadorShareDialog2 setCancelOutside(boolean cancelOutside) {
        mIsCancelOutside = cancelOutside;
        return this;
    }

    /**
     * 设置点击外部是否可取消
     */
    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    /**
     * Re-shows an existing fragment found by getFragmentTag() instead of adding a duplicate;
     * otherwise it adds this one through mFragmentManager, which must have been set.
     */
    public FullBottomDialog show() {

        DialogFragment dialogFragment = (DialogFragment) mFragmentManager.findFragmentByTag(getFragmentTag());
        if (dialogFragment != null) {
            dialogFragment.getDialog().show();
        } else {
            this.show(mFragmentManager);
        }
        return this;
    }


    public interface PosterListener {

        void ShareSourcePicToWEIXIN_CIRCLE(RelativeLayout layout);

        /**
         * 直接选择保存
         */
        void PosterSave(RelativeLayout layout);

        /**
         * 分享微信
         */
        void ShareSourcePicToWEIXIN(RelativeLayout layout);
    }

    public void setListener(HealthAmbassadorShareDialog2.PosterListener listener) {
        mListener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_health_ambassador_share2;
    }


    @Override
    public void onClick(View view) {


        switch (view.getId()) {

            // Cancel closes the dialog directly, with no exit animation in this variant.
            case R.id.share_cancel_btn:

                dismiss();
                break;

            // Each action passes the currently shown poster's root view so that the poster being
            // viewed is the one saved or shared, then dismisses whether or not a listener is set.
            case R.id.poster_layout:
                if (mListener != null) {
                    mListener.PosterSave((RelativeLayout) currentHolder.itemView);
                }
                dismiss();
                break;

            case R.id.weixin_layout:
                if (mListener != null) {
                    mListener.ShareSourcePicToWEIXIN((RelativeLayout) currentHolder.itemView);
                }
                dismiss();
                break;

            case R.id.moment_layout:
                if (mListener != null) {
                    mListener.ShareSourcePicToWEIXIN_CIRCLE((RelativeLayout) currentHolder.itemView);
                }
                dismiss();
                break;
        }
    }

}
