/*
 * One process-wide int, starting at 0 (no inset), stored exactly as given.
 */
package com.jalvivex.app;

/**
 * Percent of each screen edge the page asks the native player to keep clear for TV overscan;
 * read into each launch intent as tvOverscanPercent.
 */
public final class TvOverscanState {
    public static final TvOverscanState INSTANCE = new TvOverscanState();
    private static volatile int percent;

    private TvOverscanState() {
    }

    public final int getPercent() {
        return percent;
    }

    public final void setPercent(int percent) {
        TvOverscanState.percent = percent;
    }
}
