/*
 * Copies the seven VOD launch values onto a VideoActivity intent: six as string extras and startMs
 * as a long extra. launchVod creates it with the checked arguments, and tryLaunch invokes it after
 * putting mode and tvOverscanPercent. Those use other keys, so nothing is overwritten.
 */
package com.jalvivex.app;

import kotlin.jvm.internal.Lambda;

import android.content.Intent;

final class VodLaunchIntentExtras extends Lambda implements kotlin.jvm.functions.Function1 {
    final String url;
    final long startMs;
    final String contentKey;
    final String ua;
    final String referer;
    final String title;
    final String posterUrl;

    @Override
    public Object invoke(Object o) {
        invoke((Intent) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        intent.putExtra("url", this.url);
        // Stored as a long, so it must be read with getLongExtra; an int read would get the
        // default instead.
        intent.putExtra("startMs", this.startMs);
        intent.putExtra("contentKey", this.contentKey);
        intent.putExtra("ua", this.ua);
        intent.putExtra("referer", this.referer);
        intent.putExtra("title", this.title);
        intent.putExtra("posterUrl", this.posterUrl);
    }

    public VodLaunchIntentExtras(String url, long startMs, String contentKey, String ua, String referer, String title, String posterUrl) {
        super(1);
        this.url = url;
        this.startMs = startMs;
        this.contentKey = contentKey;
        this.ua = ua;
        this.referer = referer;
        this.title = title;
        this.posterUrl = posterUrl;
    }
}
