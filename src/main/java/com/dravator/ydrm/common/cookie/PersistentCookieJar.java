/*
 * Stores each cookie from a response under a name|domain|path key, together with an origin URL.
 * Each request reparses every stored entry, pruning those that are expired or unreadable and
 * returning those that match the request URL. Both methods are synchronized on the jar, and the
 * preferences file is its only state.
 */
package com.dravator.ydrm.common.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps cookies the server sets in SharedPreferences, so they outlive the process; expired ones
 * are dropped when read.
 */
public class PersistentCookieJar implements CookieJar {
    private final SharedPreferences prefs;

    public PersistentCookieJar(Context context) {
        prefs = context.getSharedPreferences("ydrm_cookies", Context.MODE_PRIVATE);
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : cookies) {
            // A later cookie with the same name, domain and path replaces the earlier one. The
            // value is an origin URL built from the request scheme, a newline, then the cookie's
            // Set-Cookie form, which Cookie.parse reads back.
            editor.putString(c.name() + "|" + c.domain() + "|" + c.path(), url.scheme() + "://" + c.domain() + c.path() + "\n" + c);
        }
        // apply writes to disk asynchronously, but the in-memory preferences already hold the new
        // values for the next loadForRequest.
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> out = new ArrayList<>();
        SharedPreferences.Editor editor = prefs.edit();
        for (Iterator<? extends Map.Entry<String, ?>> it = prefs.getAll().entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, ?> e = it.next();
            String[] v = String.valueOf(e.getValue()).split("\n", 2);
            // An entry without the newline, or whose origin does not parse, leaves c null and is
            // removed below.
            HttpUrl origin = v.length == 2 ? HttpUrl.parse(v[0]) : null;
            Cookie c = origin == null ? null : Cookie.parse(origin, v[1]);
            if (c == null || c.expiresAt() < System.currentTimeMillis()) {
                editor.remove(e.getKey());
            } else if (c.matches(url)) {
                out.add(c);
            }
        }
        // Removals are committed once, after the whole scan.
        editor.apply();
        return out;
    }
}
