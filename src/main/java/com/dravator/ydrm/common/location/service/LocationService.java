/*
 * Creates one Baidu LocationClient with the shared default options and a scan span of 0, a single
 * fix per start; nothing here starts the client.
 */
package com.dravator.ydrm.common.location.service;

import android.content.Context;

import com.baidu.location.LocationClient;

/**
 * The app-wide Baidu LocationClient, set up for high-accuracy BD09LL fixes with addresses.
 */
public class LocationService {
    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context);
        client.setLocOption(com.dravator.ydrm.common.map.location.LocationHelper.defaultOption(0));
    }
}
