/*
 * Lets a logged-in user type feedback, sends it through FeedbackPresenter, and closes the screen
 * shortly after the presenter reports success. A text watcher keeps a character counter in step
 * with the input. The send button rejects blank text before calling the presenter with the stored
 * user's id. On success a non-cancelable dialog is shown, and a delayed message to a static
 * handler dismisses it and finishes the activity one second later.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.mine.contract.FeedbackContract;
import com.torvelio.gongjianwang.ui.mine.presenter.FeedbackPresenter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.widgets.dialog.BaseDialog;

import java.lang.ref.WeakReference;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View {

    @BindView(R.id.et_feedback)
    EditText mEtFeedback;
    @BindView(R.id.tv_feed_back_number)
    TextView mTvFeedBackNumber;
    /**
     * Created in initView and cleared in onDestroy; feedbackSuc posts through it, so initView must
     * have run first.
     */
    private MyHandle handle;
    private BaseDialog mSendSucDialog;

    @Override
    public FeedbackPresenter initPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("意见反馈");
        mEtFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the full untrimmed text, so spaces and line breaks count too: "ab " shows
                // 3, while the send check trims first.
                mTvFeedBackNumber.setText(String.valueOf(editable.toString().length()));
            }
        });
        handle = new MyHandle(this);
        initDialog();
    }

    private void initDialog() {
        mSendSucDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dia_feedback_suc_layout;
            }
        };
        mSendSucDialog.setHeightPercent(0.15f);
        mSendSucDialog.setWidthPercent(0.8f);
        // The user cannot cancel the dialog, so only the handler's delayed message closes it along
        // with the activity.
        mSendSucDialog.setCanCancel(false);
    }

    @OnClick(R.id.btn_feedback)
    public void onViewClicked() {
        // Trimmed before the check, so input made only of spaces counts as empty and shows the
        // toast instead of reaching the presenter.
        String feedBack = mEtFeedback.getText().toString().trim();
        if (CheckUtil.isNotEmpty(feedBack)) {
            // The user id is read from LoginUtils's stored profile at click time, not kept in a
            // field of this screen.
            getPresenter().feedback(LoginUtils.getInstance().readUserInfo().getId(), feedBack);
        } else showToast("您输入的用户反馈不能为空");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null token removes every pending message, so a queued close message cannot finish an
        // activity that is already destroyed.
        handle.removeCallbacksAndMessages(null);
        handle = null;
    }

    @Override
    public void feedbackSuc() {
        mSendSucDialog.show();
        // MyHandle does not inspect what, so any message triggers the close, 1000 ms after the
        // dialog appears.
        handle.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void requestData() {

    }

    /**
     * Static and holding only a weak reference, so a queued message does not keep the activity
     * alive; if the activity has been collected, the message does nothing.
     */
    static class MyHandle extends Handler {
        private WeakReference<Activity> weakReference;

        MyHandle(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The cast relies on the handler having been built with a FeedbackActivity, as
            // initView does.
            FeedbackActivity activity = (FeedbackActivity) weakReference.get();
            if (activity != null) {
                activity.mSendSucDialog.dismiss();
                activity.finish();
            }
        }
    }
}
