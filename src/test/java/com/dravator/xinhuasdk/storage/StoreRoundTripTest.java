/*
 * Runs one Robolectric test that installs each KeyValueStore implementation in turn through
 * StoreProvider.init and then works only through StoreProvider.getStore, so it checks what callers
 * of the provider see. Every typed put is read back, a removed key falls back to the caller's
 * default, and a list never written comes back null. After the loop, object storage is tried on
 * the store still installed, the MmkvStore, and then on a freshly installed PrefsStore.
 */
package com.dravator.xinhuasdk.storage;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;

import com.dravator.xinhuasdk.storage.mmkv.MmkvStore;
import com.dravator.xinhuasdk.storage.prefs.PrefsStore;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** Values round-trip through either store behind StoreProvider; removed/absent keys give the defaults. */
@RunWith(RobolectricTestRunner.class)
public class StoreRoundTripTest {
    @Test
    public void valuesRoundTripAndRemovedKeysFallBack() {
        Application app = RuntimeEnvironment.getApplication();
        // Each pass re-inits the provider, so after the loop the provider still holds the
        // MmkvStore, which the assertThrows below relies on.
        for (KeyValueStore kind : new KeyValueStore[]{new PrefsStore(), new MmkvStore()}) {
            StoreProvider.init(app, kind);
            KeyValueStore s = StoreProvider.getStore();
            // 1L << 40 is 1099511627776, beyond the int range, so reading it back exactly shows
            // the long was not squeezed through an int.
            s.putString("name", "李记者"); s.putInt("n", 7); s.putLong("t", 1L << 40); s.putBoolean("on", true);
            s.putList("ids", Arrays.asList("a", "b"));
            assertEquals("李记者", s.getString("name", null));
            assertEquals(7, s.getInt("n", 0));
            assertEquals(1L << 40, s.getLong("t", 0));
            assertTrue(s.getBoolean("on", false));
            assertEquals(Arrays.asList("a", "b"), s.getList("ids", new TypeToken<List<String>>() {}.getType()));
            s.remove("name");
            assertEquals("none", s.getString("name", "none"));
            // A list key never written gives null rather than an empty list, even though the
            // element type is supplied.
            assertNull(s.getList("absent", new TypeToken<List<String>>() {}.getType()));
        }
        // MMKV keeps only Parcelables; the prefs store takes any object through Gson, stored encrypted.
        assertThrows(UnsupportedOperationException.class, () -> StoreProvider.getStore().putObject("u", new Object()));
        StoreProvider.init(app, new PrefsStore());
        LoginBean user = new LoginBean();
        user.setToken("tok-1");
        StoreProvider.getStore().putObject("u", user);
        assertEquals("tok-1", StoreProvider.getStore().getObject("u", LoginBean.class).getToken());
        // Reads the raw shared-preferences file named encrypted_prefs and requires that the token
        // text appears nowhere in its dump, so the object is not kept as readable JSON.
        assertFalse(app.getSharedPreferences("encrypted_prefs", Context.MODE_PRIVATE).getAll().toString().contains("tok-1"));
        assertNull(StoreProvider.getStore().getObject("absent", LoginBean.class));
    }
}
