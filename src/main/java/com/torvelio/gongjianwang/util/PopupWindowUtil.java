/*
 * Builds the navigation chooser in three steps. It asks Avilible.isAvilible about three map
 * packages, inflates a popup that hides the rows of missing apps, then shows it at the bottom of
 * the activity window. Each visible row dismisses the popup and fires an ACTION_VIEW intent pinned
 * to that app's package. The intent carries that app's URI scheme, the URL-encoded address and
 * this app's package name as the source. Nothing is kept between calls.
 */
package com.torvelio.gongjianwang.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.torvelio.gongjianwang.R;

/**
 * 导航弹窗: a bottom popup listing the map apps installed on the phone; the chosen one starts
 * navigation to the address.
 */
public class PopupWindowUtil {

    /**
     * Each package name serves both as the installed check and as the intent's target package, so
     * it must match the map app exactly.
     */
    private static final String BAIDU_MAP = "com.baidu.BaiduMap";
    private static final String GAODE_MAP = "com.autonavi.minimap";
    private static final String TENCENT_MAP = "com.tencent.map";

    /**
     * Navigation to the address by its text. type 1 (the only one used) and the coordinate and city
     * arguments (sent blank) do not change the route: every map app is given the address.
     */
    public static void initNavigation(final Context context, int type, String startLat, String startLng,
                                      String endLat, String endLng, String city, final String address) {
        boolean baidu = Avilible.isAvilible(context, BAIDU_MAP);
        boolean gaode = Avilible.isAvilible(context, GAODE_MAP);
        boolean tencent = Avilible.isAvilible(context, TENCENT_MAP);
        // With none of the three present, only a toast is shown and no popup is built.
        if (!baidu && !gaode && !tencent) {
            Toast.makeText(context, "请先安装地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.popup_navigation_layout, null);
        // The width fills the screen and the height wraps the rows; true makes the popup focusable
        // so it receives key events such as back.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that outside-touch dismissal takes effect. Transparent
        // keeps the layout's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        View tvBaidu = view.findViewById(R.id.tv_navigation_baidu);
        View tvGaode = view.findViewById(R.id.tv_navigation_gaode);
        View tvTencent = view.findViewById(R.id.tv_navigation_tencent);
        tvBaidu.setVisibility(baidu ? View.VISIBLE : View.GONE);
        tvGaode.setVisibility(gaode ? View.VISIBLE : View.GONE);
        tvTencent.setVisibility(tencent ? View.VISIBLE : View.GONE);
        // Encoded once for all three URIs, so spaces or Chinese characters survive as query
        // values; for example, a space becomes %20.
        final String name = Uri.encode(address);
        tvBaidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before the map app is launched.
                popupWindow.dismiss();
                open(context, BAIDU_MAP, "baidumap://map/direction?destination=" + name + "&mode=driving&src=" + context.getPackageName());
            }
        });
        tvGaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                open(context, GAODE_MAP, "amapuri://route/plan/?dname=" + name + "&dev=0&t=0&sourceApplication=" + context.getPackageName());
            }
        });
        tvTencent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                open(context, TENCENT_MAP, "qqmap://map/routeplan?type=drive&to=" + name + "&referer=" + context.getPackageName());
            }
        });
        view.findViewById(R.id.tv_navigation_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The cast requires an Activity context. The popup is anchored to its decor view at the
        // bottom edge with no offset.
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private static void open(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage sends the intent only to the app that was checked, so no app chooser appears.
        intent.setPackage(packageName);
        context.startActivity(intent);
    }
}
