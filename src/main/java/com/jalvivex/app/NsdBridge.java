/*
 * Lets page script advertise this device and find peers over DNS-SD through calls that return at
 * once. advertise and startDiscovery hand listeners to the system NsdManager, and its callbacks
 * update shared state under one lock object, so bridge calls and callbacks agree on the current
 * listeners, queue and results. Found services pass through a FIFO queue that is resolved one at a
 * time, then addResolved turns each into a JSON object string kept until drainDiscovered returns
 * and empties the list. activityDestroyed releases both system listeners when called.
 */
package com.jalvivex.app;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Bridges Android's native NSD (Network Service Discovery) APIs into the WebView.
 *
 * Advertises this device as a "_xtream-recv._tcp." service and discovers other
 * instances. Discovered services are resolved one at a time, deduplicated by the
 * TXT "id" attribute (or host:port when absent), with IPv4 addresses listed first.
 *
 * Exposes only primitives (String / boolean / int) through the JavascriptInterface
 * surface; results are handed to JS as JSON strings built here.
 */
public final class NsdBridge {
    /**
     * This single type is used both for advertise and for discoverServices, so only peers
     * registered under it are found.
     */
    private static final String SERVICE_TYPE = "_xtream-recv._tcp.";
    /**
     * Caps the advertised name; take() counts UTF-16 chars, so a 70-char name registers as its
     * first 63 chars.
     */
    private static final int MAX_SERVICE_NAME_LEN = 63;
    private static final String TAG = "AndroidNsd";

    private final TauriActivity activity;
    /**
     * Looked up on the first getNsdManager call; yields null when the service is missing, is not
     * an NsdManager, or the lookup throws, and each public method then does nothing. Kotlin's lazy
     * caches a null result too, so a failed lookup is not retried.
     */
    private final Lazy<NsdManager> nsdManager;
    /**
     * Guards the listeners, names, resolveQueue, resolving, discovered and seenKeys, because NSD
     * callbacks and JavascriptInterface calls arrive on threads other than the UI thread.
     */
    private final Object lock;
    // Last advertise registration state. Values: "off", "pending", "registered",
    // "failed:<errCode>", "failed:exception".
    private volatile String lastAdvertiseState;
    /**
     * Current registration; callbacks compare themselves against it to ignore listeners that were
     * replaced. Null when not advertising or after a failure.
     */
    private NsdManager.RegistrationListener registrationListener;
    /**
     * The name passed to registerService, kept even if the system renames the service, so
     * discovery still filters it.
     */
    private String requestedServiceName;
    private String advertisedServiceName;
    /**
     * Services awaiting resolveService; resolving is true while one resolve is outstanding, so
     * only one request runs at a time.
     */
    private final ArrayDeque<NsdServiceInfo> resolveQueue;
    private boolean resolving;
    private final List<String> discovered;
    /**
     * Dedupe keys for the current discovery session; only startDiscovery clears them, so a peer is
     * reported at most once per session even if it is found again.
     */
    private final Set<String> seenKeys;
    private NsdManager.DiscoveryListener discoveryListener;

    public NsdBridge(TauriActivity activity) {
        super();
        this.activity = activity;
        // "servicediscovery" is the value of Context.NSD_SERVICE.
        this.nsdManager = LazyKt.lazy(() -> {
            try {
                Object systemService = NsdBridge.this.activity.getSystemService("servicediscovery");
                if (systemService instanceof NsdManager) {
                    return (NsdManager) systemService;
                }
                return null;
            } catch (Throwable e) {
                Log.w("AndroidNsd", "getSystemService(NSD_SERVICE) failed", e);
                return null;
            }
        });
        this.lock = new Object();
        this.lastAdvertiseState = "off";
        this.resolveQueue = new ArrayDeque<NsdServiceInfo>();
        this.discovered = new ArrayList<>();
        this.seenKeys = new LinkedHashSet<>();
    }

