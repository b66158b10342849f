/*
 * Builds a bottom-sheet share dialog. It shows a poster with the user's avatar and name, a content
 * title, topic, brief text, photo and a QR code, above a bar of share actions. Callers get an
 * instance from create, feed the content through the setters, attach a PosterListener and call
 * show, after which bindView wires the views and registers one-shot layout listeners. Once the
 * poster background has been measured, its height-to-width ratio is stored in rate and initView
 * rescales the overlay views and fills in the content. Share, save and cancel taps pass the poster
 * container to the listener where relevant and close the dialog, sliding the poster and bar away
 * first when the bar is visible.
 */
package com.shop.hsz88.ui.cultural.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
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

public class CulturalContextShareDialog extends FullBottomDialog implements View.OnClickListener {

    private FragmentManager mFragmentManager;
    private boolean mIsCancelOutside;
    private float mDimAmount;
    private LinearLayout weixin_layout, moment_layout, poster_layout;
    private TextView share_cancel_btn;
    private PosterListener mListener;
    /**
     * Height divided by width of iv_poster_bg, set during its first layout pass; ConversionHeight
     * and ConversionWidth read it, so it must be set before initView runs.
     */
    private float rate;
    /**
     * mLayout is the poster container (rl_haibao), the view every PosterListener callback
     * receives.
     */
    private RelativeLayout mLayout, rl_1, rl_bottom, rl_qrcode;
    private ImageView iv_poster_bg, iv_save, iv_mine_qr, iv_good;
    RelativeLayout ll_haibao;
    private CircleImageView user_icon;
    private TextView tv_user_name, tv_context_title, tv_topic, tv_brief_introduction;
    private String userLogo, userName;
    private String contextName, contextTopic, contextPhoto;
    private String contextBrief, QrCode;

    /**
     * Copies the base class defaults into fields; the overridden getters return these fields, so
     * setDimAmount and setCancelOutside can replace the defaults.
     */
    public CulturalContextShareDialog() {
        mIsCancelOutside = super.getCancelOutside();
        mDimAmount = super.getDimAmount();
    }

    /**
     * The values set here and in the setters below are read only once, in initView, after the
     * poster background has been laid out; calls made after that do not update the views already
     * shown.
     */
    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setContextName(String contextName) {
        this.contextName = contextName;
    }

    public void setContextTopic(String contextTopic) {
        this.contextTopic = contextTopic;
    }

    public void setContextPhoto(String contextPhoto) {
        this.contextPhoto = contextPhoto;
    }

    public void setContextBrief(String contextBrief) {
        this.contextBrief = contextBrief;
    }

    public void setQrCode(String qrCode) {
        QrCode = qrCode;
    }

    /**
     * The four int arguments go to TranslateAnimation in the order fromX, toX, fromY, toY, so
     * x_from and y_from are in fact the start and end vertical offsets in pixels. For example,
     * (rl_bottom, 0, 0, height, 0, 300) slides the bar up from one bar-height below into place
     * over 300 ms.
     */
    public static void setTransAni(View view, int type_from, int type_to, int x_from, int y_from, long time) {

        view.setVisibility(View.VISIBLE);
        TranslateAnimation translateAnimation = new TranslateAnimation(type_from, type_to, x_from, y_from);
        translateAnimation.setDuration(time);//设置动画持续时间
        translateAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(translateAnimation);
    }

    /**
     * Binds the FragmentManager that show() needs for its tag lookup and for adding the dialog.
     */
    public static CulturalContextShareDialog create(FragmentManager manager) {
        CulturalContextShareDialog dialog = new CulturalContextShareDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_cultural_context_share;
    }

