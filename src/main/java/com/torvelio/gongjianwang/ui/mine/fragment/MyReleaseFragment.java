/*
 * Shows the logged-in user's own listings in a refreshable list, either supply or seek listings
 * depending on the type passed to newInstance. requestData asks the presenter for one page, and
 * getSupplyDemandListSuc or getSupplyDemandListFail fill the adapter and close the refresh. A row
 * button first records that row's position in index, then opens a confirmation dialog. On confirm,
 * the dialog sends the user id and that row's item id to the presenter. The success callbacks, OK
 * results from the details or edit screens, and flag-6 events posted on EventBus each call
 * startRefresh to reload the list.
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
import com.torvelio.gongjianwang.ui.mine.bean.MyReleaseBean;
import com.torvelio.gongjianwang.ui.mine.contract.MyReleaseContract;
import com.torvelio.gongjianwang.ui.mine.presenter.MyReleasePresenter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MyReleaseFragment extends BaseFragmentRefresh<MyReleasePresenter, RecyclerView> implements MyReleaseContract.View {

    /**
     * Read from the arguments in initView. requestData compares against the constants, so a null
     * type requests nothing, while the edit branch calls type.equals and needs it set.
     */
    private String type;
    public static final String TYPE_SUPPLY_COMMODITY = "SupplyCommodity";
    public static final String TYPE_SEEK_COMMODITY = "seekCommodity";
    public static final String KEY_TYPE = "type";

    private CommonAdapter<MyReleaseBean.ResultBean> commonAdapter;

    private static final int REQUEST_CODE_DETAILS = 1;
    private static final int REQUEST_CODE_EDIT = 2;
    /**
     * The adapter position of the row whose button was tapped last. The three dialogs read it on
     * confirm, so it must be set by a button tap before any dialog is shown. It stays -1 until the
     * first tap.
     */
    private int index = -1;
    /**
     * Each dialog is built once in initDialog and shared by every row. The row it acts on is
     * chosen only through index.
     */
    PromptDialog mDeleteDialog, mLowerFrameDialog, mReachDealDialog;

    @Override
    public MyReleasePresenter initPresenter() {
        return new MyReleasePresenter(this);
    }

    /**
     * The type is kept in the fragment arguments under KEY_TYPE rather than a field, so initView
     * can read it back whenever the view is built.
     */
    public static MyReleaseFragment newInstance(String type) {
        Bundle args = new Bundle();

        MyReleaseFragment fragment = new MyReleaseFragment();
        args.putString(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_my_release;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            type = getArguments().getString(KEY_TYPE);
        }
        // The adapter is created before the dialogs. The dialog confirm handlers only reach
        // commonAdapter later, when they run.
        initAdapter();
        initDialog();

    }

    /**
     * Each confirm handler passes the logged-in user's id and the id of the item at index to one
     * presenter call. Its success returns through the matching Suc callback below. Cancel does
     * nothing, and index keeps its value.
     */
    private void initDialog() {
        mDeleteDialog = new PromptDialog(mContext, "确认删除该发布货品吗？");
        mDeleteDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                getPresenter().myReleaseDelete(LoginUtils.getInstance().readUserInfo().getId(), commonAdapter.getAllData().get(index).getId());
            }

            @Override
            public void onCancel() {

            }
        });

        mLowerFrameDialog = new PromptDialog(mContext, "确认下架该发布货品吗？");
        mLowerFrameDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                getPresenter().myReleaseLowerFrame(LoginUtils.getInstance().readUserInfo().getId(), commonAdapter.getAllData().get(index).getId());
            }

            @Override
            public void onCancel() {

            }
        });

        mReachDealDialog = new PromptDialog(mContext, "确认该货品达成交易吗？");
        mReachDealDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                getPresenter().myReleaseReachDeal(LoginUtils.getInstance().readUserInfo().getId(), commonAdapter.getAllData().get(index).getId());

            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void initAdapter() {
        // Format for the price unit label: a unit_name of "kg" becomes "元/kg".
        final String unit = "元/%s";
        commonAdapter = new CommonAdapter<MyReleaseBean.ResultBean>(mContext, R.layout.rv_my_release_item_layout) {
            @Override
            protected void convert(ViewHolder holder, final MyReleaseBean.ResultBean item, final int position) {
                // Only the first image is loaded; with no images a null model clears whatever the
                // recycled row showed.
                if (item.getImge() != null && item.getImge().size() > 0) {
                    ImageView iv = holder.getView(R.id.iv_supply_and_demand_item_icon);
                    GlideUtil.loadImg(mContext, item.getImge().get(0), iv);
                } else {
                    GlideUtil.loadImg(mContext, null, holder.getView(R.id.iv_supply_and_demand_item_icon));
                }
                holder.setVisible(R.id.rv_supply_line, false);
                holder.setText(R.id.tv_supply_and_demand_item_title, item.getTitle());
                holder.setText(R.id.tv_supply_and_demand_item_address_and_name, item.getAddress() + "　" + item.getLinkname());
                holder.setText(R.id.tv_supply_and_demand_item_type, item.getCate_name());
                holder.setText(R.id.tv_supply_and_demand_item_price, item.getPrice());
                holder.setText(R.id.tv_supply_and_demand_item_company, String.format(unit, item.getUnit_name()));
                holder.setText(R.id.tv_supply_and_demand_item_time, item.getCreate_time());
                final BtnLinearLayout bll = holder.getView(R.id.bll_release);

                // Status "1" gets delete, take-down, edit and deal buttons; status "3" shows the
                // finished mark and only delete. Any other status hides the mark, the line and the
                // buttons, as the layout starts, so nothing of a recycled row's listing is left.
                if ("1".equals(item.getStatus())) {
                    holder.setVisible(R.id.view_release_item_line, true);
                    holder.setVisible(R.id.iv_finish, false);
                    bll.setVisibility(View.VISIBLE);
                    // A recycled row still holds the buttons from its last bind. Clearing them
                    // first keeps buttons from piling up each time the row is shown.
                    bll.removeAllViews();
                    bll.addBtnByTitle("删除", 14.0F);
                    bll.addBtnByTitle("下架", 14.0F);
                    bll.addBtnByTitle("编辑", 14.0F);
                    bll.addBtnByTitle("达成交易", R.drawable.bg_theme_frame_5dp, 14.0F);
                } else if ("3".equals(item.getStatus())) {
                    holder.setVisible(R.id.iv_finish, true);
                    holder.setVisible(R.id.view_release_item_line, true);
                    bll.setVisibility(View.VISIBLE);
                    bll.removeAllViews();
                    bll.addBtnByTitle("删除", 14.0F);
                } else {
                    holder.setVisible(R.id.iv_finish, false);
                    holder.setVisible(R.id.view_release_item_line, false);
                    bll.setVisibility(View.GONE);
                }

                // The listener is replaced on every bind so it captures this row's item and
                // position, not those of the listing the recycled view showed before.
                bll.setOnItemClickListener(new BtnLinearLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(String title) {
                        // Set before the switch, so any dialog opened below acts on this row.
                        index = position;
                        switch (title) {
                            case "编辑":
                                Bundle bundle = new Bundle();
                                bundle.putString("id", item.getId());
                                // Maps the list type to the edit mode ReleaseActivity receives.
                                // With any other type, no "type" key is put in the bundle.
                                if (type.equals(TYPE_SUPPLY_COMMODITY)) {
                                    bundle.putString("type", "SupplyEdit");
                                } else if (type.equals(TYPE_SEEK_COMMODITY)) {
                                    bundle.putString("type", "goodsEdit");
                                }
                                // Uses REQUEST_CODE_EDIT so that an OK result from the editor
                                // refreshes the list in onActivityResult.
                                gotoActivity(ReleaseActivity.class, bundle, REQUEST_CODE_EDIT);
                                break;
                            case "删除":
                                mDeleteDialog.show();

                                break;
                            case "下架":
                                mLowerFrameDialog.show();

                                break;
                            case "达成交易":
                                mReachDealDialog.show();

                                break;
                        }
                    }
                });
            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 10.0F, R.color.app_gray_bg));
        mRefreshView.setAdapter(commonAdapter);

        // Tapping the row body, outside the buttons, opens the details screen in "myRelease" mode
        // for that item. An OK result from it refreshes the list through REQUEST_CODE_DETAILS.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "myRelease");
                bundle.putString("id", commonAdapter.getAllData().get(position).getId());
                gotoActivity(GoodsDetailsActivity.class, bundle, REQUEST_CODE_DETAILS);
            }
        });
    }

    @Override
    public void requestData() {
        // Seek listings are requested with "2" and supply listings with "1", along with the user
        // id and the base class's current page.
        if (TYPE_SEEK_COMMODITY.equals(type)) {
            getPresenter().getSupplyDemandList(LoginUtils.getInstance().readUserInfo().getId(), "2", getPage());
        } else if (TYPE_SUPPLY_COMMODITY.equals(type)) {
            getPresenter().getSupplyDemandList(LoginUtils.getInstance().readUserInfo().getId(), "1", getPage());
        }
    }

    @Override
    public void getSupplyDemandListSuc(MyReleaseBean supplyDemandBean) {
        // A refresh replaces the list; a later page is appended to it. A null result adds no rows
        // and still ends the refresh or load-more.
        if (isRefresh()) {
            commonAdapter.clearData();
        }
        if (supplyDemandBean.getResult() != null) {
            commonAdapter.addAllData(supplyDemandBean.getResult());
        }
        // The total row count after the merge, not the page size, is handed to the base class.
        successAfter(commonAdapter.getAllData().size());
    }

    @Override
    public void getSupplyDemandListFail(String msg) {
        showToast(msg);
        // A failed load keeps the rows already shown and reports their count, so an earlier page
        // stays visible.
        failureAfter(commonAdapter.getAllData().size());
    }

    /**
     * After a delete the list is reloaded and an EventBean with flag 5 is posted, so other
     * subscribers can react.
     */
    @Override
    public void myReleaseDeleteSuc() {
        showToast("删除成功");
        startRefresh();
        EventBus.getDefault().post(new EventBean((byte) 5));
    }

    @Override
    public void myReleaseLowerFrameSuc() {
        showToast("下架成功");
        EventBus.getDefault().post(new EventBean((byte) 7));
        startRefresh();
    }

    @Override
    public void myReleaseReachDealSuc() {
        showToast("已达成该交易");
        startRefresh();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            if (REQUEST_CODE_DETAILS == requestCode || REQUEST_CODE_EDIT == requestCode) {
                startRefresh();
            }
        }
    }

    /**
     * Delivered on the main thread, so startRefresh can touch the views. Events with any flag
     * other than 6 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Refresh(EventBean eventBean) {
        if (6 == eventBean.getFlag()) {
            startRefresh();
        }
    }
}
