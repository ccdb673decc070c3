/*
 * Holds what the screensaver dream shows and parses it from a JSON manifest file. read turns the
 * file into a heading, a list of title/subtitle items and an interval that is never below one
 * second. A missing file or any parse failure yields null, so the caller can fall back.
 */
package com.jalvivex.app;

import android.util.AtomicFile;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import util.ErrorLog;

// What the dream shows: a heading and the items it moves through, each for intervalMs.
final class DreamData {
    static final long DEFAULT_INTERVAL_MS = 10_000;
    /**
     * Floor applied in read: a manifest intervalMs of 200 becomes 1000.
     */
    static final long MIN_INTERVAL_MS = 1_000;

    static final class Item {
        final String title;
        final String subtitle;

        Item(String title, String subtitle) {
            this.title = title;
            this.subtitle = subtitle;
        }
    }

    final String title;
    final List<Item> items;
    final long intervalMs;

    DreamData(String title, List<Item> items, long intervalMs) {
        this.title = title;
        this.items = items;
        this.intervalMs = intervalMs;
    }

    /**
     * Reads the manifest the web layer writes:
     * {"title": "...", "intervalMs": 10000, "items": [{"title": "...", "subtitle": "..."}]}.
     * Returns null when there is none or it can't be read.
     */
    static DreamData read(File file, String defaultTitle) {
        try {
            // AtomicFile reads the last completely written version of the file. A file that does
            // not exist throws FileNotFoundException, which is handled below as "no manifest yet".
            JSONObject json = new JSONObject(new String(new AtomicFile(file).readFully(), StandardCharsets.UTF_8));
            JSONArray array = json.optJSONArray("items");
            List<Item> items = new ArrayList<>();
            // A missing or non-array "items" leaves the list empty rather than failing. A
            // non-object entry makes getJSONObject throw, which drops the whole manifest.
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // optString gives "" for a missing title or subtitle, so items never hold null.
                items.add(new Item(item.optString("title"), item.optString("subtitle")));
            }
            // Examples: no intervalMs gives 10000, 500 gives 1000, and 30000 stays 30000.
            long interval = Math.max(MIN_INTERVAL_MS, json.optLong("intervalMs", DEFAULT_INTERVAL_MS));
            return new DreamData(json.optString("title", defaultTitle), items, interval);
        } catch (FileNotFoundException e) {
            // An absent manifest is an expected state, so null is returned without logging.
            return null;
        } catch (Exception e) {
            ErrorLog.log("dream manifest unreadable: ", "xtream-rs", e);
            return null;
        }
    }
}
