/*
 * Runs Android runtime permission requests through one shared presenter. A caller calls init with
 * a callback view, adds permission names, then calls requestPermissions. If nothing is left to ask
 * for, success is reported straight away; otherwise the system dialog is shown. The activity must
 * later forward its result to onRequestPermissionsResult, which reports success or failure to the
 * view.
 */
package com.yang.base.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.yang.base.utils.check.CheckUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Description:权限逻辑實現
 */

public class PermissionPresenter {
    private PermissionView mView;
    private List<String> permissionList;
    private int requestCode;
    /**
     * Single shared instance, so a second init drops the earlier view, list and request code.
     */
    private static PermissionPresenter instance;

    /**
     * Checks for null both outside and inside the lock, so the lock is only taken while no
     * instance exists yet.
     */
    public static PermissionPresenter getInstance() {
        if (instance == null) {
            synchronized (PermissionPresenter.class) {
                if (instance == null) {
                    instance = new PermissionPresenter();
                }
            }
        }
        return instance;
    }

    /**
     * 傳入輔助類
     */
    public PermissionPresenter init(PermissionView view){
        this.mView = view;
        // Picks a request code from 0 to 99, which the result callback must match, for example 42.
        requestCode = new Random().nextInt(100);
        // Reuses the list across requests but empties it, so permissions from an earlier request
        // do not carry over.
        if (permissionList == null) {
            permissionList = new ArrayList<>();
        } else {
            permissionList.clear();
        }
        return this;
    }

    /**
     * 添加請求權限
     */
    public PermissionPresenter addPermission(@NonNull String permission){
        // Skips empty names and duplicates; permissionList exists only after init, so init must
        // come first.
        if (CheckUtil.isNotEmpty(permission)&&!permissionList.contains(permission))
            permissionList.add(permission);
        return this;
    }

    /**
     * 請求權限
     */
    public void requestPermissions(Activity activity){
        // Runtime permissions exist only from Android M, so older versions succeed at once, and so
        // does an empty list.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M||CheckUtil.isListEmpty(permissionList)){
            mView.onAuthSuccess();
        }else{
            final List<String> needRequest = new ArrayList<>();
            for (String permission : permissionList) {
                // Keeps only permissions not yet granted, so the dialog asks for just those.
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
                    needRequest.add(permission);
            }
            if (needRequest.size() == 0) {
                mView.onAuthSuccess();
            } else {
                ActivityCompat.requestPermissions(activity, needRequest.toArray(new String[needRequest.size()]), requestCode);
            }
        }

    }

    /**
     * 權限返回結果
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        // Results carrying any other request code are ignored, so several callers can share one
        // activity callback.
        if (requestCode == this.requestCode) {
            // Any single denial fails the whole request; an empty result array is a cancelled
            // request and fails too.
            if (grantResults.length == 0) {
                mView.onAuthFailure();
                return;
            }
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    mView.onAuthFailure();
                    return;
                }
            }
            mView.onAuthSuccess();
        }
    }

}
