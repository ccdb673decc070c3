/*
 * Checks three page bridges that report on and drive the device: device info, picture-in-picture
 * and network service discovery. Each test takes the bridge the activity registered on its WebView
 * and calls it as the page would, while Robolectric shadows stand in for settings, the package
 * manager and NsdManager. The PipParams shadow keeps the params the activity sets, so the
 * auto-enter flag can be read back. The NSD tests fire registration, discovery and resolve events
 * through the listeners the shadow manager recorded, then read the bridge's state strings and
 * JSON.
 */
package com.jalvivex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import java.net.InetAddress;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNsdManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceBridgesTest.PipParams.class)
public class DeviceBridgesTest {
    /**
     * The service type used for both advertising and discovery; discovery listeners are looked up
     * by it.
     */
    private static final String TYPE = "_xtream-recv._tcp.";
    private MainActivity activity;

    /** Keeps the picture-in-picture params an activity sets, which Robolectric's system drops. */
    @Implements(Activity.class)
    public static class PipParams extends ShadowActivity {
        /**
         * Kept per activity and read back through Shadow.extract on that same activity.
         */
        PictureInPictureParams params;

        @Implementation
        protected void setPictureInPictureParams(PictureInPictureParams params) {
            this.params = params;
        }
    }

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the object registered on that activity's WebView under name; callers cast it to the
     * bridge class.
     */
    private Object bridge(MainActivity host, String name) {
        return shadowOf((WebView) host.findViewById(R.id.webview)).getJavascriptInterface(name);
    }

    @Test
    public void deviceInfoReportsNameSourceAndTv() {
        DeviceInfoBridge info = (DeviceInfoBridge) bridge(activity, "DeviceInfoBridge");
        Settings.Global.putString(activity.getContentResolver(), "device_name", "Den TV");
        assertEquals("Den TV", info.getDeviceName());
        // A whitespace-only device name counts as unset, and the name falls back to Build.MODEL.
        Settings.Global.putString(activity.getContentResolver(), "device_name", "  ");
        assertEquals(Build.MODEL, info.getDeviceName());
        // The install source is read from the package manager's install-source info for this
        // package.
        shadowOf(activity.getPackageManager()).setInstallSourceInfo("com.jalvivex.app", "com.android.vending", "com.android.vending");
        assertEquals("com.android.vending", info.getInstallSource());
        assertEquals("com.jalvivex.app", info.getPackageName());
        // isTv is false until leanback is on, and then it turns true through isLeanback.
        assertFalse(info.isTv());
        shadowOf(activity.getPackageManager()).setSystemFeature("android.software.leanback", true);
        assertTrue(info.isLeanback() && info.isTv());

        // The television qualifier applies only to activities built after it, hence the second
        // activity; with leanback off there, isTv is true through the UI mode alone.
        RuntimeEnvironment.setQualifiers("+television");
        MainActivity tv = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(tv.getPackageManager()).setSystemFeature("android.software.leanback", false);
        DeviceInfoBridge tvInfo = (DeviceInfoBridge) bridge(tv, "DeviceInfoBridge");
        assertTrue(tvInfo.isTelevisionUiMode() && tvInfo.isTv());
    }

