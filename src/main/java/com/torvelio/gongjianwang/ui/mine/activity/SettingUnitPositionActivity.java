/*
 * The "editType" and "values" extras pick the title and hint and prefill the text field, and a
 * title-bar button confirms. Confirm sends the trimmed text to
 * PersonalDataPresenter.modifyUserInfo in the argument slot that matches the type. The presenter
 * answers through modifyUserInfoSuc or showErrorMsg. On success the stored profile picks the
 * toast, an EventBean is posted on EventBus, and the result goes back to the caller. A text
 * watcher shows the clear icon only while the trimmed text is non-empty.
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

import org.greenrobot.eventbus.EventBus;

/**
 * Edits the unit name (editType "unit") or the position (editType "position") of the profile and
 * returns the new text as "values" with the profile status as "oldState".
 */
public class SettingUnitPositionActivity extends BaseActivity<PersonalDataPresenter> implements PersonalDataContract.View {

    /**
     * These are the values of the "editType" extra. Anything else, including a missing extra, is
     * handled as position.
     */
    public static final String TYPE_UNIT = "unit";
    public static final String TYPE_POSITION = "position";

    @BindView(R.id.et_setting_unit_position)
    EditText mEtSettingUnitPosition;
    @BindView(R.id.iv_setting_unit_position_delete)
    ImageView mIvSettingUnitPositionDelete;
    /**
     * Read once in initView and used again on confirm and on success, so the request and the
     * result always refer to the same field.
     */
    private String editType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_unit_position;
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
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            editType = extras.getString("editType");
            mEtSettingUnitPosition.setText(extras.getString("values"));
        }
        // With no extras, editType stays null, so the else branch sets up the position screen.
        if (TYPE_UNIT.equals(editType)) {
            setTitleBar("单位名称");
            mEtSettingUnitPosition.setHint("请输入单位名称");
        } else {
            setTitleBar("职位");
            mEtSettingUnitPosition.setHint("请输入职位");
        }
        // Shows the clear icon for prefilled text. The setText above runs before the watcher is
        // added below, so the watcher never sees the initial value.
        if (CheckUtil.isNotEmpty(mEtSettingUnitPosition.getText().toString().trim())) {
            mIvSettingUnitPositionDelete.setVisibility(View.VISIBLE);
        }
        title_bar_right_tv.setVisibility(View.VISIBLE);
        title_bar_right_tv.setText("确定");
        title_bar_right_tv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        title_bar_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String values = mEtSettingUnitPosition.getText().toString().trim();
                // A blank or space-only entry is refused, and the hint is shown as the toast. On
                // the position screen, for example, that is the position hint.
                if (CheckUtil.isEmpty(values)) {
                    showToast(mEtSettingUnitPosition.getHint().toString());
                    return;
                }
                String uid = LoginUtils.getInstance().readUserInfo().getId();
                if (TYPE_UNIT.equals(editType)) {
                    // The unit goes in the fifth text argument and the position in the sixth.
                    // Every other field is sent as an empty string.
                    getPresenter().modifyUserInfo(uid, "", "", "", "", values, "", "");
                } else {
                    getPresenter().modifyUserInfo(uid, "", "", "", "", "", values, "");
                }
            }
        });
        mEtSettingUnitPosition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so spaces alone count as empty and hide the icon.
                if (CheckUtil.isEmpty(s.toString().trim())) {
                    mIvSettingUnitPositionDelete.setVisibility(View.GONE);
                } else {
                    mIvSettingUnitPositionDelete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.iv_setting_unit_position_delete)
    public void onViewClicked() {
        // Clearing the text fires the watcher, which then hides the icon.
        mEtSettingUnitPosition.setText("");
    }

    @Override
    public void uploadImageSuc(UploadImgBean uploadImgBean) {

    }

    @Override
    public void modifyUserInfoSuc(ModifyUserInfoBean modifyUserInfoBean) {
        LoginBean loginBean = LoginUtils.getInstance().readUserInfo();
        // Reads the stored profile's entity or position for the edited field. An empty value gives
        // the set toast; anything else gives the modify toast.
        String old = TYPE_UNIT.equals(editType) ? loginBean.getEntity() : loginBean.getPosition();
        if (CheckUtil.isEmpty(old)) {
            showToast("设置成功");
        } else {
            showToast("修改成功");
        }
        EventBus.getDefault().post(new EventBean((byte) 3));
        Intent intent = new Intent();
        // Returns the trimmed text now in the field. That is the value sent, unless the field was
        // edited while the request ran.
        intent.putExtra("values", mEtSettingUnitPosition.getText().toString().trim());
        intent.putExtra("oldState", modifyUserInfoBean.getStatus());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }
}
