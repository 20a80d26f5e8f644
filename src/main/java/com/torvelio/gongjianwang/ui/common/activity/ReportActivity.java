/*
 * Shows a screen where the user picks one report reason from a list fetched through the presenter,
 * may type extra details, and submits a report for a post. requestData asks the presenter for the
 * reasons, and getReportReasonSuc loads them into the adapter. Tapping a row stores its position
 * in index and its id in case_id, then redraws the list so the check icon follows the choice. The
 * title-bar "submit" action refuses until a reason is chosen, then sends the user id, post id,
 * reason id and trimmed text. submitReportSuc then shows a toast and closes the screen.
 */
package com.torvelio.gongjianwang.ui.common.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.BindView;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.common.bean.ReportBean;
import com.torvelio.gongjianwang.ui.common.contract.ReportContract;
import com.torvelio.gongjianwang.ui.common.presenter.ReportPresenter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.widgets.ListViewScroll;

public class ReportActivity extends BaseActivity<ReportPresenter> implements ReportContract.View {
    public static final String KEY_POST_ID="post_id";

    @BindView(R.id.lvs_report_reason)
    ListViewScroll lvsReportReason;
    @BindView(R.id.et_report_details_reason)
    EditText etReportDetailsReason;
    /**
     * -1 means no reason picked yet; the submit click tests for it, and convert compares it with
     * each row position to decide which row shows the marker.
     */
    private int index=-1;
    private BaseCommonAdapter<ReportBean.ListBean> commonAdapter;
    /**
     * Read from the launching intent under KEY_POST_ID; stays null when the intent carries no
     * extras.
     */
    private String post_id;
    private String case_id;

    @Override
    public ReportPresenter initPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("举报");
        title_bar_right_tv.setVisibility(View.VISIBLE);
        title_bar_right_tv.setText("提交");
        title_bar_right_tv.setTextColor(ContextCompat.getColor(mContext,R.color.theme_color));
        title_bar_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without this guard case_id would still be null, because it is only set by a row
                // tap.
                if(index==-1){
                    showToast("请选择举报原因");
                    return;
                }
                String reason=etReportDetailsReason.getText().toString().trim();

                // The details text is optional and may be an empty string; only the chosen reason
                // is required.
                getPresenter().submitReport(LoginUtils.getInstance().readUserInfo().getId(),post_id,case_id,reason);
            }
        });
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            post_id=extras.getString(KEY_POST_ID);
        }

        initDialog();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    private void initDialog(){
        commonAdapter= new BaseCommonAdapter<ReportBean.ListBean>(mContext, R.layout.lv_report_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, ReportBean.ListBean o, int position) {
                holder.setText(R.id.tv_report_item,o.getDesc());
                // notifyDataSetChanged rebinds every visible row, so each row resets its own icon
                // here; at most one row shows it, and none while index is -1.
                if(index==position){
                    holder.setVisible(R.id.iv_report_item,true);
                }else{
                    holder.setVisible(R.id.iv_report_item,false);
                }
            }
        };
        lvsReportReason.setAdapter(commonAdapter);
        lvsReportReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                index=position;
                // position indexes the adapter's current data list, so the stored id is the reason
                // the user sees in that row.
                case_id=commonAdapter.getAllData().get(position).getId();
                commonAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void requestData() {
        getPresenter().getReportReason();
    }

    @Override
    public void getReportReasonSuc(ReportBean bean) {
        // A null list leaves the earlier rows in place; a non-null list replaces them rather than
        // appending.
        if(bean.getList()!=null){
            commonAdapter.clearData();
            commonAdapter.addAllData(bean.getList());
        }
    }

    @Override
    public void submitReportSuc() {
        showToast("举报提交成功");
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }
}
