/*
 * Shows a bottom sheet that lists ShareHelpValueBean entries in a vertical RecyclerView and
 * reports which entry the user picked. Callers build it with create, chain setData,
 * setGetVotesListener and the display setters, and then call show. The list given to setData
 * reaches the adapter only when bindView runs, so setData must be called before the view is
 * created. Tapping an entry's child view closes the sheet and, if that entry's status is false and
 * a listener is set, calls the listener with the entry's position.
 */
package com.shop.hsz88.ui.contribution.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.hsz88.R;
import com.shop.hsz88.ui.contribution.adapter.ShareHelpValueAdapter;
import com.shop.hsz88.ui.contribution.bean.ShareHelpValueBean;
import com.shop.hsz88.widgets.BaseBottomDialog;

import java.util.List;

public class GetVotesDialog extends BaseBottomDialog {
    /**
     * These three fields start from the base class defaults and are returned by the overriding
     * getters below, so the chained setters change the outside-tap cancelling, dim amount and
     * height that the base dialog uses.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();
    private FragmentManager mFragmentManager;

    private RecyclerView recyclerView;
    private ShareHelpValueAdapter shareHelpValueAdapter;
    private List<ShareHelpValueBean> shareHelpValueBeansList;

    public static GetVotesDialog create(FragmentManager fragmentManager) {
        GetVotesDialog getVotesDialog = new GetVotesDialog();
        getVotesDialog.setFragmentManager(fragmentManager);
        return getVotesDialog;
    }

    @Override
    public void bindView(View v) {
        initView(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_get_votes_layout;
    }

    private void initView(View v) {
        recyclerView = v.findViewById(R.id.recyclerView);
        shareHelpValueAdapter = new ShareHelpValueAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        shareHelpValueAdapter.bindToRecyclerView(recyclerView);
        shareHelpValueAdapter.replaceData(shareHelpValueBeansList);
        // The sheet is dismissed on every child tap. The listener receives the adapter position,
        // which is also the index into the list given to setData.
        shareHelpValueAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            dismiss();
            if (!shareHelpValueAdapter.getData().get(position).isStatus()) {
                if (getVotesListener != null) {
                    getVotesListener.getVotes(position);
                }
            }
        });

        v.findViewById(R.id.iv_close).setOnClickListener(v12 -> dismiss());
    }

    public GetVotesDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    public GetVotesDialog setCancelOutside(boolean cancelOutside) {
        mIsCancelOutside = cancelOutside;
        return this;
    }

    public GetVotesDialog setData(List<ShareHelpValueBean> shareHelpValueBeansList) {
        this.shareHelpValueBeansList = shareHelpValueBeansList;
        return this;
    }

    public GetVotesDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public GetVotesDialog setHeight(int height) {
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
        // If a fragment with this dialog's tag is already attached, its existing dialog is shown
        // again instead of adding a second fragment. mFragmentManager must be set first, which
        // create does.
        DialogFragment fragment = (DialogFragment) mFragmentManager.findFragmentByTag(getFragmentTag());
        if (fragment != null) {
            fragment.getDialog().show();
        } else {
            show(mFragmentManager);
        }
        return this;
    }

    public interface GetVotesListener {
        void getVotes(int position);

    }

    /**
     * This listener is optional; when it is null, tapping an entry still closes the sheet but
     * reports nothing.
     */
    private GetVotesListener getVotesListener;

    public GetVotesDialog setGetVotesListener(GetVotesListener getVotesListener) {
        this.getVotesListener = getVotesListener;
        return this;
    }
}
