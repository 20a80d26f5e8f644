/*
 * Builds a list on the refresh base class's RecyclerView. It is filled by
 * SystemMessagePresenter.getSysMagList, called with the user id and the base class's current page.
 * A refresh empties the adapter before adding the page, while a later page appends. Afterwards,
 * successAfter or failureAfter receives the total item count. The title-bar button clears all
 * messages only after a confirm dialog and a server call, and success reloads the list from the
 * start.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.event.EventBean;
import com.torvelio.gongjianwang.ui.mine.bean.SysMagBean;
import com.torvelio.gongjianwang.ui.mine.contract.SystemMessageContract;
import com.torvelio.gongjianwang.ui.mine.presenter.SystemMessagePresenter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.widgets.dialog.PromptDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 系统消息: the member's messages page by page; "清空" deletes them all.
 */
public class SystemMessageActivity extends BaseActivityRefresh<SystemMessagePresenter, RecyclerView> implements SystemMessageContract.View {

    /**
     * Holds every loaded page. Its size is what the empty check and the base class's after-load
     * calls see.
     */
    private CommonAdapter<SysMagBean.ResultBean> commonAdapter;
    private PromptDialog mClearDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    public SystemMessagePresenter initPresenter() {
        return new SystemMessagePresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("系统消息");
        title_bar_right_tv.setVisibility(View.VISIBLE);
        title_bar_right_tv.setText("清空");
        title_bar_right_tv.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));
        // The listener reads commonAdapter and mClearDialog only when clicked. Both are set later
        // in initView, before any click can run.
        title_bar_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When nothing is loaded, the dialog is skipped and no request is made.
                if (commonAdapter.getAllData().size() <= 0) {
                    showToast("暂无可清空的消息");
                    return;
                }
                mClearDialog.show();
            }
        });
        mClearDialog = new PromptDialog(mContext, "确定要清空全部系统消息吗？");
        mClearDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                // The list is left untouched here. It is emptied only when clearSysMagSuc starts a
                // refresh.
                getPresenter().clearSysMag(LoginUtils.getInstance().readUserInfo().getId());
            }

            @Override
            public void onCancel() {

            }
        });
        commonAdapter = new CommonAdapter<SysMagBean.ResultBean>(mContext, R.layout.rv_system_message_item_layout) {
            @Override
            protected void convert(ViewHolder holder, SysMagBean.ResultBean item, int position) {
                holder.setText(R.id.tv_system_message_title, item.getTitle());
                holder.setText(R.id.tv_system_message_time, item.getCreate_time());
                holder.setText(R.id.tv_system_message_content, item.getContent());
            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        // Separates rows with a gap of 10.0F in the app gray colour.
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 10.0F, R.color.app_gray_bg));
        mRefreshView.setAdapter(commonAdapter);
    }

    @Override
    public void requestData() {
        getPresenter().getSysMagList(LoginUtils.getInstance().readUserInfo().getId(), getPage());
    }

    @Override
    public void getSysMagListSuc(SysMagBean sysMagBean) {
        // On a refresh, the old rows are removed first, so the new page replaces the list instead
        // of being added to it.
        if (isRefresh()) {
            commonAdapter.clearData();
        }
        // A null result adds nothing. The count passed on is then the rows already loaded, which
        // is zero after a refresh.
        if (sysMagBean.getResult() != null) {
            commonAdapter.addAllData(sysMagBean.getResult());
        }
        successAfter(commonAdapter.getAllData().size());
    }

    @Override
    public void getSysMagListFail(String msg) {
        showToast(msg);
        // Passes the count of rows still shown, the same as on success.
        failureAfter(commonAdapter.getAllData().size());
    }

    @Override
    public void clearSysMagSuc() {
        showToast("已清空");
        // Reloads from the first page, so the now-empty server list replaces the old rows.
        startRefresh();
        // The mine page reloads the profile, whose message count feeds its red spot.
        EventBus.getDefault().post(new EventBean((byte) 3));
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }
}
