/*
 * Main screen after launch: a bottom bar drives a view pager of four fragment tabs plus a middle
 * publish slot, and prebuilt dialogs handle publishing, the notification prompt and app updates.
 * initView wires the tabs, uploads the saved location for a logged-in user and calls initDialog,
 * which must run before any dialog is shown or filled. requestData asks the presenter once for
 * update info, and appUpdateSuc fills the update dialog and shows it when a newer version exists
 * and notifications are on. A confirmed update downloads the package; installApkO then installs it
 * or first sends the user to the unknown-sources setting, and onActivityResult retries on return.
 */
package com.torvelio.gongjianwang.ui.entrance;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.application.MyApp;
import com.torvelio.gongjianwang.event.EventBean;
import com.torvelio.gongjianwang.ui.common.activity.LoginActivity;
import com.torvelio.gongjianwang.ui.common.activity.ReleaseActivity;
import com.torvelio.gongjianwang.ui.entrance.contract.MainContract;
import com.torvelio.gongjianwang.ui.entrance.presenter.MainPresenter;
import com.torvelio.gongjianwang.ui.mine.bean.AppUpdateBean;
import com.torvelio.gongjianwang.ui.mine.fragment.MineFragment;
import com.torvelio.gongjianwang.ui.seekCommodity.fragment.SeekCommodityFragment;
import com.torvelio.gongjianwang.ui.subscribe.fragment.SubscribeFragment;
import com.torvelio.gongjianwang.ui.supplyCommodity.fragment.SupplyCommodityFragment;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.torvelio.gongjianwang.widget.BottomNavBar;
import com.umeng.socialize.UMShareAPI;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.base.BaseActivity;
import com.yang.base.swipeBack.ActivityLifecycleManage;
import com.yang.base.utils.AppUtils;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.utils.system.SPUtil;
import com.yang.base.versionUpdate.AppUpdate;
import com.yang.base.versionUpdate.AppUpdateHui;
import com.yang.base.widgets.ListViewScroll;
import com.yang.base.widgets.NoScrollViewPager;
import com.yang.base.widgets.dialog.BaseDialog;
import com.yang.base.widgets.dialog.PromptDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类 名称：MainActivity
 * 类 描 述：首页
 */
