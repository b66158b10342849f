/*
 * Shows a bottom sheet of publish topics in a FlowLayout, with one tappable tag per
 * CulturalPublishTopicBean. Each tag's text colour and faint rounded background are picked by its
 * position from a fixed colour array. As with the column dialog, the caller uses create, then sets
 * the list and a TopicSelectListener, and then calls show. bindView builds the adapter over that
 * list. Tapping a tag reports its position and dismisses, the close icon only dismisses, and the
 * chainable setters feed the overridden cancel, dim and height getters.
 */
package com.shop.hsz88.ui.cultural.dialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.shop.hsz88.R;
import com.shop.hsz88.ui.cultural.adapter.CulturalTopicFlowLayoutAdapter;
import com.shop.hsz88.ui.cultural.bean.CulturalPublishTopicBean;
import com.shop.hsz88.utils.DensityUtil;
import com.shop.hsz88.widgets.BaseBottomDialog;
import com.shop.hsz88.widgets.FlowLayout;

import java.util.List;

/**
 * 选择发布话题Dialog
 *
 */
public class CulturalPublishTopicDialog extends BaseBottomDialog {

    private FlowLayout fl_column;
    private CulturalTopicFlowLayoutAdapter<CulturalPublishTopicBean> culturalTopicFlowLayoutAdapter;
    private FragmentManager mFragmentManager;
    /**
     * These three start from the base class values read at construction; the setters replace them
     * and the overridden getters return them.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();

    /**
     * Must be set before bindView runs, because the adapter is built over this field's value at
     * that moment.
     */
    private List<CulturalPublishTopicBean> culturalPublishTopicBeanList;

    private TopicSelectListener topicSelectListener;

    private String[] colorsList = {"#BBA16E", "#00AB39", "#F5887F", "#DEAAA0", "#A5562D"};

    /**
     * Returns the array itself rather than a copy, so a caller that changes it alters the colours
     * used by later bindings.
     */
    public String[] getColorsList() {
        return colorsList;
    }

    public void setCulturalPublishTopicBeanList(List<CulturalPublishTopicBean> culturalPublishTopicBeanList) {
        this.culturalPublishTopicBeanList = culturalPublishTopicBeanList;
    }

    public void setTopicSelectListener(TopicSelectListener topicSelectListener) {
        this.topicSelectListener = topicSelectListener;
    }

    public static CulturalPublishTopicDialog create(FragmentManager fragmentManager) {
        CulturalPublishTopicDialog dialog = new CulturalPublishTopicDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public void bindView(View view) {
        initView(view);
    }

    private void initView(View view) {
        // The flow view is looked up under fl_topic in this dialog's layout.
        fl_column = view.findViewById(R.id.fl_topic);
        culturalTopicFlowLayoutAdapter = new CulturalTopicFlowLayoutAdapter<CulturalPublishTopicBean>(culturalPublishTopicBeanList) {

            @Override
            public void bindDataToView(ViewHolder viewHolder, int position, CulturalPublishTopicBean culturalPublishTopicBean) {

                viewHolder.setText(R.id.tv_content, culturalPublishTopicBean.getTopicName());

                // The colour is chosen by position modulo 4. For example, position 6 gives 6 % 4 =
                // 2, which picks "#F5887F", and position 4 wraps back to index 0.
                viewHolder.setTextColor(R.id.tv_content, Color.parseColor(colorsList[position % 4]));

                // Both gradient stops use the same colour as the text, so the result is a flat
                // fill rather than a visible gradient.
                int [] backgroundColors = {Color.parseColor(colorsList[position % 4]), Color.parseColor(colorsList[position % 4])};
                // The following setAlpha(25) on the 0 to 255 scale makes the fill about ten
                // percent opaque, which gives a faint tint behind the same-coloured text.
                GradientDrawable backgroundGradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, backgroundColors);
                // 透明度
                backgroundGradientDrawable.setAlpha(25);
                // 圆角
                int tabRadius = getResources().getDimensionPixelSize(R.dimen.dp_5);
                // The radii come as x,y pairs in the order top-left, top-right, bottom-right,
                // bottom-left. Only the top-left and bottom-right corners are rounded, by the dp_5
                // dimension in pixels.
                float[] outerRadii = new float[]{tabRadius, tabRadius, 0, 0, tabRadius, tabRadius, 0, 0};

                backgroundGradientDrawable.setCornerRadii(outerRadii);
                // setBackground exists only from API 16, so older devices use
                // setBackgroundDrawable instead.
                if (Build.VERSION.SDK_INT < 16) {
                    viewHolder.getView(R.id.tv_content).setBackgroundDrawable(backgroundGradientDrawable);
                } else {
                    viewHolder.getView(R.id.tv_content).setBackground(backgroundGradientDrawable);
                }
            }

            @Override
            public int getItemLayoutID(int position, CulturalPublishTopicBean culturalPublishColumnBean) {
                return R.layout.item_tv_topic;
            }

            @Override
            public void onItemClick(int position, CulturalPublishTopicBean culturalPublishTopicBean) {
                // Only the position is passed, so the listener must index into the list it
                // supplied; the dialog dismisses whether or not a listener is set.
                if (topicSelectListener != null) {
                    topicSelectListener.onTopicSelected(position);
                }
                dismiss();
            }
        };

        fl_column.setAdapter(culturalTopicFlowLayoutAdapter);

        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_cultural_publish_topic;
    }

    /**
     * create calls this; show dereferences the manager, so it must be set before show.
     */
    public CulturalPublishTopicDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public CulturalPublishTopicDialog setCancelOutside(boolean cancelOutside) {
        mIsCancelOutside = cancelOutside;
        return this;
    }

    public CulturalPublishTopicDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public CulturalPublishTopicDialog setHeight(int height) {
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

    public BaseBottomDialog show() {
        // If a fragment with this dialog's tag already exists, its dialog window is shown again
        // rather than adding another fragment. Otherwise the base show(FragmentManager) adds this
        // instance.
        DialogFragment dialogFragment = (DialogFragment) mFragmentManager.findFragmentByTag(getFragmentTag());
        if (dialogFragment != null) {
            dialogFragment.getDialog().show();
        } else {
            show(mFragmentManager);
        }
        return this;
    }

    /**
     * Receives the index of the tapped topic within the list given to
     * setCulturalPublishTopicBeanList.
     */
    public interface TopicSelectListener {
        void onTopicSelected(int position);
    }

}
