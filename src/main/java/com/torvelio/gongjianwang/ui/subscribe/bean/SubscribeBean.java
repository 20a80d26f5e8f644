/*
 * Read-only page of subscriptions whose rows can move between screens in a Bundle. ResultBean
 * writes its nine strings to a Parcel in a fixed order, and CREATOR rebuilds a row by reading them
 * back in that same order. SubscribeDetailsActivity reads a row from the "subBean" extra and
 * passes it on to step three for editing.
 */
package com.torvelio.gongjianwang.ui.subscribe.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of the member's subscriptions. A row travels to the details screen and to the edit step
 * as a Parcelable.
 */
public class SubscribeBean {
    /**
     * Stays null unless filled, so callers need a null check before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * cates_id/cates_name: the first-level category; cate_id/cate_name: the chosen second-level
     * categories, comma-separated. status "0" means new matching posts not yet seen.
     */
    public static class ResultBean implements Parcelable {
        private String id;
        private String province;
        private String city;
        private String add_time;
        private String cates_id;
        private String cates_name;
        private String cate_id;
        private String cate_name;
        private String status;

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        protected ResultBean(Parcel in) {
            // A field added or moved must change position in both methods together; otherwise
            // every later field shifts, and province would read city's value, for example.
            id = in.readString();
            province = in.readString();
            city = in.readString();
            add_time = in.readString();
            cates_id = in.readString();
            cates_name = in.readString();
            cate_id = in.readString();
            cate_name = in.readString();
            status = in.readString();
        }

        /**
         * Android looks up this static CREATOR field to rebuild rows from a Parcel, so it must
         * stay public static final with this name.
         */
        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                // Used when rows come as an array; the entries start out null.
                return new ResultBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getCates_id() {
            return cates_id;
        }

        public String getCates_name() {
            return cates_name;
        }

        public String getCate_id() {
            return cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public String getStatus() {
            return status;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null written here reads back as null, so unset fields survive the round trip.
            dest.writeString(id);
            dest.writeString(province);
            dest.writeString(city);
            dest.writeString(add_time);
            dest.writeString(cates_id);
            dest.writeString(cates_name);
            dest.writeString(cate_id);
            dest.writeString(cate_name);
            dest.writeString(status);
        }
    }
}
