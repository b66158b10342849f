/*
 * Builds a shareable poster for a goods item inside a dialog fragment. bindView fills text views
 * from the CommoditySourceGoodsBean set beforehand and starts Glide loads for the avatar, the QR
 * code and the first goods picture. Each successful load increments count. The mCounter runnable,
 * first posted at the end of bindView, polls that count every 500 ms and hands the poster layout
 * to PosterSave once it reaches three. The two share buttons hand the same layout to the listener,
 * stop the polling and dismiss, and onDismiss also removes any pending poll.
 */
package com.shop.hsz88.ui.detail.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseDialog;
import com.shop.hsz88.ui.detail.bean.CommoditySourceGoodsBean;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.MyLog;
import com.shop.hsz88.utils.StringUtils;
import com.shop.hsz88.widgets.RoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareSourceDetailDialog extends BaseDialog {

    private FragmentManager mFragmentManager;
    private RelativeLayout moment_layout, weixin_layout, mLayout;
    private LinearLayout ll_bg;
    /**
     * Set it before showing: the share buttons and the save poll call it directly.
     */
    private PosterListener mListener;
    private ImageView iv_suyuan_qrcode;
    private RoundImageView iv_good;
    private TextView tv_title, tv_place, tv_shelf_time, tv_supplier_name, tv_suyuan_id, tv_goods_price, tv_tag, tv_user_name;
    private CircleImageView user_icon;
    private CommoditySourceGoodsBean commoditySourceGoodsBean;
    /**
     * nickName and userPhoto are read only in bindView, so their setters must run before the view
     * is bound. A null keeps the layout's name text, and a null photo shows a bundled logo in
     * place of the avatar.
     */
    private String nickName;
    private String userPhoto;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserPhoto(String photo) {
        userPhoto = photo;
    }

    /**
     * Number of images loaded so far; only the three onResourceReady callbacks raise it, and
     * failed loads leave it unchanged.
     */
    private int count;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the dialog.
     */
    private Handler mHander = new Handler();
    // Saves the poster once the avatar, QR code and goods image have all loaded
    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            // Runs only when posted. It saves once all three images have loaded, otherwise it
            // checks again 500 ms later; removing its own callbacks drops any other pending post of it.
            if (count >= 3) {
                mListener.PosterSave(mLayout);
                mHander.removeCallbacks(mCounter);
            } else {
                mHander.postDelayed(mCounter, 500);
            }
        }
    };

    public static ShareSourceDetailDialog create(FragmentManager fragmentManager) {
        ShareSourceDetailDialog dialog = new ShareSourceDetailDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    /**
     * Needed before bindView, which reads the bean's fields directly.
     */
    public void setSourceGoodsBean(CommoditySourceGoodsBean commoditySourceGoodsBean) {
        this.commoditySourceGoodsBean = commoditySourceGoodsBean;
    }

    @Override
    public void bindView(View view) {

        ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
        // An empty listener makes the background clickable, so taps on it are consumed instead of
        // passing through to views behind it.
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        weixin_layout = (RelativeLayout) view.findViewById(R.id.weixin_layout);
        // mLayout is assigned further down, but the lambda reads the field at click time, when it
        // already holds the poster view.
        weixin_layout.setOnClickListener(view1 -> {
            mListener.ShareSourcePicToWEIXIN(mLayout);
            // Removing the poll after sharing stops it from also calling PosterSave once the share
            // has started.
            mHander.removeCallbacks(mCounter);
            dismiss();
        });
        moment_layout = (RelativeLayout) view.findViewById(R.id.moment_layout);
        moment_layout.setOnClickListener(view1 -> {
            mListener.ShareSourcePicToWEIXIN_CIRCLE(mLayout);
            mHander.removeCallbacks(mCounter);
            dismiss();
        });
        mLayout = (RelativeLayout) view.findViewById(R.id.ll_haibao);
        iv_suyuan_qrcode = (ImageView) view.findViewById(R.id.iv_suyuan_qrcode);
        iv_good = (RoundImageView) view.findViewById(R.id.iv_good);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_place = (TextView) view.findViewById(R.id.tv_place);
        tv_shelf_time = (TextView) view.findViewById(R.id.tv_shelf_time);
        tv_supplier_name = (TextView) view.findViewById(R.id.tv_supplier_name);
        tv_suyuan_id = (TextView) view.findViewById(R.id.tv_suyuan_id);
        tv_goods_price = (TextView) view.findViewById(R.id.tv_goods_price);
        tv_tag = (TextView) view.findViewById(R.id.tv_tag);
        tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
        user_icon = (CircleImageView) view.findViewById(R.id.user_icon);

        if (nickName != null) {
            tv_user_name.setText(nickName);
        }
        if (userPhoto != null) {
            Glide.with(getActivity()).load(userPhoto).centerCrop()
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false after counting lets Glide still put the image into
                            // the target view.
                            count = count + 1;
                            MyLog.d("SHARE", "头像加载完成");
                            return false;
                        }
                    })
                    .into(user_icon);
        } else {
            // No network load happens here, so this branch adds nothing to count.
            user_icon.setImageResource(R.mipmap.qdz_logo);
        }

        tv_title.setText(commoditySourceGoodsBean.getTitle());
        tv_place.setText(StringUtils.ReplaceCity(commoditySourceGoodsBean.getProvinceName(), commoditySourceGoodsBean.getCityName(), commoditySourceGoodsBean.getCountyName()));
        // Keeps only the first ten characters of the shelf time string, which therefore needs at
        // least ten.
        tv_shelf_time.setText(commoditySourceGoodsBean.getShelfTime().substring(0, 10));
        tv_supplier_name.setText(commoditySourceGoodsBean.getSupplierName());
        tv_suyuan_id.setText(commoditySourceGoodsBean.getIdCardCode());

        // The QR path from the bean is appended to a fixed base URL and decoded at 800 by 800
        // pixels whatever the view size.
        Glide.with(getActivity()).load("https://static.example/" + commoditySourceGoodsBean.getQrCode()).centerCrop().override(800, 800)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        count = count + 1;
                        MyLog.d("SHARE", "二维码加载完成");
                        return false;
                    }
                })
                .into(iv_suyuan_qrcode);

        // Guarded so that a missing or empty picture list, or a null first entry, skips the load;
        // then the goods image adds nothing to count.
        if (commoditySourceGoodsBean.getPictureList() != null && !commoditySourceGoodsBean.getPictureList().isEmpty()
                && commoditySourceGoodsBean.getPictureList().get(0) != null) {
            Log.d("加载图片", "开始加载");
            // Loads the first picture and shows a thumbnail at a tenth of its size while the full
            // image loads.
            Glide.with(getActivity()).load(commoditySourceGoodsBean.getPictureList().get(0)).centerCrop().thumbnail(0.1f)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            count = count + 1;
                            MyLog.d("SHARE", "商品图片加载完成");
                            Log.d("加载图片", "商品图片加载完成");
                            return false;
                        }
                    })
                    .into(iv_good);
        }

        // Equal low and top prices show one formatted price; otherwise the text is the formatted
        // low price, a tilde, then the formatted top price.
        if (commoditySourceGoodsBean.getLowPrice() == commoditySourceGoodsBean.getTopPrice()) {
            tv_goods_price.setText(MathUtil.priceForAppWithOutSign(commoditySourceGoodsBean.getLowPrice()));
        } else {
            tv_goods_price.setText(MathUtil.priceForAppWithOutSign(commoditySourceGoodsBean.getLowPrice()) + "~" + MathUtil.priceForAppWithOutSign(commoditySourceGoodsBean.getTopPrice()));
        }

        // An empty tag hides the label. Otherwise the first keyword found, in the order checked,
        // picks a fixed short label, and the first check accepts two spellings. A tag matching
        // none of them also hides the label.
        if (commoditySourceGoodsBean.getGoodsTagName().equals("")) {
            tv_tag.setVisibility(View.GONE);
        } else if (commoditySourceGoodsBean.getGoodsTagName().contains("一县一特") || commoditySourceGoodsBean.getGoodsTagName().contains("1县1特")) {
            tv_tag.setText("1县1特");
        } else if (commoditySourceGoodsBean.getGoodsTagName().contains("生态")) {
            tv_tag.setText("生态");
        } else if (commoditySourceGoodsBean.getGoodsTagName().contains("扶贫")) {
            tv_tag.setText("扶贫");
        } else {
            tv_tag.setVisibility(View.GONE);
        }
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(true);
        // The saver first checks 500 ms after the view is bound, then every 500 ms until it saves.
        mHander.postDelayed(mCounter, 500);
    }

    public ShareSourceDetailDialog setFragmentManager(FragmentManager manager) {
        this.mFragmentManager = manager;
        return this;
    }

    /**
     * Needs the fragment manager from create or setFragmentManager.
     */
    public ShareSourceDetailDialog show() {
        show(mFragmentManager);
        return this;
    }

    public void setListener(PosterListener listener) {
        this.mListener = listener;
    }

    /**
     * Each method receives the poster layout view; PosterSave comes from the poll, the other two
     * from the share buttons.
     */
    public interface PosterListener {
        void ShareSourcePicToWEIXIN(RelativeLayout rl);

        void ShareSourcePicToWEIXIN_CIRCLE(RelativeLayout rl);

        void PosterSave(RelativeLayout rl);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.layout_source_poster;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Removes a pending poll so PosterSave is not called after the dialog is gone.
        mHander.removeCallbacks(mCounter);
    }
}
