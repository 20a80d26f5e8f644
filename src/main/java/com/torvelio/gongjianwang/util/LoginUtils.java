package com.torvelio.gongjianwang.util;

import com.google.gson.Gson;
import com.torvelio.gongjianwang.event.EventBean;
import com.torvelio.gongjianwang.ui.entrance.bean.LoginBean;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.system.SPUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the logged-in member in SharedPreferences (as JSON) and tells the app when the login changes.
 */
public class LoginUtils {
    private static final String USER_INFO = "user_info";
    private static final String USER_ID = "User_Id";
    private static LoginUtils instance;
    private final Gson gson = new Gson();

    /**
     * One shared instance, created on first use.
     */
    public static LoginUtils getInstance() {
        if (instance == null) {
            synchronized (LoginUtils.class) {
                if (instance == null) {
                    instance = new LoginUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Logged in means only that the saved member's id is not empty.
     */
    public boolean UserIsLogin() {
        return CheckUtil.isNotEmpty(readUserInfo().getId());
    }

    /**
     * Saves the member, writes User_Id and posts the login event (flag 2).
     */
    public void loginSuccess(LoginBean bean) {
        // The member is saved before the event is posted, so subscribers calling readUserInfo see
        // the new member.
        saveUserInfo(bean);
        // User_Id is kept apart from the JSON; logout clears both, so the two change together.
        SPUtil.put(USER_ID, bean.getId());
        EventBus.getDefault().post(new EventBean((byte) 2));
    }

    /**
     * Saves a fresh copy of the member; posts nothing (the profile reload that calls it follows a login event).
     */
    public void saveUserInfo(LoginBean bean) {
        SPUtil.put(USER_INFO, gson.toJson(bean));
    }

    /**
     * The saved member, or an empty bean (never null) when nobody is logged in.
     */
    public LoginBean readUserInfo() {
        String json = (String) SPUtil.get(USER_INFO, "");
        // Nothing saved, or cleared by logout, skips Gson; any null is replaced below.
        LoginBean bean = CheckUtil.isEmpty(json) ? null : gson.fromJson(json, LoginBean.class);
        return bean == null ? new LoginBean() : bean;
    }

    /**
     * Forgets the member and User_Id and posts the logout event (flag 1).
     */
    public void logout() {
        // Cleared before the event, so subscribers already read an empty member.
        SPUtil.put(USER_INFO, "");
        SPUtil.put(USER_ID, "");
        EventBus.getDefault().post(new EventBean((byte) 1));
    }
}
