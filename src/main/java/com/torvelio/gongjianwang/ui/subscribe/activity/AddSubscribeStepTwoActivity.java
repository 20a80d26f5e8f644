/*
 * Step two runs in this order: initView reads the step-one extras and builds the list adapter,
 * requestData asks the presenter for first-level categories, and getFirstClassClassificationSuc
 * replaces the list contents with the answer. Tapping a row starts step three with a new-type
 * bundle. The class implements the whole shared subscription view contract, but only the category
 * callback and showErrorMsg act. The other callbacks are empty, so results of other presenter
 * calls are ignored here.
 */
package com.torvelio.gongjianwang.ui.subscribe.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.subscribe.bean.SubscribeBean;
import com.torvelio.gongjianwang.ui.subscribe.contract.SubscribeContract;
import com.torvelio.gongjianwang.ui.subscribe.presenter.SubscribePresenter;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationOneBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationTwoBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.RegionBean;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseActivity;

/**
 * Second step of adding a subscription: the city chosen in step one ("values", "cityAdCode") is
 * shown, and a first-level category is picked. The category and the city's ad code go on to step
 * three.
 */
public class AddSubscribeStepTwoActivity extends BaseActivity<SubscribePresenter> implements SubscribeContract.View {
    @BindView(R.id.tv_add_sub_step_two_city)
    TextView mTvAddSubStepTwoCity;
    @BindView(R.id.rv_add_subscribe_step_two)
    RecyclerView mRvAddSubscribeStepTwo;

    /**
     * Holds the category rows; the click listener reads the tapped row back from it by position.
     */
    private CommonAdapter<MoreClassificationOneBean.ListBean> commonAdapter;
    /**
     * Null when no extras arrived, in which case step three receives a null ad code.
     */
    private String cityAdCode;

    @Override
    public SubscribePresenter initPresenter() {
        return new SubscribePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_subscribe_step_two;
    }

    @Override
    public void initView() {
        setTitleBar("我的订阅");
        // Extras may be absent; then the city label keeps its layout text and cityAdCode stays
        // null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mTvAddSubStepTwoCity.setText(extras.getString("values"));
            cityAdCode = extras.getString("cityAdCode");
        }
        // getFirstClassClassificationSuc writes into commonAdapter, so the adapter has to exist
        // before the category answer arrives.
        initAdapter();
    }

    private void initAdapter() {
        // Each row shows only the category name; the whole ListBean is kept for the click.
        commonAdapter = new CommonAdapter<MoreClassificationOneBean.ListBean>(mContext, R.layout.rv_add_sub_step_two_item_layout) {
            @Override
            protected void convert(ViewHolder holder, MoreClassificationOneBean.ListBean listBean, int position) {
                holder.setText(R.id.tv_add_sub_step_two_item_name, listBean.getName());
            }
        };
        mRvAddSubscribeStepTwo.setLayoutManager(new LinearLayoutManager(mContext));
        mRvAddSubscribeStepTwo.addItemDecoration(new ListItemDecoration(mContext, 1, R.color.app_gray_bg));
        mRvAddSubscribeStepTwo.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Step three reads these keys (AddSubscribeStepThreeActivity.KEY_*).
                Bundle bundle = new Bundle();
                // TYPE_NEW tells step three to create a subscription, whereas the details screen
                // passes TYPE_EDIT together with a subscription bean.
                bundle.putString(AddSubscribeStepThreeActivity.KEY_TYPE, AddSubscribeStepThreeActivity.TYPE_NEW);
                // The row is taken from the adapter's current data at click time and must be
                // Parcelable to go into the bundle.
                bundle.putParcelable(AddSubscribeStepThreeActivity.KEY_ONE_CLASS_BEAN, commonAdapter.getAllData().get(position));
                bundle.putString(AddSubscribeStepThreeActivity.KEY_CITY_AD_CODE, cityAdCode);
                gotoActivity(AddSubscribeStepThreeActivity.class, bundle);
            }
        });
    }

    @Override
    public void requestData() {
        // Only first-level categories are loaded here; the city already came from step one.
        getPresenter().getFirstClassClassification();
    }

    @Override
    public void getFirstClassClassificationSuc(MoreClassificationOneBean bean) {
        // A null list leaves the current rows as they were instead of clearing them.
        if (bean.getList() != null) {
            // Clearing first makes a repeated request replace the rows rather than append
            // duplicates.
            commonAdapter.clearData();
            commonAdapter.addAllData(bean.getList());
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // Errors are only toasted, and the list keeps whatever it had.
        showToast(msg);
    }

    /**
     * Part of the shared contract; this screen only requests first-level categories, so this and
     * the callbacks below do nothing.
     */
    @Override
    public void getRegionListSuc(RegionBean bean) {

    }

    @Override
    public void getTwoLevelClassificationSuc(MoreClassificationTwoBean bean) {

    }

    @Override
    public void memberSubscriptionSuc() {

    }

    @Override
    public void getSubscriptionListSuc(SubscribeBean bean) {

    }

    @Override
    public void getSubscriptionListFail(String msg) {

    }

    @Override
    public void deleteSubscriptionSuc(int position) {

    }

    @Override
    public void editSubscriptionSuc() {

    }
}
