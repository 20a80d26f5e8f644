/*
 * Shows one category of the user's saved listings, supply goods or wanted goods as picked by the
 * "type" argument, as a paged list with an edit mode for deleting several items at once. initView
 * reads the type and builds the adapter and the delete dialog. requestData asks the presenter for
 * a page using the logged-in user's id and a server type string, and getCollectionListSuc or
 * getCollectionListFail puts the result into the adapter and reports to the refresh base class.
 * The host activity switches edit mode through getEditState, which shows the bottom bar, turns
 * refresh off and redraws rows with their checkbox panel. Selection lives in each bean's select
 * flag, which the row checkboxes, the select-all bar and the delete dialog all read and write.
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
import com.torvelio.gongjianwang.ui.mine.activity.MyCollectionActivity;
import com.torvelio.gongjianwang.ui.mine.bean.MyCollectionBean;
import com.torvelio.gongjianwang.ui.mine.contract.MyCollectionContract;
import com.torvelio.gongjianwang.ui.mine.presenter.MyCollectionPresenter;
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

/**
 * describe: 我的收藏 供求商品 求购商品
 *
 */
public class MyCollectionFragment extends BaseFragmentRefresh<MyCollectionPresenter, RecyclerView>
        implements MyCollectionActivity.EditCallBack, MyCollectionContract.View {
    /**
     * Select-all box in the bottom bar; bottomState and the select-all click keep it matching the
     * rows' select flags.
     */
    @BindView(R.id.cb_collect_check)
    CheckBox cbCollectCheck;
    @BindView(R.id.tv_collect_delete)
    TextView tvCollectDelete;
    /**
     * Bottom bar holding select-all and delete; getEditState shows it on entering edit mode and
     * hides it on leaving.
     */
    @BindView(R.id.ll_my_collection)
    LinearLayout llMyCollection;
    private CommonAdapter<MyCollectionBean.ResultBean> beanCommonAdapter;
    /**
     * Read by convert on every bind to decide whether a row shows its checkbox panel; getEditState
     * is the only place that sets it.
     */
    private boolean isEdit = false;
    /**
     * Set in onAttach by a cast, so attaching this fragment to any other activity type throws
     * ClassCastException.
     */
    private MyCollectionActivity activity;
    private PromptDialog mDeleteDialog;
    /**
     * Values passed to newInstance; requestData and the delete dialog turn them into the server
     * type strings "goods" and "good".
     */
    public static final String TYPE_SUPPLY_COMMODITY = "SupplyCommodity";
    public static final String TYPE_SEEK_COMMODITY = "seekCommodity";
    private static final String KEY_TYPE = "type";
    /**
     * Stays null without arguments; then neither branch in requestData or onConfirm matches, so
     * nothing is loaded or deleted.
     */
    private String type;
    //要删除的收藏ID，多个逗号分隔
    private StringBuffer mDeleteFavId;

    @Override
    public MyCollectionPresenter initPresenter() {

        return new MyCollectionPresenter(this);
    }

    @Override
    public int getLayoutId() {

        return R.layout.frg_my_collection;
    }

    /**
     * The type goes into the arguments Bundle, which Android restores when it recreates the
     * fragment; initView reads it back.
     */
    public static MyCollectionFragment newInstance(String type) {
        Bundle args = new Bundle();
        MyCollectionFragment fragment = new MyCollectionFragment();
        args.putString(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString(KEY_TYPE);
        }
        // Created once and reused; getDeleteCollectId empties it with setLength(0) before each
        // rebuild.
        mDeleteFavId = new StringBuffer();
        initAdapter();
        initDialog();
    }

    private void initDialog() {
        mDeleteDialog = new PromptDialog(mContext, "确认要删除选中的收藏吗？");
        mDeleteDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                // The id list is rebuilt from the current selection when the user confirms; with
                // nothing selected it is empty and only a toast is shown.
                getDeleteCollectId();
                if (CheckUtil.isEmpty(mDeleteFavId.toString())) {
                    showToast("请选中您要删除的收藏");
                } else {
                    if (TYPE_SUPPLY_COMMODITY.equals(type)) {
                        //取消供求商品收藏 参数 用户ID、收藏ID（多个逗号分隔）、类型goods
                        getPresenter().cancelCollection(LoginUtils.getInstance().readUserInfo().getId(),
                                mDeleteFavId.toString(), "goods");

                    } else if (TYPE_SEEK_COMMODITY.equals(type)) {
                        //取消求购商品收藏 参数 用户ID、收藏ID（多个逗号分隔）、类型good
                        getPresenter().cancelCollection(LoginUtils.getInstance().readUserInfo().getId(),
                                mDeleteFavId.toString(), "good");
                    }

                }
            }

            @Override
            public void onCancel() {

            }
        });

    }

    private void initAdapter() {
        // Rows are recycled, so each bind sets every view the row uses; otherwise an item would
        // keep the previous item's text, checkbox or panel state.
        beanCommonAdapter = new CommonAdapter<MyCollectionBean.ResultBean>(mContext, R.layout.rv_collection_item_layout) {
            @Override
            protected void convert(final ViewHolder holder, MyCollectionBean.ResultBean bean, final int position) {
                //加载图片
                ImageView icon = holder.getView(R.id.iv_supply_and_demand_item_icon);
                GlideUtil.loadImg(mContext, bean.getImgs(), icon);
                holder.setText(R.id.tv_supply_and_demand_item_title, bean.getTitle());
                holder.setText(R.id.tv_supply_and_demand_item_address_and_name, bean.getAddress() + "　" + bean.getLinkname());//地址 联系人姓名
                holder.setText(R.id.tv_supply_and_demand_item_type, bean.getCate_name());//商品类型

                holder.setText(R.id.tv_supply_and_demand_item_price, bean.getPrice());//价格
                // Unit label is prefixed with 元/, so a unit name of 件 shows as 元/件.
                holder.setText(R.id.tv_supply_and_demand_item_company, String.format("元/%s", bean.getUnit_name()));//单位

                // Only the four listed codes touch the label; any other value leaves its text and
                // visibility as the recycled row last had them.
                switch (bean.getStatus()) {
                    case "0":  //(0删除, 1正常, 2下架, 3已成交)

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
                //复用的视图可能还带着上一条的监听，先移除
                checkBox.setOnCheckedChangeListener(null);
                // The checkbox is set after its listener is cleared, so restoring the bean's flag
                // neither writes back nor calls bottomState.
                if (bean.isSelect()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                RelativeLayout editLayout = holder.getView(R.id.collect_edit_rl);

                // Sets the row content to the full screen width on every bind; the cast requires
                // the item's parent to be a LinearLayout.
                ConstraintLayout itemRoot = holder.getView(R.id.item_root_layout);
                LinearLayout.LayoutParams layoutParamsRoot = (LinearLayout.LayoutParams) itemRoot.getLayoutParams();
                layoutParamsRoot.width = ScreenUtil.getScreenWidth();
                itemRoot.setLayoutParams(layoutParamsRoot);

                // This runs on every bind, including plain scrolling, so rows entering the screen
                // also play the in or out animation.
                if (isEdit) {
                    editLayout.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.collect_edit_left_in));
                    editLayout.setVisibility(View.VISIBLE);
                } else {
                    editLayout.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.collect_edit_left_out));
                    editLayout.setVisibility(View.GONE);
                }
                // The listener keeps the position from bind time, sets that bean's flag and then
                // syncs the select-all box.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        getAllData().get(position).setSelect(isChecked);
                        bottomState();
                    }
                });
            }
        };
        // Only status "1" opens the details screen, passing the item's id and type "home"; the
        // other listed codes just show a toast.
        beanCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                switch (beanCommonAdapter.getAllData().get(position).getStatus()) {
                    case "0":  //(0删除, 1正常, 2下架, 3已成交)

                        showToast("当前发布已被用户删除");
                        break;
                    case "1":
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "home");
                        bundle.putString("id", beanCommonAdapter.getAllData().get(position).getId());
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
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshView.setAdapter(beanCommonAdapter);
    }

    /**
     * 按类型获取收藏列表
     */
    @Override
    public void requestData() {
        //获取收藏供求商品 参数 用户ID、类型goods、页码
        if (TYPE_SUPPLY_COMMODITY.equals(type)) {
            // User info is read again on each request, so a user must be logged in whenever a page
            // loads.
            getPresenter().getCollectionList(LoginUtils.getInstance().readUserInfo().getId(), "goods", getPage());
            //获取收藏求购商品 参数 用户ID、类型good、页码
        } else if (TYPE_SEEK_COMMODITY.equals(type)) {
            getPresenter().getCollectionList(LoginUtils.getInstance().readUserInfo().getId(), "good", getPage());
        }
    }

    /**
     * Checks select-all only when every loaded row is selected; an empty list always unchecks it.
     * For example, 3 of 3 selected checks it, while 2 of 3 unchecks it.
     */
    private void bottomState() {
        if (beanCommonAdapter.getAllData().size() > 0) {
            if (getCount() == beanCommonAdapter.getAllData().size()) {
                cbCollectCheck.setChecked(true);//改变全选框状态
            } else {
                cbCollectCheck.setChecked(false);//改变全选框状态
            }
        } else {
            cbCollectCheck.setChecked(false);//改变全选框状态
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers this fragment so the activity's edit toggle reaches it through getEditState.
        activity = (MyCollectionActivity) context;
        activity.setEditCallBack(this);
    }


    @Override
    public void getEditState(Boolean edit, MyCollectionFragment fragment) {
        LogUtil.eSuper("*--------------------------start" + edit);
        // Entering edit mode turns off refresh and load-more while rows are being selected;
        // leaving clears every row's flag and the select-all box, then turns paging back on.
        if (edit) {
            Animation animation = AnimationUtils.loadAnimation(fragment.mContext, R.anim.collect_edit_bottom_in);
            fragment.llMyCollection.startAnimation(animation);
            fragment.llMyCollection.setVisibility(View.VISIBLE);
            fragment.mRefreshLayout.setEnableRefresh(false);
            fragment.mRefreshLayout.setEnableLoadMore(false);
        } else {
            Animation animation = AnimationUtils.loadAnimation(fragment.mContext, R.anim.collect_edit_bottom_out);
            fragment.llMyCollection.startAnimation(animation);
            fragment.llMyCollection.setVisibility(View.GONE);
            selectAllNot(fragment.beanCommonAdapter);
            fragment.cbCollectCheck.setChecked(false);
            fragment.mRefreshLayout.setEnableRefresh(true);
            fragment.mRefreshLayout.setEnableLoadMore(true);
        }
        // isEdit is set before notifyDataSetChanged so the rows that rebind read the new mode.
        fragment.isEdit = edit;
        fragment.beanCommonAdapter.notifyDataSetChanged();
        LogUtil.eSuper("*--------------------------end" + edit);
    }

    /**
     * Clears the flags only; the caller redraws the rows afterwards.
     */
    private void selectAllNot(CommonAdapter<MyCollectionBean.ResultBean> beanCommonAdapter) {

        for (int i = 0; i < beanCommonAdapter.getAllData().size(); i++) {//全不选
            beanCommonAdapter.getAllData().get(i).setSelect(false);
        }
    }

    @OnClick({R.id.tv_collect_delete, R.id.ll_my_collect_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_collect_delete:
                //确认删除
                mDeleteDialog.show();
                break;
            // The select-all bar works as a toggle on getCount: if fewer rows than all are
            // selected it selects every row, if all are selected it clears them. For example, 2 of
            // 5 selected gives 5 of 5, and 5 of 5 gives 0.
            case R.id.ll_my_collect_all:
                if (getCount() < 0) {//全选
                    cbCollectCheck.setChecked(true);
                    for (int i = 0; i < beanCommonAdapter.getAllData().size(); i++) {
                        beanCommonAdapter.getAllData().get(i).setSelect(true);
                    }
                    beanCommonAdapter.notifyDataSetChanged();
                } else {
                    if (getCount() < beanCommonAdapter.getAllData().size()) {//全选
                        cbCollectCheck.setChecked(true);
                        for (int i = 0; i < beanCommonAdapter.getAllData().size(); i++) {
                            beanCommonAdapter.getAllData().get(i).setSelect(true);
                        }
                        beanCommonAdapter.notifyDataSetChanged();
                    } else {//全不选
                        cbCollectCheck.setChecked(false);
                        for (int i = 0; i < beanCommonAdapter.getAllData().size(); i++) {
                            beanCommonAdapter.getAllData().get(i).setSelect(false);
                        }
                        beanCommonAdapter.notifyDataSetChanged();
                    }
                }

                break;
        }
    }

    /**
     * Walks all loaded rows each time; bottomState calls it on every checkbox change.
     */
    private int getCount() {
        int i = 0;
        for (MyCollectionBean.ResultBean resultBean : beanCommonAdapter.getAllData()) {
            if (resultBean.isSelect()) {
                i++;
            }
        }
        return i;
    }

    @Override
    public void getCollectionListSuc(MyCollectionBean collectionListBean) {

        // Only a refresh replaces the list; a load-more page is appended to what is already
        // shown. A null result list adds nothing, and successAfter still closes the refresh state.
        if (isRefresh()) {
            beanCommonAdapter.clearData();
        }
        if (null != collectionListBean.getResult()) {
            beanCommonAdapter.addAllData(collectionListBean.getResult());
        }
        successAfter(beanCommonAdapter.getAllData().size());
    }

    @Override
    public void getCollectionListFail(String msg) {

        showToast(msg);
        // The adapter is not cleared on failure, so rows already shown stay, and the base class
        // gets the count still loaded.
        failureAfter(beanCommonAdapter.getAllData().size());
    }

    @Override
    public void cancelCollectionSuc() {
        // The order is: activity callback, toast, reload, event, then bottomState, which syncs
        // against whatever rows the adapter holds at that moment.
        activity.OnClickSimulation();
        showToast("删除成功");
        //重新加载数据
        startRefresh();
        //通知收藏数据已变化
        EventBus.getDefault().post(new EventBean((byte) 5));
        bottomState();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    private void getDeleteCollectId() {
        // Builds a comma-separated list of the selected ids; for example, selected ids 12, 15 and
        // 20 give "12,15,20". With nothing selected it stays empty, which onConfirm checks.
        mDeleteFavId.setLength(0);
        for (MyCollectionBean.ResultBean resultBean : beanCommonAdapter.getAllData()) {
            if (resultBean.isSelect()) {
                if (CheckUtil.isEmpty(mDeleteFavId.toString())) {
                    mDeleteFavId.append(resultBean.getId());
                } else {
                    mDeleteFavId.append(",").append(resultBean.getId());
                }
            }
        }
        LogUtil.eSuper(mDeleteFavId.toString());
    }
}
