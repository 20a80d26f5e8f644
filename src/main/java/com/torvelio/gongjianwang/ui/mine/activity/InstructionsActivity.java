/*
 * Shows usage instructions in a ProgressWebView. requestData asks InstructionsPresenter for the
 * content, and instructionsSuc loads the returned content field as a URL. The activity's pause,
 * resume and destroy callbacks are forwarded to the web view.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import butterknife.BindView;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.common.bean.UserProtocolBean;
import com.torvelio.gongjianwang.ui.mine.contract.InstructionsContract;
import com.torvelio.gongjianwang.ui.mine.presenter.InstructionsPresenter;
import com.torvelio.gongjianwang.widget.ProgressWebView;
import com.yang.base.base.BaseActivity;

public class InstructionsActivity extends BaseActivity<InstructionsPresenter> implements InstructionsContract.View {

    @BindView(R.id.pwv_instruction)
    ProgressWebView mPwvInstruction;

    @Override
    public InstructionsPresenter initPresenter() {
        return new InstructionsPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("使用说明");
    }

    @Override
    public void requestData() {
        getPresenter().instructions();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarding pause and resume lets the web view pause and restart its own processing
        // together with the screen.
        mPwvInstruction.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPwvInstruction.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPwvInstruction != null) {
            // Destroying the web view with the activity releases its resources once the screen is
            // gone.
            mPwvInstruction.destroy();
        }
    }

    @Override
    public void instructionsSuc(UserProtocolBean bean) {
        // The content value is passed to loadUrl, so it must be an address the web view can load
        // rather than raw HTML.
        mPwvInstruction.loadUrl(bean.getContent());
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_instructions;
    }
}
