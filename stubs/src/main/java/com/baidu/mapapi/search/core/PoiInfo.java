// Stand-in for the Baidu Search SDK's PoiInfo (not served here). The places come from the assets file
// baidu_places.txt shipped with the stand-in: one place a line, "name|address|city|latitude|longitude".
package com.baidu.mapapi.search.core;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public LatLng getLocation() {
        return location;
    }

    private static List<PoiInfo> places;

    /** The shipped place list (empty when the SDK is not initialised or the file is missing). */
    public static synchronized List<PoiInfo> places() {
        Context ctx = SDKInitializer.getContext();
        if (places != null || ctx == null) return places != null ? places : new ArrayList<>();
        places = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(ctx.getAssets().open("baidu_places.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                String[] f = line.split("\\|");
                if (f.length < 5 || line.startsWith("#")) continue;
                PoiInfo p = new PoiInfo();
                p.name = f[0].trim();
                p.address = f[1].trim();
                p.city = f[2].trim();
                p.location = new LatLng(Double.parseDouble(f[3].trim()), Double.parseDouble(f[4].trim()));
                places.add(p);
            }
        } catch (IOException | NumberFormatException ignored) {
        }
        return places;
    }

    /** The keyword is in the name or the address; a city, when given, is compared without its 市 suffix. */
    public boolean matches(String keyword, String inCity) {
        if (inCity != null && !inCity.isEmpty() && !city.replace("市", "").equals(inCity.replace("市", ""))) return false;
        return keyword != null && !keyword.isEmpty() && (name.contains(keyword) || address.contains(keyword));
    }
}
