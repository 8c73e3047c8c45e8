package com.baidu.location;

/**
 * Stand-in for BDLocationListener of Baidu's location SDK: receives each fix of a LocationClient.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
