/*
 * Base fragment that inflates its layout and binds its views, then calls initView and initData
 * once the view exists. When a pager marks it visible and its view exists, it refreshes through
 * setPageIsHint. Bindings are released with the view.
 */
package com.shop.hsz88.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：加载布局、绑定控件，再调用 initView 与 initData；页面对用户可见时调用 setPageIsHint
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set in onAttach and not cleared on detach, so it is null only before the first attach.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(getContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists; setPageIsHint is then skipped for that call,
        // and only initData runs when the view is created.
        if (isVisibleToUser && getView() != null) {
            setPageIsHint();
        }
    }

    protected abstract int getContentViewId();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void setPageIsHint();

    @Override
    public void onDestroyView() {
        // Unbinding happens on every view destruction, since the view can be destroyed and
        // recreated while the fragment lives on, as in a pager.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
