/*
 * Shows a bottom-sheet share dialog made of a poster card and a bar of share actions. The poster
 * slides down from the top and the action bar slides up from the bottom once each is first laid
 * out. The poster's inner views are sized and filled only after the background image has its final
 * size, so the data setters must be called before that layout happens. Share and save taps hand
 * the poster container to an injected PosterListener and then close the dialog, mostly after a
 * slide-out animation. Tapping the poster either hides the bar or closes the dialog.
 */
package com.shop.hsz88.ui.cultural.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.shop.hsz88.R;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MyDensityUtils;
import com.shop.hsz88.utils.QRCodeUtil;
import com.shop.hsz88.widgets.FullBottomDialog;

import java.util.Objects;

import de.hdodenhof.circleimageview.CircleImageView;

public class CulturalThemeShareDialog2 extends FullBottomDialog implements View.OnClickListener {
    /**
     * Seeded through super, so it starts from the base class's own default rather than this
     * class's override. setCancelOutside replaces it and getCancelOutside returns it.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    /**
     * Same pattern as mIsCancelOutside: starts from the base default and is served back by the
     * getDimAmount override.
     */
    private float mDimAmount = super.getDimAmount();

    private FragmentManager mFragmentManager;
    private LinearLayout weixin_layout, moment_layout, poster_layout;
    private TextView share_cancel_btn, tv_user_name, tv_theme_title, tv_brief_introduction;
    private CircleImageView user_icon;
    /**
     * mLayout is the poster container passed to every PosterListener callback.
     */
    private RelativeLayout mLayout, rl_bottom, rl_1, rl_qrcode, rl_brief, rl_user;
    RelativeLayout ll_haibao;
    private ImageView iv_save, iv_share_brief, iv_mine_qr, iv_poster_bg;
    private String userLogo, userName, culturalName, culturalBrief, QrCode;
    /**
     * Height divided by width of iv_poster_bg, set once in its first layout callback. It picks the
     * branch in ConversionHeight and ConversionWidth, both of which run only after it is set
     * because initView is called from that same callback.
     */
    private float rate;

    /**
     * These fields are read only by initView. A setter therefore takes effect only if it is called
     * before iv_poster_bg's first layout.
     */
    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCulturalName(String culturalName) {
        this.culturalName = culturalName;
    }

    public void setCulturalBrief(String culturalBrief) {
        this.culturalBrief = culturalBrief;
    }

    public void setQrCode(String qrCode) {
        QrCode = qrCode;
    }

    /**
     * Each callback receives the poster container rl_haibao rather than the whole dialog view, so
     * the receiver can render or share just the card.
     */
    public interface PosterListener {
        void PosterSave(RelativeLayout layout);

        void ShareSourcePicToWEIXIN(RelativeLayout 背景图);

        void ShareSourcePicToWEIXIN_CIRCLE(RelativeLayout 背景图);
    }

    /**
     * 注入的监听事件
     */
    private PosterListener mListener;

