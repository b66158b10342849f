/*
 * Bottom sheet with two entries that open CulturalPublishActivity, passing 1 for
 * ll_publish_article and 2 for ll_publish_video, then close the sheet. It is obtained through
 * create, optionally configured with the chained setters for cancel-outside, dim amount and
 * height, and shown with show(). The overridden getters return the values from those setters,
 * which start from the base class defaults copied in the constructor.
 */
package com.shop.hsz88.ui.cultural.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.shop.hsz88.R;
import com.shop.hsz88.ui.cultural.activity.CulturalPublishActivity;
import com.shop.hsz88.widgets.BaseBottomDialog;

public class CulturalPublishArticleDialog extends BaseBottomDialog implements View.OnClickListener {
    private FragmentManager mFragmentManager;
    private boolean mIsCancelOutside;
    private float mDimAmount;
    private int mHeight;
    private LinearLayout ll_publish_article, ll_publish_video;

    public CulturalPublishArticleDialog() {
        mIsCancelOutside = super.getCancelOutside();
        mDimAmount = super.getDimAmount();
        mHeight = super.getHeight();
    }

    public static CulturalPublishArticleDialog create(FragmentManager manager) {
        CulturalPublishArticleDialog dialog = new CulturalPublishArticleDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_cultural_publish_article;
    }

    @Override
    public void bindView(View v) {
        initView(v);
    }

    private void initView(View v) {
        ll_publish_article=(LinearLayout) v.findViewById(R.id.ll_publish_article);
        ll_publish_video=(LinearLayout) v.findViewById(R.id.ll_publish_video);
        ll_publish_article.setOnClickListener(this);
        ll_publish_video.setOnClickListener(this);
        // The close icon only dismisses the sheet and starts nothing.
        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    public CulturalPublishArticleDialog setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
        return this;
    }

    public CulturalPublishArticleDialog setCancelOutside(boolean cancel) {
        mIsCancelOutside = cancel;
        return this;
    }

    public CulturalPublishArticleDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    /**
     * Overrides the height taken from the base class; getHeight returns this value from then on.
     */
    public CulturalPublishArticleDialog setHeight(int height) {
        mHeight = height;
        return this;
    }

    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    /**
     * If a dialog under this tag already exists in the manager, that dialog is shown again instead
     * of a second fragment being added. mFragmentManager must be set through create or
     * setFragmentManager before this is called, because the tag lookup goes through it.
     */
    public BaseBottomDialog show() {
        DialogFragment dialogFragment = (DialogFragment) mFragmentManager.findFragmentByTag(getFragmentTag());
        if (dialogFragment != null) {
            Dialog dialog = dialogFragment.getDialog();
            dialog.show();
        } else {
            show(mFragmentManager);
        }
        return this;
    }
    @Override
    public void onClick(View v) {
        // Only the two publish entries are handled here; any other view id falls through and does
        // nothing.
        switch (v.getId()){
            case R.id.ll_publish_article:
                CulturalPublishActivity.start(getContext(),1);
                dismiss();
                break;
            case R.id.ll_publish_video:
                CulturalPublishActivity.start(getContext(),2);
                dismiss();
                break;
        }
    }
}
