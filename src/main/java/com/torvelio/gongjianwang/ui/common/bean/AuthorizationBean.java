/*
 * Holds a third-party profile of five strings and is Parcelable, so it can be put into a Bundle
 * and rebuilt on the next screen. writeToParcel writes uid, name, gender, iconurl and type in that
 * order. The Parcel constructor reads them back in the same order, and CREATOR calls that
 * constructor.
 */
package com.torvelio.gongjianwang.ui.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The QQ / WeChat profile of a third-party sign-in that the server does not know yet; it travels
 * from the login screen through phone binding to setting the password.
 */
public class AuthorizationBean implements Parcelable {
    private String uid;
    private String name;
    private String gender;
    private String iconurl;
    /**
     * "1" WeChat, "2" QQ.
     */
    private String type;

    public AuthorizationBean(String uid, String name, String gender, String iconurl, String type) {
        this.uid = uid;
        this.name = name;
        this.gender = gender;
        this.iconurl = iconurl;
        this.type = type;
    }

    /**
     * The read order must match writeToParcel exactly; if two strings are swapped in only one of
     * the two methods, the fields are filled wrongly with no error.
     */
    protected AuthorizationBean(Parcel in) {
        uid = in.readString();
        name = in.readString();
        gender = in.readString();
        iconurl = in.readString();
        type = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<AuthorizationBean> CREATOR = new Creator<AuthorizationBean>() {
        @Override
        public AuthorizationBean createFromParcel(Parcel in) {
            return new AuthorizationBean(in);
        }

        @Override
        public AuthorizationBean[] newArray(int size) {
            return new AuthorizationBean[size];
        }
    };

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getIconurl() {
        return iconurl;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(gender);
        dest.writeString(iconurl);
        dest.writeString(type);
    }
}
