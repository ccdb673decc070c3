/*
 * Keeps a JSON array of native events in private SharedPreferences so they can be pulled later.
 * append stores entries of the form {type, ts, payload}, either replacing the last entry or adding
 * one and trimming to 200, and drain returns the whole array as a string and resets it to "[]". A
 * push listener gets the first chance at each event, and a true result keeps the event out of
 * storage. append and drain are synchronized on the singleton, so a drain cannot interleave with
 * append's read-modify-write.
 */
package com.jalvivex.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventQueue {
    private static final int MAX_ENTRIES = 200;
    private static final String PREF_NAME = "xt_native_events";
    public static final EventQueue INSTANCE = new EventQueue();
    private static final String KEY_QUEUE = "queue";
    /**
     * Volatile so a listener set on one thread is visible to append on another; append reads it
     * once into a local.
     */
    private static volatile Function2 pushListener = null;

    private EventQueue() {
    }

    private final SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    // An event replaces the last queued one when both have the same type and refer to the same channel or content
    private final boolean shouldCoalesce(String type, JSONObject payload, JSONObject last) {
        if (last == null || !Intrinsics.areEqual(last.optString("type"), type)) {
            return false;
        }
        JSONObject lastPayload = last.optJSONObject("payload");
        if (lastPayload == null) {
            return false;
        }
        // The hash only narrows the branch; the equals call decides. Progress and volume events
        // match on contentKey, channel changes on channelId, and any other type never coalesces.
        int hashCode = type.hashCode();
        if (hashCode == 147828624) {
            if (type.equals("xt:android-native-channel-changed")) {
                return Intrinsics.areEqual(lastPayload.optString("channelId"), payload.optString("channelId"));
            }
            return false;
        }
        if (hashCode == 288411975) {
            if (type.equals("xt:android-native-progress")) {
                return Intrinsics.areEqual(lastPayload.optString("contentKey"), payload.optString("contentKey"));
            }
            return false;
        }
        if (hashCode == 848557236 && type.equals("xt:android-native-volume")) {
            return Intrinsics.areEqual(lastPayload.optString("contentKey"), payload.optString("contentKey"));
        }
        return false;
    }

    public final synchronized void append(Context activity, String type, JSONObject payload) {
        // A listener that handles the event directly keeps it out of the persisted queue
        Function2 listener = pushListener;
        // The listener's result is cast to Boolean. An exception thrown by the listener is not
        // caught here and reaches the caller.
        if (listener != null && ((Boolean) listener.invoke(type, payload)).booleanValue()) {
            return;
        }
        try {
            SharedPreferences prefs = prefs(activity);
            String stored = prefs.getString(KEY_QUEUE, "[]");
            if (stored == null) {
                stored = "[]";
            }
            // Malformed stored JSON throws here and lands in the catch, so the event is dropped
            // and the stored value is left as it was.
            JSONArray queue = new JSONArray(stored);
            JSONObject entry = new JSONObject().put("type", type).put("ts", System.currentTimeMillis()).put("payload", payload);
            int lastIndex = queue.length() - 1;
            if (lastIndex >= 0 && shouldCoalesce(type, payload, queue.optJSONObject(lastIndex))) {
                // The replacement keeps the entry's position but takes the new ts. Example: two
                // progress events with the same contentKey leave one entry, and the queue length
                // does not change, so no trimming is needed.
                queue.put(lastIndex, entry);
                prefs.edit().putString(KEY_QUEUE, queue.toString()).apply();
                return;
            }
            queue.put(entry);
            // Drop the oldest entries beyond the limit
            while (queue.length() > MAX_ENTRIES) {
                // Example: a full queue of 200 plus one new entry has length 201, so one removal
                // at index 0 brings it back to 200.
                queue.remove(0);
            }
            prefs.edit().putString(KEY_QUEUE, queue.toString()).apply();
        } catch (Throwable e) {
            Log.w("EventQueue", "append failed: " + e);
        }
    }

    public final synchronized String drain(Context activity) {
        String stored;
        SharedPreferences prefs = prefs(activity);
        stored = prefs.getString(KEY_QUEUE, "[]");
        if (stored == null) {
            stored = "[]";
        }
        // A queue that is already empty is not rewritten.
        if (!stored.equals("[]")) {
            prefs.edit().putString(KEY_QUEUE, "[]").apply();
        }
        // The raw JSON text is returned unparsed.
        return stored;
    }

    public final Function2 getPushListener() {
        return pushListener;
    }

    public final void setPushListener(Function2 listener) {
        pushListener = listener;
    }
}
