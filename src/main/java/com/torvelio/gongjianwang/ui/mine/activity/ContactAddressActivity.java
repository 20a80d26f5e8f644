/*
 * Lists the logged-in member's contact addresses in a refreshable list and lets them set a
 * default, edit, delete or add one through ContactAddressPresenter, which answers through the
 * ContactAddressContract.View callbacks below. requestData asks for the list by user id, and
 * getAddressListSuc replaces the adapter contents; a delete answer carries the new list, so it
 * goes through the same path. Adding and editing both open EditAddressActivity with
 * REQUEST_CODE_EDIT, and an OK result from it reloads the list through startRefresh. In select
 * mode a row tap ends the screen with that row as the result.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.mine.bean.AddressBean;
import com.torvelio.gongjianwang.ui.mine.contract.ContactAddressContract;
import com.torvelio.gongjianwang.ui.mine.presenter.ContactAddressPresenter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.widgets.dialog.PromptDialog;

/**
 * 联系地址: the member's contact addresses with default, edit and delete. Opened with type "select"
 * (from the release screen) a tap on an address returns it as "resultData".
 */
public class ContactAddressActivity extends BaseActivityRefresh<ContactAddressPresenter, RecyclerView> implements ContactAddressContract.View {

    /**
     * Extra key for the mode; only the value TYPE_SELECT changes behaviour (title and row tap),
     * and any other value or none gives the plain list.
     */
    public static final String KEY_TYPE = "type";
    public static final String TYPE_SELECT = "select";
    /**
     * One request code serves both add and edit, because onActivityResult handles both the same
     * way: by reloading the list.
     */
    private static final int REQUEST_CODE_EDIT = 1;

    /**
     * Read once in initView; stays null when the intent has no extras.
     */
    private String type;
    private CommonAdapter<AddressBean.ListBean> commonAdapter;
    private PromptDialog mDeleteDialog;
    /**
     * Id of the address whose delete button was tapped last. It is kept here because the confirm
     * dialog is built once in initView and reads the id only when the user confirms.
     */
    private String deleteId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_address;
    }

    @Override
    public ContactAddressPresenter initPresenter() {
        return new ContactAddressPresenter(this);
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString(KEY_TYPE);
        }
        setTitleBar(TYPE_SELECT.equals(type) ? "选择联系地址" : "联系地址");
        // All addresses come in one answer: nothing to load more.
        mRefreshLayout.setEnableLoadMore(false);
        mDeleteDialog = new PromptDialog(mContext, "确认删除该联系地址吗？");
        mDeleteDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                // deleteId is set just before the dialog is shown, so the confirm deletes the row
                // that was tapped last.
                getPresenter().deleteAddress(LoginUtils.getInstance().readUserInfo().getId(), deleteId);
            }

            @Override
            public void onCancel() {

            }
        });
        initAdapter();
    }

    private void initAdapter() {
        commonAdapter = new CommonAdapter<AddressBean.ListBean>(mContext, R.layout.rv_contact_address_item_layout) {
            @Override
            protected void convert(ViewHolder holder, AddressBean.ListBean item, int position) {
                holder.setText(R.id.tv_contact_address_name, item.getName());
                holder.setText(R.id.tv_contact_address_phone, item.getPhone());
                // Region text and street are joined without a separator.
                holder.setText(R.id.tv_contact_address_detail, item.getArea_info() + item.getAddress());
                // is_default is compared as the string "1"; any other value, null included, shows
                // the row as not default and offers 设为默认.
                if ("1".equals(item.getIs_default())) {
                    holder.setText(R.id.tv_contact_address_default, "默认地址");
                    holder.setTextColorRes(R.id.tv_contact_address_default, R.color.theme_color);
                } else {
                    holder.setText(R.id.tv_contact_address_default, "设为默认");
                    holder.setTextColorRes(R.id.tv_contact_address_default, R.color.gray1);
                }
                holder.setOnClickListener(R.id.tv_contact_address_default, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        // Reads the row from the adapter's current data by the position the
                        // listener receives.
                        AddressBean.ListBean bean = getAllData().get(position);
                        // Tapping the label of the row that is already default sends no request.
                        if (!"1".equals(bean.getIs_default())) {
                            getPresenter().setDefaultAddress(LoginUtils.getInstance().readUserInfo().getId(), bean.getId());
                        }
                    }
                });
                holder.setOnClickListener(R.id.tv_contact_address_edit, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        Bundle bundle = new Bundle();
                        // Passes the whole row as a Parcelable; EditAddressActivity treats its
                        // presence as edit rather than add.
                        bundle.putParcelable(EditAddressActivity.KEY_ADDRESS, getAllData().get(position));
                        gotoActivity(EditAddressActivity.class, bundle, REQUEST_CODE_EDIT);
                    }
                });
                holder.setOnClickListener(R.id.tv_contact_address_delete, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        deleteId = getAllData().get(position).getId();
                        mDeleteDialog.show();
                    }
                });
            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 10.0F, R.color.app_gray_bg));
        mRefreshView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Outside select mode a row tap does nothing; only the buttons inside the row act.
                if (TYPE_SELECT.equals(type)) {
                    Intent intent = new Intent();
                    intent.putExtra("resultData", commonAdapter.getAllData().get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void requestData() {
        getPresenter().getAddressList(LoginUtils.getInstance().readUserInfo().getId());
    }

    @OnClick(R.id.btn_contact_address_add)
    public void onViewClicked() {
        // No bundle is passed, so EditAddressActivity gets no address and adds a new one.
        gotoActivity(EditAddressActivity.class, REQUEST_CODE_EDIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result reloads; backing out of the edit screen leaves the list as it is.
        if (RESULT_OK == resultCode && REQUEST_CODE_EDIT == requestCode) {
            startRefresh();
        }
    }

    @Override
    public void getAddressListSuc(AddressBean addressBean) {
        // Clears first so each answer replaces the list; a null list leaves it empty, and the
        // count passed to successAfter is then 0.
        commonAdapter.clearData();
        if (addressBean.getList() != null) {
            commonAdapter.addAllData(addressBean.getList());
        }
        successAfter(commonAdapter.getAllData().size());
    }

    @Override
    public void getAddressListFail(String msg) {
        showToast(msg);
        // Keeps the rows shown before and passes their count to failureAfter.
        failureAfter(commonAdapter.getAllData().size());
    }

    @Override
    public void deleteAddressSuc(AddressBean model) {
        showToast("删除成功");
        // The delete answer carries the remaining addresses, so it is shown the same way as a
        // fresh load.
        getAddressListSuc(model);
    }

    /**
     * addAddressSuc and editAddressSuc are part of the shared contract and are handled in
     * EditAddressActivity; this screen leaves them empty.
     */
    @Override
    public void addAddressSuc() {

    }

    @Override
    public void editAddressSuc() {

    }

    @Override
    public void setDefaultAddressSuc() {
        showToast("设置成功");
        // Reloads the list so the new default and the old one both show their new labels.
        startRefresh();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }
}
