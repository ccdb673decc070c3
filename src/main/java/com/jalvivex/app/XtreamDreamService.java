/*
 * Runs a screensaver that builds its views when attached, then reads the manifest on a shared
 * background thread and shows the result on the main thread. The title is set once, and the item
 * title and subtitle cycle on a timer. ServiceTaskRunnable carries the work by code: 0 runs on IO
 * when dreaming starts, 2 is the timed step, and 3 is posted by dismissActiveDream. State is
 * shared through the static active reference and the stopped flag. stop() clears every pending
 * handler post, so no item change or dismissal runs after the dream ends.
 */
package com.jalvivex.app;

import android.os.Handler;
import android.os.Looper;
import android.service.dreams.DreamService;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.io.File;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Screensaver: shows the items of the manifest the web layer writes (MANIFEST in the files dir),
 * one at a time, or the app name while there is none.
 */
public final class XtreamDreamService extends DreamService {
    public static final Companion Companion = new Companion();
    static final String MANIFEST = "dream_manifest.json";
    static final long REFRESH_MS = 60_000;
    /**
     * One daemon thread, so manifest reads run one after another and never keep the process alive.
     */
    static final ExecutorService IO = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "dream-io");
        t.setDaemon(true);
        return t;
    });
    /**
     * Volatile because dismissActiveDream may read and clear it from any thread.
     */
    private static volatile XtreamDreamService active;

    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set once by stop(); applyDreamData checks it so data arriving after the dream ended is
     * dropped.
     */
    volatile boolean stopped;
    TextView title;
    TextView itemTitle;
    TextView itemSubtitle;
    DreamData data;
    /**
     * Position in data.items of the item on screen; reset to 0 whenever new data is applied.
     */
    int index;
    /**
     * The last scheduled step, kept so applyDreamData can cancel it before scheduling for new
     * data.
     */
    private Runnable step;

    public static final class Companion {
        private Companion() {}

        // Ends the running dream on the main thread; false when none is running.
        public boolean dismissActiveDream() {
            XtreamDreamService s = active;
            if (s == null) {
                return false;
            }
            // Cleared before posting, so a second call returns false even if the posted finish has
            // not run yet.
            active = null;
            s.handler.post(new ServiceTaskRunnable(s, 3));
            return true;
        }

        void finishDream(XtreamDreamService s) {
            s.finish();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With interaction off, user input ends the dream instead of reaching the views.
        setInteractive(false);
        setFullscreen(true);
        // Creates title, itemTitle and itemSubtitle, which applyDreamData needs before any data is
        // shown.
        setContentView(buildView());
    }

    @Override
    public void onDreamingStarted() {
        super.onDreamingStarted();
        // Registered before the load is queued, so dismissActiveDream can end a dream that is
        // still loading.
        active = this;
        IO.execute(new ServiceTaskRunnable(this, 0));
    }

    @Override
    public void onDreamingStopped() {
        stop();
        super.onDreamingStopped();
    }

    @Override
    public void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    private void stop() {
        stopped = true;
        // A null token removes every pending step and dismissal posted to this handler.
        handler.removeCallbacksAndMessages(null);
        // Clears the reference only if it still points here, so a newer dream's registration
        // survives.
        if (active == this) {
            active = null;
        }
    }

    DreamData readManifest() {
        return DreamData.read(new File(getFilesDir(), MANIFEST), getString(R.string.app_name));
    }

    DreamData fallback() {
        // No items, so showItem blanks both item lines and applyDreamData schedules no step.
        return new DreamData(getString(R.string.app_name), Collections.emptyList(), DreamData.DEFAULT_INTERVAL_MS);
    }

    // Main thread: shows data from its first item and schedules the steps through the rest.
    static void applyDreamData(XtreamDreamService s, DreamData data) {
        if (s.stopped) {
            return;
        }
        s.data = data;
        s.index = 0;
        s.title.setText(data.title);
        s.showItem();
        // Cancels the timer left from earlier data. With zero or one item no new timer starts;
        // with three items the steps show index 1, 2, 0, 1 and so on.
        s.handler.removeCallbacks(s.step);
        if (data.items.size() > 1) {
            s.postStep();
        }
    }

    // Main thread: moves on to the next item.
    static void runScheduledStep(XtreamDreamService s) {
        // Wraps around, for example from index 2 of 3 back to 0. A step is only scheduled when
        // there are at least two items, so the size is never zero here.
        s.index = (s.index + 1) % s.data.items.size();
        s.showItem();
        s.postStep();
    }

    private void postStep() {
        // A fresh runnable each time, stored in step so removeCallbacks can target exactly this
        // one.
        step = new ServiceTaskRunnable(this, 2);
        handler.postDelayed(step, data.intervalMs);
    }

    private void showItem() {
        // An empty list gives null, which blanks both lines rather than indexing into nothing.
        DreamData.Item item = data.items.isEmpty() ? null : data.items.get(index);
        itemTitle.setText(item == null ? "" : item.title);
        itemSubtitle.setText(item == null ? "" : item.subtitle);
    }

    private View buildView() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(getColor(R.color.black));
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        ImageView mark = new ImageView(this);
        mark.setImageResource(R.drawable.ic_brand_mark);
        column.addView(mark);
        title = addText(column, 32, R.color.xt_brand_rose);
        itemTitle = addText(column, 28, R.color.white);
        itemSubtitle = addText(column, 20, R.color.xt_row_text_dim);
        root.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        SafeTextClock clock = new SafeTextClock(this);
        clock.setTextSize(24);
        clock.setTextColor(getColor(R.color.white));
        // Padding is in pixels and keeps the clock away from the top and end edges.
        clock.setPadding(0, 32, 48, 0);
        root.addView(clock, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return root;
    }

    private TextView addText(LinearLayout parent, float sizeSp, int colorRes) {
        TextView view = new TextView(this);
        view.setTextSize(sizeSp);
        view.setTextColor(getColor(colorRes));
        view.setGravity(Gravity.CENTER);
        parent.addView(view);
        return view;
    }
}
