/*
 * Lets the user set or change a nickname. initView fills the field from the "nickname" intent
 * extra, turns the title bar's right text into a confirm action, and keeps the clear icon visible
 * only while the trimmed text is not empty. Confirm checks the text with isLegitimate, and if it
 * passes, PersonalDataPresenter.modifyUserInfo is called with only the nickname filled in. On
 * success modifyUserInfoSuc posts an EventBean, hands the new nickname and the response status
 * back to the caller through setResult, and finishes.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.event.EventBean;
import com.torvelio.gongjianwang.ui.common.bean.UploadImgBean;
import com.torvelio.gongjianwang.ui.entrance.bean.LoginBean;
import com.torvelio.gongjianwang.ui.mine.bean.ModifyUserInfoBean;
import com.torvelio.gongjianwang.ui.mine.contract.PersonalDataContract;
import com.torvelio.gongjianwang.ui.mine.presenter.PersonalDataPresenter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * @类描述 设置昵称
 */
public class SetNicknameActivity extends BaseActivity<PersonalDataPresenter> implements PersonalDataContract.View {
    @BindView(R.id.et_set_nickname)
    EditText etSetNickname;
    @BindView(R.id.iv_set_nickname_delete)
    ImageView ivSetNicknameDelete;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_nickname;
    }

    @Override
    public PersonalDataPresenter initPresenter() {
        return new PersonalDataPresenter(this);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initView() {
        setTitleBar("设置昵称");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            etSetNickname.setText(extras.getString("nickname"));
            // The text watcher is registered further down, so setting the text above does not
            // change the clear icon, and its visibility has to be set here by hand.
            if (CheckUtil.isNotEmpty(extras.getString("nickname"))) {
                ivSetNicknameDelete.setVisibility(View.VISIBLE);
            }
        }
        // The title bar's right text acts as the submit button for this screen.
        title_bar_right_tv.setVisibility(View.VISIBLE);
        title_bar_right_tv.setText("确定");
        title_bar_right_tv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        title_bar_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored user at tap time to get the id for the update request.
                LoginBean loginBean = LoginUtils.getInstance().readUserInfo();
                if (isLegitimate()) {
                    // Sends the trimmed nickname and passes every remaining argument as an empty
                    // string.
                    getPresenter().modifyUserInfo(loginBean.getId(), etSetNickname.getText().toString().trim(), "", "", "", "","","");
                } else {
                    showToast("请按规则输入合法的昵称");
                }
            }
        });
        etSetNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the clear done by onViewClicked, so the icon
                // hides as soon as the field is empty.
                if (CheckUtil.isEmpty(etSetNickname.getText().toString().trim())) {
                    ivSetNicknameDelete.setVisibility(View.GONE);
                } else {
                    ivSetNicknameDelete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.iv_set_nickname_delete)
    public void onViewClicked() {
        // Emptying the field triggers afterTextChanged, which then hides this icon.
        etSetNickname.setText("");
    }

    //校验
    private final String regex = "[\\u4e00-\\u9fa5_\\-a-zA-Z0-9]{2,10}$";

    //是否允许提交
    private boolean isLegitimate() {
        // matches() requires the whole trimmed nickname to be 2 to 10 characters. Each character
        // must be a CJK ideograph in U+4E00–U+9FA5, an underscore, a hyphen, or an ASCII letter or
        // digit. For example, "张三" and "ab_1" pass, "a" fails on length, and "a b" fails on the
        // space.
        boolean flag = false;
        String nickname = etSetNickname.getText().toString().trim();
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(nickname);
        if (m.matches()) {
            flag = true;
        }
        return flag;
    }

    @Override
    public void uploadImageSuc(UploadImgBean uploadImgBean) {

    }

    @Override
    public void modifyUserInfoSuc(ModifyUserInfoBean modifyUserInfoBean) {
        // Picks the toast by whether the stored user record has a nickname yet, choosing "设置成功"
        // when it is empty and "修改成功" otherwise.
        if (CheckUtil.isEmpty(LoginUtils.getInstance().readUserInfo().getNickname())) {
            showToast("设置成功");
        } else {
            showToast("修改成功");
        }
        // Posts an EventBean built from the byte 3 for EventBus subscribers. The payment-password
        // setup screen posts the same value.
        EventBus.getDefault().post(new EventBean((byte) 3));
        Intent intent = new Intent();
        // The caller receives the trimmed nickname under "nickname" and the response's status
        // under "oldState".
        intent.putExtra("nickname", etSetNickname.getText().toString().trim());
        intent.putExtra("oldState",modifyUserInfoBean.getStatus());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }
}
