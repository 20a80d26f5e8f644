/*
 * Shows the signed-in user's purchase list for one of two kinds, paged through the refresh base
 * class and `MyPurchasePresenter`, with an edit mode for deleting several entries at once.
 * `initView` reads the kind from the arguments and builds the adapter and the delete dialog. After
 * that, `requestData` asks the presenter for a page, and the results come back through
 * `getMyPurchaseListSuc` or `getMyPurchaseListFail`. The host activity switches edit mode through
 * `getEditState`, which this fragment registers for in `onAttach`. Selection lives on each bean's
 * select flag, and the footer checkbox mirrors it. Confirming a delete joins the selected post ids
 * and sends them to the presenter; on success the fragment notifies the activity, reloads the list
 * and posts a global event.
 */
package com.torvelio.gongjianwang.ui.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.event.EventBean;
import com.torvelio.gongjianwang.ui.common.activity.GoodsDetailsActivity;
import com.torvelio.gongjianwang.ui.mine.activity.MyPurchaseActivity;
import com.torvelio.gongjianwang.ui.mine.bean.MyPurchaseBean;
import com.torvelio.gongjianwang.ui.mine.contract.MyPurchaseContract;
import com.torvelio.gongjianwang.ui.mine.presenter.MyPurchasePresenter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.utils.system.ScreenUtil;
import com.yang.base.widgets.dialog.PromptDialog;

import org.greenrobot.eventbus.EventBus;

/***********************************************
 * @Description : 我的采购里面的fragment
 ***********************************************/
public class MyPurchaseFragment extends BaseFragmentRefresh<MyPurchasePresenter, RecyclerView> implements MyPurchaseActivity.EditCallBack, MyPurchaseContract.View {

    /**
     * Kind values passed to `newInstance`; `requestData` sends "1" for this one and "2" for
     * `TYPE_SEEK_COMMODITY`.
     */
    public static final String TYPE_SUPPLY_COMMODITY = "SupplyCommodity";
    public static final String TYPE_SEEK_COMMODITY = "seekCommodity";
    private static final String KEY_TYPE = "type";

    /**
     * The kind is kept in the arguments bundle rather than a field, so Android restores it when it
     * recreates the fragment.
     */
    public static MyPurchaseFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        MyPurchaseFragment fragment = new MyPurchaseFragment();
        bundle.putString(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public MyPurchasePresenter initPresenter() {
        return new MyPurchasePresenter(this);
    }

    public CommonAdapter<MyPurchaseBean.ResultBean> beanCommonAdapter;
    private MyPurchaseActivity activity;
    /**
     * Read by `convert` for every bound row, so after this changes, `notifyDataSetChanged` makes
     * each visible row show or hide its edit column.
     */
    private boolean isEdit = false;//用于刷新页面后记录是否为编辑模式
    @BindView(R.id.ll_my_collection)
    LinearLayout llMyCollection;
    @BindView(R.id.cb_collect_check)
    CheckBox cbCollectCheck;
    @BindView(R.id.tv_collect_delete)
    TextView mTvCollectDelete;
    @BindView(R.id.pull_empty_img)
    ImageView mPullEmptyImg;
    private PromptDialog mDeleteDialog;
    private String type;
    /**
     * Holds the comma-joined post ids for the pending delete; it is cleared and rebuilt each time
     * the dialog is confirmed.
     */
    private StringBuffer mDeleteFavId;
    @BindView(R.id.pull_empty_tv)
    TextView mPullEmptyTv;

    @Override
    public void initView() {
        mTvCollectDelete.setText("删除");
        mPullEmptyTv.setText("暂无购买信息哦~");
        GlideUtil.loadImg(mContext, R.mipmap.buy_null, mPullEmptyImg);
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString(KEY_TYPE);
        }
        // Created here, before the dialog exists, so `onConfirm` never reads it unset.
        mDeleteFavId = new StringBuffer();
        //数据适配器
        initAdapter();
        //初始化Dialog
        initDialog();
    }

