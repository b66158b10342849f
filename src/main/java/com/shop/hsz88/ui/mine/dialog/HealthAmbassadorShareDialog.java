/*
 * Bottom-sheet share dialog that shows a poster holding a QR code above a bar of share actions.
 * bindView finds the views, wires the clicks and registers one-shot layout listeners. Once the
 * poster and the bar are measured they slide in from the top and the bottom, and once iv_poster_bg
 * is laid out initView sets the title font and draws the QR bitmap, with the user's logo embedded
 * when Glide loads it. setUserLogo and setQrCode must therefore run before that first layout pass.
 * The share actions hand mLayout to the listener and dismiss; cancel and save slide both parts out
 * first when the bar is showing.
 */
package com.shop.hsz88.ui.mine.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.cultural.dialog.CulturalThemeShareDialog;
import com.shop.hsz88.utils.MyDensityUtils;
import com.shop.hsz88.utils.QRCodeUtil;
import com.shop.hsz88.widgets.FullBottomDialog;

public class HealthAmbassadorShareDialog extends FullBottomDialog implements View.OnClickListener {

    private FragmentManager mFragmentManager;

    /**
     * Seeded from the superclass defaults when the object is built; the chained setters replace
     * them, and the overridden getters below return these fields instead of the superclass values.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    private float mDimAmount = super.getDimAmount();
    private RelativeLayout mLayout;
    private LinearLayout weixin_layout;
    private LinearLayout moment_layout;
    private LinearLayout poster_layout;
    private TextView share_cancel_btn;
    /**
     * When null, share clicks only close the dialog; the save path still runs its exit animation
     * before dismissing.
     */
    private CulturalThemeShareDialog.PosterListener mListener;

    private TextView tv_title;
    private ImageView iv_mine_qr;
    /**
     * Poster container that slides in from above and is slid back up on close.
     */
    RelativeLayout ll_haibao;
    private RelativeLayout rl_bottom;
    private ImageView iv_poster_bg;

    /**
     * Read only in initView, which runs after iv_poster_bg's first layout, so values set later are
     * not drawn.
     */
    private String userLogo;
    private String QrCode;

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public void setQrCode(String qrCode) {
        QrCode = qrCode;
    }

    //平移动画
    public static void setTransAni(View contentView, int fromX, int toX, int fromY, int toY, long duration) {
        // The view is made visible first so the motion is drawn. The offsets are pixels relative
        // to the view's laid-out position, so fromY = height and toY = 0 brings it up into place
        // from one height below. No repeat count is set, so the REVERSE mode has no effect and the
        // animation plays once.
        contentView.setVisibility(View.VISIBLE);
        TranslateAnimation translateAni = new TranslateAnimation(fromX, toX, fromY, toY);
        translateAni.setDuration(duration);
        translateAni.setRepeatMode(Animation.REVERSE);
        contentView.startAnimation(translateAni);
    }

    /**
     * Stores the FragmentManager that show() looks up and adds through; an instance built without
     * it has a null manager when show() is called.
     */
    public static HealthAmbassadorShareDialog create(FragmentManager fragmentManager) {

        HealthAmbassadorShareDialog fragment = new HealthAmbassadorShareDialog();
        fragment.setFragmentManager(fragmentManager);
        return fragment;
    }

