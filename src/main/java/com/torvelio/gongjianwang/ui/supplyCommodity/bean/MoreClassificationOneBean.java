/*
 * Wraps the server's list of first-level categories. Each row's id and name can be written to a
 * Parcel and rebuilt from one, so a row can travel inside an Intent or a Bundle.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The first-level categories. A row travels to the third subscription step as a Parcelable.
 */
public class MoreClassificationOneBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Parcelable {
        private String id;
        private String name;

        /**
         * Reads the fields in the order writeToParcel writes them: id, then name.
         */
        protected ListBean(Parcel in) {
            id = in.readString();
            name = in.readString();
        }

        /**
         * Android looks up this field by name to rebuild rows, so it has to stay public static
         * final.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Returns an array of nulls of the requested size.
                return new ListBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            // The contents hold no file descriptors, so this returns 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the Parcel constructor. A new field has to be added to
            // both at the same position.
            dest.writeString(id);
            dest.writeString(name);
        }
    }
}
