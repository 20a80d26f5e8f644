/*
 * Splash screen: it goes fullscreen, waits 1.5 seconds, then asks for phone, storage, location and
 * camera permissions through PermissionPresenter. On success it starts LocationService, uploads
 * the stored user id and coordinates, and then either shows the service and privacy agreement on
 * first run or opens MainActivity. Accepting the agreement records that it was seen and opens
 * GuideActivity; refusing permissions offers the app settings page and exits. The Welcome_State
 * flag in SPUtil links these steps across launches.
 */
package com.torvelio.gongjianwang.ui.entrance;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.service.LocationService;
import com.torvelio.gongjianwang.ui.common.activity.GuideActivity;
import com.torvelio.gongjianwang.ui.common.activity.UserProtocolActivity;
import com.torvelio.gongjianwang.ui.entrance.contract.WelcomeContract;
import com.torvelio.gongjianwang.ui.entrance.presenter.WelcomePresenter;
import com.yang.base.base.BaseActivity;
import com.yang.base.permission.PermissionPresenter;
import com.yang.base.permission.PermissionView;
import com.yang.base.swipeBack.ActivityLifecycleManage;
import com.yang.base.utils.system.SPUtil;
import com.yang.base.widgets.dialog.BaseDialog;
import com.yang.base.widgets.dialog.PromptDialog;

public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements PermissionView, WelcomeContract.View {

    private CountDownTimer mCountDownTimer;

    @Override
    public int getLayoutId() {
        // Window background and fullscreen flag are set here because getLayoutId runs before the
        // layout is inflated.
        getWindow().setBackgroundDrawableResource(R.color.trans);
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.act_welcome;
    }

    @Override
    public WelcomePresenter initPresenter() {
        return new WelcomePresenter(this);
    }

    @Override
    public void initView() {
        // The tick interval equals the total time, so the only real callback is onFinish after
        // 1500 ms.
        mCountDownTimer = new CountDownTimer(1500, 1500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                //第一次授权
                requestPermissions();
            }
        };
        mCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending onFinish from requesting permissions after the screen is
        // gone.
        mCountDownTimer.cancel();
        mCountDownTimer = null;
        super.onDestroy();
    }

    @Override
    public void requestData() {
    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to the same PermissionPresenter that made the request.
        PermissionPresenter.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The six permissions are requested together, with this activity as the view that receives
     * onAuthSuccess or onAuthFailure.
     */
    private void requestPermissions() {
        PermissionPresenter.getInstance()
                .init(this)
                .addPermission(Manifest.permission.READ_PHONE_STATE)
                .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .addPermission(Manifest.permission.CAMERA)
                .requestPermissions(this);
    }

    @Override
    public void onAuthSuccess() {
        startService(new Intent(mContext, LocationService.class));
        // Defaults of "0" and "" are sent when no location or user id has been stored yet.
        String latitude = (String) SPUtil.get("latitude", "0");
        String longitude = (String) SPUtil.get("longitude", "0");
        String userId = (String) SPUtil.get("User_Id", "");
        getPresenter().uploadWelcome(userId,latitude,longitude);
        // The flag defaults to true, so the agreement shows on every launch until it is accepted.
        if ((boolean) SPUtil.get("Welcome_State", true)) {
            showAgreementDialog();
        } else {
            gotoActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public void onAuthFailure() {
        PromptDialog dialog = new PromptDialog(mContext, "抱歉，需允许权限才能正常使用APP，是否退出应用并前往设置？");
        dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                startActivity(intent);
                // The app exits after opening its settings page, so permissions are requested
                // again on the next launch.
                ActivityLifecycleManage.getInstance().AppExit(mContext);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    private BaseDialog agreementDialog;
    /**
     * ARGB color painted on both agreement links.
     */
    private int themeColor = 0xff01a0e2;
    private String firstText = "《服务协议》";
    private String secondText = "《隐私政策》";

    @Override
    public void uploadWelcomeSuc() {

    }

    /**
     * Turns two fixed ranges of the dialog text into links; the back key and outside taps are both
     * disabled, so the user must pick cancel or confirm.
     */
    private void showAgreementDialog() {
        agreementDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_quan;
            }
        };
        agreementDialog.setCanCancelBack(false);
        agreementDialog.setCanCancel(false);
        TextView textView = agreementDialog.findViewById(R.id.dialog_quan_content);
        textView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText().toString());
        // Offsets 117 and 124 must match where the two titles sit in the dialog_quan text; each
        // title is 6 characters, so the links cover 117 to 123 and 124 to 130.
        builder.setSpan(new firstClick(), 117, 117 + (firstText.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new secondClick(), 124, 124 + (secondText.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the spans to receive clicks; the transparent highlight
        // set above hides the tap highlight.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);
        agreementDialog.findViewById(R.id.dialog_quan_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                agreementDialog.dismiss();
                // Cancel leaves Welcome_State unchanged, so the agreement appears again on the
                // next launch.
                finish();
            }
        });
        agreementDialog.findViewById(R.id.dialog_quan_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                agreementDialog.dismiss();
                gotoActivity(GuideActivity.class);
                finish();
                // Saving false makes later launches skip the dialog and go straight to
                // MainActivity from onAuthSuccess.
                SPUtil.put("Welcome_State", false);
            }
        });
        agreementDialog.show();
    }

    /**
     * Link on the second title; opens UserProtocolActivity with type 1.
     */
    private class secondClick extends ClickableSpan {
        @Override
        public void onClick(@NonNull View view) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            gotoActivity(UserProtocolActivity.class, bundle);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(themeColor);
        }
    }

    /**
     * Link on the first title; opens UserProtocolActivity with type 0.
     */
    private class firstClick extends ClickableSpan {
        @Override
        public void onClick(@NonNull View view) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            gotoActivity(UserProtocolActivity.class, bundle);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(themeColor);
        }
    }
}
