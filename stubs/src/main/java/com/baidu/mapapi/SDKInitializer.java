// Stand-in for the Baidu Map SDK's SDKInitializer (not served here): keeps the context the search and map stand-ins read from.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;
    private static boolean agreed;
    private static CoordType coordType = CoordType.BD09LL;

    public static void setAgreePrivacy(Context ctx, boolean agree) {
        agreed = agree;
    }

    /** Like the SDK, refuses to start before the user has agreed to the privacy terms. */
    public static void initialize(Context ctx) {
        if (!agreed) throw new IllegalStateException("setAgreePrivacy(context, true) must be called first");
        context = ctx.getApplicationContext();
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }

    /** The application context given to initialize, or null before it. */
    public static Context getContext() {
        return context;
    }
}
