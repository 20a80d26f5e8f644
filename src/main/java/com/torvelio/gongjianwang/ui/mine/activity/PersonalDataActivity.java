/*
 * Shows the signed-in user's stored profile and lets each field be changed: avatar, nickname, sex,
 * birthday, unit, position, region and phone. Rows open a dialog, a picker or a child screen. Sex,
 * birthday and region choices go straight to the presenter's modifyUserInfo, while nickname, unit
 * and position return through onActivityResult. An avatar first goes through uploadImage and is
 * saved only once uploadImageSuc returns a path. setType records which field the latest request
 * was for, so modifyUserInfoSuc can pick its toast, and oldState tracks the profile status so the
 * completion toast shows at most once while the screen is open.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.torvelio.gongjianwang.util.PickViewUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.date.DateUtil;
import com.yang.base.widgets.RoundImageView;
import com.yang.base.widgets.dialog.BaseDialog;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人资料
 */

public class PersonalDataActivity extends BaseActivity<PersonalDataPresenter> implements PickViewUtils.OnTimeSelectCallBack, PersonalDataContract.View, PickViewUtils.OnAddressSelectCallBack {

    /**
     * Bottom sheet offering camera, gallery or cancel for a new avatar; it is built once in
     * initDialog and reused on each click of the avatar row.
     */
    BaseDialog mHeadIconDialog;

    /**
     * Bundle key under which the current nickname is passed to SetNicknameActivity;
     * onActivityResult reads result extras with the literal keys "nickname" and "oldState", which
     * equal these two values.
     */
    public static final String KEY_NICKNAME = "nickname";
    public static final String KEY_OLD_STATE = "oldState";

    /**
     * Distinct request codes that onActivityResult switches on to tell which screen or picker
     * returned; the gallery and the camera both use REQUEST_HEAD_ICON.
     */
    private static final int REQUEST_HEAD_ICON = 1;
    private static final int REQUEST_NICKNAME = 2;
    private static final int REQUEST_UNIT_NAME = 3;
    private static final int REQUEST_POSITION = 4;

    @BindView(R.id.riv_personal_data_head_icon)
    RoundImageView mRivPersonalDataHeadIcon;
    @BindView(R.id.tv_personal_data_nickname)
    TextView mTvPersonalDataNickname;
    /**
     * Sex code chosen in the sex dialog, "1" or "2"; it stays null until a choice is made and is
     * the value the sex watcher sends.
     */
    private String sex;
    @BindView(R.id.tv_personal_data_sex)
    TextView mTvPersonalDataSex;
    private BaseDialog mSexDialog;
    @BindView(R.id.tv_personal_data_birthday)
    TextView mTvPersonalDataBirthday;
    @BindView(R.id.tv_personal_data_unit_name)
    TextView mTvPersonalDataUnitName;
    @BindView(R.id.tv_personal_data_position)
    TextView mTvPersonalDataPosition;
    @BindView(R.id.tv_personal_data_phone)
    TextView mTvPersonalDataPhone;
    @BindView(R.id.tv_personal_data_region)
    TextView mTvPersonalDataRegion;
    /**
     * Field of the latest modifyUserInfo request: "1" avatar, "2" sex, "3" birthday, "4" region;
     * modifyUserInfoSuc switches on it to choose its toast.
     */
    private String setType;
    /**
     * Profile status copied from the stored user; once it moves from "0" to "1" here, the
     * completion toast is not shown again.
     */
    private String oldState;


    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    @Override
    public PersonalDataPresenter initPresenter() {
        return new PersonalDataPresenter(this);
    }

    @Override
    public void initView() {
        //省市区数据源
        PickViewUtils.onAddressSelect(PersonalDataActivity.this, PersonalDataActivity.this);
        // Read before setDate and before any request, so it holds the status as it was when the
        // screen opened.
        oldState = LoginUtils.getInstance().readUserInfo().getProfile_status();

        this.setTitleBar("个人资料");
        // initDialog attaches the sex watcher before setDate fills the sex label, so setDate's
        // setText already reaches the watcher; any change to how setDate renders sex must still
        // match the watcher's comparison.
        initDialog();
        setDate();

        //birthday
        PickViewUtils.onTimeSelect(this, this);
    }

