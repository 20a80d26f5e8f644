/*
 * Third step of creating or editing a subscription: shows the second-level categories under one
 * first-level category as a selectable grid, with a select-all toggle and a submit button. The
 * KEY_TYPE extra picks the mode. TYPE_EDIT reads a SubscribeBean.ResultBean whose comma-separated
 * category ids are preselected. Any other value reads a first-level category bean and a city ad
 * code. requestData asks the presenter for categories, and getTwoLevelClassificationSuc flattens
 * them into grid items. Submit checks membership, joins the selected ids and calls
 * memberSubscription or editSubscription. Success posts an EventBean and closes the earlier
 * screens.
 */
package com.torvelio.gongjianwang.ui.subscribe.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.event.EventBean;
import com.torvelio.gongjianwang.ui.mine.activity.MyMembersActivity;
import com.torvelio.gongjianwang.ui.subscribe.bean.SubscribeBean;
import com.torvelio.gongjianwang.ui.subscribe.bean.SubscribeStepThreeBean;
import com.torvelio.gongjianwang.ui.subscribe.contract.SubscribeContract;
import com.torvelio.gongjianwang.ui.subscribe.presenter.SubscribePresenter;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationOneBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationTwoBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.RegionBean;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.swipeBack.ActivityLifecycleManage;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.widgets.GridViewScroll;
import com.yang.base.widgets.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddSubscribeStepThreeActivity extends BaseActivity<SubscribePresenter> implements SubscribeContract.View {
    @BindView(R.id.tv_add_sub_step_three_title)
    TextView mTvAddSubStepThreeTitle;
    @BindView(R.id.gvs_add_sub_step_three_content)
    GridViewScroll mGvsAddSubStepThreeContent;
    @BindView(R.id.cb_subscribe_three)
    CheckBox mCbSubscribeThree;
    /**
     * oneClassBean and cityAdCode are filled only in new mode, while resultBean and
     * subTwoClassList are filled only in edit mode.
     */
    private MoreClassificationOneBean.ListBean oneClassBean;
    private BaseCommonAdapter<SubscribeStepThreeBean> adapter;
    private String cityAdCode;
    /**
     * Tells what the next "select all" click will do: true selects every item, false clears them.
     * updateSelectAllCheck() keeps it in step with the items.
     */
    private boolean selectAllNext = true;
    private PromptDialog promptDialog;

    /**
     * These are the extra keys and type values that callers must use when starting this screen.
     */
    public static final String KEY_TYPE = "keyType";
    public static final String KEY_ONE_CLASS_BEAN = "oneClassBean";
    public static final String KEY_SUB_BEAN = "subBean";
    public static final String KEY_CITY_AD_CODE = "cityAdCode";
    public static final String TYPE_NEW = "typeNew";
    public static final String TYPE_EDIT = "typeEdit";
    private String type;

    /**
     * Reused across submits; collectCateIds() empties it before building the comma-separated id list.
     */
    private StringBuilder cateIds;

    /**
     * Holds the saved ids taken from resultBean's cate_id, and getTwoLevelClassificationSuc uses
     * them to preselect items.
     */
    private List<String> subTwoClassList;
    private SubscribeBean.ResultBean resultBean;

    @Override
    public SubscribePresenter initPresenter() {
        return new SubscribePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_subscribe_step_three;
    }

    @Override
    public void initView() {
        //获取值
        Bundle extras = getIntent().getExtras();
        // cateIds is created before the extras check, so collectCateIds can use it even when no
        // extras were passed.
        cateIds = new StringBuilder();
        if (extras != null) {
            type = extras.getString(KEY_TYPE);
            // Any type other than TYPE_EDIT, including a missing one, takes the new-subscription
            // branch, and with no extras at all neither branch runs.
            if (TYPE_EDIT.equals(type)) {

                subTwoClassList = new ArrayList<>();

                resultBean = extras.getParcelable(KEY_SUB_BEAN);

                //二级分类id
                if (resultBean != null) {
                    // For example, a cate_id of "12,15" gives the saved ids "12" and "15".
                    subTwoClassList.addAll(Arrays.asList(resultBean.getCate_id().split(",")));
                    //名称
                    mTvAddSubStepThreeTitle.setText(resultBean.getCates_name());
                }

            } else {
                oneClassBean = extras.getParcelable(KEY_ONE_CLASS_BEAN);
                //code
                cityAdCode = extras.getString(KEY_CITY_AD_CODE);
                if (oneClassBean != null) {
                    mTvAddSubStepThreeTitle.setText(oneClassBean.getName());
                }
            }
        }

        setTitleBar("我的订阅");
        initAdapter();

        initDialog();
    }

    /**
     * 提示框
     */
    private void initDialog() {
        // The dialog is built once and shown again on every submit by a user who is not a member.
        promptDialog = new PromptDialog(mContext, "亲，您还未办理会员哦");
        promptDialog.setBtnText("取消", "前往");
        promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                gotoActivity(MyMembersActivity.class);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void initAdapter() {
        // Each cell is drawn from its bean's select flag, so changing the flag and calling
        // notifyDataSetChanged is enough to redraw it.
        adapter = new BaseCommonAdapter<SubscribeStepThreeBean>(mContext, R.layout.gv_add_sub_content_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, SubscribeStepThreeBean stepThreeBean, int position) {
                LinearLayout itemLayout = holder.getView(R.id.ll_add_sub_content_item);
                holder.setText(R.id.tv_add_sub_content_item, stepThreeBean.getTitle());
                if (stepThreeBean.isSelect()) {
                    holder.setVisible(R.id.iv_add_sub_content_item, true);
                    itemLayout.setBackgroundResource(R.drawable.bg_subscribe_select);
                } else {
                    holder.setVisible(R.id.iv_add_sub_content_item, false);
                    itemLayout.setBackgroundResource(R.drawable.bg_app_gray_bg_3dp);
                }
            }
        };
        mGvsAddSubStepThreeContent.setAdapter(adapter);
        //点击事件
        mGvsAddSubStepThreeContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips the tapped item's select flag, and updateSelectAllCheck then brings the
                // checkbox and selectAllNext back in line with the items.
                adapter.getAllData().get(position).setSelect(!adapter.getAllData().get(position).isSelect());
                adapter.notifyDataSetChanged();

                //判断是否全选
                updateSelectAllCheck();
            }
        });

    }

    @Override
    public void requestData() {
        //获取二级分类
        if (TYPE_EDIT.equals(type)) {
            // Edit mode asks for categories by the subscription's cates_id, while new mode asks by
            // oneClassBean's id and skips the request when that bean is absent.
            getPresenter().getTwoLevelClassification(resultBean.getCates_id());
        } else {
            if (oneClassBean != null) {
                getPresenter().getTwoLevelClassification(oneClassBean.getId());
            }
        }
    }

    @OnClick({R.id.ll_subscribe_three_all, R.id.tv_three_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Applies selectAllNext to every item, shows it on the checkbox, and then flips it.
            // For example, from true one click selects all, checks the box and sets the flag to
            // false, and the next click clears all items.
            case R.id.ll_subscribe_three_all:
                //全选
                selectAll(selectAllNext);
                mCbSubscribeThree.setChecked(selectAllNext);
                selectAllNext = !selectAllNext;
                break;
            case R.id.tv_three_sub:
                //提交
                //是否办理了会员 0 没有办
                if ("0".equals(LoginUtils.getInstance().readUserInfo().getGrade_id())) {
                    promptDialog.show();
                } else {
                    collectCateIds();
                    // When no item is selected, the joined string is empty, so the user gets a
                    // toast and no request is made.
                    if (CheckUtil.isEmpty(cateIds.toString())) {
                        showToast("请选择需要订阅发布消息的二级分类");
                        return;
                    }

                    if (TYPE_EDIT.equals(type)) {
                        //修改
                        getPresenter().editSubscription(LoginUtils.getInstance().readUserInfo().getId(), resultBean.getId(), cateIds.toString());
                    } else {
                        //直接提交订阅
                        getPresenter().memberSubscription(LoginUtils.getInstance().readUserInfo().getId(), cityAdCode, cateIds.toString());
                    }
                }


                break;
        }
    }

    /**
     * 获取选中的二级分类id
     */
    private void collectCateIds() {
        // The builder is emptied first so that repeated submits do not pile up ids. For example,
        // with items 3 and 7 selected, the result is "3,7".
        cateIds.setLength(0);
        for (SubscribeStepThreeBean mBean : adapter.getAllData()) {
            if (mBean.isSelect()) {
                if (CheckUtil.isEmpty(cateIds.toString())) {
                    cateIds.append(mBean.getId());
                } else {
                    cateIds.append("," + mBean.getId());
                }
            }
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getRegionListSuc(RegionBean bean) {

    }

    @Override
    public void getTwoLevelClassificationSuc(MoreClassificationTwoBean bean) {
        // Each ListBean's data entries become unselected items, appended in order, and a null list
        // adds nothing.
        if (bean.getList() != null) {
            for (MoreClassificationTwoBean.ListBean listBean : bean.getList()) {
                for (MoreClassificationTwoBean.ListBean.DataBean dataBean : listBean.getData()) {
                    adapter.addData(new SubscribeStepThreeBean(dataBean.getId(), dataBean.getName(), false));
                }
            }
        }
        //编辑 默认选中
        if (TYPE_EDIT.equals(type)) {
            // For each saved id, the first item with an equal id is selected, and saved ids that
            // match no item are ignored.
            for (int j = 0; j < subTwoClassList.size(); j++) {
                for (int i = 0; i < adapter.getAllData().size(); i++) {
                    if (subTwoClassList.get(j).equals(adapter.getAllData().get(i).getId())) {
                        adapter.getAllData().get(i).setSelect(true);
                        break;
                    }
                }
            }
            //刷新
            adapter.notifyDataSetChanged();
            //判断是否全选
            updateSelectAllCheck();
        }


    }

    @Override
    public void getFirstClassClassificationSuc(MoreClassificationOneBean bean) {

    }

    @Override
    public void memberSubscriptionSuc() {
        // On success, an EventBean is posted on the default EventBus, then steps two and one are
        // closed along with this screen.
        showToast("订阅成功");
        //发通知
        EventBus.getDefault().post(new EventBean((byte) 10));
        ActivityLifecycleManage.getInstance().finishActivity(AddSubscribeStepTwoActivity.class);
        ActivityLifecycleManage.getInstance().finishActivity(AddSubscribeStepOneActivity.class);
        //关闭当前页面
        finish();
    }

    @Override
    public void deleteSubscriptionSuc(int position) {

    }

    @Override
    public void editSubscriptionSuc() {
        // Edit success closes SubscribeDetailsActivity and this screen only, since the edit path
        // does not pass through steps one and two.
        showToast("订阅成功");
        //发通知
        EventBus.getDefault().post(new EventBean((byte) 10));
        //关闭详情页面
        ActivityLifecycleManage.getInstance().finishActivity(SubscribeDetailsActivity.class);
        //关闭当前页面
        finish();
    }

    @Override
    public void getSubscriptionListSuc(SubscribeBean bean) {

    }

    @Override
    public void getSubscriptionListFail(String message) {

    }

    private void selectAll(boolean select) {
        // With an empty list no flags change, but the grid is still refreshed.
        if (adapter.getAllData().size() > 0) {
            for (SubscribeStepThreeBean mBean : adapter.getAllData()) {
                mBean.setSelect(select);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 判断是否全选
     */
    private void updateSelectAllCheck() {
        // With no items, neither selectAllNext nor the checkbox changes.
        if (adapter.getAllData().size() > 0) {
            // Assumes every item is selected until an unselected one turns up, so the checkbox
            // ends up checked only when all items are selected. For example, with 3 items and 2
            // selected, selectAllNext becomes true and the box is unchecked.
            selectAllNext = false;
            for (SubscribeStepThreeBean mBean : adapter.getAllData()) {
                if (!mBean.isSelect()) {
                    selectAllNext = true;
                    break;
                }
            }
            mCbSubscribeThree.setChecked(!selectAllNext);
        }
    }
}
