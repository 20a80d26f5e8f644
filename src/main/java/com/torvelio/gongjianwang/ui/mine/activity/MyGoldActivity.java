/*
 * Shows the user's gold coin balance and links to gold recharge and to the gold detail list.
 * requestData asks the presenter for the balance using the stored user id, and myGoldSuc writes
 * the returned points string into the title. Refresh is an EventBus subscriber on the main thread;
 * only an event with flag 8 repeats the request, so the balance can be refreshed by other screens.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.event.EventBean;
import com.torvelio.gongjianwang.ui.mine.bean.MyGoldBean;
import com.torvelio.gongjianwang.ui.mine.contract.MyGoldContract;
import com.torvelio.gongjianwang.ui.mine.presenter.MyGoldPresenter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 我的金币页面
 */
@BindEventBus
public class MyGoldActivity extends BaseActivity<MyGoldPresenter> implements MyGoldContract.View {

    @BindView(R.id.tv_my_gold_title_money)
    TextView mTvMyGoldTitleMoney;


    @Override
    public void requestData() {
        // Uses the id from the locally stored user info; the result arrives in myGoldSuc or
        // showErrorMsg.
        getPresenter().myGold(LoginUtils.getInstance().readUserInfo().getId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_gold;
    }

    @Override
    public MyGoldPresenter initPresenter() {
        return new MyGoldPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("我的金币");
    }

    @OnClick({R.id.ll_gold_coin_detail, R.id.ll_my_gold_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_gold_recharge:
                //金币充值
                gotoActivity(GoldCoinRechargeActivity.class);
                break;
            case R.id.ll_gold_coin_detail:
                Bundle mBundle = new Bundle();
                // The detail screen reads the value "gold" under the key "type".
                mBundle.putString("type", "gold");
                gotoActivity(PurseDetailActivity.class,mBundle);
                break;
        }
    }

    @Override
    public void myGoldSuc(MyGoldBean bean) {
        //金币余额
        mTvMyGoldTitleMoney.setText(bean.getPoints());
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Refresh(EventBean event) {
        // Events with any other flag are ignored.
        if (8 == event.getFlag()) {
            requestData();
        }
    }
}