    /**
     * Nothing is fetched here: setDate fills the screen from the locally stored user info.
     */
    @Override
    public void requestData() {
    }

    /**
     * Sex code "1" shows 男 and "2" shows 女, any other code leaves the label unchanged; a birthday
     * of "0" leaves its label empty, otherwise the timestamp is formatted as yyyy-MM-dd.
     */
    private void setDate() {
        LoginBean loginBean = LoginUtils.getInstance().readUserInfo();
        //头像
        GlideUtil.loadCircularImg(mContext, loginBean.getAvatar(), mRivPersonalDataHeadIcon);
        //昵称
        mTvPersonalDataNickname.setText(loginBean.getNickname());
        //性别
        if ("1".equals(loginBean.getSex())) {
            mTvPersonalDataSex.setText("男");
        } else if ("2".equals(loginBean.getSex())) {
            mTvPersonalDataSex.setText("女");
        }
        //出生年月
        if (!loginBean.getBirthday().equals("0")) {
            mTvPersonalDataBirthday.setText(DateUtil.timeStamp2Strtime(loginBean.getBirthday(), "yyyy-MM-dd"));
        }
        //手机
        mTvPersonalDataPhone.setText(loginBean.getMobile());
        mTvPersonalDataUnitName.setText(loginBean.getEntity());
        mTvPersonalDataPosition.setText(loginBean.getPosition());
        if (CheckUtil.isEmpty(loginBean.getAddress_detail())) {
            // setHint rather than setText keeps the label's text empty, so the placeholder is
            // never read back as a value.
            mTvPersonalDataRegion.setHint("未设置");
        } else {
            mTvPersonalDataRegion.setText(loginBean.getAddress_detail());
        }
    }

