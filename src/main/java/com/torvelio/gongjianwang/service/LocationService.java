/*
 * Runs a one-shot Baidu location request as a started service. Each start command builds a fresh
 * LocationClient that asks for address details, and a listener handles the first fix that arrives.
 * The fix is always saved as a province-city-district string. When the city has changed, the city
 * and coordinates are saved too and an EventBean with code 12 is posted on the default EventBus.
 * The service then stops itself, and onDestroy stops whatever client is still held.
 */
package com.torvelio.gongjianwang.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.torvelio.gongjianwang.event.EventBean;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.utils.system.SPUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 百度定位后台服务
 */

public class LocationService extends Service {
    /**
     * Created anew on every start command, the earlier one stopped first; stopped in onDestroy.
     */
    private LocationClient mLocationClient = null;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.eSuper("----定位开始----");
        // Stops the client left by an earlier start command so its request ends before the field
        // is pointed at a new client.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        // Requests address data, which the getCity, getProvince and getDistrict reads in the
        // listener depend on.
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                LogUtil.eSuper("----定位成功----");
                // Stops further updates as soon as the first fix arrives, making each start a
                // single reading.
                mLocationClient.stop();
                String cityName = location.getCity();
                String provinceName = location.getProvince();
                String dist = location.getDistrict();
                String latitude = String.valueOf(location.getLatitude());
                String longitude = String.valueOf(location.getLongitude());
                // Saved on every fix, even when the city is unchanged. A null part becomes the
                // text null, so a fix with no district gives Province-City-null.
                SPUtil.put("location_user", provinceName + "-" + cityName + "-" + dist);
                String oldCityName = (String) SPUtil.get("cityName", "");
                // Only a non-empty city that differs from the saved one updates the stored
                // position and posts the event. The service stops after any fix.
                if (CheckUtil.isNotEmpty(cityName) && !cityName.equals(oldCityName)) {
                    SPUtil.put("cityName", location.getCity());
                    SPUtil.put("latitude", latitude);
                    SPUtil.put("longitude", longitude);
                    // 发送定位成功的EventBus
                    LogUtil.e("发送定位成功的EventBus");
                    EventBus.getDefault().post(new EventBean((byte) 12));
                }
                stopSelf();//使用完关闭后台服务
            }
        });
        mLocationClient.start();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers destruction before any start command, when no client was ever created.
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient = null;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
