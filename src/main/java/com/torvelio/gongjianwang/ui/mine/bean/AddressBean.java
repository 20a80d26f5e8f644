/*
 * Holds a list of address entries read from a server reply. Each entry is a Parcelable value, so
 * it can travel in an Intent or a Bundle. Entries are only read through getters or rebuilt from a
 * Parcel; nothing here sets their fields directly.
 */
package com.torvelio.gongjianwang.ui.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The member's contact addresses (list, and the list left after a delete).
 */
public class AddressBean {

    /**
     * Has no setter. It is filled only by whatever parses the reply and is null otherwise.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One contact address; Parcelable so that the select mode can hand it back as "resultData".
     * area_info is province, city and district in one text.
     */
    public static class ListBean implements Parcelable {
        private String id;
        private String name;
        private String phone;
        private String province;
        private String city;
        private String district;
        private String area_info;
        private String address;
        private String is_default;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getArea_info() {
            return area_info;
        }

        public String getAddress() {
            return address;
        }

        public String getIs_default() {
            return is_default;
        }

        /**
         * Reads the nine strings in exactly the order writeToParcel writes them. Adding, removing
         * or moving a field must change both methods in the same way, or later fields get the
         * wrong values.
         */
        protected ListBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            phone = in.readString();
            province = in.readString();
            city = in.readString();
            district = in.readString();
            area_info = in.readString();
            address = in.readString();
            is_default = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Null strings survive the round trip, because Parcel.writeString and readString both
            // carry null.
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(phone);
            dest.writeString(province);
            dest.writeString(city);
            dest.writeString(district);
            dest.writeString(area_info);
            dest.writeString(address);
            dest.writeString(is_default);
        }

        @Override
        public int describeContents() {
            // Returns 0 because an entry holds no file descriptors.
            return 0;
        }

        /**
         * CREATOR is the public static field Android looks up to rebuild entries, and arrays of
         * entries through newArray.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
