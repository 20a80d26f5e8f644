package com.yang.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yang.base.mvp.BasePresenter;

/**
 * MVP fragment: layout, presenter, then views. The fragment makes its own first request (e.g.
 * in onStart).
 */
public abstract class BaseFragment<P extends BasePresenter> extends SuperFragment {

    // 抽象方法
    public abstract int getLayoutId();// 获取布局文件ID

    public abstract P initPresenter();// Presenter 初始化

    public abstract void initView();// 视图初始化,数据初始化

    public abstract void requestData();// 请求数据

    private P mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initPresenter and initView, so both can use bound fields.
        View view = setLayoutResId(inflater, container, getLayoutId());
        mPresenter = initPresenter();
        // requestData is not called here; unlike BaseActivity, the subclass calls it itself.
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 解绑view; a new presenter comes with the next view
        if (mPresenter != null) {
            // The field still holds the old presenter after onDestroy until the next onCreateView
            // replaces it.
            mPresenter.onDestroy();
        }
    }

    // 获取Presenter实例
    protected P getPresenter() {
        if (mPresenter == null) {
            throw new NullPointerException("抽象方法(initPresenter)的实现中，未初始化 Presenter");
        }
        return mPresenter;
    }
}
