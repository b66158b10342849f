/*
 * Builds a bottom-sheet share dialog that shows a poster with a user avatar, name, theme title,
 * brief text and QR code, and lets the user share or save it. Callers fill the content through the
 * setters, attach a PosterListener and then show the dialog. bindView wires the views and queues
 * one-shot layout listeners. Once the poster background has been measured, its aspect ratio is
 * stored and initView scales every poster element from a 375 by 667 design grid onto the real view
 * size. The poster slides in from the top and the action bar from the bottom, and the hide and
 * cancel paths reverse these slides before dismissing.
 */
package com.shop.hsz88.ui.cultural.dialog;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class CulturalThemeShareDialog extends FullBottomDialog implements View.OnClickListener {
    private RelativeLayout mLayout;
    private RelativeLayout rl_bottom;
    RelativeLayout ll_haibao;
    private ImageView iv_poster_bg;
    private LinearLayout weixin_layout;
    private LinearLayout moment_layout;
    private LinearLayout poster_layout;
    private TextView share_cancel_btn;
    private FragmentManager mFragmentManager;
    /**
     * Both defaults are read through super because this class overrides both getters to return
     * these same fields, which are still unset while the field initializers run.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    private float mDimAmount = super.getDimAmount();

    private RelativeLayout rl_1;
    private CircleImageView user_icon;
    private TextView tv_line;
    private TextView tv_user_name;
    private TextView tv_theme_title;
    private RelativeLayout rl_name;
    private RelativeLayout rl_qrcode;
    private ImageView iv_mine_qr;
    private ImageView iv_comma_right;
    private ImageView iv_comma_left;
    private ImageView iv_save;
    private TextView tv_brief_introduction;
    /**
     * These content fields are read only by initView, which runs after the first layout, so they
     * must be set before the dialog is shown. A null userLogo leaves the avatar unloaded.
     */
    private String userLogo;
    private String userName;
    private String culturalName;
    private String culturalBrief;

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
     * Holds the text encoded into the poster's QR bitmap when initView runs.
     */
    private String QrCode;


    /**
     * Makes the view visible first so the slide can be seen, then plays a one-shot slide. The four
     * ints are passed as pixel deltas to the four-argument TranslateAnimation constructor. There
     * is no fillAfter, so the view snaps back to its laid-out position when the slide ends.
     */
    public static void setTransAni(View view, int FromXType,int ToXType,int FromYType,int ToYType, long duration){
        view.setVisibility(View.VISIBLE);
        TranslateAnimation translateAnimation = new TranslateAnimation(FromXType, ToXType, FromYType, ToYType);
        translateAnimation.setDuration(duration);
        translateAnimation.setRepeatMode(TranslateAnimation.REVERSE);
        view.startAnimation(translateAnimation);
    }

    /**
     * Stores the manager that show() later uses, so a dialog built with the plain constructor
     * needs setFragmentManager before show().
     */
    public static CulturalThemeShareDialog create(FragmentManager fragmentManager) {
        CulturalThemeShareDialog dialog = new CulturalThemeShareDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public void bindView(View view) {
        mLayout = (RelativeLayout) view.findViewById(R.id.rl_haibao);
        ll_haibao = (RelativeLayout) view.findViewById(R.id.ll_haibao);
        iv_poster_bg = (ImageView) view.findViewById(R.id.iv_poster_bg);
        rl_bottom = (RelativeLayout) view.findViewById(R.id.rl_bottom);
        weixin_layout = (LinearLayout) view.findViewById(R.id.weixin_layout);
        moment_layout = (LinearLayout) view.findViewById(R.id.moment_layout);
        poster_layout = (LinearLayout) view.findViewById(R.id.poster_layout);
        share_cancel_btn = (TextView) view.findViewById(R.id.share_cancel_btn);

        rl_1 = (RelativeLayout) view.findViewById(R.id.rl_1);
        user_icon = (CircleImageView) view.findViewById(R.id.user_icon);
        tv_line = (TextView) view.findViewById(R.id.tv_line);
        tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
        tv_theme_title = (TextView) view.findViewById(R.id.tv_theme_title);
        rl_name = (RelativeLayout) view.findViewById(R.id.rl_name);
        rl_qrcode = (RelativeLayout) view.findViewById(R.id.rl_qrcode);
        iv_mine_qr = (ImageView) view.findViewById(R.id.iv_mine_qr);
        iv_comma_right = (ImageView) view.findViewById(R.id.iv_comma_right);
        iv_comma_left = (ImageView) view.findViewById(R.id.iv_comma_left);
        iv_save = (ImageView) view.findViewById(R.id.iv_save);
        tv_brief_introduction = (TextView) view.findViewById(R.id.tv_brief_introduction);

        weixin_layout.setOnClickListener(this);
        moment_layout.setOnClickListener(this);
        poster_layout.setOnClickListener(this);
        share_cancel_btn.setOnClickListener(this);

        // A long press brings the action bar back only if it was hidden, sliding it up from its
        // own height below. Returning true consumes the press, so the plain click handler below
        // does not also fire.
        mLayout.setOnLongClickListener(view1 -> {
            if (rl_bottom.getVisibility() == View.INVISIBLE) {
                setTransAni(rl_bottom,0,0,rl_bottom.getHeight(),0,300 );
            }
            return true;
        });

        // A tap on the poster hides the action bar if it is showing. Otherwise it slides the
        // poster off the top and dismisses the dialog, so two taps close the dialog.
        mLayout.setOnClickListener(view12 -> {
            if (rl_bottom.getVisibility() == View.VISIBLE) {
                setTransAni(rl_bottom,0,0,0,rl_bottom.getHeight(),300 );
                // The slide only moves the drawing and does not move the view itself, so the bar
                // must also be marked invisible or it would reappear when the slide ends.
                rl_bottom.setVisibility(View.INVISIBLE);
            } else {
                // Moves the poster up by its own height, so it ends fully above its laid-out
                // position. The listener hides it before the dismiss so that it does not flash
                // back into place.
                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -ll_haibao.getHeight());
                translateAnimation.setDuration(300);
                translateAnimation.setRepeatMode(TranslateAnimation.REVERSE);
                ll_haibao.startAnimation(translateAnimation);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        ll_haibao.setVisibility(View.INVISIBLE);
                        dismiss();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });

        // Heights are 0 until the first layout, so the entry slides wait for a global layout pass.
        // Each listener removes itself so that it runs only once instead of on every later layout.
        ll_haibao.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                setTransAni(ll_haibao,0,0,-ll_haibao.getHeight(),0,300 );
                ll_haibao.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Stores height over width before calling initView, because both Conversion methods branch
        // on rate. Removing the listener matters here: initView changes layout params, which would
        // trigger another layout pass and another call.
        iv_poster_bg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rate = (float) iv_poster_bg.getHeight() / (float) iv_poster_bg.getWidth();
                initView();
                iv_poster_bg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        rl_bottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                setTransAni(rl_bottom,0,0,rl_bottom.getHeight(),0,300 );
                rl_bottom.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * This is the poster background's height divided by its width. It is 0 until the first layout
     * of the background.
     */
    private float rate;

    // Maps a coordinate of the 375x667 design onto the displayed poster background
    private int ConversionHeight(int value) {
        int height = value;
        // The threshold is 667/375, the design's own aspect ratio. A background shorter than the
        // design is scaled by its height, so design y 97 on a 1080x1800 view gives 97*1800/667 =
        // 261 after integer truncation.
        if (rate < 1.77866) {
            height = value * iv_poster_bg.getHeight() / 667;
        } else {
            int width = iv_poster_bg.getWidth();
            // A background taller than the design is fitted to its width and centered vertically.
            // For a 1080x2160 view, imageHeight is 1080*667/375 = 1920, so design y 97 becomes
            // 1920*97/667 = 279, plus (2160-1920)/2 = 120, giving 399.
            int imageHeight = width * 667 / 375;
            height = imageHeight * value / 667 + (iv_poster_bg.getHeight() - imageHeight) / 2;
        }
        return height;
    }

    private int ConversionWidth(int value) {
        int width = value;
        if (rate < 1.77866) {
            // For a background shorter than the design, the width scale follows the height scale.
            // On a 1080x1800 view, imageWidth is 1800*375/667 = 1011, so design 40 gives
            // 1011*40/375 = 107.
            int imageWidth = iv_poster_bg.getHeight() * 375 / 667;
            width = imageWidth * value / 375;
        } else {
            // For a taller background the width scales directly, so design 40 on a 1080-wide view
            // gives 43200/375 = 115. The method returns a length only and adds no centering
            // offset.
            width = iv_poster_bg.getWidth() * value / 375;
        }
        return width;
    }

    private void initView() {

        // This runs only after rate is set and the background has a size. Positions along y that
        // use ConversionHeight pick up the vertical centering offset, while sizes and the smaller
        // gaps use the width scale.
        RelativeLayout.LayoutParams layoutParams_1 = (RelativeLayout.LayoutParams) rl_1.getLayoutParams();
        layoutParams_1.setMargins(ConversionWidth(40), ConversionHeight(97), 0, 0);
        layoutParams_1.width = ConversionWidth(311);
        rl_1.setLayoutParams(layoutParams_1);

        RelativeLayout.LayoutParams layoutParams_2 = (RelativeLayout.LayoutParams) user_icon.getLayoutParams();
        layoutParams_2.width = ConversionWidth(60);
        layoutParams_2.height = ConversionWidth(60);
        user_icon.setLayoutParams(layoutParams_2);
        if (userLogo != null) {
            // A logo containing "http" is loaded as given. Any other value is treated as a
            // relative path and prefixed with a fixed base address before it is passed to Glide.
            if (userLogo.contains("http")){
                GlideUtils.load(getActivity(), userLogo, user_icon);
            }else {
                GlideUtils.load(getActivity(), "https://static.example/" + userLogo, user_icon);
            }
        }

        RelativeLayout.LayoutParams layoutParams_3 = (RelativeLayout.LayoutParams) tv_line.getLayoutParams();
        // These vertical margins are scaled with ConversionWidth, so they follow the poster's
        // width scale rather than the height mapping.
        layoutParams_3.setMargins(ConversionWidth(18), ConversionWidth(110), ConversionWidth(33), 0);
        tv_line.setLayoutParams(layoutParams_3);

        RelativeLayout.LayoutParams layoutParams_4 = (RelativeLayout.LayoutParams) tv_user_name.getLayoutParams();
        layoutParams_4.setMargins(0, ConversionWidth(15), 0, 0);
        tv_user_name.setLayoutParams(layoutParams_4);
        tv_user_name.setText(userName);
        tv_theme_title.setText(culturalName);
        // The typeface is loaded from a bundled asset font on every initView call. The shadow
        // gives the title a 3-pixel offset in a fixed color.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/YouSheBiaoTiHei-2.ttf");
        tv_theme_title.setTypeface(typeface);
        tv_theme_title.setShadowLayer(1, 3, 3, Color.parseColor("#B45725"));

        RelativeLayout.LayoutParams layoutParams_5 = (RelativeLayout.LayoutParams) rl_name.getLayoutParams();
        layoutParams_5.setMargins(0, ConversionWidth(28), 0, 0);
        layoutParams_5.width = ConversionWidth(131);
        layoutParams_5.height = ConversionWidth(56);
        rl_name.setLayoutParams(layoutParams_5);

        RelativeLayout.LayoutParams layoutParams_11 = (RelativeLayout.LayoutParams) tv_brief_introduction.getLayoutParams();
        layoutParams_11.setMargins(0, ConversionWidth(10), 0, ConversionWidth(10));
        tv_brief_introduction.setLayoutParams(layoutParams_11);
        tv_brief_introduction.setText(culturalBrief);

        RelativeLayout.LayoutParams layoutParams_6 = (RelativeLayout.LayoutParams) rl_qrcode.getLayoutParams();
        layoutParams_6.setMargins(ConversionWidth(10), ConversionWidth(309), 0, 0);
        layoutParams_6.width = ConversionWidth(51);
        layoutParams_6.height = ConversionWidth(51);
        rl_qrcode.setLayoutParams(layoutParams_6);
        // The QR bitmap is generated at a fixed 500dp pixel size with two ARGB colors, and the
        // image view scales it into the 51-unit square set just above.
        Bitmap qrImage = QRCodeUtil.createQRCode(QrCode, MyDensityUtils.dp2px(500), 0xffB96439, 0xffffffff);
        iv_mine_qr.setImageBitmap(qrImage);

        RelativeLayout.LayoutParams layoutParams_7 = (RelativeLayout.LayoutParams) iv_comma_right.getLayoutParams();
        layoutParams_7.width = ConversionWidth(19);
        layoutParams_7.height = ConversionWidth(18);
        iv_comma_right.setLayoutParams(layoutParams_7);

        RelativeLayout.LayoutParams layoutParams_8 = (RelativeLayout.LayoutParams) iv_comma_left.getLayoutParams();
        layoutParams_8.width = ConversionWidth(19);
        layoutParams_8.height = ConversionWidth(18);
        iv_comma_left.setLayoutParams(layoutParams_8);

        RelativeLayout.LayoutParams layoutParams_9 = (RelativeLayout.LayoutParams) iv_save.getLayoutParams();
        // The save image's top margin uses ConversionHeight, so on tall screens it lands at design
        // y 551 inside the centered poster area.
        layoutParams_9.setMargins(0, ConversionHeight(551), 0, 0);
        layoutParams_9.width = ConversionWidth(132);
        layoutParams_9.height = ConversionWidth(45);
        iv_save.setLayoutParams(layoutParams_9);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_cultural_theme_share;
    }

    @Override
    public void onClick(View v) {
        // Each action that reaches the listener passes mLayout, the poster root, so the receiver
        // can capture or share the whole poster.
        switch (v.getId()) {
            case R.id.weixin_layout:
                //微信好友
                if (mListener != null) {
                    // Both share actions dismiss at once without the exit slides, and they still
                    // close the dialog when no listener is set.
                    mListener.ShareSourcePicToWEIXIN(mLayout);
                }
                dismiss();
                break;
            case R.id.moment_layout:
                //微信朋友圈
                if (mListener != null) {
                    mListener.ShareSourcePicToWEIXIN_CIRCLE(mLayout);
                }
                dismiss();
                break;
            case R.id.poster_layout:
                //保存海报
                if (mListener != null) {
                    mListener.PosterSave(mLayout);
                }
                // The poster and bar slides run together for 300 ms each. Only the bar's end
                // callback dismisses the dialog, so the poster's callback just hides its view. If
                // the bar is already hidden, the dialog closes with no animation.
                if (rl_bottom.getVisibility() == View.VISIBLE) {
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -ll_haibao.getHeight());
                    translateAnimation.setDuration(300);
                    translateAnimation.setRepeatMode(TranslateAnimation.REVERSE);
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
                    TranslateAnimation translateAnimation1 = new TranslateAnimation(0, 0, 0, rl_bottom.getHeight());
                    translateAnimation1.setDuration(300);
                    translateAnimation1.setRepeatMode(TranslateAnimation.REVERSE);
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
            case R.id.share_cancel_btn:
                // Cancel follows the same exit as saving but notifies no listener.
                if (rl_bottom.getVisibility() == View.VISIBLE) {
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -ll_haibao.getHeight());
                    translateAnimation.setDuration(300);
                    translateAnimation.setRepeatMode(TranslateAnimation.REVERSE);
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
                    TranslateAnimation translateAnimation1 = new TranslateAnimation(0, 0, 0, rl_bottom.getHeight());
                    translateAnimation1.setDuration(300);
                    translateAnimation1.setRepeatMode(TranslateAnimation.REVERSE);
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

    //设置管理器
    public CulturalThemeShareDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    //显示弹框
    public FullBottomDialog show() {
        // If the manager already holds a fragment under the superclass's tag, its existing dialog
        // is shown again instead of adding a second fragment.
        DialogFragment fragment = (DialogFragment) mFragmentManager.findFragmentByTag(getFragmentTag());
        if (fragment != null) {
            fragment.getDialog().show();
        } else {
            show(mFragmentManager);
        }
        return this;
    }

    //dialog背后透明度
    public CulturalThemeShareDialog setDimAmount(float mDimAmount) {
        this.mDimAmount = mDimAmount;
        return this;
    }

    //返回透明度
    @Override
    public float getDimAmount() {
        // Returns the value set through setDimAmount, or the superclass default captured at
        // construction.
        return mDimAmount;
    }

    //设置点击外部取消
    public CulturalThemeShareDialog setCancelOutside(boolean cancel) {
        mIsCancelOutside = cancel;
        return this;
    }

    //返回点击外部是否取消
    @Override
    public boolean getCancelOutside() {
        // Returns the value set through setCancelOutside, or the superclass default captured at
        // construction.
        return mIsCancelOutside;
    }

    /**
     * This may be null, and each click path checks it before calling.
     */
    private PosterListener mListener;

    public void setListener(PosterListener listener) {
        this.mListener = listener;
    }

    /* 监听 */
    public interface PosterListener {
        /**
         * Every callback receives the poster root layout, whatever button was pressed.
         */
        void ShareSourcePicToWEIXIN(RelativeLayout mLayout);

        void ShareSourcePicToWEIXIN_CIRCLE(RelativeLayout mLayout);

        void PosterSave(RelativeLayout mLayout);

    }

}
