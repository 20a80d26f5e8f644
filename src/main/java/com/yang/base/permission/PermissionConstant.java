/*
 * Holds Android dangerous-permission names as constants, copied from the platform's Manifest
 * permission-group and permission names, so callers can pass them straight to the permission
 * request code. As interface fields they are implicitly public, static and final. The first block
 * lists permission groups and the second lists single permissions.
 */
package com.yang.base.permission;

import android.Manifest;

/**
 * Description:危险权限常量
 */

public interface PermissionConstant {
    /*****危险权限组*****/
    String CALENDAR = Manifest.permission_group.CALENDAR;
    /**
     * Named GROUP_CAMERA, not CAMERA, because CAMERA below already holds the single camera
     * permission and interface fields need distinct names.
     */
    String GROUP_CAMERA = Manifest.permission_group.CAMERA;
    String CONTACTS = Manifest.permission_group.CONTACTS;
    String LOCATION = Manifest.permission_group.LOCATION;
    String MICROPHONE = Manifest.permission_group.MICROPHONE;
    String PHONE = Manifest.permission_group.PHONE;
    String SENSORS = Manifest.permission_group.SENSORS;
    String SMS = Manifest.permission_group.SMS;
    String STORAGE = Manifest.permission_group.STORAGE;

    /*****危险权限*****/
    String READ_CALENDAR = Manifest.permission.READ_CALENDAR;
    /**
     * The single permissions are listed in the same order as the groups above, from calendar
     * through to storage.
     */
    String WRITE_CALENDAR = Manifest.permission.WRITE_CALENDAR;
    String CAMERA = Manifest.permission.CAMERA;
    String READ_CONTACTS = Manifest.permission.READ_CONTACTS;
    String WRITE_CONTACTS = Manifest.permission.WRITE_CONTACTS;
    String GET_ACCOUNTS = Manifest.permission.GET_ACCOUNTS;
    String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;
    String READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    String CALL_PHONE = Manifest.permission.CALL_PHONE;
    String READ_CALL_LOG = Manifest.permission.READ_CALL_LOG;
    String WRITE_CALL_LOG = Manifest.permission.WRITE_CALL_LOG;
    String ADD_VOICEMAIL = Manifest.permission.ADD_VOICEMAIL;
    String USE_SIP = Manifest.permission.USE_SIP;
    String PROCESS_OUTGOING_CALLS = Manifest.permission.PROCESS_OUTGOING_CALLS;
    String BODY_SENSORS = Manifest.permission.BODY_SENSORS;
    String SEND_SMS = Manifest.permission.SEND_SMS;
    String RECEIVE_SMS = Manifest.permission.RECEIVE_SMS;
    String READ_SMS = Manifest.permission.READ_SMS;
    String RECEIVE_WAP_PUSH = Manifest.permission.RECEIVE_WAP_PUSH;
    String RECEIVE_MMS = Manifest.permission.RECEIVE_MMS;
    /**
     * Storage read and write are separate entries, so a caller needing both must add each one.
     */
    String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
}
