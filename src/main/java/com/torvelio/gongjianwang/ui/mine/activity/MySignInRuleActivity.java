/*
 * Shows the check-in rules page: requestData asks MySignInRulePresenter for the rule data, and
 * signInRuleSuc loads the URL it returns into the bound WebView. Nothing is loaded until that
 * reply arrives.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.mine.bean.MySignInRuleBean;
import com.torvelio.gongjianwang.ui.mine.contract.MySignInRuleContract;
import com.torvelio.gongjianwang.ui.mine.presenter.MySignInRulePresenter;
import com.yang.base.base.BaseActivity;

public class MySignInRuleActivity extends BaseActivity<MySignInRulePresenter> implements MySignInRuleContract.View {
    @BindView(R.id.ww_sign_in_rule)
    WebView signInRule;
    @Override
    public MySignInRulePresenter initPresenter() {
        return new MySignInRulePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_sign_in_rule;
    }

    @Override
    public void initView() {
        setTitleBar("签到规则");
    }

    @Override
    public void requestData() {
        getPresenter().signInRule();
    }

    /**
     * A failed request shows its message; the WebView stays empty.
     */
    @Override
    public void showErrorMsg(String s) {
        showToast(s);
    }

    @Override
    public void signInRuleSuc(MySignInRuleBean bean) {
        // The address is taken from the bean's getSing value as is and passed straight to loadUrl.
        String url = bean.getSing();
        signInRule.loadUrl(url);
    }
}