    /**
     * 上传头像dialog
     */
    private void initDialog() {
        //上传头像dialog
        mHeadIconDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_photo_choose_zhao;
            }
        };
        // Both dialogs slide up from the bottom; their option views are looked up right after
        // construction so each handler is set once.
        mHeadIconDialog.setGravity(Gravity.BOTTOM);
        mHeadIconDialog.setAnimation(R.style.DialogBottomAnim);
        LinearLayout takePhoto = mHeadIconDialog.findViewById(R.id.zhao_paizhao);
        LinearLayout selectLibrary = mHeadIconDialog.findViewById(R.id.zhao_xiangce);
        Button cancel = mHeadIconDialog.findViewById(R.id.zhao_mTvmQuxiao);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHeadIconDialog.dismiss();
            }
        });

        // The picker is launched and then the sheet is dismissed; the image arrives later in
        // onActivityResult under REQUEST_HEAD_ICON.
        selectLibrary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleSelectImg();
                mHeadIconDialog.dismiss();
            }
        });
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
                mHeadIconDialog.dismiss();
            }
        });

        //sex
        mSexDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_personal_data_sex;
            }
        };
        mSexDialog.setGravity(Gravity.BOTTOM);
        mSexDialog.setAnimation(R.style.DialogBottomAnim);
        LinearLayout llMale = mSexDialog.findViewById(R.id.dialog_personal_data_sex_male_ll);
        LinearLayout llFemale = mSexDialog.findViewById(R.id.dialog_personal_data_sex_female_ll);
        Button btnCancel = mSexDialog.findViewById(R.id.dialog_personal_data_sex_female_btn);
        llMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sex must be assigned before setText, because setText runs the watcher at once
                // and the watcher sends this field; the female handler keeps the same order around
                // its dismiss.
                sex = "1";
                mTvPersonalDataSex.setText("男");
                mSexDialog.dismiss();
            }
        });
        llFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = "2";
                mSexDialog.dismiss();
                mTvPersonalDataSex.setText("女");
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSexDialog.dismiss();
            }
        });
        // Every change to the sex label, from setDate or from either dialog choice, passes through
        // this watcher, the only place a sex change is sent to the presenter.
        mTvPersonalDataSex.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Compares the new text with the stored sex, so setText from setDate or a reselect
                // of the same value sends no request. The stored value reads as setDate shows it.
                String sex = LoginUtils.getInstance().readUserInfo().getSex();
                // Example: stored "2" gives 女; tapping male then sets the label to 男, which
                // differs, so a request goes out with sex "1", while tapping female again sends
                // nothing.
                String compareSex = sex.equals("1") ? "男" : sex.equals("2") ? "女" : "";
                if (!s.toString().equals(compareSex)) {
                    setType = "2";
                    getPresenter().modifyUserInfo(LoginUtils.getInstance().readUserInfo().getId(), "", "", PersonalDataActivity.this.sex, "", "", "", "");
                }
            }
        });

    }

    /**
     * Opens the gallery for one image with the camera tile hidden, crops it to a fixed 1:1 square
     * and compresses it, so onActivityResult can rely on a compressed path.
     */
    private void SingleSelectImg() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(false)
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .compress(true)
                .forResult(REQUEST_HEAD_ICON);

    }

    /**
     * Same square crop and compression as SingleSelectImg, but takes a new photo; both return
     * under the same request code.
     */
    private void openCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .forResult(REQUEST_HEAD_ICON);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker or child screen leaves every label and
        // field untouched.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_HEAD_ICON:// 图片选择结果回调
                    // With single selection the first item is the chosen image; its compressed
                    // file is shown at once and uploaded, and the avatar is saved only later, in
                    // uploadImageSuc.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    GlideUtil.loadImg(mContext, selectList.get(0).getCompressPath(), mRivPersonalDataHeadIcon);
                    getPresenter().uploadImage(new File(selectList.get(0).getCompressPath()));
                    break;
                case REQUEST_NICKNAME:
                    mTvPersonalDataNickname.setText(data.getStringExtra("nickname"));
                    // The child screen reports the profile status in "oldState"; when it returns
                    // "1" while this screen still holds "0", the toast shows here and oldState is
                    // raised so modifyUserInfoSuc won't repeat it. Unit and position follow the
                    // same rule.
                    if ("1".equals(data.getStringExtra("oldState")) && "0".equals(oldState)) {
                        oldState = "1";
                        showToast("已完善资料，+5金币。");
                    }
                    break;
                case REQUEST_UNIT_NAME:
                    // Unit and position share SettingUnitPositionActivity and both return the new
                    // text under "values".
                    mTvPersonalDataUnitName.setText(data.getStringExtra("values"));
                    if ("1".equals(data.getStringExtra("oldState")) && "0".equals(oldState)) {
                        oldState = "1";
                        showToast("已完善资料，+5金币。");
                    }
                    break;
                case REQUEST_POSITION:
                    mTvPersonalDataPosition.setText(data.getStringExtra("values"));
                    if ("1".equals(data.getStringExtra("oldState")) && "0".equals(oldState)) {
                        oldState = "1";
                        showToast("已完善资料，+5金币。");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onTimeSelect(Date date, String s) {
        LoginBean loginBean = LoginUtils.getInstance().readUserInfo();
        if (!s.equals(loginBean.getBirthday())) {
            setType = "3";
            getPresenter().modifyUserInfo(loginBean.getId(), "", "", "", DateUtil.date2TimeStamp(s, "yyyy-MM-dd"), "", "", "");
        }
        mTvPersonalDataBirthday.setText(s);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void modifyUserInfoSuc(ModifyUserInfoBean bean) {
        // The completion toast takes precedence: when the response status is "1" while oldState is
        // still "0", no field-specific toast is shown.
        if ("0".equals(oldState) && "1".equals(bean.getStatus())) {
            oldState = "1";
            showToast("已完善资料，+5金币。");
        } else {
            // For avatar, birthday and region the message depends on the stored value: 设置成功 when
            // it is empty (or "0" for birthday), 修改成功 otherwise; sex always gets 修改成功.
            switch (setType) {
                case "1":
                    if (CheckUtil.isEmpty(LoginUtils.getInstance().readUserInfo().getAvatar())) {
                        showToast("设置成功");
                    } else {
                        showToast("修改成功");
                    }
                    break;
                case "2":
                    showToast("修改成功");
                    break;
                case "3":
                    if ("0".equals(LoginUtils.getInstance().readUserInfo().getBirthday())) {
                        showToast("设置成功");
                    } else {
                        showToast("修改成功");
                    }
                    break;
                case "4":
                    if (CheckUtil.isEmpty(LoginUtils.getInstance().readUserInfo().getAddress_detail())) {
                        showToast("设置成功");
                    } else {
                        showToast("修改成功");
                    }
                    break;
                default:
                    break;
            }
        }
        // Posted after each successful modification, whichever toast branch ran.
        EventBus.getDefault().post(new EventBean((byte) 3));
    }

    @Override
    public void uploadImageSuc(UploadImgBean bean) {
        // A null or empty result list sends no request, so no avatar is saved and no toast
        // appears.
        if (bean.getResult() != null && bean.getResult().size() > 0) {
            UploadImgBean.ResultBean result = bean.getResult().get(0);
            setType = "1";
            // The avatar value is save path plus save name with nothing between them, e.g. "img/"
            // and "a.jpg" give "img/a.jpg", so any separator must come from the save path.
            getPresenter().modifyUserInfo(LoginUtils.getInstance().readUserInfo().getId(), "", result.getSave_path() + result.getSave_name(), "", "", "", "", "");
        }
    }

    /**
     * 调用省市区三级选择器后回调方法
     *
     * @param province
     * @param city
     * @param county
     */
    @Override
    public void onAddressSelect(String province, String city, String county) {
        setType = "4";
        // Example: province "P", city "C", county "D" give "P-C-D"; unlike sex and birthday, this
        // is sent without comparing to the stored region.
        String region = province + "-" + city + "-" + county;
        getPresenter().modifyUserInfo(LoginUtils.getInstance().readUserInfo().getId(), "", "", "", "", "", "", region);
        mTvPersonalDataRegion.setText(region);
    }

    /**
     * Every clickable row on the screen lands here, and the switch tells them apart by view id.
     */
    @OnClick({R.id.ll_personal_data_head_icon, R.id.ll_personal_data_nickname, R.id.ll_personal_data_sex, R.id.ll_personal_data_region, R.id.ll_personal_data_birthday, R.id.ll_personal_data_unit_name, R.id.ll_personal_data_position, R.id.ll_personal_data_phone})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.ll_personal_data_head_icon:
                mHeadIconDialog.show();
                break;
            case R.id.ll_personal_data_nickname:
                bundle = new Bundle();
                // Trimmed so spaces around the label's text are not passed to the nickname screen.
                bundle.putString(KEY_NICKNAME, mTvPersonalDataNickname.getText().toString().trim());
                gotoActivity(SetNicknameActivity.class, bundle, REQUEST_NICKNAME);
                break;
            case R.id.ll_personal_data_sex:
                mSexDialog.show();
                break;
            case R.id.ll_personal_data_region:
                // Hides any soft keyboard open on this window before the address picker is shown.
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (mInputMethodManager != null) {
                    mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                PickViewUtils.ShowAddressPickerView(this);

                break;
            case R.id.ll_personal_data_birthday:
                // Today's date as yyyy-MM-dd splits into year, month and day for the picker;
                // Integer.valueOf reads a padded part such as "07" as 7. If the text doesn't split
                // into three parts, no picker opens.
                String[] split = DateUtil.date2Strtime(new Date(System.currentTimeMillis()), "yyyy-MM-dd").split("-");
                if (split.length == 3) {
                    PickViewUtils.showTimePicker(mContext, Integer.valueOf(split[0]), Integer.valueOf(split[1]), Integer.parseInt(split[2]));
                }
                break;
            case R.id.ll_personal_data_unit_name:
                bundle = new Bundle();
                bundle.putString("editType", "unit");
                bundle.putString("values", mTvPersonalDataUnitName.getText().toString());
                gotoActivity(SettingUnitPositionActivity.class, bundle, REQUEST_UNIT_NAME);
                break;
            case R.id.ll_personal_data_position:
                bundle = new Bundle();
                bundle.putString("editType", "position");
                bundle.putString("values", mTvPersonalDataPosition.getText().toString());
                gotoActivity(SettingUnitPositionActivity.class, bundle, REQUEST_POSITION);
                break;
            case R.id.ll_personal_data_phone:
                // The phone row opens the first step of the number change flow without a request
                // code, unlike nickname, unit and position.
                gotoActivity(ChangePhoneNumberStepOneActivity.class);
                break;
            default:
                break;
        }
    }
}
