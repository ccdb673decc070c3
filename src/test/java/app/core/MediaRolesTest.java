package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaRolesTest {
    static final long UNSET = -9223372036854775807L;

    static Handler handler(String name) {
        HandlerThread t = new HandlerThread(name);
        t.start();
        return new Handler(t.getLooper());
    }

    static class Rec implements J0.M {
        final List<String> got = new Vector<>();

        void add(String kind, int w, J0.F_2 p, Object info, I0.g_2 d) {
            got.add(kind + " " + w + " " + p.a + " " + info + " " + d.a + "/" + d.b + "/" + (d.c == null ? null : d.c.a)
                    + "/" + d.d + "/" + d.e + "/" + d.f + "/" + d.g + " " + Thread.currentThread().getName());
        }

        public void onLoadStarted(int w, J0.F_2 p, J0.x_2 i, I0.g_2 d) { add("started", w, p, i.a, d); }
        public void onLoadCompleted(int w, J0.F_2 p, J0.x_2 i, I0.g_2 d) { add("completed", w, p, i.a, d); }
        public void onLoadCanceled(int w, J0.F_2 p, J0.x_2 i, I0.g_2 d, int c) { add("canceled" + c, w, p, i.a, d); }
        public void onLoadError(int w, J0.F_2 p, J0.x_2 i, I0.g_2 d, IOException e, boolean c) {
            add("error " + e.getMessage() + c, w, p, i.a, d);
        }
        public void onUpstreamDiscarded(int w, J0.F_2 p, I0.g_2 d) { add("discarded", w, p, null, d); }
        public void onDownstreamFormatChanged(int w, J0.F_2 p, I0.g_2 d) { add("format", w, p, null, d); }
    }

    @Test
    public void role6DeliversEventsToEachListenerOnItsHandler() {
        Handler ha = handler("A"), hb = handler("B");
        Rec a = new Rec(), b = new Rec();
        CopyOnWriteArrayList<J0.L_2> listeners = new CopyOnWriteArrayList<>(
                List.of(new J0.L_2(ha, a), new J0.L_2(hb, b)));
        MultiTypeHolder h = new MultiTypeHolder(listeners, 4, new J0.F_2("p"));
        o0.u_2 u = new o0.u_2();
        u.a = "f1";
        o0.v_2 f = new o0.v_2(u);
        J0.x_2 info = new J0.x_2(7);
        h.notifyLoadStarted(info, 1, 2, f, 3, "sel", 5_000, 9_000);
        h.notifyLoadCompleted(info, 1, 2, f, 3, "sel", 5_000, 9_000);
        h.notifyLoadCanceled(info, 1, 2, f, 3, "sel", 5_000, 9_000, 1);
        h.notifyLoadError(info, 1, new IOException("boom"), true);
        h.notifyMediaEvent(2, 3_000, 4_000);
        h.postEvent(2, f, 0, null, 6_000);
        shadowOf(ha.getLooper()).idle();
        shadowOf(hb.getLooper()).idle();
        String all = "started 4 p 7 1/2/f1/3/sel/5/9 X,completed 4 p 7 1/2/f1/3/sel/5/9 X,"
                + "canceled1 4 p 7 1/2/f1/3/sel/5/9 X,error boomtrue 4 p 7 1/-1/null/0/null/" + UNSET + "/" + UNSET
                + " X,discarded 4 p null 1/2/null/3/null/3/4 X,format 4 p null 1/2/f1/0/null/6/" + UNSET + " X";
        assertEquals(all.replace("X", "A"), String.join(",", a.got));
        assertEquals(all.replace("X", "B"), String.join(",", b.got));
        assertThrows(NullPointerException.class,
                () -> new MultiTypeHolder(listeners, 0, null).notifyMediaEvent(1, 0, 0));
    }

    @Test
    public void role2BuildsRecordsAndRepeatsRtspRequests() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        H0.o_2 client = new H0.o_2("UA", new H0.d_2(out));
        MultiTypeHolder h = new MultiTypeHolder(client);
        Uri uri = Uri.parse("rtsp://127.0.0.1/a");
        Map<String, String> accept = Collections.singletonMap("Accept", "sdp");
        assertEquals("{CSeq=[0], User-Agent=[UA], Session=[S1], Accept=[sdp]}",
                h.createRequest(2, "S1", accept, uri).c.a_3.map.toString());
        client.B = new H0.b_2("Basic");
        client.x = new H0.c_2("u", "p");
        H0.F_2 authed = h.createRequest(2, "S1", accept, uri);
        client.B = new H0.b_2("Digest");
        assertEquals("{CSeq=[2], User-Agent=[UA]}", h.createRequest(4, null, Map.of(), uri).c.a_3.map.toString());
        assertTrue(client.z instanceof A0.d_2 && client.z.getCause() instanceof o0.U_2);
        h.handleResponse(authed);
        assertSame(authed, client.t.get(1));
        String sent = "DESCRIBE rtsp://127.0.0.1/a RTSP/1.0\r\nCSeq: 1\r\nUser-Agent: UA\r\nSession: S1\r\n"
                + "Authorization: Basic dTpw\r\nAccept: sdp\r\n\r\n";
        assertEquals(sent, out.toString());
        assertThrows(IllegalStateException.class, () -> h.handleResponse(authed));
        client.B = new H0.b_2("Basic");
        client.y = "S2";
        h.sendRequest();
        assertSame(h.value, client.t.get(3));
        assertEquals(sent + sent.replace("q: 1", "q: 3").replace("S1", "S2"), out.toString());
    }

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

    static void result(R0.i_2 r, int type, long timeUs, long position) {
        assertEquals(type + " " + timeUs + " " + position, r.a + " " + r.b + " " + r.c);
    }

    @Test
    public void role15FindsThePacketNearestATime() {
        byte[] ts = new byte[1 + 3 * 188];
        pcrPacket(ts, 1, 90_000);
        ts[189] = 71;
        pcrPacket(ts, 377, 180_000);
        R0.q_2 in = new R0.q_2() {
            public long getPosition() { return 1000; }
            public long getLength() { return 1000 + ts.length; }
            public void i(int offset, byte[] target, int length) { System.arraycopy(ts, 0, target, offset, length); }
        };
        MultiTypeHolder h = new MultiTypeHolder(0x100, new r0.F_2(1_000_000));
        result(h.k(in, 1_500_000), -1, 2_000_000, 1000);
        result(h.k(in, 2_050_000), 0, UNSET, 1001);
        result(h.k(in, 2_500_000), 0, UNSET, 1001);
        result(h.k(in, 9_000_000), -2, 3_000_000, 1000 + ts.length);
        assertSame(R0.i_2.d, new MultiTypeHolder(0x101, new r0.F_2(0)).k(in, 0));
        h.l();
        assertTrue(((r0.t_2) h.extra).a_3 == r0.H_2.b && ((r0.t_2) h.extra).a() == 0);
    }

    @Test
    public void role0PostsTheResultListToTheSessionHandler() {
        Handler handler = handler("session");
        N_2 session = new N_2(handler);
        List<String> got = new Vector<>();
        z_2 caller = new z_2() {
            public void a(int index, List<?> items) {
                got.add(index + " " + items + " " + Thread.currentThread().getName() + " " + (session.m == this));
            }
        };
        MultiTypeHolder h = new MultiTypeHolder(new h0(session), caller, 3);
        h.onFailure(new IOException());
        h.onSuccess(Arrays.asList("a", "b"));
        shadowOf(handler.getLooper()).idle();
        assertEquals(Collections.singletonList("3 [a, b] session true"), got);
        assertNull(session.m);
    }

    @Test
    public void commandBuilderNeedsExactlyOneSourceAndDerivesTheGroup() {
        CommandBuilder b = new CommandBuilder();
        assertThrows(IllegalStateException.class, b::build);
        b.commandSource = new R0_2("like");
        b.code = 1;
        assertThrows(IllegalStateException.class, b::build);
        b.code = -1;
        e_2 custom = b.build();
        assertSame(b.commandSource, custom.a);
        assertArrayEquals(new int[] {6}, custom.f.toArray());
        int[][] codeGroup = {{1, 1}, {7, 2}, {12, 3}, {4, 6}};
        for (int[] c : codeGroup) {
            CommandBuilder p = new CommandBuilder();
            p.code = c[0];
            e_2 e = p.build();
            assertEquals(c[0], e.b);
            assertArrayEquals(new int[] {c[1]}, e.f.toArray());
        }
        CommandBuilder set = new CommandBuilder();
        set.code = 1;
        set.commandGroup = com.google.common.primitives.ImmutableIntArray.of(9);
        assertArrayEquals(new int[] {9}, set.build().f.toArray());
    }

    @Test
    public void keyWrapperEqualsOnlyItsExactClassWithTheSameKey() {
        C1.w_2 key = new C1.w_2();
        KeyWrapper a = new KeyWrapper(key);
        assertTrue(a.equals(new KeyWrapper(key)) && a.hashCode() == new KeyWrapper(key).hashCode());
        assertFalse(a.equals(new KeyWrapper(new C1.w_2())) || a.equals(new y_2() {}) || a.equals(null));
    }
}
