/*
 * Shows a bottom sheet of publish columns in a FlowLayout, with one tappable text tag per
 * CulturalPublishColumnBean. A tag is drawn green on the selected background when its bean reports
 * isSelected, and grey on the normal background otherwise. The caller builds the dialog with
 * create, supplies the list and a ColumnSelectListener, then calls show. bindView later builds the
 * adapter over that list. Tapping a tag reports its position and dismisses the sheet, while the
 * close icon only dismisses; the chainable setters feed the overridden cancel, dim and height
 * getters.
 */
package com.shop.hsz88.ui.cultural.dialog;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.shop.hsz88.R;
import com.shop.hsz88.ui.cultural.adapter.CulturalColumnFlowLayoutAdapter;
import com.shop.hsz88.ui.cultural.bean.CulturalPublishColumnBean;
import com.shop.hsz88.widgets.BaseBottomDialog;
import com.shop.hsz88.widgets.FlowLayout;

import java.util.List;

/**
 * 选择发布栏目Dialog
 *
 */
public class CulturalPublishColumnDialog extends BaseBottomDialog {

    private FlowLayout fl_column;
    private CulturalColumnFlowLayoutAdapter<CulturalPublishColumnBean> flowLayoutColumnAdapter;
    private FragmentManager mFragmentManager;
    /**
     * These three start from the base class values read when the instance is constructed; the
     * setters replace them and the overridden getters return them.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();

    /**
     * Must be set before bindView runs, because the adapter is built over whatever this field
     * holds at that moment.
     */
    private List<CulturalPublishColumnBean> culturalPublishColumnBeanList;

    private ColumnSelectListener columnSelectListener;

    public void setCulturalPublishColumnBeanList(List<CulturalPublishColumnBean> culturalPublishColumnBeanList) {
        this.culturalPublishColumnBeanList = culturalPublishColumnBeanList;
    }

    public void setColumnSelectListener(ColumnSelectListener columnSelectListener) {
        this.columnSelectListener = columnSelectListener;
    }

    public static CulturalPublishColumnDialog create(FragmentManager fragmentManager) {
        CulturalPublishColumnDialog dialog = new CulturalPublishColumnDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public void bindView(View view) {
        initView(view);
    }

    private void initView(View view) {
        fl_column = view.findViewById(R.id.fl_column);
        flowLayoutColumnAdapter = new CulturalColumnFlowLayoutAdapter<CulturalPublishColumnBean>(culturalPublishColumnBeanList) {

            @Override
            public void bindDataToView(ViewHolder viewHolder, int position, CulturalPublishColumnBean culturalPublishColumnBean) {
                viewHolder.setText(R.id.tv_content, culturalPublishColumnBean.getColumnName());
                // Selection state is read from the bean, and nothing in this dialog changes it, so
                // the caller marks the chosen bean before the sheet is shown.
                if (culturalPublishColumnBean.isSelected()) {
                    viewHolder.setBackgroundResource(R.id.tv_content, R.drawable.bg_cultural_publish_column_text_selected);
                    viewHolder.setTextColor(R.id.tv_content, Color.parseColor("#00AB39"));
                } else {
                    viewHolder.setBackgroundResource(R.id.tv_content, R.drawable.bg_cultural_publish_column_text_normal);
                    viewHolder.setTextColor(R.id.tv_content, Color.parseColor("#9399A3"));
                }
            }

            @Override
            public int getItemLayoutID(int position, CulturalPublishColumnBean culturalPublishColumnBean) {
                return R.layout.item_tv_column;
            }

            @Override
            public void onItemClick(int position, CulturalPublishColumnBean culturalPublishColumnBean) {
                // Only the position is passed, so the listener must index into the same list it
                // supplied; the dialog dismisses whether or not a listener is set.
                if (columnSelectListener != null) {
                    columnSelectListener.onColumnSelect(position);
                }
                dismiss();
            }
        };

        fl_column.setAdapter(flowLayoutColumnAdapter);

        // The close icon dismisses without calling the listener.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_cultural_publish_column;
    }

    /**
     * create calls this for you; show dereferences the manager, so it must be set before show is
     * called.
     */
    public CulturalPublishColumnDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public CulturalPublishColumnDialog setCancelOutside(boolean cancelOutside) {
        mIsCancelOutside = cancelOutside;
        return this;
    }

    public CulturalPublishColumnDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public CulturalPublishColumnDialog setHeight(int height) {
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
        // If the manager already holds a fragment under this dialog's tag, that fragment's
        // existing dialog window is shown again instead of adding a second fragment. Otherwise the
        // base show(FragmentManager) adds this instance.
        DialogFragment dialogFragment = (DialogFragment) mFragmentManager.findFragmentByTag(getFragmentTag());
        if (dialogFragment != null) {
            dialogFragment.getDialog().show();
        } else {
            show(mFragmentManager);
        }
        return this;
    }

    /**
     * Receives the index of the tapped column within the list given to
     * setCulturalPublishColumnBeanList.
     */
    public interface ColumnSelectListener {
        void onColumnSelect(int position);
    }

}