    /**
     * Makes the view visible, then plays a one-shot translation from (start_x, start_y) to
     * (stop_x, stop_y), in pixels offset from its laid-out position, over ani_dur ms. Visibility
     * is left as it is afterwards, so callers hide the view themselves. For example, moving y from
     * rl_bottom.getHeight() to 0 slides the bar up from just below its place.
     */
    public static void setTransAni(View view, int start_x, int stop_x, int start_y, int stop_y, long ani_dur) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation mShowAction = new TranslateAnimation(
                start_x,
                stop_x,
                start_y,
                stop_y);
        mShowAction.setDuration(ani_dur);
        mShowAction.setRepeatMode(Animation.REVERSE);
        view.startAnimation(mShowAction);
    }

    /**
     * Sets the FragmentManager that show() requires; a dialog built any other way has none to show
     * through.
     */
    public static CulturalThemeShareDialog2 create(FragmentManager manager) {
        CulturalThemeShareDialog2 dialog = new CulturalThemeShareDialog2();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    /**
     * Looks up the views, wires the taps, and registers three layout listeners that each run once:
     * two start the entrance slides and one sizes the poster.
     */
    @Override
    public void bindView(View v) {
        mLayout = v.findViewById(R.id.rl_haibao);
        ll_haibao = v.findViewById(R.id.ll_haibao);
        iv_poster_bg = v.findViewById(R.id.iv_poster_bg);
        rl_bottom = v.findViewById(R.id.rl_bottom);
        weixin_layout = v.findViewById(R.id.weixin_layout);
        moment_layout = v.findViewById(R.id.moment_layout);
        poster_layout = v.findViewById(R.id.poster_layout);
        share_cancel_btn = v.findViewById(R.id.share_cancel_btn);
        rl_1 = v.findViewById(R.id.rl_1);
        iv_share_brief = v.findViewById(R.id.iv_share_brief);
        user_icon = v.findViewById(R.id.user_icon);
        tv_user_name = v.findViewById(R.id.tv_user_name);
        tv_theme_title = v.findViewById(R.id.tv_theme_title);
        rl_qrcode = v.findViewById(R.id.rl_qrcode);
        iv_mine_qr = v.findViewById(R.id.iv_mine_qr);
        rl_brief = v.findViewById(R.id.rl_brief);
        rl_user = v.findViewById(R.id.rl_user);
        iv_save = v.findViewById(R.id.iv_save);
        tv_brief_introduction = v.findViewById(R.id.tv_brief_introduction);

        //初始化监听
        weixin_layout.setOnClickListener(this);
        moment_layout.setOnClickListener(this);
        poster_layout.setOnClickListener(this);
        share_cancel_btn.setOnClickListener(this);

        // A long press restores the bar only when it is hidden. Returning true consumes the press,
        // so the click handler below does not also fire.
        mLayout.setOnLongClickListener(v1 -> {
            if (rl_bottom.getVisibility() == View.INVISIBLE) {
                setTransAni(rl_bottom,
                        0, 0,
                        rl_bottom.getHeight(), 0,
                        300);
            }
            return true;
        });

        // A tap while the bar shows slides the bar away. A tap while it is hidden slides the
        // poster up by its own height and closes the dialog when that slide ends.
        mLayout.setOnClickListener(view -> {
            if (rl_bottom.getVisibility() == View.VISIBLE) {
                setTransAni(rl_bottom,
                        0, 0,
                        0, rl_bottom.getHeight(),
                        300);
                // The bar is marked invisible at once rather than when the animation ends. The
                // next tap therefore already takes the else branch, and a long press can bring the
                // bar back.
                rl_bottom.setVisibility(View.INVISIBLE);
            } else {
                TranslateAnimation translateAnimation = new TranslateAnimation(
                        0, 0,
                        0, -ll_haibao.getHeight());
                translateAnimation.setDuration(300);
                translateAnimation.setRepeatMode(Animation.REVERSE);
                ll_haibao.startAnimation(translateAnimation);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The poster is hidden before dismissing, since a finished translation
                        // leaves the view at its laid-out place.
                        ll_haibao.setVisibility(View.INVISIBLE);
                        dismiss();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });

        // Waits for the first layout so that getHeight() returns the real size. The slide starts
        // one full height above and ends in place, and the listener removes itself so later
        // layouts do not replay it.
        ll_haibao.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                setTransAni(ll_haibao,
                        0, 0,
                        -ll_haibao.getHeight(), 0,
                        300);
                ll_haibao.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        iv_poster_bg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The float cast keeps the fraction; for example, 1000x1334 gives 1.334.
                rate = (float) iv_poster_bg.getHeight() / iv_poster_bg.getWidth();
                // initView sizes everything from iv_poster_bg's measured size, so it has to run
                // here, after layout, rather than in bindView.
                initView();
                iv_poster_bg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // On first layout the bar slides up from one full height below its place, once only.
        rl_bottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                setTransAni(rl_bottom,
                        0, 0,
                        rl_bottom.getHeight(), 0,
                        300);
                rl_bottom.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Maps a vertical offset in a 375 by 667 design frame onto iv_poster_bg. The threshold is
     * about 667/375. Below it the view is relatively wider, so height governs and the value scales
     * by height/667; a height of 1334 maps 46 to 92. Otherwise the frame fills the width, its
     * height is width*667/375, and half the spare height is added to center it: 750x1500 gives a
     * frame height of 1334 and maps 46 to 92 + 83 = 175. Integer division truncates.
     */
    private int ConversionHeight(int height) {
        if (rate < 1.77866) {
            return (height * iv_poster_bg.getHeight()) / 667;
        } else {
            // Despite its name, this holds the scaled frame's height.
            int imageViewWidth = (iv_poster_bg.getWidth() * 667) / 375;
            return (height * imageViewWidth) / 667 + (iv_poster_bg.getHeight() - imageViewWidth) / 2;
        }
    }

    /**
     * Maps a size in the 375-wide design frame. When height governs, the frame width is
     * height*375/667, so a height of 1334 gives 750 and 339 maps to 678. Otherwise the value
     * scales by the view's width/375. It is also used for heights inside the card so that elements
     * keep the frame's proportions.
     */
    private int ConversionWidth(int width) {
        if (rate < 1.77866) {
            int imageViewWidth = (iv_poster_bg.getHeight() * 375) / 667;
            return (width * imageViewWidth) / 375;
        } else {
            return (width * iv_poster_bg.getWidth()) / 375;
        }
    }

    /**
     * Places each poster element at its design-frame offset and gives it its size, then fills in
     * the QR image, avatar, name, title and brief from the setter fields. Runs once, from the
     * iv_poster_bg layout callback.
     */
    private void initView() {
        // Each cast requires the view's parent to be a RelativeLayout, otherwise a
        // ClassCastException is thrown. Setting the params back requests a new layout.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) rl_1.getLayoutParams();
        layoutParams1.setMargins(0, ConversionHeight(46), 0, 0);
        layoutParams1.width = ConversionWidth(339);
        rl_1.setLayoutParams(layoutParams1);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) user_icon.getLayoutParams();
        layoutParams2.setMargins(ConversionWidth(14), 0, ConversionWidth(8), 0);
        layoutParams2.width = ConversionWidth(44);
        layoutParams2.height = ConversionWidth(44);
        user_icon.setLayoutParams(layoutParams2);

        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) rl_user.getLayoutParams();
        layoutParams3.height = ConversionWidth(64);
        rl_user.setLayoutParams(layoutParams3);

        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) iv_share_brief.getLayoutParams();
        layoutParams4.setMargins(0, ConversionHeight(196), 0, 0);
        layoutParams4.width = ConversionWidth(95);
        layoutParams4.height = ConversionWidth(35);
        iv_share_brief.setLayoutParams(layoutParams4);

        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) rl_brief.getLayoutParams();
        layoutParams5.setMargins(0, ConversionHeight(211), 0, ConversionWidth(12));
        layoutParams5.width = ConversionWidth(221);
        layoutParams5.height = ConversionWidth(87);
        rl_brief.setLayoutParams(layoutParams5);

        RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) tv_brief_introduction.getLayoutParams();
        layoutParams6.setMargins(ConversionWidth(12), ConversionWidth(23), ConversionWidth(12), ConversionWidth(10));
        tv_brief_introduction.setLayoutParams(layoutParams6);

        RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) rl_qrcode.getLayoutParams();
        layoutParams7.setMargins(0, ConversionHeight(393), 0, ConversionWidth(11));
        layoutParams7.width = ConversionWidth(80);
        layoutParams7.height = ConversionWidth(80);
        rl_qrcode.setLayoutParams(layoutParams7);

        RelativeLayout.LayoutParams layoutParams8 = (RelativeLayout.LayoutParams) iv_save.getLayoutParams();
        layoutParams8.setMargins(0, ConversionHeight(578), 0, 0);
        layoutParams8.width = ConversionWidth(132);
        layoutParams8.height = ConversionWidth(45);
        iv_save.setLayoutParams(layoutParams8);

        // The QR bitmap is built at a fixed 500dp converted to pixels, whatever size iv_mine_qr is
        // given above.
        Bitmap logoBitmap = QRCodeUtil.createQRCode(QrCode,
                MyDensityUtils.dp2px(500),
                0xffe54627, Color.WHITE);
        iv_mine_qr.setImageBitmap(logoBitmap);

        // A null logo leaves the icon untouched. A value containing "http" anywhere is loaded as
        // given; any other value is treated as a path under a fixed static host.
        if (userLogo != null) {
            if (userLogo.contains(("http"))) {
                GlideUtils.load(getActivity(), userLogo, user_icon);
            } else {
                String url = "https://qdzstatic01.hsz88.com/" + userLogo;
                GlideUtils.load(getActivity(), url, user_icon);
            }
        }

        tv_user_name.setText(userName);

        tv_theme_title.setText(culturalName);
        // The title font is read from the app assets each time initView runs.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/YouSheBiaoTiHei-2.ttf");
        tv_theme_title.setTypeface(typeface);
        // Puts a shadow with radius 3 and an offset of 3 by 6 pixels under the title.
        float radius = 3.0f;
        float dx = 3.0f;
        float dy = 6.0f;
        int shadowColor = Color.parseColor("#CA351F");
        tv_theme_title.setShadowLayer(radius, dx, dy, shadowColor);

        tv_brief_introduction.setText(culturalBrief);
    }

    /**
     * The share buttons call the listener, when one is set, with the poster container and close at
     * once. Save and cancel first slide the poster up and the bar down when the bar is showing,
     * and close when the bar's slide ends.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.weixin_layout://微信好友
                if (null != mListener) {
                    mListener.ShareSourcePicToWEIXIN(mLayout);
                }
                // Dismisses whether or not a listener is set.
                dismiss();
                break;
            case R.id.moment_layout://朋友圈
                if (null != mListener) {
                    mListener.ShareSourcePicToWEIXIN_CIRCLE(mLayout);
                }
                dismiss();
                break;
            case R.id.poster_layout://保存海报
                if (null != mListener) {
                    // Save is requested before the exit animation starts, while the poster is
                    // still in place.
                    mListener.PosterSave(mLayout);
                }
                // With the bar already hidden there is nothing to slide out, so the dialog closes
                // at once.
                if (rl_bottom.getVisibility() == View.VISIBLE) {
                    TranslateAnimation translateAnimation = new TranslateAnimation(
                            0, 0,
                            0, -ll_haibao.getHeight());
                    translateAnimation.setDuration(300);
                    translateAnimation.setRepeatMode(Animation.REVERSE);
                    ll_haibao.startAnimation(translateAnimation);
                    translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            ll_haibao.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    TranslateAnimation translateAnimation1 = new TranslateAnimation(
                            0, 0,
                            0, rl_bottom.getHeight());
                    translateAnimation1.setDuration(300);
                    translateAnimation1.setRepeatMode(Animation.REVERSE);
                    rl_bottom.startAnimation(translateAnimation1);
                    translateAnimation1.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            rl_bottom.setVisibility(View.INVISIBLE);
                            // Only the bar's animation closes the dialog. Both slides last 300 ms
                            // and start together.
                            dismiss();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                } else {
                    dismiss();
                }
                break;
            // Same exit as save, but without calling the listener.
            case R.id.share_cancel_btn://点击取消
                if (rl_bottom.getVisibility() == View.VISIBLE) {
                    TranslateAnimation translateAnimation = new TranslateAnimation(
                            0, 0,
                            0, -ll_haibao.getHeight());
                    translateAnimation.setDuration(300);
                    translateAnimation.setRepeatMode(Animation.REVERSE);
                    ll_haibao.startAnimation(translateAnimation);
                    translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            ll_haibao.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    TranslateAnimation translateAnimation1 = new TranslateAnimation(
                            0, 0,
                            0, rl_bottom.getHeight());
                    translateAnimation1.setDuration(300);
                    translateAnimation1.setRepeatMode(Animation.REVERSE);
                    rl_bottom.startAnimation(translateAnimation1);
                    translateAnimation1.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            rl_bottom.setVisibility(View.INVISIBLE);
                            dismiss();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                } else {
                    dismiss();
                }
                break;
        }
    }

    /**
     * Returns this for chaining.
     */
    public CulturalThemeShareDialog2 setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }


    /**
     * Stored locally and read back through the getDimAmount override.
     */
    public CulturalThemeShareDialog2 setDimAmount(float dimAmount) {
        this.mDimAmount = dimAmount;
        return this;
    }

    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    public CulturalThemeShareDialog2 setCancelOutside(boolean cancel) {
        this.mIsCancelOutside = cancel;
        return this;
    }

    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_cultural_theme_share2;
    }

    /**
     * If a fragment already exists under getFragmentTag(), its dialog is shown again instead of
     * adding a second one; requireNonNull throws if that fragment has no dialog. Otherwise this
     * dialog is added through mFragmentManager, which create must have set.
     */
    public FullBottomDialog show() {
        DialogFragment fragment = (DialogFragment) mFragmentManager.findFragmentByTag(getFragmentTag());
        if (fragment != null) {
            Dialog dialog = fragment.getDialog();
            Objects.requireNonNull(dialog).show();
            return this;
        }
        show(mFragmentManager);
        return this;
    }

    /**
     * Optional. With no listener set, share and save taps only close the dialog.
     */
    public void setListener(PosterListener listener) {
        mListener = listener;
    }
}