    @Override
    public void bindView(View view) {

        // rl_haibao is the view passed to the listener for saving or sharing, and it also takes
        // the tap and long-press gestures.
        mLayout = view.findViewById(R.id.rl_haibao);
        ll_haibao = view.findViewById(R.id.ll_haibao);
        iv_poster_bg = view.findViewById(R.id.iv_poster_bg);
        rl_bottom = view.findViewById(R.id.rl_bottom);

        weixin_layout = view.findViewById(R.id.weixin_layout);
        moment_layout = view.findViewById(R.id.moment_layout);
        poster_layout = view.findViewById(R.id.poster_layout);
        share_cancel_btn = view.findViewById(R.id.share_cancel_btn);

        iv_mine_qr = view.findViewById(R.id.iv_mine_qr);
        tv_title = view.findViewById(R.id.tv_title);


        weixin_layout.setOnClickListener(this);
        moment_layout.setOnClickListener(this);
        poster_layout.setOnClickListener(this);
        share_cancel_btn.setOnClickListener(this);

        // A long press brings the bar back only while it is hidden. Returning true consumes the
        // event, so the click listener below does not also fire.
        mLayout.setOnLongClickListener(v -> {
            if (rl_bottom.getVisibility() == View.INVISIBLE) {
                setTransAni(rl_bottom, 0, 0, rl_bottom.getHeight(), 0, 300);
            }
            return true;
        });

        // A tap first slides the bar down and hides it. A tap while the bar is hidden slides the
        // poster up out of view and dismisses when that ends, so two taps close the dialog.
        mLayout.setOnClickListener(v -> {

            if (rl_bottom.getVisibility() == View.VISIBLE) {
                setTransAni(rl_bottom, 0, 0, 0, rl_bottom.getHeight(), 300);
                // Marking the bar INVISIBLE right away means the next tap and the cancel and save
                // handlers all take their bar-hidden branch.
                rl_bottom.setVisibility(View.INVISIBLE);
            } else {
                // A negative Y of the poster's own height moves it fully above its laid-out top;
                // for an 800 px poster the end offset is -800.
                TranslateAnimation translateAni = new TranslateAnimation(0, 0, 0, -ll_haibao.getHeight());
                translateAni.setDuration(300);
                translateAni.setRepeatMode(Animation.REVERSE);
                ll_haibao.startAnimation(translateAni);
                // The listener is attached right after startAnimation, and the animation only
                // begins on the next draw, so its end callback still runs.
                translateAni.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // Without fillAfter the poster would jump back to its laid-out spot when
                        // the animation ends; hiding it first prevents that flash before the
                        // dialog closes.
                        ll_haibao.setVisibility(View.INVISIBLE);
                        dismiss();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });

        // Heights are 0 until layout, so the slide-in waits for the first global layout. The
        // listener removes itself so a later relayout does not replay the animation.
        ll_haibao.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                setTransAni(ll_haibao, 0, 0, -ll_haibao.getHeight(), 0, 300);
                ll_haibao.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Defers building the title and QR image until the poster background has been laid out,
        // and runs it only once.
        iv_poster_bg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                initView();
                iv_poster_bg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


        // The bar starts one of its own heights below its final place and rises into view over 300
        // ms.
        rl_bottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                setTransAni(rl_bottom, 0, 0, rl_bottom.getHeight(), 0, 300);
                rl_bottom.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    private void initView() {

        // Needs the fragment attached, because the font is read through getActivity()'s assets.
        Typeface fontFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/YouSheBiaoTiHei-2.ttf");
        tv_title.setTypeface(fontFace);
        // White shadow with radius 1 and a 3 px offset in both x and y.
        tv_title.setShadowLayer(1, 3, 3, Color.parseColor("#FFFFFF"));

        // A null or empty logo skips the network load entirely and draws a plain QR code at the
        // same size.
        if (userLogo != null && !userLogo.equals("")) {

            // The default_no image is shown while loading and on error. dontTransform clears any
            // earlier transformations, and the following transform call applies CenterCrop and
            // then RoundedCorners(100); on the 200x200 override that radius equals half the side,
            // giving a round logo.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_no)
                    .dontTransform()
                    .error(R.mipmap.default_no)
                    .transform(new CenterCrop(), new RoundedCorners(100));
            // Glide.with(this) ties the load to this fragment's lifecycle. If the logo fails to
            // load, a plain QR code is set on iv_mine_qr instead.
            Glide.with(this).asBitmap().apply(options).override(200, 200).load(userLogo).into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    // The loaded logo bitmap is embedded in a black-on-white QR code of side
                    // MyDensityUtils.dp2px(500), built from QrCode.
                    Bitmap map = QRCodeUtil.createQRCodeWithLogo(QrCode, MyDensityUtils.dp2px(500), resource, Color.BLACK, Color.WHITE);
                    iv_mine_qr.setImageBitmap(map);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {

                    iv_mine_qr.setImageBitmap(QRCodeUtil.createQRCode(QrCode, MyDensityUtils.dp2px(500), Color.BLACK, Color.WHITE));
                }
            });
        } else {

            // Same size and colours as the two Glide callbacks, so all three paths produce a
            // comparable image.
            Bitmap map1 = QRCodeUtil.createQRCode(QrCode, MyDensityUtils.dp2px(500), Color.BLACK, Color.WHITE);
            iv_mine_qr.setImageBitmap(map1);
        }
    }

