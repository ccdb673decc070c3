/*
 * Runs under Robolectric to test MultiTypeHolder in media roles. It checks that load events reach
 * each listener on that listener's own handler thread, and that RTSP requests are built, sent and
 * retried. It also covers finding the transport stream packet nearest a time and posting session
 * results to the session handler. The remaining tests pin down CommandBuilder's source and slot
 * rules and KeyWrapper equality. Work posted to a handler is run by idling that handler's looper
 * before the assertions.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import androidx.media3.common.*;
import androidx.media3.common.util.*;
import androidx.media3.exoplayer.rtsp.*;
import androidx.media3.exoplayer.source.*;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import androidx.media3.extractor.*;
import androidx.media3.extractor.BinarySearchSeeker.TimestampSearchResult;
import androidx.media3.session.*;
import androidx.media3.session.legacy.MediaSessionManager.RemoteUserInfo;
import com.google.common.primitives.ImmutableIntArray;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaRolesTest {
    /**
     * The unset media time value, which unset start and end times print as.
     */
    static final long UNSET = -9223372036854775807L;

    static Handler handler(String name) {
        // Each handler gets its own started thread, whose name Rec records to show where an event
        // was delivered.
        HandlerThread t = new HandlerThread(name);
        t.start();
        return new Handler(t.getLooper());
    }

    /**
     * Flattens each callback into one line: kind, window index, period uid, info, load data fields
     * and the current thread name. A Vector is used because the adds come from handler threads.
     */
    static class Rec implements MediaSourceEventListener {
        final List<String> got = new Vector<>();

        void add(String kind, int w, MediaPeriodId p, Object info, MediaLoadData d) {
            got.add(kind + " " + w + " " + p.periodUid + " " + info + " " + d.dataType + "/" + d.trackType + "/"
                    + (d.trackFormat == null ? null : d.trackFormat.id) + "/" + d.trackSelectionReason + "/"
                    + d.trackSelectionData + "/" + d.mediaStartTimeMs + "/" + d.mediaEndTimeMs + " "
                    + Thread.currentThread().getName());
        }

        public void onLoadStarted(int w, MediaPeriodId p, LoadEventInfo i, MediaLoadData d) {
            add("started", w, p, i.loadTaskId, d);
        }
        public void onLoadCompleted(int w, MediaPeriodId p, LoadEventInfo i, MediaLoadData d) {
            add("completed", w, p, i.loadTaskId, d);
        }
        public void onLoadCanceled(int w, MediaPeriodId p, LoadEventInfo i, MediaLoadData d, int c) {
            add("canceled" + c, w, p, i.loadTaskId, d);
        }
        public void onLoadError(int w, MediaPeriodId p, LoadEventInfo i, MediaLoadData d, IOException e, boolean c) {
            add("error " + e.getMessage() + c, w, p, i.loadTaskId, d);
        }
        public void onUpstreamDiscarded(int w, MediaPeriodId p, MediaLoadData d) { add("discarded", w, p, null, d); }
        public void onDownstreamFormatChanged(int w, MediaPeriodId p, MediaLoadData d) { add("format", w, p, null, d); }
    }

    @Test
    public void role6DeliversEventsToEachListenerOnItsHandler() {
        Handler ha = handler("A"), hb = handler("B");
        Rec a = new Rec(), b = new Rec();
        CopyOnWriteArrayList<ListenerAndHandler> listeners = new CopyOnWriteArrayList<>(
                List.of(new ListenerAndHandler(ha, a), new ListenerAndHandler(hb, b)));
        // Every event carries window index 4 and period id "p".
        MultiTypeHolder h = new MultiTypeHolder(listeners, 4, new MediaPeriodId("p"));
        Format.Builder u = new Format.Builder();
        u.id = "f1";
        Format f = new Format(u);
        LoadEventInfo info = new LoadEventInfo(7);
        // The arguments are dataType 1, trackType 2, format f1, reason 3, data "sel" and start and
        // end of 5_000 and 9_000. The times appear as 5 and 9 in the expected text.
        h.notifyLoadStarted(info, 1, 2, f, 3, "sel", 5_000, 9_000);
        h.notifyLoadCompleted(info, 1, 2, f, 3, "sel", 5_000, 9_000);
        h.notifyLoadCanceled(info, 1, 2, f, 3, "sel", 5_000, 9_000, 1);
        // Only dataType is given here, so trackType shows -1, format null, reason 0 and both times
        // unset; the flag true prints after the message.
        h.notifyLoadError(info, 1, new IOException("boom"), true);
        // The recorded line shows dataType 1 and reason 3 although neither is passed, and 3_000
        // and 4_000 print as 3 and 4.
        h.notifyUpstreamDiscarded(2, 3_000, 4_000);
        // Reason 0 and null data are passed as given, 6_000 prints as 6, and the end time is
        // unset.
        h.notifyDownstreamFormatChanged(2, f, 0, null, 6_000);
        // Runs the queued events; each recorder must see all six in order on its own thread.
        shadowOf(ha.getLooper()).idle();
        shadowOf(hb.getLooper()).idle();
        String all = "started 4 p 7 1/2/f1/3/sel/5/9 X,completed 4 p 7 1/2/f1/3/sel/5/9 X,"
                + "canceled1 4 p 7 1/2/f1/3/sel/5/9 X,error boomtrue 4 p 7 1/-1/null/0/null/" + UNSET + "/" + UNSET
                + " X,discarded 4 p null 1/2/null/3/null/3/4 X,format 4 p null 1/2/f1/0/null/6/" + UNSET + " X";
        assertEquals(all.replace("X", "A"), String.join(",", a.got));
        assertEquals(all.replace("X", "B"), String.join(",", b.got));
        assertThrows(NullPointerException.class,
                () -> new MultiTypeHolder(listeners, 0, null).notifyUpstreamDiscarded(1, 0, 0));
    }

    @Test
    public void role2BuildsRecordsAndRepeatsRtspRequests() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        RtspClient client = new RtspClient("UA", new RtspMessageChannel(out));
        MultiTypeHolder h = new MultiTypeHolder(client);
        Uri uri = Uri.parse("rtsp://127.0.0.1/a");
        Map<String, String> accept = Collections.singletonMap("Accept", "sdp");
        // CSeq is 0 on the first request. Session and the extra headers follow User-Agent in that
        // order.
        assertEquals("{CSeq=[0], User-Agent=[UA], Session=[S1], Accept=[sdp]}",
                h.createRequest(2, "S1", accept, uri).headers.namesAndValues.map.toString());
        client.rtspAuthenticationInfo = new RtspAuthenticationInfo("Basic");
        client.rtspAuthUserInfo = new RtspMessageUtil.RtspAuthUserInfo("u", "p");
        // Basic info together with user info gives this request an Authorization header, visible
        // in the sent text below.
        RtspRequest authed = h.createRequest(2, "S1", accept, uri);
        client.rtspAuthenticationInfo = new RtspAuthenticationInfo("Digest");
        // Each request takes the next CSeq, and this is the third, numbered 2. Under Digest, no
        // header is added and rtspError holds an RtspPlaybackException caused by a
        // ParserException.
        assertEquals("{CSeq=[2], User-Agent=[UA]}",
                h.createRequest(4, null, Map.of(), uri).headers.namesAndValues.map.toString());
        assertTrue(client.rtspError instanceof RtspPlaybackException
                && client.rtspError.getCause() instanceof ParserException);
        h.sendRequest(authed);
        // Sending files the request under its CSeq in pendingRequests and writes it as text;
        // method 2 is written as DESCRIBE.
        assertSame(authed, client.pendingRequests.get(1));
        String sent = "DESCRIBE rtsp://127.0.0.1/a RTSP/1.0\r\nCSeq: 1\r\nUser-Agent: UA\r\nSession: S1\r\n"
                + "Authorization: Basic dTpw\r\nAccept: sdp\r\n\r\n";
        assertEquals(sent, out.toString());
        // Sending a request that is already pending throws.
        assertThrows(IllegalStateException.class, () -> h.sendRequest(authed));
        client.rtspAuthenticationInfo = new RtspAuthenticationInfo("Basic");
        client.sessionId = "S2";
        // Rebuilds the last request with a new CSeq 3 and the current session S2, keeps it in
        // value and sends it.
        h.retryLastRequest();
        assertSame(h.value, client.pendingRequests.get(3));
        assertEquals(sent + sent.replace("q: 1", "q: 3").replace("S1", "S2"), out.toString());
    }

    /**
     * Writes a transport stream packet header: sync byte 71 and PID 0x100 from bytes 1 and 2. Byte
     * 3 carries the adaptation field flag, and bytes 4 and 5 hold the field length and PCR flag.
     * The PCR base goes in bytes 6 to 9, and its lowest bit is the top bit of byte 10.
     */
    static void pcrPacket(byte[] d, int at, long pcr) {
        d[at] = 71;
        d[at + 1] = 1;
        d[at + 3] = 0x20;
        d[at + 4] = 7;
        d[at + 5] = 0x10;
        for (int i = 0; i < 4; i++) {
            d[at + 6 + i] = (byte) (pcr >> (25 - 8 * i));
        }
        d[at + 10] = (byte) (pcr << 7);
    }

    static void result(TimestampSearchResult r, int type, long timeUs, long position) {
        assertEquals(type + " " + timeUs + " " + position,
                r.type + " " + r.timestampToUpdate + " " + r.bytePositionToUpdate);
    }

    @Test
    public void role15FindsThePacketNearestATime() {
        // Three 188-byte packets after one leading byte. The packet at 1 has PCR 90_000, the one
        // at 189 has a sync byte but no PCR, and the one at 377 has PCR 180_000.
        byte[] ts = new byte[1 + 3 * 188];
        pcrPacket(ts, 1, 90_000);
        ts[189] = 71;
        pcrPacket(ts, 377, 180_000);
        // The input claims position 1000. peekFully copies from the buffer start into target at
        // offset.
        ExtractorInput in = new ExtractorInput() {
            public long getPosition() { return 1000; }
            public long getLength() { return 1000 + ts.length; }
            public void peekFully(int offset, byte[] target, int length) { System.arraycopy(ts, 0, target, offset, length); }
        };
        MultiTypeHolder h = new MultiTypeHolder(0x100, new TimestampAdjuster(1_000_000));
        // A target before the first time, 2_000_000, gives type -1 with that time and the input
        // start, 1000.
        result(h.searchForTimestamp(in, 1_500_000), -1, 2_000_000, 1000);
        // A target between the two times finds the first PCR packet at 1000 + 1; a later target up
        // to the second time gives the same packet.
        result(h.searchForTimestamp(in, 2_050_000), 0, UNSET, 1001);
        result(h.searchForTimestamp(in, 2_500_000), 0, UNSET, 1001);
        // A target past the last time, 3_000_000, gives type -2 with that time and the input end.
        result(h.searchForTimestamp(in, 9_000_000), -2, 3_000_000, 1000 + ts.length);
        // No packet carries PID 0x101, so the search reports no timestamp in range.
        assertSame(TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT,
                new MultiTypeHolder(0x101, new TimestampAdjuster(0)).searchForTimestamp(in, 0));
        // Resets the scan buffer held in extra to the empty array.
        h.onSeekFinished();
        ParsableByteArray b = (ParsableByteArray) h.extra;
        assertTrue(b.data == Util.EMPTY_BYTE_ARRAY && b.bytesLeft() == 0);
    }

    @Test
    public void role0PostsTheResultListToTheSessionHandler() {
        Handler handler = handler("session");
        MediaSessionImpl session = new MediaSessionImpl(handler);
        List<String> got = new Vector<>();
        MediaSession.ControllerInfo caller = new MediaSession.ControllerInfo() {
            public void onMediaItemsResolved(int index, List<?> items) {
                got.add(index + " " + items + " " + Thread.currentThread().getName() + " " + (session.controllerForCurrentRequest == this));
            }
        };
        MultiTypeHolder h = new MultiTypeHolder(new MediaSessionLegacyStub(session), caller, 3);
        // onFailure leaves no trace here: only the success is delivered, with index 3, on the
        // session thread.
        h.onFailure(new IOException());
        h.onSuccess(Arrays.asList("a", "b"));
        shadowOf(handler.getLooper()).idle();
        assertEquals(Collections.singletonList("3 [a, b] session true"), got);
        // The caller is set as controllerForCurrentRequest during the callback and cleared after
        // it.
        assertNull(session.controllerForCurrentRequest);
    }

    @Test
    public void commandBuilderNeedsExactlyOneSourceAndDerivesTheGroup() {
        CommandBuilder b = new CommandBuilder();
        // Build needs exactly one source: neither, or a session command together with player code
        // 1, both throw.
        assertThrows(IllegalStateException.class, b::build);
        b.commandSource = new SessionCommand("like");
        b.code = 1;
        assertThrows(IllegalStateException.class, b::build);
        b.code = -1;
        // A session command with code -1 builds a custom button in slot 6.
        CommandButton custom = b.build();
        assertSame(b.commandSource, custom.sessionCommand);
        assertArrayEquals(new int[] {6}, custom.slots.toArray());
        // Each pair is a player code and the slot derived from it: 1 to 1, 7 to 2, 12 to 3 and 4
        // to 6.
        int[][] codeGroup = {{1, 1}, {7, 2}, {12, 3}, {4, 6}};
        for (int[] c : codeGroup) {
            CommandBuilder p = new CommandBuilder();
            p.code = c[0];
            CommandButton e = p.build();
            assertEquals(c[0], e.playerCommand);
            assertArrayEquals(new int[] {c[1]}, e.slots.toArray());
        }
        CommandBuilder set = new CommandBuilder();
        set.code = 1;
        set.commandGroup = ImmutableIntArray.of(9);
        // An explicit commandGroup overrides the derived slot.
        assertArrayEquals(new int[] {9}, set.build().slots.toArray());
    }

    @Test
    public void keyWrapperEqualsOnlyItsExactClassWithTheSameKey() {
        RemoteUserInfo key = new RemoteUserInfo();
        KeyWrapper a = new KeyWrapper(key);
        assertTrue(a.equals(new KeyWrapper(key)) && a.hashCode() == new KeyWrapper(key).hashCode());
        // A different key, another class or null is never equal.
        assertFalse(a.equals(new KeyWrapper(new RemoteUserInfo())) || a.equals(new MediaSession.ControllerCb() {})
                || a.equals(null));
    }
}
