/*
 * Runs the real-name verification screen, which can also show stored details read-only. The user
 * enters a name, a phone number and an ID number, then taps either ID-card image to open a bottom
 * dialog offering camera or gallery. The shared field code records which side was tapped; it
 * travels as the PictureSelector request code and comes back in onActivityResult, where the
 * compressed path is stored in urlZ or urlF. Submitting first runs check(), then uploads both
 * files, and uploadImageSuc uses the returned paths to send the verification request. When opened
 * with keyType set to typeSuc, the form is locked and requestData fills it from the server.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.event.EventBean;
import com.torvelio.gongjianwang.ui.common.bean.UploadImgBean;
import com.torvelio.gongjianwang.ui.mine.bean.AuthenticationBean;
import com.torvelio.gongjianwang.ui.mine.contract.RealNameAuthenticationContract;
import com.torvelio.gongjianwang.ui.mine.presenter.RealNameAuthenticationPresenter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.system.ScreenUtil;
import com.yang.base.widgets.dialog.BaseDialog;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RealNameAuthenticationActivity extends BaseActivity<RealNameAuthenticationPresenter> implements RealNameAuthenticationContract.View {
    public static final String KEY_TYPE = "keyType";
    public static final String TYPE_AUTHENTICATION = "Authentication";
    public static final String TYPE_SUC = "typeSuc";
    /**
     * Request codes passed to forResult and matched in onActivityResult; they decide whether a
     * picked image goes to the front (Z) or back (F) path and view.
     */
    public static final int REQUEST_CODE_Z = 1;
    public static final int REQUEST_CODE_F = 2;

    @BindView(R.id.et_real_name)
    EditText mEtRealName;
    @BindView(R.id.et_real_name_phone)
    EditText mEtRealNamePhone;
    @BindView(R.id.et_real_name_id_card_number)
    EditText mEtRealNameIdCardNumber;
    @BindView(R.id.iv_id_card_photo_z)
    ImageView mIvIdCardPhotoZ;
    @BindView(R.id.iv_id_card_photo_f)
    ImageView mIvIdCardPhotoF;
    @BindView(R.id.btn_real_name_auth)
    Button mBtnRealNameAuth;
    @BindView(R.id.ll_real_name_title)
    LinearLayout mLlRealNameTitle;
    private String type;
    /**
     * Stays -1 until an image is tapped; onViewClicked sets it before showing the dialog, so the
     * dialog buttons always pass the side that was tapped most recently.
     */
    private int code = -1;
    /**
     * Local compressed file paths, null until a pick succeeds; check() blocks submission while
     * either is empty.
     */
    private String urlZ;
    private String urlF;

    @Override
    public RealNameAuthenticationPresenter initPresenter() {
        return new RealNameAuthenticationPresenter(this);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            type = bundle.getString(KEY_TYPE);
        }
        // Read-only mode hides the submit button, disables every input, shows the title row and
        // enlarges both images.
        if (TYPE_SUC.equals(type)) {
            mBtnRealNameAuth.setVisibility(View.GONE);
            mEtRealName.setEnabled(false);
            mEtRealNamePhone.setEnabled(false);
            mEtRealNameIdCardNumber.setEnabled(false);
            mIvIdCardPhotoZ.setEnabled(false);
            mIvIdCardPhotoF.setEnabled(false);
            mLlRealNameTitle.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams paramsZ = (LinearLayout.LayoutParams) mIvIdCardPhotoZ.getLayoutParams();
            // Sizes use integer arithmetic; on a 1080px-wide screen this gives 1080*3/5 = 648 wide
            // and 1080/3 = 360 high.
            paramsZ.width = (ScreenUtil.getScreenWidth() * 3 / 5);
            paramsZ.height = (ScreenUtil.getScreenWidth() / 3);
            mIvIdCardPhotoZ.setLayoutParams(paramsZ);
            LinearLayout.LayoutParams paramsF = (LinearLayout.LayoutParams) mIvIdCardPhotoF.getLayoutParams();
            paramsF.width = (ScreenUtil.getScreenWidth() * 3 / 5);
            paramsF.height = (ScreenUtil.getScreenWidth() / 3);
            mIvIdCardPhotoF.setLayoutParams(paramsF);
        }
        setTitleBar("实名认证");
        // This must run in initView so that mPhotoDialog exists before any click reaches
        // onViewClicked.
        initDialog();
    }

    private BaseDialog mPhotoDialog;

    /**
     * Builds the dialog once and wires its three rows; the casts assume dialog_photo_choose_zhao
     * contains these ids with these view types.
     */
    private void initDialog() {
        mPhotoDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_photo_choose_zhao;
            }
        };
        mPhotoDialog.setGravity(Gravity.BOTTOM);
        mPhotoDialog.setAnimation(R.style.DialogBottomAnim);

        LinearLayout takePhoto = (LinearLayout) mPhotoDialog.findViewById(R.id.zhao_paizhao);
        LinearLayout selectLibrary = (LinearLayout) mPhotoDialog.findViewById(R.id.zhao_xiangce);
        Button cancel = (Button) mPhotoDialog.findViewById(R.id.zhao_mTvmQuxiao);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoDialog.dismiss();
            }
        });
        selectLibrary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads code when the row is tapped, not when the dialog was built, so one dialog
                // serves both ID-card sides.
                SingleSelectImg(code);
                mPhotoDialog.dismiss();
            }
        });
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera(code);
                mPhotoDialog.dismiss();
            }
        });
    }

    /**
     * Opens the gallery for a single compressed image with no camera tile; the result arrives in
     * onActivityResult under requestCode.
     */
    private void SingleSelectImg(int requestCode) {
        PictureSelector.create(RealNameAuthenticationActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(false)//是否显示拍照图片
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(requestCode);
    }

    private void openCamera(int requestCode) {
        PictureSelector.create(RealNameAuthenticationActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .forResult(requestCode);
    }

    /**
     * Details are fetched only in read-only mode; a new verification starts with an empty form.
     */
    @Override
    public void requestData() {
        if (TYPE_SUC.equals(type)) {
            getPresenter().getAuthenticationInfo(LoginUtils.getInstance().readUserInfo().getId());
        }
    }

    @OnClick({R.id.iv_id_card_photo_z, R.id.iv_id_card_photo_f, R.id.btn_real_name_auth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_id_card_photo_z://正面身份证
                code = REQUEST_CODE_Z;
                mPhotoDialog.show();
                break;
            case R.id.iv_id_card_photo_f://反面身份证
                code = REQUEST_CODE_F;
                mPhotoDialog.show();
                break;
            case R.id.btn_real_name_auth://提交认证
                if (check()) {
                    // Uploading comes first because the verification request needs server-side
                    // paths; check() has already ensured that both local paths are non-empty.
                    getPresenter().uploadImage(new File(urlZ), new File(urlF));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier path and image unchanged.
        if (RESULT_OK == resultCode) {
            // Single selection mode means index 0 is the only item; the compressed path is used
            // because both pickers set compress(true).
            List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case REQUEST_CODE_Z:
                    urlZ = mSelectList.get(0).getCompressPath();
                    GlideUtil.loadImg(mContext, urlZ, mIvIdCardPhotoZ);
                    break;
                case REQUEST_CODE_F:
                    urlF = mSelectList.get(0).getCompressPath();
                    GlideUtil.loadImg(mContext, urlF, mIvIdCardPhotoF);
                    break;

            }
        }
    }

    /**
     * Rules run in order, and the first failure shows its toast and stops. The ID length is
     * checked last, so a 17-character ID with both photos set yields "请输入正确的身份证号". Only the length
     * of 18 is enforced; the characters themselves are not checked.
     */
    private boolean check() {
        if (CheckUtil.isEmpty(mEtRealName.getText().toString().trim())) {
            showToast("请输入您的真实姓名");
            return false;
        }
        if (CheckUtil.isNotMobileNo(mEtRealNamePhone.getText().toString().trim())) {
            showToast("请输入正确的手机号码");
            return false;
        }
        if (CheckUtil.isEmpty(mEtRealNameIdCardNumber.getText().toString().trim())) {
            showToast("请输入您的身份证号码");
            return false;
        }
        if (CheckUtil.isEmpty(urlZ)) {
            showToast("请设置您的正面身份证照片");
            return false;
        }
        if (CheckUtil.isEmpty(urlF)) {
            showToast("请设置您的反面身份证照片");
            return false;
        }
        if (mEtRealNameIdCardNumber.getText().toString().trim().length() != 18) {
            showToast("请输入正确的身份证号");

            return false;
        }
        return true;
    }


    /**
     * 实名认证成功
     */
    @Override
    public void realNameAuthenticationSuc() {
        showToast("您的实名认证提交成功");
        // Posts an EventBean tagged with byte 3 for subscribers elsewhere, then closes this
        // screen.
        EventBus.getDefault().post(new EventBean((byte) 3));
        finish();
    }

    /**
     * 获取实名认证详情
     */
    @Override
    public void getAuthenticationInfoSuc(AuthenticationBean authenticationBean) {
        // Images load from the server-returned strings; urlZ and urlF remain null here, which is
        // harmless because the submit button is hidden in this mode.
        mEtRealName.setText(authenticationBean.getReal_name());
        mEtRealNamePhone.setText(authenticationBean.getMobile());
        mEtRealNameIdCardNumber.setText(authenticationBean.getIdcard());
        GlideUtil.loadImg(mContext, authenticationBean.getIdcard_just(), mIvIdCardPhotoZ);
        GlideUtil.loadImg(mContext, authenticationBean.getIdcard_back(), mIvIdCardPhotoF);
    }

    @Override
    public void uploadImageSuc(UploadImgBean uploadImgBean) {
        // Continues only with exactly two results, treating index 0 as the front and index 1 as
        // the back, in the order the files were passed to uploadImage; any other count ends
        // silently with no toast.
        if (null != uploadImgBean.getResult() && uploadImgBean.getResult().size() == 2) {
            // The server path is save_path and save_name joined with no separator added.
            String frontPath = uploadImgBean.getResult().get(0).getSave_path() +
                    uploadImgBean.getResult().get(0).getSave_name();
            String backPath = uploadImgBean.getResult().get(1).getSave_path() +
                    uploadImgBean.getResult().get(1).getSave_name();
            getPresenter().realNameAuthentication(LoginUtils.getInstance().readUserInfo().getId(), mEtRealName.getText().toString().trim(),
                    mEtRealNamePhone.getText().toString().trim(), mEtRealNameIdCardNumber.getText().toString().trim(), frontPath, backPath);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_authentication;
    }
}
