/*
 * Holds a title and a list of strings and carries them between Android components as a Parcelable.
 * writeToParcel writes the title and then the list. The Parcel constructor reads them back in that
 * same order, and the framework rebuilds instances through CREATOR.
 */
package com.torvelio.gongjianwang.ui.subscribe.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AddSubscribeStepOneBean implements Parcelable {
    private String title;
    private List<String> contents;

    public AddSubscribeStepOneBean(String title, List<String> contents) {
        this.title = title;
        this.contents = contents;
    }

    /**
     * The reads must stay in the same order as the writes in writeToParcel: title first, then the
     * string list.
     */
    protected AddSubscribeStepOneBean(Parcel in) {
        title = in.readString();
        contents = in.createStringArrayList();
    }

    /**
     * The Parcelable machinery looks up this static field by name to turn parcel data back into
     * beans, so it must stay public, static and named CREATOR.
     */
    public static final Creator<AddSubscribeStepOneBean> CREATOR = new Creator<AddSubscribeStepOneBean>() {
        @Override
        public AddSubscribeStepOneBean createFromParcel(Parcel in) {
            return new AddSubscribeStepOneBean(in);
        }

        @Override
        public AddSubscribeStepOneBean[] newArray(int size) {
            return new AddSubscribeStepOneBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getContents() {
        return contents;
    }

    public void setContents(List<String> contents) {
        this.contents = contents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeStringList(contents);
    }
}