    private void initDialog() {
        mDeleteDialog = new PromptDialog(mContext, "确认要删除选中的购买吗？");
        mDeleteDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                // The ids are rebuilt from the current selection at confirm time. If nothing is
                // selected, the user gets a toast and no request is sent.
                getDeleteCollectId();
                if (CheckUtil.isEmpty(mDeleteFavId.toString())) {
                    showToast("请选择需要删除的购买");
                } else {
                    getPresenter().deleteMyPurchase(LoginUtils.getInstance().readUserInfo().getId(), mDeleteFavId.toString());
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void initAdapter() {
        // Binds one purchase row; because holders are reused, each bind must set every view state
        // explicitly instead of relying on what the holder showed before.
        beanCommonAdapter = new CommonAdapter<MyPurchaseBean.ResultBean>(mContext, R.layout.rv_collection_item_layout) {
            @Override
            protected void convert(ViewHolder holder, MyPurchaseBean.ResultBean bean, int position) {
                if (bean.getImages() != null && bean.getImages().size() > 0) {
                    ImageView image = holder.getView(R.id.iv_supply_and_demand_item_icon);
                    GlideUtil.loadImg(mContext, bean.getImages().get(0), image);
                } else {
                    // No images: a null model clears the reused row's picture and its pending load.
                    GlideUtil.loadImg(mContext, null, holder.getView(R.id.iv_supply_and_demand_item_icon));
                }
                holder.setText(R.id.tv_supply_and_demand_item_title, bean.getTitle());
                // A full-width space separates the address from the contact name.
                holder.setText(R.id.tv_supply_and_demand_item_address_and_name, bean.getAddress() + "　" + bean.getLinkname());
                holder.setText(R.id.tv_supply_and_demand_item_type, bean.getCate_name());
                holder.setText(R.id.tv_supply_and_demand_item_price, bean.getPrice());
                // Builds the price unit label; for example, a unit name of "kg" is shown as
                // "元/kg".
                holder.setText(R.id.tv_supply_and_demand_item_company, String.format("元/%s", bean.getUnit_name()));
                //商品状态 1-正常（已上架） 2-已下架 3-已达成交易 0-删除
                switch (bean.getStatus()) {
                    case "0":
                        holder.setVisible(R.id.tv_supply_and_demand_item_time, true);
                        holder.setText(R.id.tv_supply_and_demand_item_time, "已删除");
                        break;
                    case "1":
                        holder.setVisible(R.id.tv_supply_and_demand_item_time, false);
                        break;
                    case "2":
                        holder.setVisible(R.id.tv_supply_and_demand_item_time, true);
                        holder.setText(R.id.tv_supply_and_demand_item_time, "已下架");
                        break;
                    case "3":
                        holder.setVisible(R.id.tv_supply_and_demand_item_time, true);
                        holder.setText(R.id.tv_supply_and_demand_item_time, "已达成交易");
                        break;
                }
                final CheckBox checkBox = holder.getView(R.id.collect_iv_check);
                //复用的item上旧的监听不能响应这里的状态设置
                checkBox.setOnCheckedChangeListener(null);
                if (bean.isSelect()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                RelativeLayout collect_edit_rl = holder.getView(R.id.collect_edit_rl);
                ConstraintLayout item_root_layout = holder.getView(R.id.item_root_layout);
                // The cast requires the row root's parent to be a `LinearLayout`; any other parent
                // throws `ClassCastException`.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item_root_layout.getLayoutParams();
                //初始设置下item的宽度
                params.width = ScreenUtil.getScreenWidth();
                item_root_layout.setLayoutParams(params);
                //根据对象中记录的选中状态来设置checkbox的状态，列表是滑动复用的，不能依赖之前checkbox的状态
                /**
                 * 删除界面进出有动画效果
                 */
                if (isEdit) {
                    Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.collect_edit_left_in);
                    collect_edit_rl.startAnimation(anim);
                    collect_edit_rl.setVisibility(View.VISIBLE);

                } else {
                    Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.collect_edit_left_out);
                    collect_edit_rl.startAnimation(anim);
                    collect_edit_rl.setVisibility(View.GONE);
                }
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Uses the position captured when the row was bound: it first updates that
                        // bean's flag, then recomputes the footer checkbox.
                        getAllData().get(position).setSelect(isChecked);
                        bottomState();
                    }
                });
            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshView.setAdapter(beanCommonAdapter);
        // Only status "1" opens the goods details, passing type "home" and the row's post id; the
        // other known statuses show a toast instead.
        beanCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                //商品状态 1-正常（已上架） 2-已下架 3-已达成交易 0-删除
                switch (beanCommonAdapter.getAllData().get(position).getStatus()) {
                    case "0":
                        showToast("当前发布已被用户删除");
                        break;
                    case "1":
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "home");
                        bundle.putString("id", beanCommonAdapter.getAllData().get(position).getPost_id());
                        gotoActivity(GoodsDetailsActivity.class, bundle);
                        break;
                    case "2":
                        showToast("当前发布已被用户下架");
                        break;
                    case "3":
                        showToast("当前发布已达成交易");
                        break;
                }
            }
        });
    }

    /**
     * The footer box is checked only when the list is non-empty and every row is selected; for
     * example, 2 of 3 selected leaves it unchecked.
     */
    private void bottomState() {
        if (beanCommonAdapter.getAllData().size() > 0) {
            if (getCount() == beanCommonAdapter.getAllData().size()) {
                cbCollectCheck.setChecked(true);
            } else {
                cbCollectCheck.setChecked(false);
            }
        } else {
            cbCollectCheck.setChecked(false);
        }
    }

    /**
     * Counts the rows whose select flag is set; it is used to decide the footer state and the
     * select-all toggle.
     */
    private int getCount() {
        int count = 0;
        for (MyPurchaseBean.ResultBean bean : beanCommonAdapter.getAllData()) {
            if (bean.isSelect()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void requestData() {
        // The kind picks the category sent to the presenter. Any other kind, including null when
        // no arguments were set, requests nothing.
        if (TYPE_SUPPLY_COMMODITY.equals(type))
            getPresenter().getMyPurchaseList(LoginUtils.getInstance().readUserInfo().getId(), "1", getPage());
        else if (TYPE_SEEK_COMMODITY.equals(type))
            getPresenter().getMyPurchaseList(LoginUtils.getInstance().readUserInfo().getId(), "2", getPage());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a `MyPurchaseActivity`, or the cast throws. The fragment registers
        // itself as the callback the activity uses to toggle edit mode.
        activity = (MyPurchaseActivity) context;
        activity.setEditCallBack(this);
    }

    //Activity设置状态时回调方法
    @Override
    public void getEditState(Boolean state, MyPurchaseFragment fragment) {
        LogUtil.eSuper("*--------------------------start" + state);
        if (state) {
            //入场动画
            Animation anim_int = AnimationUtils.loadAnimation(fragment.mContext, R.anim.collect_edit_bottom_in);
            fragment.llMyCollection.startAnimation(anim_int);
            fragment.llMyCollection.setVisibility(View.VISIBLE);
            //编辑时关闭刷新和加载
            fragment.mRefreshLayout.setEnableRefresh(false);
            fragment.mRefreshLayout.setEnableLoadMore(false);
        } else {
            //隐藏底部动画
            Animation anim_out = AnimationUtils.loadAnimation(fragment.mContext, R.anim.collect_edit_bottom_out);
            fragment.llMyCollection.startAnimation(anim_out);
            fragment.llMyCollection.setVisibility(View.GONE);
            //将所有商品都设置为非选中状态
            selectAllNot(fragment.beanCommonAdapter);
            fragment.cbCollectCheck.setChecked(false);
            //恢复刷新和加载
            fragment.mRefreshLayout.setEnableRefresh(true);
            fragment.mRefreshLayout.setEnableLoadMore(true);
        }
        // The flag is set before the adapter is notified, so every rebind sees the new mode.
        fragment.isEdit = state;
        fragment.beanCommonAdapter.notifyDataSetChanged();
        LogUtil.eSuper("*--------------------------end" + state);
    }

    private void selectAllNot(CommonAdapter<MyPurchaseBean.ResultBean> adapter) {
        for (int i = 0; i < adapter.getAllData().size(); i++) {
            adapter.getAllData().get(i).setSelect(false);
        }
    }

    @OnClick({R.id.ll_my_collect_all, R.id.tv_collect_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Selects all rows when fewer than all are selected, and clears all otherwise. For
            // example, 5 of 5 selected clears them all; an empty list (0 < 0 is false) takes the
            // clearing branch.
            case R.id.ll_my_collect_all:
                //设置全选逻辑
                if (getCount() >= 0 && getCount() < beanCommonAdapter.getAllData().size()) {
                    cbCollectCheck.setChecked(true);
                    for (int i = 0; i < beanCommonAdapter.getAllData().size(); i++) {
                        beanCommonAdapter.getAllData().get(i).setSelect(true);
                    }
                    beanCommonAdapter.notifyDataSetChanged();
                } else {
                    cbCollectCheck.setChecked(false);
                    for (int i = 0; i < beanCommonAdapter.getAllData().size(); i++) {
                        beanCommonAdapter.getAllData().get(i).setSelect(false);
                    }
                    beanCommonAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_collect_delete:
                mDeleteDialog.show();
                break;
        }
    }

    /**
     * 获取所有删除的ID
     */
    private void getDeleteCollectId() {
        // Clears the buffer, then appends the selected post ids in list order, comma-separated;
        // for example, ids 12 and 15 give "12,15".
        mDeleteFavId.setLength(0);
        for (MyPurchaseBean.ResultBean bean : beanCommonAdapter.getAllData()) {
            if (bean.isSelect()) {
                // An empty buffer means no id has been appended yet, so no leading comma is added.
                if (CheckUtil.isEmpty(mDeleteFavId.toString())) {
                    mDeleteFavId.append(bean.getPost_id());
                } else {
                    mDeleteFavId.append(",").append(bean.getPost_id());
                }
            }
        }
        LogUtil.eSuper(mDeleteFavId.toString());
    }

    @Override
    public void getMyPurchaseListSuc(MyPurchaseBean bean) {
        // Only a refresh replaces the list; loading the next page appends to it. A null result
        // adds no rows and still ends the refresh or load state.
        if (isRefresh())
            beanCommonAdapter.clearData();
        if (bean.getResult() != null)
            beanCommonAdapter.addAllData(bean.getResult());
        // The base class is given the total row count after the merge, not the size of this page.
        successAfter(beanCommonAdapter.getAllData().size());
    }

    @Override
    public void getMyPurchaseListFail(String err) {
        // The current rows are kept, and their count is reported to the base class.
        failureAfter(beanCommonAdapter.getAllData().size());
    }

    @Override
    public void deleteMyPurchaseSuc() {
        showToast("删除成功");
        // Calls the activity's `OnClickSimulation`, then reloads the list from the first page so
        // deleted rows disappear.
        activity.OnClickSimulation();
        startRefresh();
        //删除动作发送全局广播
        EventBus.getDefault().post(new EventBean((byte) 5));
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_my_collection;
    }

}
