package com.baidu.location;

/**
 * Stand-in for BDLocation of Baidu's location SDK: one fix with its coordinates and city.
 */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String city;

    public BDLocation(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Null when no address was asked for or none was found.
     */
    public String getCity() {
        return city;
    }
}
