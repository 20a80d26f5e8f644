package com.torvelio.gongjianwang.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 选择器: one- and two-level item pickers, a date picker and a province/city/county picker, as plain
 * list dialogs (one list per level) and the system date dialog.
 * The date and address pickers are set up once per screen (onTimeSelect / onAddressSelect keep the
 * callback) and shown later (showTimePicker / ShowAddressPickerView).
 */
public class PickViewUtils {

    /** Province/city/county data shipped with the app. */
    private static final String ADDRESS_ASSET = "province.json";

    /**
     * Both overloads live in one interface, so an implementer must supply both even if it uses
     * only one picker.
     */
    public interface OnCauseSelectCallBack {
        /**
         * Two-level pick: the ids of the chosen item and sub-item, and "item>sub-item" to show.
         */
        void onCauseSelect(int oneId, int twoId, String result);

        /**
         * One-level pick: the id and name of the chosen item.
         */
        void onCauseSelect(int id, String name);
    }

    public interface OnTimeSelectCallBack {
        /**
         * The chosen day, also as "yyyy-MM-dd".
         */
        void onTimeSelect(Date date, String time);
    }

    public interface OnAddressSelectCallBack {
        void onAddressSelect(String province, String city, String county);
    }

    /** One province of the address data: its cities, each with its counties ("area"). */
    private static class ProvinceBean {
        String name;
        List<CityBean> city;
    }

    private static class CityBean {
        String name;
        List<String> area;
    }

    /**
     * The callbacks are static: a later onTimeSelect or onAddressSelect replaces the one kept for
     * an earlier screen.
     */
    private static OnTimeSelectCallBack mTimeCallBack;
    private static OnAddressSelectCallBack mAddressCallBack;
    /**
     * Parsed once per process and reused by every later address picker.
     */
    private static List<ProvinceBean> mProvinces;

    /**
     * 两级选择: first the item, then one of its sub-items (two.get(i) are the sub-items of one.get(i)).
     */
    public static void setOnCauseSelect(final Context context, final String title, final ArrayList<CauseBean> one,
                                        final ArrayList<ArrayList<CauseBean>> two, final OnCauseSelectCallBack callBack) {
        // two must have an entry for every index of one, or tapping that item throws at
        // two.get(which).
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(names(one), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // parent and children are captured for the row tapped, so the second
                        // dialog and its callback use that row.
                        final CauseBean parent = one.get(which);
                        final ArrayList<CauseBean> children = two.get(which);
                        new AlertDialog.Builder(context)
                                .setTitle(parent.getName())
                                .setItems(names(children), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // A tap on a list item closes its dialog; "取消" closes it
                                        // without calling back.
                                        CauseBean child = children.get(which);
                                        // The shown text joins the two names with ">", as in
                                        // "A>B".
                                        callBack.onCauseSelect(parent.getId(), child.getId(), parent.getName() + ">" + child.getName());
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 一级选择
     */
    public static void setOnCauseSelect(Context context, String title, final ArrayList<CauseBean> list, final OnCauseSelectCallBack callBack) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(names(list), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A tap closes the dialog and calls back once; cancel calls nothing.
                        callBack.onCauseSelect(list.get(which).getId(), list.get(which).getName());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 时间选择: keeps the callback for showTimePicker.
     */
    public static void onTimeSelect(Context context, OnTimeSelectCallBack callBack) {
        // Must run before showTimePicker: the date listener reads mTimeCallBack when a day is set,
        // and a null callback throws there.
        mTimeCallBack = callBack;
    }

    /**
     * Shows the date picker on the given day (month from 1).
     */
    public static void showTimePicker(Context context, int year, int month, int day) {
        // Caller months run 1–12 and the dialog's 0–11: month - 1 going in, month + 1 in the text
        // coming out. For example, 3 goes in, the dialog holds 2, and "03" comes out.
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                // clear() drops the time of day and milliseconds, so the Date is local midnight of
                // the chosen day.
                calendar.clear();
                calendar.set(year, month, dayOfMonth);
                // Zero-padded: dialog month 0 and day 5 give "-01-05" in the text.
                mTimeCallBack.onTimeSelect(calendar.getTime(),
                        String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, year, month - 1, day).show();
    }

    /**
     * 省市区选择: keeps the callback and loads the address data for ShowAddressPickerView.
     */
    public static void onAddressSelect(Activity activity, OnAddressSelectCallBack callBack) {
        mAddressCallBack = callBack;
        // Only the first call reads the asset. A read failure becomes an unchecked exception at
        // setup, not when the picker is shown.
        if (mProvinces == null) {
            try (InputStream in = activity.getAssets().open(ADDRESS_ASSET)) {
                // Gson fills the private nested beans by reflection, so the field names name, city
                // and area must match the JSON keys. Closing in also ends the reader's source.
                mProvinces = new Gson().fromJson(new InputStreamReader(in, "UTF-8"), new TypeToken<List<ProvinceBean>>() {
                }.getType());
            } catch (IOException e) {
                throw new IllegalStateException("assets/" + ADDRESS_ASSET + " cannot be read", e);
            }
        }
    }

    /**
     * Shows the province list, then the cities of the chosen province, then its counties.
     */
    public static void ShowAddressPickerView(final Activity activity) {
        // onAddressSelect must have run first, or mProvinces is null here.
        String[] provinceNames = new String[mProvinces.size()];
        for (int i = 0; i < provinceNames.length; i++) {
            provinceNames[i] = mProvinces.get(i).name;
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择省份")
                .setItems(provinceNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each level opens the next dialog; "取消" at any level ends the pick with
                        // no callback.
                        showCities(activity, mProvinces.get(which));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static void showCities(final Activity activity, final ProvinceBean province) {
        String[] cityNames = new String[province.city.size()];
        for (int i = 0; i < cityNames.length; i++) {
            cityNames[i] = province.city.get(i).name;
        }
        new AlertDialog.Builder(activity)
                .setTitle(province.name)
                .setItems(cityNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showCounties(activity, province, province.city.get(which));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static void showCounties(Activity activity, final ProvinceBean province, final CityBean city) {
        // The array is captured, so the tapped index maps to the name shown.
        final String[] counties = city.area.toArray(new String[0]);
        new AlertDialog.Builder(activity)
                .setTitle(city.name)
                .setItems(counties, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only names are passed back; the data holds no codes.
                        mAddressCallBack.onAddressSelect(province.name, city.name, counties[which]);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Names keep list order, so a dialog's which is also the list index.
     */
    private static String[] names(List<CauseBean> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        return names;
    }
}