    /**
     * Drops a service with no usable address. Otherwise it builds one JSON object with the first
     * address as "host", the full list as "hosts", and an "id" field only when the TXT record has
     * one.
     */
    private final void addResolved(NsdServiceInfo service) {
        List<String> hosts = this.resolvedHostAddresses(service);
        if (!hosts.isEmpty()) {
            String primary = CollectionsKt.first(hosts);
            int port = service.getPort();
            String idAttr = this.readTxtAttribute(service, "id");
            String key = idAttr != null ? "id:" + idAttr : primary + ":" + port;
            // Address and TXT reading happen outside the lock; only the dedupe check and the
            // append touch shared state.
            synchronized (this.lock) {
                if (this.seenKeys.add(key)) {
                    // A limit of -1 means no truncation, so the "..." marker never appears.
                    String hostsArray = CollectionsKt.joinToString(
                            hosts, ",", "", "", -1, "...",
                            it -> "\"" + this.escapeJson(it) + "\"");
                    String idField;
                    if (idAttr != null) {
                        idField = ",\"id\":\"" + this.escapeJson(idAttr) + "\"";
                    } else {
                        idField = "";
                    }

                    String name = service.getServiceName();
                    if (name == null) {
                        name = "";
                    }

                    this.discovered.add(
                            "{\"name\":\"" + this.escapeJson(name) + "\",\"host\":\"" + this.escapeJson(primary) + "\",\"port\":" + port + ",\"hosts\":[" + hostsArray + "]" + idField + "}");
                }
            }
        }
    }

    /**
     * Starts the resolve chain only when idle; otherwise the running chain reaches this entry when
     * the current resolve calls back.
     */
    private final void enqueueResolve(NsdManager manager, NsdServiceInfo info) {
        synchronized (this.lock) {
            this.resolveQueue.addLast(info);
            if (!this.resolving) {
                this.resolving = true;
                this.resolveNextLocked(manager);
            }
        }
    }

    /**
     * Escapes just enough for a JSON string literal: backslash, double quote, and chars below
     * U+0020 as a backslash, "u" and four hex digits (a tab gives 0009). Other chars, non-ASCII
     * included, pass through as they are, which JSON allows.
     */
    private final String escapeJson(String s) {
        StringBuilder sb = new StringBuilder(s.length() + 2);
        int length = s.length();

        for (int i = 0; i < length; i++) {
            char c = s.charAt(i);
            if (c == '\\') {
                sb.append("\\\\");
            } else if (c == '"') {
                sb.append("\\\"");
            } else if (c < ' ') {
                sb.append(String.format("\\u%04x", Integer.valueOf(c)));
            } else {
                sb.append(c);
            }
        }

        return sb.toString();
    }

    private final NsdManager getNsdManager() {
        return this.nsdManager.getValue();
    }

    /**
     * Returns the TXT value decoded as UTF-8, or null when the key is absent or reading it throws.
     */
    private final String readTxtAttribute(NsdServiceInfo info, String key) {
        try {
            byte[] bytes = info.getAttributes().get(key);
            return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
        } catch (Throwable e) {
            Log.w("AndroidNsd", "reading txt attribute '" + key + "' threw", e);
            return null;
        }
    }

