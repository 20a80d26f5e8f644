/*
 * Lists the logged-in user's taken-down listings of one kind, supply or seek, in a paged,
 * refreshable RecyclerView. The kind is chosen by the type argument. requestData sends the user
 * id, a kind code and the page to the presenter. The presenter's success or failure callback then
 * fills the adapter and ends the refresh or load-more. Each row offers re-listing, which opens the
 * release screen, and deletion, which goes through a confirm dialog that reads the clicked
 * position from index. A successful delete, an OK result from the details screen or an EventBus
 * event with flag 6 reloads the list.
 */
package com.torvelio.gongjianwang.ui.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.event.EventBean;
import com.torvelio.gongjianwang.ui.common.activity.GoodsDetailsActivity;
import com.torvelio.gongjianwang.ui.common.activity.ReleaseActivity;
import com.torvelio.gongjianwang.ui.mine.bean.LowerShelvesBean;
import com.torvelio.gongjianwang.ui.mine.contract.LowerShelvesContract;
import com.torvelio.gongjianwang.ui.mine.presenter.LowerShelvesPresenter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.torvelio.gongjianwang.widget.BtnLinearLayout;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.glide.GlideUtil;
import com.yang.base.widgets.dialog.PromptDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class LowerShelvesFragment extends BaseFragmentRefresh<LowerShelvesPresenter, RecyclerView> implements LowerShelvesContract.View {


    /**
     * Bundle key under which newInstance stores the list kind and initView reads it back;
     * requestData only sends a request when the value is one of the two TYPE_ constants below.
     */
    public static final String KEY_TYPE = "type";
    //供应货物下架
    public static final String TYPE_SUPPLY_COMMODITY = "SupplyCommodity";
    //求购供应
    public static final String TYPE_SEEK_COMMODITY = "seekCommodity";
    //商品详情请求码
    private static final int REQUEST_CODE_DETAILS = 1;
    /**
     * Holds the rows on screen; its data list supplies the id for the dialog's delete and the row
     * count passed to successAfter and failureAfter.
     */
    private CommonAdapter<LowerShelvesBean.ResultBean> commonAdapter;
    private String type;
    /**
     * Position of the row whose button was clicked last, -1 until any button is clicked; it is set
     * before the delete dialog is shown and read when the dialog is confirmed.
     */
    private int index = -1;
    /**
     * Built once in initView and reused for every delete, so its confirm handler must read index
     * at confirm time rather than capture a row.
     */
    private PromptDialog mDeleteDialog;

    public LowerShelvesFragment() {
    }

    /**
     * Keeping type in the fragment's arguments lets it come back when Android recreates the
     * fragment, since initView reads it from there and not from a field.
     */
    public static LowerShelvesFragment newInstance(String type) {
        Bundle arguments = new Bundle();
        LowerShelvesFragment fragment = new LowerShelvesFragment();
        arguments.putString(KEY_TYPE, type);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public LowerShelvesPresenter initPresenter() {
        return new LowerShelvesPresenter(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.frg_lower_shelves;
    }

    @Override
    public void initView() {

        // Without arguments, type stays null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString(KEY_TYPE);
        }

        initAdapter();
        initDialog();
    }

    private void initDialog(){
        mDeleteDialog = new PromptDialog(mContext, "确定删除该下架货品吗？");
        mDeleteDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                // Sends the user id and the id of the row at index; the list itself changes only
                // once deleteLowerShelvesSuc starts a refresh.
                getPresenter().deleteLowerShelves(
                        LoginUtils.getInstance().readUserInfo().getId(),
                        commonAdapter.getAllData().get(index).getId()
                );
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void initAdapter() {
        // Binds each ResultBean into a release-style row layout, hiding the rv_supply_line view on
        // every row.
        commonAdapter = new CommonAdapter<LowerShelvesBean.ResultBean>(mContext, R.layout.rv_my_release_item_layout) {
            @Override
            protected void convert(ViewHolder holder, LowerShelvesBean.ResultBean item, int position) {
                // When the image list is null or empty, a null model is loaded, which clears the
                // picture (and any pending load) a reused holder showed before.
                if (item.getImge() != null && item.getImge().size() > 0) {
                    ImageView ivIcon = holder.getView(R.id.iv_supply_and_demand_item_icon);
                    GlideUtil.loadImg(mContext, item.getImge().get(0), ivIcon);
                } else {
                    GlideUtil.loadImg(mContext, null, holder.getView(R.id.iv_supply_and_demand_item_icon));
                }
                holder.setVisible(R.id.rv_supply_line,false);
                holder.setText(R.id.tv_supply_and_demand_item_title, item.getTitle());
                holder.setText(R.id.tv_supply_and_demand_item_address_and_name, item.getAddress() + "　" + item.getLinkname());
                holder.setText(R.id.tv_supply_and_demand_item_type, item.getCate_name());
                holder.setText(R.id.tv_supply_and_demand_item_price, item.getPrice());
                // The unit name is put after the yuan sign, e.g. unit name "kg" shows "元/kg".
                holder.setText(R.id.tv_supply_and_demand_item_company, String.format("元/%s", item.getUnit_name()));
                holder.setText(R.id.tv_supply_and_demand_item_time, item.getCreate_time());

                BtnLinearLayout bllRelease = holder.getView(R.id.bll_release);
                // Holders are recycled, so old buttons are cleared first; without this each rebind
                // would add two more buttons to the same row.
                bllRelease.removeAllViews();

                bllRelease.addBtnByTitle("上架", 14);
                bllRelease.addBtnByTitle("删除", 14);

                // A new listener is set on every bind so it captures this row's position and item,
                // not those of the row the holder showed before.
                bllRelease.setOnItemClickListener(new BtnLinearLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(String title) {
                        // Recorded for both buttons, so a later delete confirmation acts on this
                        // row.
                        index = position;
                        switch (title) {
                            case "上架":
                                Bundle bundle = new Bundle();
                                //供应货物下架
                                if (type.equals(TYPE_SUPPLY_COMMODITY)) {
                                    // The release screen gets the listing id plus a mode string
                                    // that depends on the list kind; a type matching neither
                                    // constant sends the id alone.
                                    bundle.putString("type", "SupplyEditShelf");
                                } else if (type.equals(TYPE_SEEK_COMMODITY)) {
                                    //求购商品下架
                                    bundle.putString("type", "goodsShelf");
                                }
                                bundle.putString("id", item.getId());
                                gotoActivity(ReleaseActivity.class, bundle);
                                break;
                            case "删除":
                                // Nothing is deleted here; only the dialog's onConfirm sends the
                                // request.
                                mDeleteDialog.show();
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        };

        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 10, R.color.app_gray_bg));
        mRefreshView.setAdapter(commonAdapter);

        // A tap on the row outside its buttons opens the details screen with a request code, so
        // onActivityResult can reload when it returns.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", commonAdapter.getAllData().get(position).getId());
                //供应货物下架
                if (type.equals(TYPE_SUPPLY_COMMODITY)) {
                    // Both kinds pass the same mode string to the details screen.
                    bundle.putString("type", "lowerFrame");
                } else if (type.equals(TYPE_SEEK_COMMODITY)) {
                    //求购商品下架
                    bundle.putString("type", "lowerFrame");
                }
                gotoActivity(GoodsDetailsActivity.class, bundle, REQUEST_CODE_DETAILS);
            }
        });

    }

    @Override
    public void requestData() {
        //供应、求购货物下架
        if (type.equals(TYPE_SUPPLY_COMMODITY)) {
            // Kind code "1" asks for supply listings and "2" for seek listings, with the page
            // number from the base class; a type matching neither sends no request.
            getPresenter().getLowerShelves(LoginUtils.getInstance().readUserInfo().getId(), "1", getPage());
        } else if (type.equals(TYPE_SEEK_COMMODITY)) {
            getPresenter().getLowerShelves(LoginUtils.getInstance().readUserInfo().getId(), "2", getPage());
        }
    }

    @Override
    public void getLowerShelvesSuc(LowerShelvesBean mLowerShelvesBean) {
        // Only a refresh replaces the list; loading a later page appends to it. A null result
        // adds no rows, and successAfter still finishes the refresh or load-more.
        if (isRefresh()) {
            commonAdapter.clearData();
        }
        if (mLowerShelvesBean.getResult() != null) {
            commonAdapter.addAllData(mLowerShelvesBean.getResult());
        }
        successAfter(commonAdapter.getAllData().size());
    }

    @Override
    public void getLowerShelvesFail(String msg) {
        // Nothing is cleared on failure, so the rows already shown stay, and their count is passed
        // on to end the refresh or load-more.
        failureAfter(commonAdapter.getAllData().size());
        showToast(msg);
    }

    @Override
    public void deleteLowerShelvesSuc() {
        // The deleted row disappears through a fresh load from the presenter, not by removing it
        // from the adapter here.
        startRefresh();
        showToast("删除成功");
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result reloads; a cancelled or other result leaves the list as it is.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_DETAILS:
                    startRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs on the main thread because the reload leads to view updates. Only events with flag 6
     * trigger a reload, from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Refresh(EventBean eventBean) {
        if (eventBean.getFlag()==6){
            startRefresh();
        }
    }
}
