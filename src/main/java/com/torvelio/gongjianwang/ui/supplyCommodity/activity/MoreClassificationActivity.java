/*
 * Builds the category browser from two requests in sequence. requestData loads the first-level
 * list, and its success selects row 0 and requests that row's children. Each later tap on a left
 * row moves the highlight and requests that row's children again. The children arrive as titled
 * groups, which are rewrapped as ClassBean rows that each draw their own grid of child names.
 * index and parentId are the shared state that ties the right list, the header button and the side
 * bar to the current first-level choice.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.ClassBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationOneBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationTwoBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.contract.MoreClassificationContract;
import com.torvelio.gongjianwang.ui.supplyCommodity.presenter.MoreClassificationPresenter;
import com.torvelio.gongjianwang.widget.SideBar;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.widgets.GridViewScroll;

import java.util.ArrayList;
import java.util.List;

/**
 * All categories: first-level categories on the left, the chosen one's children grouped by letter
 * on the right with a letter index. A child opens the search with that category; "全部" opens the
 * first-level category's page. "keyType" ("supply" or "seek") is passed on.
 */
public class MoreClassificationActivity extends BaseActivity<MoreClassificationPresenter> implements MoreClassificationContract.View {
    @BindView(R.id.lv_more_class_left)
    ListView mLvMoreClassLeft;
    @BindView(R.id.lv_more_class_right)
    ListView mLvMoreClassRight;
    @BindView(R.id.side_bar_more_class)
    SideBar mSideBarMoreClass;

    /**
     * Read once from the Intent in initView and copied into every Bundle this screen sends.
     */
    private String keyType;
    /**
     * Id of the highlighted first-level category, set on first load and on each left tap, and read
     * by the "全部" header. It is null until the first-level list has loaded.
     */
    private String parentId;
    /**
     * Highlighted row of the first-level list.
     */
    private int index = 0;
    private BaseCommonAdapter<MoreClassificationOneBean.ListBean> mLeftCommonAdapter;
    /**
     * Holds one entry per letter group. Positions in this adapter are one less than ListView
     * positions because of the header row.
     */
    private BaseCommonAdapter<ClassBean> mRightCommonAdapter;

    @Override
    public MoreClassificationPresenter initPresenter() {
        return new MoreClassificationPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_classification;
    }

