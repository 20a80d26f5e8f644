package com.yang.base.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.yang.base.annotation.BindEventBus;
import com.yang.base.utils.eventbus.EventBusUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Shared base of BaseFragment and BaseFragmentRefresh: ButterKnife binding and EventBus
 * registration (classes marked with BindEventBus) for as long as the view exists, toast, loading
 * dialog and navigation.
 */
public abstract class SuperFragment extends Fragment {

    protected Context mContext;
    private Unbinder mUnbinder;
    private LoadingDialogInter mLoadingDialog = new LoadingDialogInterImpl();

    /**
     * Inflates the layout, binds its views and registers with EventBus when the class is marked
     * with BindEventBus.
     */
    protected View setLayoutResId(LayoutInflater inflater, ViewGroup container, int layoutResId) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(layoutResId, container, false);
        // One Unbinder per view; onDestroyView unbinds and clears it, so the next view binds
        // afresh.
        mUnbinder = ButterKnife.bind(this, view);
        // Set here, so mContext stays null until the first view is created.
        mContext = getActivity();
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            // Registration follows the view: a fragment whose view is destroyed gets no events
            // until a new view registers it again.
            EventBusUtil.register(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A dialog still showing is dismissed together with the view.
        dismissLoadingDialog();
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtil.unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public void showToast(String msg) {
        // getActivity() is null while the fragment is detached, so call these only while it is
        // attached.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        mLoadingDialog.showLoadingDialog(getActivity());
    }

    public void showLoadingDialog(String content) {
        mLoadingDialog.showLoadingDialog(getActivity(), content);
    }

    public void dismissLoadingDialog() {
        mLoadingDialog.dismissLoadingDialog();
    }

    public void gotoActivity(Class<?> clz) {
        gotoActivity(clz, null);
    }

    public void gotoActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Started through the fragment, so the result comes to this fragment's onActivityResult.
     */
    public void gotoActivity(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