    @Test
    public void pipEntersTogglesBackAndSetsAutoEnter() {
        PipBridge pip = (PipBridge) bridge(activity, "PipBridge");
        shadowOf(activity.getPackageManager()).setSystemFeature("android.software.picture_in_picture", true);
        assertTrue(pip.isSupported());
        // The mode change is read only after the looper is idled, where it takes effect.
        pip.enter();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pip.isInPip());
        // Toggling while in picture-in-picture brings the app back by starting MainActivity with
        // SINGLE_TOP and REORDER_TO_FRONT, so the running instance comes forward.
        pip.toggle();
        shadowOf(Looper.getMainLooper()).idle();
        Intent expand = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), expand.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, expand.getFlags());

        // Auto-enter goes through setPictureInPictureParams, which PipParams catches.
        pip.setAutoEnter(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((PipParams) Shadow.extract(activity)).params.isAutoEnterEnabled());
    }

    private ShadowNsdManager nsd() {
        // Robolectric's shadow of the NSD manager, which records listeners so the tests can fire
        // them.
        return shadowOf((NsdManager) activity.getSystemService("servicediscovery"));
    }

    /**
     * Builds a lookup key for the shadow's listener maps; only the name and type are set, and the
     * lookups here need nothing more.
     */
    private static NsdServiceInfo service(String name) {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(name);
        info.setServiceType(TYPE);
        return info;
    }

    @Test
    public void advertiseTrimsCutsAndReportsState() {
        NsdBridge bridge = (NsdBridge) bridge(activity, "NsdBridge");
        assertTrue(bridge.isSupported());
        assertEquals("off", bridge.advertiseState());
        // Robolectric's manager reports the registration at once, so "pending" is passed by then.
        bridge.advertise("  Living room  ", 8080, "abc");
        assertEquals("registered", bridge.advertiseState());
        NsdManager.RegistrationListener listener = nsd().getRegistrationListener(service("Living room"));
        NsdServiceInfo registered = nsd().getRegisteredServiceInfo(listener);
        assertEquals(8080, registered.getPort());
        // The id is sent as a TXT attribute named id and comes back as bytes.
        assertEquals("abc", new String(registered.getAttributes().get("id")));

        // A 70-character name is cut to its first 63 characters; failing that registration with
        // code 3 shows up as "failed:3".
        String longName = "x".repeat(70);
        bridge.advertise(longName, 1, "");
        listener = nsd().getRegistrationListener(service(longName.substring(0, 63)));
        listener.onRegistrationFailed(service(longName.substring(0, 63)), 3);
        assertEquals("failed:3", bridge.advertiseState());
        // A blank name falls back to "xtream", and a null id still registers.
        bridge.advertise(" ", 1, null);
        assertTrue(nsd().getRegisteredServiceInfo(nsd().getRegistrationListener(service("xtream"))) != null);
        bridge.stopAdvertise();
        assertEquals("off", bridge.advertiseState());
    }

    @Test
    public void discoverySkipsOwnServiceResolvesOneAtATimeAndDedupes() throws Exception {
        NsdBridge bridge = (NsdBridge) bridge(activity, "NsdBridge");
        // Advertising as "Me" first lets discovery recognise its own service and skip it.
        bridge.advertise("Me", 1, "me");
        bridge.startDiscovery();
        NsdManager.DiscoveryListener discovery = nsd().getDiscoveryListeners(TYPE).get(0);
        discovery.onServiceFound(service("Me"));
        // The device's own service gets no resolve listener.
        assertEquals(null, nsd().getResolveListeners(service("Me")));
        discovery.onServiceFound(service("A"));
        discovery.onServiceFound(service("B"));
        // B waits while A resolves, because only one resolve is in flight at a time.
        assertEquals(null, nsd().getResolveListeners(service("B")));

        NsdServiceInfo a = service("A");
        a.setPort(9000);
        a.setAttribute("id", "same");
        // A resolves with a link-local IPv6 address and an IPv4 address; B uses the same id from
        // another address.
        a.setHostAddresses(List.of(InetAddress.getByName("fe80::1"), InetAddress.getByName("127.0.0.2")));
        nsd().getResolveListeners(service("A")).get(0).onServiceResolved(a);
        NsdServiceInfo b = service("B");
        b.setPort(9001);
        b.setAttribute("id", "same");
        b.setHostAddresses(List.of(InetAddress.getByName("127.0.0.3")));
        // Once A has resolved, the bridge starts on B, whose listener now exists.
        nsd().getResolveListeners(service("B")).get(0).onServiceResolved(b);

        // Both carry id "same", so one entry remains, and it is A's: host is A's IPv4 address, and
        // the IPv6 one comes second in hosts.
        JSONArray found = new JSONArray(bridge.drainDiscovered());
        assertEquals(1, found.length());
        JSONObject entry = found.getJSONObject(0);
        assertEquals("127.0.0.2", entry.getString("host"));
        assertEquals("fe80:0:0:0:0:0:0:1", entry.getJSONArray("hosts").getString(1));
        assertEquals("same", entry.getString("id"));
        // Draining empties the list, so a second drain returns "[]".
        assertEquals("[]", bridge.drainDiscovered());
        bridge.stopDiscovery();
        // stopDiscovery unregisters the listener, leaving none for the type.
        assertEquals(null, nsd().getDiscoveryListeners(TYPE));
    }
}