    /**
     * Caller must hold the lock. On an empty queue it clears resolving, so the next enqueueResolve
     * restarts the chain. Each resolve callback re-takes the lock and calls this again, so the
     * queue drains one service per callback.
     */
    private final void resolveNextLocked(NsdManager manager) {
        NsdServiceInfo next = this.resolveQueue.isEmpty() ? null : this.resolveQueue.removeFirst();
        if (next == null) {
            this.resolving = false;
        } else {
            NsdManager.ResolveListener listener = new NsdManager.ResolveListener() {
                @Override
                public void onResolveFailed(NsdServiceInfo info, int errorCode) {
                    Log.w("AndroidNsd", "resolve failed for " + info.getServiceName() + ": " + errorCode);
                    synchronized (NsdBridge.this.lock) {
                        NsdBridge.this.resolveNextLocked(manager);
                    }
                }

                @Override
                public void onServiceResolved(NsdServiceInfo info) {
                    // Called before taking the lock; addResolved locks around its own shared-state
                    // work.
                    NsdBridge.this.addResolved(info);
                    synchronized (NsdBridge.this.lock) {
                        NsdBridge.this.resolveNextLocked(manager);
                    }
                }
            };

            try {
                manager.resolveService(next, listener);
            } catch (Throwable e) {
                Log.w("AndroidNsd", "resolveService threw", e);
                // With no resolve started, the chain advances here instead of waiting for a
                // callback; the caller already holds the lock.
                this.resolveNextLocked(manager);
            }
        }
    }