    @Override
    public void initView() {
        setTitleBar("全部分类");
        keyType = getIntent().getExtras().getString("keyType");
        mLeftCommonAdapter = new BaseCommonAdapter<MoreClassificationOneBean.ListBean>(mContext, R.layout.lv_more_class_left_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, MoreClassificationOneBean.ListBean item, int i) {
                TextView itemView = holder.getView(R.id.tv_more_class_left_item);
                // The highlight is drawn from index, not from a per-item flag, so it moves only
                // when notifyDataSetChanged redraws the rows.
                if (index == i) {
                    holder.setVisible(R.id.view_more_class_left_line, true);
                    itemView.setBackgroundResource(R.color.white);
                    itemView.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                } else {
                    holder.setVisible(R.id.view_more_class_left_line, false);
                    itemView.setBackgroundResource(R.color.app_gray_bg);
                    itemView.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));
                }
                holder.setText(R.id.tv_more_class_left_item, item.getName());
            }
        };
        mLvMoreClassLeft.setAdapter(mLeftCommonAdapter);
        mLvMoreClassLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                // index must change before notifyDataSetChanged so the redraw uses the new row.
                // parentId is updated before the request, so the header button opens the same
                // category whose children are loading.
                index = i;
                mLeftCommonAdapter.notifyDataSetChanged();
                parentId = mLeftCommonAdapter.getAllData().get(i).getId();
                getPresenter().getTwoLevelClassification(parentId);
            }
        });

        mRightCommonAdapter = new BaseCommonAdapter<ClassBean>(mContext, R.layout.lv_more_class_right_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, final ClassBean item, int position) {
                // The group's letter is shown on every group row. Each bind then builds a new grid
                // adapter, so a recycled row always shows this group's children.
                holder.setVisible(R.id.catalog, true);
                holder.setText(R.id.catalog, item.getTag());
                GridViewScroll gridViewContent = holder.getView(R.id.afl_content);
                BaseCommonAdapter<ClassBean.ClassChBean> contentAdapter = new BaseCommonAdapter<ClassBean.ClassChBean>(mContext, R.layout.afl_more_class_content_item_layout) {
                    @Override
                    protected void convert(BaseViewHolder holder, ClassBean.ClassChBean item, int i) {
                        holder.setText(R.id.tv_more_right_content_item, item.getName());
                    }
                };
                gridViewContent.setAdapter(contentAdapter);
                contentAdapter.addAllData(item.getStrings());
                // The listener closes over this group's item, so position indexes that group's own
                // children list.
                gridViewContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        bundle.putString("keyType", keyType);
                        // Example: tapping the second name in group "B" sends that child's id and
                        // name as cate_id and cate_name.
                        bundle.putString("cate_id", item.getStrings().get(position).getId());
                        bundle.putString("cate_name", item.getStrings().get(position).getName());
                        gotoActivity(SearchActivity.class, bundle);
                    }
                });
            }
        };
        // The header sits above all group rows and is added before setAdapter, which older Android
        // versions require for header views.
        View headView = View.inflate(mContext, R.layout.lv_head_more_class_layout, null);
        headView.findViewById(R.id.tv_lv_head_more_class_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("keyType", keyType);
                bundle.putString("parent_id", parentId);
                gotoActivity(TwoLevelClassificationActivity.class, bundle);
            }
        });
        mLvMoreClassRight.addHeaderView(headView);
        mLvMoreClassRight.setAdapter(mRightCommonAdapter);
        mSideBarMoreClass.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {
                // Jumps to the letter's group; the header row shifts list positions by one.
                for (int i = 0; i < mRightCommonAdapter.getAllData().size(); i++) {
                    if (mRightCommonAdapter.getAllData().get(i).getTag().equals(selectStr)) {
                        // Example: with groups A, B and C and one header, choosing "B" matches i =
                        // 1 and selects list row 2.
                        mLvMoreClassRight.setSelection(i + mLvMoreClassRight.getHeaderViewsCount());
                        return;
                    }
                }
            }
        });
    }

    @Override
    public void requestData() {
        getPresenter().getFirstClassClassification();
    }

    @Override
    public void getFirstClassClassificationSuc(MoreClassificationOneBean bean) {
        // The first category is shown first.
        if (bean.getList() != null && bean.getList().size() > 0) {
            // Only a non-empty list resets the state; an empty or missing list leaves both lists
            // as they were and sends no second request.
            index = 0;
            mLeftCommonAdapter.clearData();
            mLeftCommonAdapter.addAllData(bean.getList());
            mLeftCommonAdapter.notifyDataSetChanged();
            parentId = bean.getList().get(0).getId();
            // The request for row 0's children is chained on this success, so the right list stays
            // empty until it answers.
            getPresenter().getTwoLevelClassification(parentId);
        }
    }

    @Override
    public void getTwoLevelClassificationSuc(MoreClassificationTwoBean bean) {
        // The right list is cleared even when the new response has no list, so groups from the
        // previous category never remain.
        mRightCommonAdapter.clearData();
        if (bean.getList() != null) {
            for (MoreClassificationTwoBean.ListBean group : bean.getList()) {
                List<ClassBean.ClassChBean> strings = new ArrayList<>();
                // Each response group becomes one ClassBean tagged with its title; for example, a
                // group titled "A" with two entries yields one row of two names.
                for (MoreClassificationTwoBean.ListBean.DataBean data : group.getData()) {
                    strings.add(new ClassBean.ClassChBean(data.getId(), data.getName()));
                }
                mRightCommonAdapter.addData(new ClassBean(group.getTitle(), strings));
            }
        }
        // One notifyDataSetChanged after the loop redraws all the added groups at once.
        mRightCommonAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }
}
