// Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry; location is a device):
// receives the fixes of a LocationClient.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
