// Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry; location is a device):
// after start() it delivers one fix, posted on the main looper, to the registered listeners. The
// device's position is read from the system properties baidu.location.province, .city,
// .district, .lat and .lng, by default 浙江省 杭州市 西湖区 at 30.27, 120.15.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListeners.add(listener);
    }

    public void start() {
        mStarted = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A stop() before the fix arrives drops it.
                if (!mStarted) {
                    return;
                }
                BDLocation location = currentLocation();
                for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        mStarted = false;
    }

    private BDLocation currentLocation() {
        // The position comes from system properties, not the device. A non-numeric value throws
        // NumberFormatException here.
        double lat = Double.parseDouble(System.getProperty("baidu.location.lat", "30.27"));
        double lng = Double.parseDouble(System.getProperty("baidu.location.lng", "120.15"));
        if (!mOption.isNeedAddress()) {
            return new BDLocation(lat, lng, null, null, null);
        }
        return new BDLocation(lat, lng,
                System.getProperty("baidu.location.province", "浙江省"),
                System.getProperty("baidu.location.city", "杭州市"),
                System.getProperty("baidu.location.district", "西湖区"));
    }
}
