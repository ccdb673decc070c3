/*
 * Copies the four live-launch values onto a VideoActivity intent as string extras under the keys
 * initialChannelId, contentKey, ua and referer. launchLive creates it, and tryLaunch invokes it
 * after putting mode and overscan. The channel list is not carried here.
 */
package com.jalvivex.app;

import kotlin.jvm.internal.Lambda;

import android.content.Intent;

final class LiveLaunchIntentExtras extends Lambda implements kotlin.jvm.functions.Function1 {
    final String initialChannelId;
    final String contentKey;
    final String ua;
    final String referer;

    @Override
    public Object invoke(Object o) {
        invoke((Intent) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        intent.putExtra("initialChannelId", this.initialChannelId);
        intent.putExtra("contentKey", this.contentKey);
        intent.putExtra("ua", this.ua);
        intent.putExtra("referer", this.referer);
    }

    public LiveLaunchIntentExtras(String initialChannelId, String contentKey, String ua, String referer) {
        super(1);
        this.initialChannelId = initialChannelId;
        this.contentKey = contentKey;
        this.ua = ua;
        this.referer = referer;
    }
}
