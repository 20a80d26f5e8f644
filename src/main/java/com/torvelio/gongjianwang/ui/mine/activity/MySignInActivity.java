/*
 * Drives the daily check-in screen, showing the points balance, a check-in button and a calendar
 * marking the days already checked in. requestData asks SignInPresenter for the current info, and
 * getSignInInfoSuc fills the views from the reply. Tapping the button calls signIn; on success
 * signInSuc shows a reward dialog and then requests the info again so the button state and
 * calendar refresh. Every request passes the uid read in initView.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.mine.bean.SignInBean;
import com.torvelio.gongjianwang.ui.mine.bean.SignInInfoBean;
import com.torvelio.gongjianwang.ui.mine.contract.SignInContract;
import com.torvelio.gongjianwang.ui.mine.presenter.SignInPresenter;
import com.torvelio.gongjianwang.util.CustomCardView;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.torvelio.gongjianwang.util.ZWSignCalendarView;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.date.DateUtil;
import com.yang.base.utils.system.SPUtil;
import com.yang.base.widgets.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class MySignInActivity extends BaseActivity<SignInPresenter> implements SignInContract.View {

    @BindView(R.id.calendarView)
    ZWSignCalendarView signCalendarView;
    @BindView(R.id.home_signin_time)
    TextView tv_time;
    /**
     * Set once in initView from the stored login info; each presenter call passes it.
     */
    String uid;
    @BindView(R.id.home_signin_signin)
    TextView tvSignin;
    @BindView(R.id.home_signin_money)
    TextView tvMoney;
    @BindView(R.id.cv_calendar_card_view)
    CustomCardView cvCardView;
    private BaseDialog mSignInDialog;
    /**
     * Never cleared, so it accumulates dates across refreshes; the set collapses a day that
     * arrives again in a later reply.
     */
    private HashSet<String> signedDates = new HashSet<>();
    @Override
    public SignInPresenter initPresenter() {
        return new SignInPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_sign_in;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initView() {
        //获取uid
        uid= LoginUtils.getInstance().readUserInfo().getId();
        // Keeps the header text in step with the year and month the calendar is showing.
        signCalendarView.setDateListener(new ZWSignCalendarView.DateListener() {
            @Override
            public void change(int year, int month) {
                tv_time.setText(String.format("%s 年 %s 月", year, month));
            }
        });
    }

    @Override
    public void requestData() {
        getPresenter().getSignInInfo(uid);
    }

    @Override
    public void signInSuc(SignInBean bean) {
        // Both counts arrive as strings and must parse as integers, and days must be non-zero for
        // the modulo below, or parseInt or the division throws.
        int alreadySignInNum = Integer.parseInt(bean.getData().getSl_signcount().getSl_signcount());
        int continuousAwardDaysNum = Integer.parseInt(bean.getData().getDays());
        String awardNum = bean.getData().getRewards();
        // Example: 5 check-ins with a 7-day cycle gives num 5 and intervalNum 2; at exactly 7
        // check-ins num is 0, so intervalNum is a full 7.
        int num = alreadySignInNum % continuousAwardDaysNum;
        int intervalNum = continuousAwardDaysNum - num;
        String thisNum = bean.getReward();
        initSigninDialog(thisNum, String.valueOf(intervalNum), awardNum);
        //签到成功后再次刷新数据
        getPresenter().getSignInInfo(uid);
    }

    @Override
    public void getSignInInfoSuc(SignInInfoBean bean) {
        tvMoney.setText(bean.getPoints());
        // A true result means today is still open: the button is enabled and the stored
        // "is_sign_in_today" flag is false; false disables it and stores true.
        if (bean.isResult()) {
            tvSignin.setText("签到");
            tvSignin.setClickable(true);
            SPUtil.put("is_sign_in_today",false);
        } else {
            tvSignin.setText("已签到");
            tvSignin.setClickable(false);
            SPUtil.put("is_sign_in_today",true);
        }
        List<SignInInfoBean.ListBean> list = new ArrayList<>();
        list.addAll(bean.getList());
        // With an empty list the calendar keeps whatever records it was last given.
        if (list.size() != 0){
            for (int i = 0; i < bean.getList().size(); i++) {
                // Each timestamp is turned into a date string by DateUtil, so the set holds one
                // entry per day string even when several records fall on it.
                String time = DateUtil.timeStampStrtimeType(bean.getList().get(i).getSl_addtime(),false);
                signedDates.add(time);
            }
            signCalendarView.setSignRecords(signedDates);
        }
    }

    @OnClick({R.id.home_signin_back, R.id.home_signin_right, R.id.home_signin_signin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_signin_back:
                finish();
                break;
            case R.id.home_signin_right:
                gotoActivity(MySignInRuleActivity.class);
                break;
            case R.id.home_signin_signin:
                getPresenter().signIn(uid);
                break;
            default:
                break;
        }
    }

    public void setSignInState(String thisNum, String intervalNum, String awardNum) {

    }

    private void initSigninDialog(String thisNum, String intervalNum, String awardNum) {
        // Marks the button as done at once, before the follow-up info request started in signInSuc
        // returns.
        tvSignin.setText("已签到");
        mSignInDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_signin;
            }
        };
        mSignInDialog.setCanCancelBack(false);
        //设置大小
        mSignInDialog.setHeightPercent(0.6f);
        mSignInDialog.setGravity(Gravity.CENTER);
        mSignInDialog.setAnimation(R.style.DialogCentreAnim);
        mSignInDialog.show();
        TextView tvDialogSigninMoney = (TextView) mSignInDialog.getView(R.id.dialog_signin_money);
        TextView tvDialogSigninContinuous = (TextView) mSignInDialog.getView(R.id.dialog_signin_continuous);
        tvDialogSigninMoney.setText("恭喜你获得" + thisNum + "金币");
        // intervalNum is the number of days left to the next cycle reward and awardNum is that
        // reward, both taken from signInSuc.
        tvDialogSigninContinuous.setText("再连续签到" + intervalNum + "天可获得" + awardNum + "个金币");

        mSignInDialog.getView(R.id.dialog_confrim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSignInDialog.dismiss();
            }
        });
    }

    @Override
    public void showErrorMsg(String s) {
        showToast(s);
    }
}