    /**
     * 以匹配链式调用来创建DialogFragment
     *
     * @param fragmentManager fragmentManager
     */
    public HealthAmbassadorShareDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    /**
     * 以匹配链式调用来创建DialogFragment
     *
     * @param dimAmount dimAmount
     */
    public HealthAmbassadorShareDialog setDimAmount(float dimAmount) {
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
    public HealthAmbassadorShareDialog setCancelOutside(boolean cancelOutside) {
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
     * If a fragment with getFragmentTag()'s tag is already in the manager, its existing Dialog is
     * shown again instead of adding a second fragment; otherwise this instance is added. It
     * returns this for chaining.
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

    /**
     * The field and this setter use CulturalThemeShareDialog.PosterListener, not the nested
     * PosterListener declared above.
     */
    public void setListener(CulturalThemeShareDialog.PosterListener listener) {
        mListener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_health_ambassador_share;
    }


    @Override
    public void onClick(View view) {


        switch (view.getId()) {

            case R.id.share_cancel_btn:

                // While the bar is visible, the poster slides up and the bar slides down at the
                // same time, both for 300 ms. Only the bar's end callback dismisses, so the dialog
                // closes after both have run; with the bar hidden it closes at once.
                if (rl_bottom.getVisibility() == View.VISIBLE) {

                    TranslateAnimation translateAni = new TranslateAnimation(0, 0, 0, -ll_haibao.getHeight());
                    translateAni.setDuration(300);
                    translateAni.setRepeatMode(Animation.REVERSE);
                    ll_haibao.startAnimation(translateAni);
                    translateAni.setAnimationListener(new Animation.AnimationListener() {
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

                    // A positive Y of the bar's height moves it fully below its laid-out bottom.
                    TranslateAnimation translateAni1 = new TranslateAnimation(0, 0, 0, rl_bottom.getHeight());
                    translateAni1.setDuration(300);
                    translateAni1.setRepeatMode(Animation.REVERSE);
                    rl_bottom.startAnimation(translateAni1);
                    translateAni1.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                            // Hidden before dismiss so the bar does not snap back into view when
                            // the animation ends.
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

            case R.id.poster_layout:
                // The listener gets mLayout before any exit animation starts, so it receives the
                // poster in its laid-out place.
                if (mListener != null) {
                    mListener.PosterSave(mLayout);
                }
                // Same two-part exit as cancel, ending in dismiss from the bar's callback.
                if (rl_bottom.getVisibility() == View.VISIBLE) {

                    TranslateAnimation translateAni = new TranslateAnimation(0, 0, 0, -ll_haibao.getHeight());
                    translateAni.setDuration(300);
                    translateAni.setRepeatMode(Animation.REVERSE);
                    ll_haibao.startAnimation(translateAni);
                    translateAni.setAnimationListener(new Animation.AnimationListener() {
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

                    TranslateAnimation translateAni1 = new TranslateAnimation(0, 0, 0, rl_bottom.getHeight());
                    translateAni1.setDuration(300);
                    translateAni1.setRepeatMode(Animation.REVERSE);
                    rl_bottom.startAnimation(translateAni1);
                    translateAni1.setAnimationListener(new Animation.AnimationListener() {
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

            // Sharing closes the dialog immediately with no exit animation, right after the
            // synchronous listener call.
            case R.id.weixin_layout:
                if (mListener != null) {
                    mListener.ShareSourcePicToWEIXIN(mLayout);
                }
                dismiss();
                break;

            case R.id.moment_layout:
                if (mListener != null) {
                    mListener.ShareSourcePicToWEIXIN_CIRCLE(mLayout);
                }
                dismiss();
                break;
        }
    }

}
