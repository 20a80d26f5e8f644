/*
 * Runs the MVP setup in onCreate in a fixed order: the base class sets the layout, then the
 * subclass creates the presenter, builds its views and makes its first request; onDestroy then
 * releases the presenter.
 */
package com.yang.base.base;

import android.os.Bundle;

import com.yang.base.mvp.BasePresenter;

/**
 * MVP activity: layout, presenter, views, then the first request.
 */
public abstract class BaseActivity<P extends BasePresenter> extends SuperActivity {

    // 抽象方法
    public abstract int getLayoutId();// 获取布局文件ID

    public abstract P initPresenter();// Presenter 初始化

    public abstract void initView();// 视图初始化,数据初始化

    public abstract void requestData();// 请求数据

    private P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initPresenter and initView, so ButterKnife bindings already
        // exist when they run.
        super.setLayoutResId(getLayoutId());
        mPresenter = initPresenter();
        initView();
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 解绑view
        if (mPresenter != null) {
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