    private final List<String> resolvedHostAddresses(NsdServiceInfo service) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            List<InetAddress> addrs = service.getHostAddresses();
            // IPv4 addresses first, then everything else.
            List<String> preferred = new ArrayList<>();
            for (InetAddress addr : addrs) {
                if (addr instanceof Inet4Address) {
                    String hostAddress = addr.getHostAddress();
                    if (hostAddress != null) {
                        preferred.add(hostAddress);
                    }
                }
            }
            for (InetAddress addr : addrs) {
                if (!(addr instanceof Inet4Address)) {
                    String hostAddress = addr.getHostAddress();
                    if (hostAddress != null) {
                        preferred.add(hostAddress);
                    }
                }
            }
            if (!preferred.isEmpty()) {
                return preferred;
            }
        }

        InetAddress addr = service.getHost();
        if (addr != null) {
            String hostAddress = addr.getHostAddress();
            if (hostAddress != null) {
                return Collections.singletonList(hostAddress);
            }
        }

        return Collections.emptyList();
    }

    /**
     * Logs and swallows any throw, so callers still go on to clear their listener fields.
     */
    private final void stopDiscoveryLocked(NsdManager manager, NsdManager.DiscoveryListener listener) {
        try {
            manager.stopServiceDiscovery(listener);
        } catch (Throwable e) {
            Log.w("AndroidNsd", "stopServiceDiscovery threw", e);
        }
    }

    private final void unregisterLocked(NsdManager manager, NsdManager.RegistrationListener listener) {
        try {
            manager.unregisterService(listener);
        } catch (Throwable e) {
            Log.w("AndroidNsd", "unregisterService threw", e);
        }
    }

    /**
     * Stops both registration and discovery. Unlike stopAdvertise it keeps lastAdvertiseState and
     * the service names, and unlike startDiscovery it keeps discovered and seenKeys.
     */
    public final void activityDestroyed() {
        NsdManager manager = this.getNsdManager();
        synchronized (this.lock) {
            if (manager != null) {
                NsdManager.RegistrationListener registration = this.registrationListener;
                if (registration != null) {
                    this.unregisterLocked(manager, registration);
                }

                NsdManager.DiscoveryListener discovery = this.discoveryListener;
                if (discovery != null) {
                    this.stopDiscoveryLocked(manager, discovery);
                }
            }

            // Cleared even when no NsdManager exists.
            this.registrationListener = null;
            this.discoveryListener = null;
            this.resolveQueue.clear();
            this.resolving = false;
        }
    }

    /**
     * The name is trimmed, cut to 63 chars, and becomes "xtream" when null or blank, so "  Living
     * Room  " registers as "Living Room". Any earlier registration is unregistered first, leaving
     * at most one active. A non-empty id goes into the TXT record, where peers use it as their
     * dedupe key.
     */
    @JavascriptInterface
    public final void advertise(String name, int port, String id) {
        NsdManager manager = this.getNsdManager();
        if (manager != null) {
            String trimmed = null;
            if (name != null) {
                trimmed = StringsKt.trim((CharSequence) name).toString();
            }

            String serviceName = StringsKt.take(trimmed == null ? "" : trimmed, MAX_SERVICE_NAME_LEN);
            if (serviceName.length() == 0) {
                serviceName = "xtream";
            }

            synchronized (this.lock) {
                NsdManager.RegistrationListener existing = this.registrationListener;
                if (existing != null) {
                    this.unregisterLocked(manager, existing);
                }

                this.registrationListener = null;
                // Set at once; the registration callbacks later change it to registered or
                // failed:<code>.
                this.lastAdvertiseState = "pending";
                NsdServiceInfo info = new NsdServiceInfo();
                info.setServiceName(serviceName);
                info.setServiceType("_xtream-recv._tcp.");
                info.setPort(port);
                if (id != null && id.length() != 0) {
                    info.setAttribute("id", id);
                }

                NsdManager.RegistrationListener listener = new NsdManager.RegistrationListener() {
                    @Override
                    public void onRegistrationFailed(NsdServiceInfo info, int errorCode) {
                        Log.w("AndroidNsd", "advertise registration failed: " + errorCode);
                        synchronized (NsdBridge.this.lock) {
                            // Identity check: a late failure from a replaced listener must not
                            // clear the newer registration or its state.
                            if (NsdBridge.this.registrationListener == this) {
                                NsdBridge.this.lastAdvertiseState = "failed:" + errorCode;
                                NsdBridge.this.registrationListener = null;
                            }
                        }
                    }

                    @Override
                    public void onServiceRegistered(NsdServiceInfo info) {
                        Log.d("AndroidNsd", "advertise registered: " + info.getServiceName());
                        // The name the system registers can differ from the requested one. Both
                        // are kept so onServiceFound can skip either. A replaced or stopped
                        // registration changes neither.
                        synchronized (NsdBridge.this.lock) {
                            if (NsdBridge.this.registrationListener == this) {
                                NsdBridge.this.advertisedServiceName = info.getServiceName();
                                NsdBridge.this.lastAdvertiseState = "registered";
                            }
                        }
                    }

                    @Override
                    public void onServiceUnregistered(NsdServiceInfo info) {
                        Log.d("AndroidNsd", "advertise unregistered: " + info.getServiceName());
                    }

                    @Override
                    public void onUnregistrationFailed(NsdServiceInfo info, int errorCode) {
                        Log.w("AndroidNsd", "advertise unregistration failed: " + errorCode);
                    }
                };
                // Stored before registerService so the identity checks in the callbacks match this
                // listener.
                this.registrationListener = listener;
                this.requestedServiceName = serviceName;
                // Starts as the requested name; onServiceRegistered replaces it with the name the
                // system finally uses.
                this.advertisedServiceName = serviceName;

                try {
                    manager.registerService(info, NsdManager.PROTOCOL_DNS_SD, listener);
                } catch (Throwable e) {
                    Log.w("AndroidNsd", "registerService threw", e);
                    // No callback follows a throw here, so the state is set directly for
                    // advertiseState to report.
                    this.lastAdvertiseState = "failed:exception";
                    this.registrationListener = null;
                }
            }
        }
    }

    /**
     * The field is volatile, so no lock is taken; script polls this after advertise to see pending
     * turn into registered or failed:<code>.
     */
    @JavascriptInterface
    public final String advertiseState() {
        return this.lastAdvertiseState;
    }

    /**
     * Each object is returned once: two entries give "[{...},{...}]", then the list is empty until
     * more services resolve.
     */
    @JavascriptInterface
    public final String drainDiscovered() {
        synchronized (this.lock) {
            if (this.discovered.isEmpty()) {
                return "[]";
            }

            String joined = CollectionsKt.joinToString(this.discovered, ",", "", "", -1, "...", null);
            this.discovered.clear();
            return "[" + joined + "]";
        }
    }

    @JavascriptInterface
    public final boolean isSupported() {
        return this.getNsdManager() != null;
    }

    /**
     * Restarts from scratch: stops any running listener and clears results, dedupe keys and
     * pending resolves, so every peer is reported again in the new session.
     */
    @JavascriptInterface
    public final void startDiscovery() {
        NsdManager manager = this.getNsdManager();
        if (manager != null) {
            synchronized (this.lock) {
                if (this.discoveryListener != null) {
                    this.stopDiscoveryLocked(manager, this.discoveryListener);
                }

                this.discoveryListener = null;
                this.discovered.clear();
                this.seenKeys.clear();
                this.resolveQueue.clear();
                this.resolving = false;
                NsdManager.DiscoveryListener listener = new NsdManager.DiscoveryListener() {
                    @Override
                    public void onDiscoveryStarted(String serviceType) {
                        Log.d("AndroidNsd", "discovery started");
                    }

                    @Override
                    public void onDiscoveryStopped(String serviceType) {
                        Log.d("AndroidNsd", "discovery stopped");
                    }

                    @Override
                    public void onServiceFound(NsdServiceInfo info) {
                        // Skip our own advertisement.
                        if (Objects.equals(info.getServiceName(), NsdBridge.this.advertisedServiceName)
                                || Objects.equals(info.getServiceName(), NsdBridge.this.requestedServiceName)) {
                            return;
                        }

                        // Matching is by name only, so a peer advertising under the same name is
                        // also skipped.
                        NsdBridge.this.enqueueResolve(manager, info);
                    }

                    @Override
                    public void onServiceLost(NsdServiceInfo info) {
                        // Lost services are only logged; queued or undrained entries stay, and
                        // their keys stay in seenKeys.
                        Log.d("AndroidNsd", "service lost: " + info.getServiceName());
                    }

                    @Override
                    public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                        Log.w("AndroidNsd", "start discovery failed: " + errorCode);
                        synchronized (NsdBridge.this.lock) {
                            // Identity check, as in the registration callbacks, so a late failure
                            // cannot clear a newer listener.
                            if (NsdBridge.this.discoveryListener == this) {
                                NsdBridge.this.discoveryListener = null;
                            }
                        }
                    }

                    @Override
                    public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                        Log.w("AndroidNsd", "stop discovery failed: " + errorCode);
                    }
                };
                this.discoveryListener = listener;

                try {
                    manager.discoverServices("_xtream-recv._tcp.", NsdManager.PROTOCOL_DNS_SD, listener);
                } catch (Throwable e) {
                    Log.w("AndroidNsd", "discoverServices threw", e);
                    this.discoveryListener = null;
                }
            }
        }
    }

    /**
     * Unlike a failed registration, this also clears both names, so discovery stops filtering the
     * former name, and resets the state to off.
     */
    @JavascriptInterface
    public final void stopAdvertise() {
        NsdManager manager = this.getNsdManager();
        if (manager != null) {
            synchronized (this.lock) {
                NsdManager.RegistrationListener registration = this.registrationListener;
                if (registration != null) {
                    this.unregisterLocked(manager, registration);
                }

                this.registrationListener = null;
                this.requestedServiceName = null;
                this.advertisedServiceName = null;
                this.lastAdvertiseState = "off";
            }
        }
    }

    /**
     * Keeps discovered and seenKeys, so undrained results can still be read; a later
     * startDiscovery clears them.
     */
    @JavascriptInterface
    public final void stopDiscovery() {
        NsdManager manager = this.getNsdManager();
        if (manager != null) {
            synchronized (this.lock) {
                NsdManager.DiscoveryListener discovery = this.discoveryListener;
                if (discovery != null) {
                    this.stopDiscoveryLocked(manager, discovery);
                }

                this.discoveryListener = null;
                this.resolveQueue.clear();
                this.resolving = false;
            }
        }
    }
}
