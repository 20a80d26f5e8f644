/*
 * Holds one post as the server returns it for editing. The fields have no setters; Gson fills them
 * through the client in Api from the JSON keys of the same names. Every value, coordinates and
 * price included, is a String, so a caller that needs a number must parse it. The getters return
 * the stored values unchanged.
 */
package com.torvelio.gongjianwang.ui.common.bean;

import java.util.List;

/**
 * An own post as the edit and re-list forms load it. imges holds the image URLs to show, imgs the
 * same images as one comma-joined string in the same order.
 */
public class EditInfoBean {
    private String title;
    /**
     * A List for display; keep it in step with imgs, which carries the same images as one string.
     */
    private List<String> imges;
    private String imgs;
    private String video;
    /**
     * Latitude and longitude come as strings and are not parsed here.
     */
    private String lat;
    private String lng;
    private String address_detail;
    /**
     * Category data: cate_id is the key; cate_parent and cate_name are there to display.
     */
    private String cate_parent;
    private String cate_name;
    private String cate_id;
    /**
     * The unit's id, with its display name above it.
     */
    private String unit_name;
    private String unit_id;
    private String price;
    private String price_type;
    private String number;
    private String address;
    /**
     * The id that goes with the address text above it.
     */
    private String address_id;
    private String day;
    private String explain;
    private String newoldtype;

    public String getTitle() {
        return title;
    }

    public List<String> getImges() {
        return imges;
    }

    public String getImgs() {
        return imgs;
    }

    public String getVideo() {
        return video;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public String getCate_parent() {
        return cate_parent;
    }

    public String getCate_name() {
        return cate_name;
    }

    public String getCate_id() {
        return cate_id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_type() {
        return price_type;
    }

    public String getNumber() {
        return number;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress_id() {
        return address_id;
    }

    public String getDay() {
        return day;
    }

    public String getExplain() {
        return explain;
    }

    public String getNewoldtype() {
        return newoldtype;
    }
}
