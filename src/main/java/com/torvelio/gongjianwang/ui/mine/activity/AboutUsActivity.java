package com.torvelio.gongjianwang.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.mine.bean.AppUpdateBean;
import com.torvelio.gongjianwang.ui.mine.contract.AboutUsContract;
import com.torvelio.gongjianwang.ui.mine.presenter.AboutUsPresenter;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.AppUtils;
import com.yang.base.versionUpdate.AppUpdate;
import com.yang.base.versionUpdate.AppUpdateHui;
import com.yang.base.widgets.ListViewScroll;
import com.yang.base.widgets.dialog.BaseDialog;

/**
 * 关于我们: the installed version and the update check; a newer version opens the same update dialog
 * as the main screen.
 */
public class AboutUsActivity extends BaseActivity<AboutUsPresenter> implements AboutUsContract.View {

    @BindView(R.id.tv_about_us_version)
    TextView mTvAboutUsVersion;
    private BaseDialog mUpdateDialog;
    private TextView mTvDialogVersion;
    private TextView mTvDialogSize;
    private BaseCommonAdapter<String> mNotesAdapter;
    private AppUpdateBean appUpdateBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public AboutUsPresenter initPresenter() {
        return new AboutUsPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("关于我们");
        mTvAboutUsVersion.setText(String.format("当前版本 V%s", AppUpdate.getAppVersionName()));
        initDialog();
    }

    private void initDialog() {
        mUpdateDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_about_update_layout;
            }
        };
        mUpdateDialog.setWidthPercent(0.8f);
        mUpdateDialog.setCanCancel(false);
        mTvDialogVersion = mUpdateDialog.findViewById(R.id.tv_dialog_version);
        mTvDialogSize = mUpdateDialog.findViewById(R.id.tv_dialog_size);
        ListViewScroll listViewScroll = mUpdateDialog.findViewById(R.id.lvs_content);
        TextView noBtn = mUpdateDialog.findViewById(R.id.tv_dialog_cancel);
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUpdateDialog.dismiss();
            }
        });
        TextView okBtn = mUpdateDialog.findViewById(R.id.tv_dialog_update);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUpdateHui systemUpdate = new AppUpdateHui(mContext, appUpdateBean.getVersion_update(), "", appUpdateBean.getSite_name(), appUpdateBean.getSize(), false);
                systemUpdate.updateApp(appUpdateBean.getDownload_link());
                systemUpdate.setOnDownloadListener(new AppUpdateHui.OnDownloadListener() {
                    @Override
                    public void onSucess(String apkPath) {
                        AppUtils.installApk(mContext, apkPath);
                    }
                });
                mUpdateDialog.dismiss();
            }
        });
        mNotesAdapter = new BaseCommonAdapter<String>(mContext, R.layout.lv_inviting_friends_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, String itemInfo, int position) {
                holder.setText(R.id.tv_inviting_friends, itemInfo);
            }
        };
        listViewScroll.setAdapter(mNotesAdapter);
    }

    @Override
    public void requestData() {

    }

    @OnClick(R.id.ll_about_us_update)
    public void onViewClicked() {
        getPresenter().appUpdate();
    }

    @Override
    public void appUpdateSuc(AppUpdateBean bean) {
        if (AppUpdate.compareWithAppVersion(bean.getVersion_update()) > 0) {
            appUpdateBean = bean;
            mTvDialogVersion.setText(String.format("V%s", bean.getVersion_update()));
            mTvDialogSize.setText(bean.getSize());
            mNotesAdapter.clearData();
            // site_name holds the change notes, one per ";".
            for (String note : bean.getSite_name().split(";")) {
                mNotesAdapter.addData(note + ";");
            }
            mUpdateDialog.show();
        } else {
            showToast("当前已是最新版本");
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }
}
