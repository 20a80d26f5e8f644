/*
 * Collects a contact address and sends it through ContactAddressPresenter: as addAddress when the
 * extras hold no address, and otherwise as editAddress with the existing id. Province, city and
 * area are kept in fields, filled either from the edited address or from the picker callback
 * onAddressSelect. Name, phone and detail are read from the inputs only when the user saves. The
 * detail text can also be filled from AddressBaiduActivity's result. A successful add or edit
 * returns RESULT_OK and closes the screen.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.mine.bean.AddressBean;
import com.torvelio.gongjianwang.ui.mine.contract.ContactAddressContract;
import com.torvelio.gongjianwang.ui.mine.presenter.ContactAddressPresenter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.torvelio.gongjianwang.util.PickViewUtils;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;

/**
 * Adds a contact address, or edits the one passed under KEY_ADDRESS: name, phone, region from the
 * address picker, detail (typed or picked on the map) and whether it is the default.
 */
public class EditAddressActivity extends BaseActivity<ContactAddressPresenter> implements ContactAddressContract.View, PickViewUtils.OnAddressSelectCallBack {

    public static final String KEY_ADDRESS = "address";
    /**
     * Request code for the map screen, the only activity this screen starts for a result.
     */
    private static final int REQUEST_CODE_MAP = 1;

    @BindView(R.id.et_edit_address_name)
    EditText mEtEditAddressName;
    @BindView(R.id.et_edit_address_phone)
    EditText mEtEditAddressPhone;
    @BindView(R.id.tv_edit_address_content)
    TextView mTvEditAddressContent;
    @BindView(R.id.tv_edit_address_info)
    EditText mEtEditAddressContentDetails;
    @BindView(R.id.iv_edit_address_default)
    ImageView mIvEditAddressDefault;

    /**
     * The address being edited; null when a new one is added.
     */
    private AddressBean.ListBean address;
    /**
     * Region parts sent on save; save requires only province to be non-empty before sending.
     */
    private String province;
    private String city;
    private String area;
    /**
     * Default flag as the string "1" or "0"; a new address starts as not default.
     */
    private String isDefault = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    public ContactAddressPresenter initPresenter() {
        return new ContactAddressPresenter(this);
    }

    @Override
    public void initView() {
        // Registers this activity for the region picker's choice, which arrives in
        // onAddressSelect.
        PickViewUtils.onAddressSelect(this, this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            address = extras.getParcelable(KEY_ADDRESS);
        }
        if (address == null) {
            setTitleBar("新增联系地址");
        } else {
            setTitleBar("编辑联系地址");
            mEtEditAddressName.setText(address.getName());
            mEtEditAddressPhone.setText(address.getPhone());
            province = address.getProvince();
            city = address.getCity();
            area = address.getDistrict();
            // Shows the stored area text, while the three region fields keep the separate parts
            // that save sends.
            mTvEditAddressContent.setText(address.getArea_info());
            mEtEditAddressContentDetails.setText(address.getAddress());
            // Takes the flag as stored; showDefault treats anything but "1" as not default.
            isDefault = address.getIs_default();
        }
        showDefault();
    }

    private void showDefault() {
        mIvEditAddressDefault.setImageResource("1".equals(isDefault) ? R.mipmap.address_default_selected : R.mipmap.address_default_normal);
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.iv_edit_address_default, R.id.ll_edit_address_content, R.id.btn_save_edit_address, R.id.ll_tv_address_detailed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_address_default:
                // Toggles between "1" and "0"; any other value, e.g. null, becomes "1".
                isDefault = "1".equals(isDefault) ? "0" : "1";
                showDefault();
                break;
            case R.id.ll_edit_address_content:
                // Hides the keyboard first so it does not cover the picker.
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (mInputMethodManager != null) {
                    mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                PickViewUtils.ShowAddressPickerView(this);
                break;
            case R.id.ll_tv_address_detailed:
                gotoActivity(AddressBaiduActivity.class, REQUEST_CODE_MAP);
                break;
            case R.id.btn_save_edit_address:
                save();
                break;
            default:
                break;
        }
    }

    private void save() {
        // Inputs are trimmed, so input made only of spaces counts as empty.
        String name = mEtEditAddressName.getText().toString().trim();
        String phone = mEtEditAddressPhone.getText().toString().trim();
        String detail = mEtEditAddressContentDetails.getText().toString().trim();
        // Checks stop at the first failure, each with its own toast, in this order: name, phone
        // present, phone format, region, detail. Only province is checked, not city or area.
        if (CheckUtil.isEmpty(name)) {
            showToast("请输入联系人姓名");
            return;
        }
        if (CheckUtil.isEmpty(phone)) {
            showToast("手机号不能为空");
            return;
        }
        if (CheckUtil.isNotMobileNo(phone)) {
            showToast("手机号格式错误");
            return;
        }
        if (CheckUtil.isEmpty(province)) {
            showToast("请选择所在地区");
            return;
        }
        if (CheckUtil.isEmpty(detail)) {
            showToast("请输入详细地址");
            return;
        }
        String uid = LoginUtils.getInstance().readUserInfo().getId();
        // address decides the call: null adds, and otherwise the existing address id is edited.
        if (address == null) {
            getPresenter().addAddress(uid, name, phone, province, city, area, detail, isDefault);
        } else {
            getPresenter().editAddress(uid, address.getId(), name, phone, province, city, area, detail, isDefault);
        }
    }

    @Override
    public void onAddressSelect(String province, String city, String county) {
        this.province = province;
        this.city = city;
        this.area = county;
        // The label joins the three names without a separator.
        mTvEditAddressContent.setText(province + city + county);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The map result under the extra "address" replaces only the detail text; the region
        // fields stay as they were.
        if (RESULT_OK == resultCode && REQUEST_CODE_MAP == requestCode) {
            mEtEditAddressContentDetails.setText(data.getStringExtra("address"));
        }
    }

    @Override
    public void addAddressSuc() {
        showToast("保存成功");
        // RESULT_OK makes ContactAddressActivity reload its list.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void editAddressSuc() {
        // Edit success gives the same toast, result and close as add.
        addAddressSuc();
    }

    /**
     * The list, delete and default callbacks are part of the shared contract and are unused on
     * this screen.
     */
    @Override
    public void getAddressListSuc(AddressBean addressBean) {

    }

    @Override
    public void getAddressListFail(String msg) {

    }

    @Override
    public void deleteAddressSuc(AddressBean model) {

    }

    @Override
    public void setDefaultAddressSuc() {

    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }
}
