/*
 * Shows regions as a vertical list in which each row holds the region name and a grid of its child
 * entries. Tapping a child opens AddSubscribeStepTwoActivity with that child's name and ad code.
 * initView builds the adapters, requestData asks SubscribePresenter for the region list, and
 * getRegionListSuc sorts the regions by their pinyin value before handing them to the adapter. Of
 * the SubscribeContract callbacks, only the region-list and error callbacks do anything here.
 */
package com.torvelio.gongjianwang.ui.subscribe.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.subscribe.bean.SubscribeBean;
import com.torvelio.gongjianwang.ui.subscribe.contract.SubscribeContract;
import com.torvelio.gongjianwang.ui.subscribe.presenter.SubscribePresenter;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationOneBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationTwoBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.RegionBean;
import com.torvelio.gongjianwang.util.TextPinyinUtil;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.widgets.GridViewScroll;

import java.util.List;

public class AddSubscribeStepOneActivity extends BaseActivity<SubscribePresenter> implements SubscribeContract.View {
    @BindView(R.id.rv_add_subscribe_step_one)
    RecyclerView mRvAddSubscribeStepOne;

    /**
     * Holds the region rows and is filled only in getRegionListSuc, after sort has put the list in
     * order.
     */
    private CommonAdapter<RegionBean.ListBean> commonAdapter;

    @Override
    public SubscribePresenter initPresenter() {
        return new SubscribePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_subscribe_step_one;
    }

    @Override
    public void initView() {
        setTitleBar("我的订阅");
        initAdapter();
    }

    /**
     * 适配器
     */
    private void initAdapter() {
        // Each bound row builds its own child-grid adapter inside convert, so a recycled row
        // always gets a new adapter with the current region's children.
        commonAdapter = new CommonAdapter<RegionBean.ListBean>(mContext, R.layout.rv_add_sub_setp_one_item_layout) {
            @Override
            protected void convert(ViewHolder holder, RegionBean.ListBean listBean, int position) {
                holder.setText(R.id.tv_add_sub_step_one_item_title, listBean.getName());

                GridViewScroll childGrid = holder.getView(R.id.gvs_add_sub_step_one_item_content);
                //可见内容
                BaseCommonAdapter<RegionBean.ListBean.ChildBean> adapter = new BaseCommonAdapter<RegionBean.ListBean.ChildBean>(mContext
                        , R.layout.gv_add_sub_content_item_layout) {
                    @Override
                    protected void convert(BaseViewHolder holder, RegionBean.ListBean.ChildBean childBean, int position) {
                        holder.setText(R.id.tv_add_sub_content_item, childBean.getName());
                    }
                };
                childGrid.setAdapter(adapter);
                adapter.addAllData(listBean.get_child());

                //点击事件
                childGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The grid's adapter holds exactly listBean's children, so position picks
                        // the tapped child, and its values travel to step two under the keys
                        // "values" and "cityAdCode".
                        Bundle bundle = new Bundle();
                        //名称
                        bundle.putString("values", adapter.getAllData().get(position).getName());
                        //code
                        bundle.putString("cityAdCode", adapter.getAllData().get(position).getAd_code());
                        gotoActivity(AddSubscribeStepTwoActivity.class, bundle);
                    }
                });
            }
        };
        mRvAddSubscribeStepOne.setLayoutManager(new LinearLayoutManager(mContext));
        mRvAddSubscribeStepOne.setAdapter(commonAdapter);
    }

    @Override
    public void requestData() {
        // This only starts the request, and the rows appear when getRegionListSuc is called back.
        getPresenter().getRegionList();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    /**
     * These callbacks belong to other subscription screens and do nothing here.
     */
    @Override
    public void getTwoLevelClassificationSuc(MoreClassificationTwoBean bean) {

    }

    @Override
    public void getFirstClassClassificationSuc(MoreClassificationOneBean bean) {

    }

    @Override
    public void memberSubscriptionSuc() {

    }

    @Override
    public void deleteSubscriptionSuc(int position) {

    }

    @Override
    public void editSubscriptionSuc() {

    }

    @Override
    public void getSubscriptionListSuc(SubscribeBean bean) {

    }

    @Override
    public void getRegionListSuc(RegionBean bean) {
        // A null list leaves the screen empty, and a non-null list is sorted in place before it is
        // handed to the adapter.
        if (bean.getList() != null) {
            sort(bean.getList());
            commonAdapter.addAllData(bean.getList());
        }
    }

    @Override
    public void getSubscriptionListFail(String message) {

    }

    /**
     * Sorts the list in place with bubble sort, making size minus one passes in which each pass
     * moves the largest remaining key to the end. The key is getChsAscii of the first character of
     * the name, and a tie is broken by the second character only. Because only strictly greater
     * keys swap, equal items keep their order. For an empty or single-item list the outer loop
     * never runs. Every name must be non-null with at least one character.
     */
    public static void sort(List<RegionBean.ListBean> list) {

        for (int j = 0; j < list.size() - 1; j++) {
            {
                //气泡排序
                for (int i = 0; i < list.size() - j - 1; i++) {
                    // Example: with first-character keys [5, 3, 5], the first pass swaps to [3, 5,
                    // 5], and then the equal 5s go to the second-character check below.
                    if (TextPinyinUtil.getInstance().getChsAscii(list.get(i).getName().substring(0, 1)) > TextPinyinUtil.getInstance().getChsAscii(list.get(i + 1).getName().substring(0, 1))) {
                        RegionBean.ListBean temp = list.get(i);
                        list.set(i, list.get(i + 1));
                        list.set(i + 1, temp);
                    } else if ((TextPinyinUtil.getInstance().getChsAscii(list.get(i).getName().substring(0, 1)) == TextPinyinUtil.getInstance().getChsAscii(list.get(i + 1).getName().substring(0, 1)))) {

                        // This is reached only when the first characters tie, and both names then
                        // need at least two characters for substring(1, 2).
                        if (TextPinyinUtil.getInstance().getChsAscii(list.get(i).getName().substring(1, 2)) >
                                TextPinyinUtil.getInstance().getChsAscii(list.get(i + 1).getName().substring(1, 2))) {
                            RegionBean.ListBean temp = list.get(i);
                            list.set(i, list.get(i + 1));
                            list.set(i + 1, temp);
                        }
                    }
                }
            }
        }
    }
}