@BindEventBus
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {


    /**
     * Filled in by MainActivity_ViewBinding from the act_main layout before initView reads it.
     */
    @BindView(R.id.act_main_vp)
    NoScrollViewPager act_main_vp;
    @BindView(R.id.act_main_bnb)
    BottomNavBar act_main_bnb;
    @BindView(R.id.home_release_iv)
    ImageView homeReleaseIv;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private long firstTime = 0;
    /**
     * Path of the last downloaded package, kept so onActivityResult can retry the install after
     * the user returns from the permission settings.
     */
    private String apkUrlSuccess;
    private AppUpdateHui systemUpdate;
    /**
     * Set to false after the first update request, so requestData queries for updates only once
     * per activity instance.
     */
    private boolean isUpdate = true;
    private BaseDialog mReleaseDialog;
    BaseDialog mBaseDialog;
    private String url;
    private PromptDialog mNotificationDialog;
    /**
     * Notification state read in initView; appUpdateSuc also checks it, so the update dialog never
     * appears while notifications are off.
     */
    private boolean isOpened;
    private TextView mTvDialogVersion;
    private TextView mTvDialogSize;
    private BaseCommonAdapter<String> baseCommonAdapter;
    private AppUpdate update;
    /**
     * Set only when a newer version is offered, just before the update dialog is shown, so the
     * dialog's confirm button always has data to read.
     */
    private AppUpdateBean appUpdateBean;

    @Override
    public MainPresenter initPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_main;
    }

    @Override
    public void initView() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Without any of the phone or SMS permissions only the phone number is left unread; the
        // screen is set up all the same.
        boolean noPhonePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this,Manifest.permission.READ_PHONE_STATE)!=PackageManager.PERMISSION_GRANTED;
        // With any one of the three permissions granted, the number is read from TelephonyManager;
        // it can still come back empty.
        String currentPhone = noPhonePermission ? null : tm.getLine1Number();
        String currentPosition = (String) SPUtil.get("cityName", "");
        String userName = (String) SPUtil.get("User_name", "");
        if (CheckUtil.isEmpty(currentPhone)) {
            currentPhone = null;
        } else if (CheckUtil.isEmpty(currentPosition)) {
            currentPosition = null;
        } else if (CheckUtil.isEmpty(userName)) {
            userName = null;
        }
        Log.e("MainActivity","currentPhone:\u2000" + currentPhone+ "\u2000currentPosition:\u2000" +currentPosition+"\u2000userName:\u2000"+userName);
        if (LoginUtils.getInstance().UserIsLogin()) {
            // Covers a user already logged in at start; a later login reaches the same upload
            // through uploadLocationOnLogin.
            getPresenter().uploadLocationAddress(LoginUtils.getInstance().readUserInfo().getId(), (String) SPUtil.get("location_user", ""));
        }
        disableSwipeBack();
        act_main_bnb.setTextColor(R.color.gray1, R.color.theme_color);
        // Tab order sets the positions the listener checks: supply 0, seek 1, publish 2, subscribe
        // 3, mine 4.
        act_main_bnb.addTab(new SupplyCommodityFragment(), new BottomNavBar.TabParam("供货", R.mipmap.tab_supply_normal, R.mipmap.tab_supply_selected));
        act_main_bnb.addTab(new SeekCommodityFragment(), new BottomNavBar.TabParam("求货", R.mipmap.tab_goods_normal, R.mipmap.tab_goods_selected));
        // The publish slot has no fragment; publishing goes through homeReleaseIv and the bottom
        // release dialog instead.
        act_main_bnb.addTab(null, new BottomNavBar.TabParam("发布"));
        act_main_bnb.addTab(new SubscribeFragment(), new BottomNavBar.TabParam("订阅", R.mipmap.tab_subscribe_normal, R.mipmap.tab_subscribe_selected));
        act_main_bnb.addTab(new MineFragment(), new BottomNavBar.TabParam("我的", R.mipmap.tab_mine_normal, R.mipmap.tab_mine_selected));
        act_main_bnb.setViewPager(getSupportFragmentManager(), act_main_vp, true, new BottomNavBar.OnSelectTabListener() {
            @Override
            public boolean isSelectTab(int position) {
                LogUtil.eSuper("选中下标: " + position);
                // Returning false keeps the current tab, so a logged-out user tapping the publish
                // slot is sent to LoginActivity and stays where they were.
                if (position == 2) {
                    if (LoginUtils.getInstance().UserIsLogin()) {
                        return true;
                    } else {
                        gotoActivity(LoginActivity.class);
                        return false;
                    }
                }
                return true;
            }
        });
        homeReleaseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.getInstance().UserIsLogin()) {
                    // mReleaseDialog is created in initDialog, which runs later in initView but
                    // before any click can arrive.
                    mReleaseDialog.show();
                } else {
                    gotoActivity(LoginActivity.class);
                }

            }
        });
        // Must come before the notification check, because mNotificationDialog only exists once
        // initDialog has run.
        initDialog();
        isOpened = NotificationManagerCompat.from(MyApp.getAppContext()).areNotificationsEnabled();
        //未开启  弹框
        if (!isOpened) {
            mNotificationDialog.show();
        }
    }

    /**
     * Builds the update, notification and release dialogs once and keeps their views in fields, so
     * appUpdateSuc can later fill the update dialog without looking them up again.
     */
    private void initDialog() {
        //VersionUpdate
        mBaseDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_about_update_layout;
            }
        };
        mBaseDialog.setWidthPercent(0.8f);
        mBaseDialog.setCanCancel(false);
        mTvDialogVersion = mBaseDialog.findViewById(R.id.tv_dialog_version);
        mTvDialogSize = mBaseDialog.findViewById(R.id.tv_dialog_size);
        ListViewScroll listViewScroll = mBaseDialog.findViewById(R.id.lvs_content);
        TextView noBtn = mBaseDialog.findViewById(R.id.tv_dialog_cancel);
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBaseDialog.dismiss();
            }
        });
        TextView okBtn = mBaseDialog.findViewById(R.id.tv_dialog_update);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The version number is turned into a string by appending an empty string; the
                // notes, size and download link come from the bean stored in appUpdateSuc.
                systemUpdate = new AppUpdateHui(mContext, appUpdateBean.getVersion_update() + "", "", appUpdateBean.getSite_name(), appUpdateBean.getSize(), false);
                systemUpdate.updateApp(appUpdateBean.getDownload_link());
                systemUpdate.setOnDownloadListener(new AppUpdateHui.OnDownloadListener() {
                    @Override
                    public void onSucess(String apkUrl) {
                        // The path is stored before installing so onActivityResult can reuse it if
                        // installApkO first has to send the user to settings.
                        apkUrlSuccess = apkUrl;
                        installApkO(mContext, apkUrl);
                    }
                });
                mBaseDialog.dismiss();
            }
        });
        // Each update-note line added by addUpdateNotes becomes one row of the update dialog's
        // list.
        baseCommonAdapter = new BaseCommonAdapter<String>(mContext, R.layout.lv_inviting_friends_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, String itemInfo, int position) {
                holder.setText(R.id.tv_inviting_friends, itemInfo);

            }
        };
        listViewScroll.setAdapter(baseCommonAdapter);
        //NotificationDialog
        mNotificationDialog = new PromptDialog(mContext, "您未开启通知栏,将会接受不到通知消息。");
        mNotificationDialog.setBtnText("取消", "去设置");
        mNotificationDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                Intent localIntent = new Intent();
                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                localIntent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                startActivity(localIntent);
                // The app exits right after opening its settings page, so the next launch reads
                // the notification state again.
                ActivityLifecycleManage.getInstance().AppExit(mContext);
            }

            @Override
            public void onCancel() {

            }
        });
        //Release
        mReleaseDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_release_layout;
            }
        };
        mReleaseDialog.setAnimation(R.style.DialogBottomAnim);
        mReleaseDialog.setGravity(Gravity.BOTTOM);
        TextView mTvReleaseSupply = mReleaseDialog.findViewById(R.id.tv_dialog_release_supply);
        TextView mTvReleaseGoods = mReleaseDialog.findViewById(R.id.tv_dialog_release_goods);
        ImageView mIvReleaseClose = mReleaseDialog.findViewById(R.id.iv_dialog_release_close);
        mIvReleaseClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mReleaseDialog.dismiss();
            }
        });
        mTvReleaseSupply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The type string tells ReleaseActivity which form to open; the two buttons pass
                // "Supply" and "goods" exactly as written.
                bundle.putString("type", "Supply");
                gotoActivity(ReleaseActivity.class, bundle);
                mReleaseDialog.dismiss();
            }
        });
        mTvReleaseGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "goods");
                gotoActivity(ReleaseActivity.class, bundle);
                mReleaseDialog.dismiss();
            }
        });
    }


    @Override
    public void requestData() {
        // The flag is flipped after the request, so later calls to requestData do nothing.
        if (isUpdate) {
            getPresenter().appUpdate();
            isUpdate = !isUpdate;
        }
    }

    @Override
    public void uploadLocationAddressSuc() {

    }

    @Override
    public void appUpdateSuc(AppUpdateBean bean) {
        if (CheckUtil.isNotEmpty(bean.getSite_name())) {
            addUpdateNotes(bean.getSite_name());
        }
        // Size and version text are set on every response, but the dialog is shown only when the
        // check below passes.
        mTvDialogSize.setText(bean.getSize());
        mTvDialogVersion.setText(String.format("V%s", bean.getVersion_update()));
        Log.e("tagtag", "appUpdateSuc: " + bean.getVersion_update() + "  " + AppUpdate.getAppVersionName());
        url = bean.getDownload_link();
        // A positive result from compareWithAppVersion, with notifications enabled, is the only
        // case that stores the bean and opens the dialog.
        if (AppUpdate.compareWithAppVersion(bean.getVersion_update()) > 0 && isOpened) {
            appUpdateBean = bean;
            mBaseDialog.show();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Example: a press at 5000 ms after a previous toast at 2500 ms differs by 2500, over
        // 2000, so the toast shows again and the time is reset; a press at 3500 ms would exit
        // instead.
        if (secondTime - firstTime > 2000) {
            showToast("再按一次退出程序");
            firstTime = secondTime;
        } else {
            ActivityLifecycleManage.getInstance().AppExit(mContext);
        }
    }

    /**
     * Runs on the main thread for any EventBean posted; only flag 2 re-sends the saved location
     * under the now logged-in user's id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadLocationOnLogin(EventBean bean) {
        if (2 == bean.getFlag()) {
            getPresenter().uploadLocationAddress(LoginUtils.getInstance().readUserInfo().getId(), (String) SPUtil.get("location_user", ""));
        }
    }

    /**
     * Splits the notes on semicolons and adds each piece back with a trailing semicolon; for
     * example "a;b" gives rows "a;" and "b;". Trailing empty pieces are dropped by split, so ";"
     * gives an empty array and nothing is added.
     */
    private void addUpdateNotes(String str) {

        String[] split = str.split(";");
        if (split.length > 0) {

            for (String v : split) {
                baseCommonAdapter.addData(v + ";");

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands results to the Umeng share SDK so its share and login callbacks still fire from
        // this activity.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
        // 10086 is the request code used by startInstallPermissionSettingActivityNew; on return
        // the install is tried again with the stored path whatever the result code.
        if (requestCode == 10086) {
            AppUtils.installApk(this, apkUrlSuccess);
        }
    }

    /**
     * Below Android O, or when installs from this app are already allowed, the package is
     * installed at once; otherwise a prompt offers the settings page and the install waits for
     * onActivityResult.
     */
    private void installApkO(Context context, String apkUrl) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!isHasInstallPermissionWithO(mContext)) {
                PromptDialog promptDialog = new PromptDialog(mContext, "安装应用需要打开安装未知来源应用权限，请去设置中开启权限？");
                promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        // The repeated version check satisfies the API-level requirement of the
                        // settings method called next.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startInstallPermissionSettingActivityNew(mContext);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                promptDialog.show();
            } else {
                AppUtils.installApk(context, apkUrl);
            }
        } else {
            AppUtils.installApk(context, apkUrl);
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean isHasInstallPermissionWithO(Context context) {
        // A null context counts as no permission, which leads installApkO to show the prompt.
        if (context == null) {
            return false;
        }
        return context.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * 跳转到设置-允许安装未知来源-页面
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivityNew(Context context) {
        // Nothing is opened for a null context, so no result with code 10086 will arrive.
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        // The package URI points the settings screen at this app's own entry.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0以上跳转系统管理页面
            intent.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        } else {
            //8.0以下跳转权限设置页面
            intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
        }
        startActivityForResult(intent, 10086);
    }
}