    @Override
    public void bindView(final View v) {
        mLayout = (RelativeLayout) v.findViewById(R.id.rl_haibao);
        ll_haibao = (RelativeLayout) v.findViewById(R.id.ll_haibao);
        iv_poster_bg = (ImageView) v.findViewById(R.id.iv_poster_bg);
        rl_bottom = (RelativeLayout) v.findViewById(R.id.rl_bottom);
        weixin_layout = (LinearLayout) v.findViewById(R.id.weixin_layout);
        moment_layout = (LinearLayout) v.findViewById(R.id.moment_layout);
        poster_layout = (LinearLayout) v.findViewById(R.id.poster_layout);
        share_cancel_btn = (TextView) v.findViewById(R.id.share_cancel_btn);
        rl_1 = (RelativeLayout) v.findViewById(R.id.rl_1);
        user_icon = (CircleImageView) v.findViewById(R.id.user_icon);
        tv_user_name = (TextView) v.findViewById(R.id.tv_user_name);
        rl_qrcode = (RelativeLayout) v.findViewById(R.id.rl_qrcode);
        iv_mine_qr = (ImageView) v.findViewById(R.id.iv_mine_qr);
        tv_context_title = (TextView) v.findViewById(R.id.tv_context_title);
        iv_save = (ImageView) v.findViewById(R.id.iv_save);
        tv_topic = (TextView) v.findViewById(R.id.tv_topic);
        iv_good = (ImageView) v.findViewById(R.id.iv_good);
        tv_brief_introduction = (TextView) v.findViewById(R.id.tv_brief_introduction);

        weixin_layout.setOnClickListener(this);
        moment_layout.setOnClickListener(this);
        poster_layout.setOnClickListener(this);
        share_cancel_btn.setOnClickListener(this);
        // A long press brings the action bar back only when it is hidden, sliding it up from
        // below.
        mLayout.setOnLongClickListener(v1 -> {
            if (rl_bottom.getVisibility() == View.INVISIBLE) {
                setTransAni(rl_bottom, 0, 0, rl_bottom.getHeight(), 0, 300);
            }
            return true;
        });

        // A tap on the poster hides a visible bar; when the bar is already hidden, the poster
        // slides up by its own height and the dialog closes once that animation ends.
        mLayout.setOnClickListener(v12 -> {
            if (rl_bottom.getVisibility() == View.VISIBLE) {
                setTransAni(rl_bottom, 0, 0, 0, rl_bottom.getHeight(), 300);
                rl_bottom.setVisibility(View.INVISIBLE);
            } else {

                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -ll_haibao.getHeight());
                translateAnimation.setDuration(300);//设置动画持续时间
                translateAnimation.setRepeatMode(ObjectAnimator.REVERSE);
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

        // Heights are zero before the first layout, so the entrance slide waits for it; removing
        // the listener right away keeps later layout passes from replaying the animation. The
        // poster drops in from one poster-height above its place.
        ll_haibao.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                setTransAni(ll_haibao, 0, 0, -ll_haibao.getHeight(), 0, 300);
                ll_haibao.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // initView needs the measured size of the poster background, so it runs from this first
        // layout callback, right after rate has been computed from that size.
        iv_poster_bg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rate = iv_poster_bg.getHeight() / (float) iv_poster_bg.getWidth();
                initView();
                iv_poster_bg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Like the poster, the bar waits for its measured height and then slides up into place
        // once.
        rl_bottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                setTransAni(rl_bottom, 0, 0, rl_bottom.getHeight(), 0, 300);
                rl_bottom.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Maps a vertical position given against a 375 by 667 reference onto iv_poster_bg; 1.77866 is
     * about 667/375. Below that ratio, height scales directly: a 750x1200 image gives 137*1200/667
     * = 246. Otherwise the reference is fitted to the width and offset by half the extra height: a
     * 750x1500 image gives i = 1334, then 137*1334/667 + (1500-1334)/2 = 274 + 83 = 357. Integer
     * division truncates each step.
     */
    private int ConversionHeight(int convHeight) {
        int outHeight = 0;
        if (rate < 1.77866) {
            outHeight = convHeight * iv_poster_bg.getHeight() / 667;
        } else {
            int i = iv_poster_bg.getWidth() * 667 / 375;
            outHeight = convHeight * i / 667 + (iv_poster_bg.getHeight() - i) / 2;
        }
        return outHeight;
    }

    /**
     * Horizontal counterpart of ConversionHeight. Below the threshold the reference width is taken
     * as 375/667 of the image height: 750x1200 gives 1200*375/667 = 674, then 215*674/375 = 386.
     * Otherwise it scales by the image width: 750x1500 gives 215*750/375 = 430.
     */
    private int ConversionWidth(int convWidth) {
        int outWidth = 0;
        if (rate < 1.77866) {
            outWidth = convWidth * (iv_poster_bg.getHeight() * 375 / 667) / 375;
        } else {
            outWidth = convWidth * iv_poster_bg.getWidth() / 375;
        }
        return outWidth;
    }

    private void initView() {

        /** 大图层 */
        android.widget.RelativeLayout.LayoutParams llLayoutParam1 = (android.widget.RelativeLayout.LayoutParams) rl_1.getLayoutParams();
        // Each overlay view is placed and sized in reference units so it stays aligned with the
        // artwork on the scaled background; the avatar and QR box use ConversionWidth for both
        // sides so they stay square.
        llLayoutParam1.setMargins(0, ConversionHeight(137), 0, 0);
        llLayoutParam1.width = ConversionWidth(215);
        rl_1.setLayoutParams(llLayoutParam1);

        android.widget.RelativeLayout.LayoutParams llLayoutParam2 = (android.widget.RelativeLayout.LayoutParams) user_icon.getLayoutParams();
        llLayoutParam2.setMargins(ConversionWidth(66), 0, ConversionWidth(8), 0);
        llLayoutParam2.width = ConversionWidth(46);
        llLayoutParam2.height = ConversionWidth(46);
        user_icon.setLayoutParams(llLayoutParam2);

        android.widget.RelativeLayout.LayoutParams llLayoutParam3 = (android.widget.RelativeLayout.LayoutParams) rl_qrcode.getLayoutParams();
        llLayoutParam3.setMargins(0, ConversionHeight(485), ConversionWidth(66), 0);
        llLayoutParam3.width = ConversionWidth(52);
        llLayoutParam3.height = ConversionWidth(52);
        rl_qrcode.setLayoutParams(llLayoutParam3);

        android.widget.RelativeLayout.LayoutParams llLayoutParam4 = (android.widget.RelativeLayout.LayoutParams) iv_save.getLayoutParams();
        llLayoutParam4.setMargins(0, 0, 0, ConversionHeight(19));
        llLayoutParam4.width = ConversionWidth(132);
        llLayoutParam4.height = ConversionWidth(47);
        iv_save.setLayoutParams(llLayoutParam4);

        // A value containing "http" is used as a full address, and any other value is appended to
        // a fixed base address. A null value leaves the image view as the layout defined it.
        if (userLogo != null) {
            if (userLogo.contains("http")) {
                GlideUtils.load(getActivity(), userLogo, user_icon);
            } else {
                GlideUtils.load(getActivity(), "https://static01.shop.example/" + userLogo, user_icon);
            }
        }
        if (contextPhoto != null) {
            if (contextPhoto.contains("http")) {
                GlideUtils.load(getActivity(), contextPhoto, iv_good);
            } else {
                GlideUtils.load(getActivity(), "https://static01.shop.example/" + contextPhoto, iv_good);
            }
        }

        Bitmap qrcode;
        // The QR content comes from QrCode, and the size argument is 500 dp converted to pixels;
        // the resulting bitmap replaces the image in iv_mine_qr.
        qrcode = QRCodeUtil.createQRCode(QrCode, MyDensityUtils.dp2px(500), 0xFFE54627, Color.WHITE);
        iv_mine_qr.setImageBitmap(qrcode);

        // A TextView shows null text as empty, so any of these strings left unset appears blank.
        tv_context_title.setText(contextName);
        tv_user_name.setText(userName);
        tv_brief_introduction.setText(contextBrief);
        tv_topic.setText(contextTopic);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both share actions hand over the poster container and close at once without an exit
            // animation; with no listener set, the tap only closes the dialog.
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
            // Save first passes the poster to the listener, then leaves through the same exit path
            // as cancel.
            case R.id.poster_layout:
                if (mListener != null) {
                    mListener.PosterSave(mLayout);
                }
                // While the bar is shown, the poster slides up and the bar slides down together
                // for 300 ms each. Each view is made invisible when its own animation ends,
                // because a TranslateAnimation would otherwise snap the view back into place. The
                // dismiss call waits for the bar's animation.
                if (rl_bottom.getVisibility() == View.VISIBLE) {

                    TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -ll_haibao.getHeight());
                    translateAnimation.setDuration(300);//设置动画持续时间
                    translateAnimation.setRepeatMode(ObjectAnimator.REVERSE);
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
                    translateAnimation1.setDuration(300);//设置动画持续时间
                    translateAnimation1.setRepeatMode(ObjectAnimator.REVERSE);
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
                    // The bar is already hidden, so there is no exit animation and the dialog
                    // closes immediately.
                    dismiss();
                }

                break;
            // Cancel uses the same exit path as save but fires no callback.
            case R.id.share_cancel_btn:
                if (rl_bottom.getVisibility() == View.VISIBLE) {

                    TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -ll_haibao.getHeight());
                    translateAnimation.setDuration(300);//设置动画持续时间
                    translateAnimation.setRepeatMode(ObjectAnimator.REVERSE);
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
                    translateAnimation1.setDuration(300);//设置动画持续时间
                    translateAnimation1.setRepeatMode(ObjectAnimator.REVERSE);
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

    public CulturalContextShareDialog setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
        return this;
    }

    public CulturalContextShareDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    public CulturalContextShareDialog setCancelOutside(boolean cancel) {
        mIsCancelOutside = cancel;
        return this;
    }

    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    /**
     * If a fragment with this dialog's tag is already in the manager, its existing dialog is shown
     * again instead of a second one being added; otherwise the base show adds this instance.
     * mFragmentManager has to be set through create or setFragmentManager before this is called.
     */
    public FullBottomDialog show() {
        DialogFragment dialogFragment = (DialogFragment) mFragmentManager.findFragmentByTag(getFragmentTag());
        if (dialogFragment != null) {
            Dialog dialog = dialogFragment.getDialog();
            dialog.show();
        } else {
            show(mFragmentManager);
        }
        return this;
    }

    /**
     * Callbacks for the three actions in the share bar; each one receives the poster container
     * rl_haibao.
     */
    public interface PosterListener {

        void ShareSourcePicToWEIXIN(RelativeLayout mLayout);

        void ShareSourcePicToWEIXIN_CIRCLE(RelativeLayout mLayout);

        void PosterSave(RelativeLayout mLayout);
    }

    public void setListener(PosterListener mListener) {
        this.mListener = mListener;
    }
}
