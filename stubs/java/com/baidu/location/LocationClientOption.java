// Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry; location is a device):
// the options of a location request.
package com.baidu.location;

public class LocationClientOption {

    private boolean isNeedAddress;

    /** Whether a fix carries its address (province, city, district). */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    boolean isNeedAddress() {
        return isNeedAddress;
    }
}
