/*
 * Tests fingerprint login against a faked device and key store. Before each test the package
 * manager reports fingerprint hardware, the fingerprint shadow has hardware and one enrolled
 * print, the keyguard is secure, and FakeAndroidKeyStore is installed as a JCA provider named
 * AndroidKeyStore. After each test that provider is removed. One test signs in, accepts the offer
 * screen and fires a successful scan, then checks the session got a cipher IV. The other seeds an
 * IV, switches fingerprint login off from the Me tab through a confirm popup, and checks the IV is
 * cleared.
 */
package com.dravator.ydrm.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.testing.AppStartTest;
import com.dravator.ydrm.user.activities.LoginActivity;
import com.dravator.ydrm.user.activities.OpenFingerSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadow.api.Shadow;

import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/** After sign-in a fingerprint device offers fingerprint login; enrolling saves the key IV; the Me tab switches it off. */
@RunWith(RobolectricTestRunner.class)
public class FingerSettingTest {
    @Rule
    public AppHarness h = new AppHarness();
    /**
     * The shadow is kept so a test can deliver a successful scan to whatever callback the app
     * registered.
     */
    private ShadowFingerprintManager sensor;

    @Before
    public void fingerprintDevice() {
        // The device must report the fingerprint feature, have hardware, hold at least one print
        // and have a secure keyguard. The app is expected to offer fingerprint login only when all
        // of these hold.
        shadowOf(h.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        sensor = Shadow.extract(h.app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(h.app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        // addProvider appends at the lowest priority. Lookups by the provider name
        // "AndroidKeyStore" still reach it, because no other installed provider has that name.
        Security.addProvider(new FakeAndroidKeyStore());
    }

    @After
    public void removeKeyStore() {
        // Removal is by name and keeps this provider out of tests that run later in the same JVM.
        // The static KEYS map is not cleared here.
        Security.removeProvider("AndroidKeyStore");
    }

    @Test
    public void signInOffersFingerprintAndEnrolSavesKey() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // AppStartTest.signIn types the phone and password and submits the login form.
        AppStartTest.signIn(login, "13800000002", "123456");
        Activity offer = h.next();
        assertEquals(OpenFingerSettingActivity.class, offer.getClass());

        // Tapping the picture starts authentication. Idling lets that call reach the fingerprint
        // manager, so authenticationSucceeds has a pending callback to complete.
        offer.findViewById(R.id.finger_pic).performClick();
        ShadowLooper.idleMainLooper();
        sensor.authenticationSucceeds();
        assertEquals("com.dravator.ydrm.main.activity.MainActivity", h.next().getClass().getName());
        // The IV is saved only once the app has set up its cipher with the key made during
        // enrolment, so a non-empty value shows enrolment finished.
        assertFalse(TextUtils.isEmpty(UserSession.getInstance().reloadLoginBean().getCipherIv()));
    }

    @Test
    public void meTabSwitchesFingerprintLoginOff() throws Exception {
        LoginBean bean = h.signIn("13800000002");
        // Any non-empty Base64 IV marks fingerprint login as on. That is why the Me entry is
        // expected to read "关闭指纹登录".
        bean.setCipherIv("aXYtaXYtaXYtaXYtaXYtaQ==");
        UserSession.getInstance().saveLoginBean(bean);
        ARouter.getInstance().build("/main/MainActivity").navigation(h.app);
        Activity main = h.next();
        ((ViewPager) main.findViewById(com.dravator.ydrm.main.R.id.view_pager_main)).setCurrentItem(4);
        // The label is held by reference so its switch to "开启指纹登录" can be polled after the
        // confirm.
        TextView status = (TextView) AppHarness.find(main, "关闭指纹登录");
        main.findViewById(R.id.me_open_finger).performClick();
        ShadowLooper.idleMainLooper();
        clickConfirm();
        AppHarness.await(() -> "开启指纹登录".contentEquals(status.getText()));
        assertTrue(TextUtils.isEmpty(UserSession.getInstance().reloadLoginBean().getCipherIv()));
    }

    /** Taps OK on the confirm popup (a PopupWindow of its own). */
    private static void clickConfirm() {
        android.view.WindowManagerGlobal g = android.view.WindowManagerGlobal.getInstance();
        for (String name : g.getViewRootNames()) {
            android.view.View ok = g.getRootView(name).findViewById(com.dravator.ydrm.common.R.id.tv_confirm);
            if (ok != null && ok.isShown()) {
                ok.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no confirm popup");
    }

    /** Robolectric has no AndroidKeyStore: an in-memory one with an AES key generator, as the app's keystore cipher needs. */
    public static class FakeAndroidKeyStore extends Provider {
        /**
         * Shared by every Gen and Store instance, so a key Gen makes is the one Store later
         * returns under the same alias. Entries last as long as the class stays loaded.
         */
        static final Map<String, Key> KEYS = new HashMap<>();

        public FakeAndroidKeyStore() {
            // The name must be exactly "AndroidKeyStore", because both the app's lookups and
            // removeProvider go by it.
            super("AndroidKeyStore", 1.0, "test keystore");
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", Gen.class.getName());
        }

        public static class Gen extends KeyGeneratorSpi {
            private String alias;

            @Override protected void engineInit(SecureRandom random) { }
            /**
             * Only the AlgorithmParameterSpec form records an alias. The spec must be a
             * KeyGenParameterSpec or the cast fails. After the other init forms the alias stays
             * null, and the key is stored under a null key.
             */
            @Override protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) { alias = ((KeyGenParameterSpec) spec).getKeystoreAlias(); }
            @Override protected void engineInit(int size, SecureRandom random) { }

            @Override
            protected SecretKey engineGenerateKey() {
                // 16 random bytes make a 128-bit AES key. Storing it under the alias lets a later
                // KeyStore.getKey return the same key, for example for decryption.
                SecretKey key = new SecretKeySpec(new SecureRandom().generateSeed(16), "AES");
                KEYS.put(alias, key);
                return key;
            }
        }

        /**
         * Holds only secret-key entries in KEYS. Certificate lookups return null or false. The
         * byte-array key form and the certificate setter store nothing. Load and store do nothing,
         * so KeyStore.load(null) succeeds with no file.
         */
        public static class Store extends KeyStoreSpi {
            @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
            @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public Certificate engineGetCertificate(String alias) { return null; }
            @Override public Date engineGetCreationDate(String alias) { return null; }
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { }
            @Override public void engineSetCertificateEntry(String alias, Certificate cert) { }
            @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
            /**
             * Enumerates the live key set of the shared map.
             */
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
            @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
            @Override public int engineSize() { return KEYS.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
            @Override public void engineStore(java.io.OutputStream stream, char[] password) { }
            @Override public void engineLoad(java.io.InputStream stream, char[] password) { }
        }
    }
}
