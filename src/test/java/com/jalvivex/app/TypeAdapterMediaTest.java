package com.jalvivex.app;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypeAdapterMediaTest {
    static Object ap(int type, Object o) {
        return new TypeAdapter(type).apply(o);
    }

    @Test
    public void labelDeviceAndSubtitleBundles() {
        assertEquals("en: English", ap(10, new o0.y_2("en", "English")));
        Bundle d = (Bundle) ap(11, new o0.g0_2(0, 5, 0));
        assertEquals("1 5", d.size() + " " + d.getInt(o0.g0_2.r));
        o0.K k = new o0.K();
        k.a = Uri.parse("http://127.0.0.1/s.vtt");
        k.b = "Text/VTT";
        k.f = "L";
        Bundle s = (Bundle) ap(12, new o0.L_2(k));
        o0.L_2 c = (o0.L_2) ap(13, s);
        assertEquals(3 + " " + k.a + " text/vtt null 0 0 L null",
                s.size() + " " + c.a + " " + c.b + " " + c.c + " " + c.d + " " + c.e + " " + c.f + " " + c.g);
        assertThrows(NullPointerException.class, () -> ap(13, new Bundle()));
    }

    @Test
    public void formatBundleFallsBackToDefaults() {
        Bundle b = new Bundle(), label = new Bundle();
        b.putString(o0.v_2.S, "id");
        b.putString(o0.v_2.b0, "audio/x-flac");
        b.putInt(o0.v_2.o0_3, 2);
        label.putString(o0.y_2.d, "Main");
        b.putParcelableArrayList(o0.v_2.x0, new ArrayList<>(List.of(label)));
        b.putByteArray(o0.v_2.d0 + "_0", new byte[1]);
        b.putByteArray(o0.v_2.d0 + "_2", new byte[1]);
        b.putBundle(o0.v_2.n0, new Bundle());
        o0.v_2 f = (o0.v_2) ap(14, b);
        assertEquals("id null audio/flac 2 -1 -1.0 1 -1 Main", f.a + " " + f.b + " " + f.o + " " + f.G + " " + f.p
                + " " + f.z + " " + f.q.size() + " " + f.E.a + " " + ((o0.y_2) f.c.get(0)).b);
        label.remove(o0.y_2.d);
        assertThrows(NullPointerException.class, () -> ap(14, b));
    }

    @Test
    public void trackGroupInfoWrittenIsReadBackAsOverride() {
        o0.u_2 u = new o0.u_2();
        u.a = "f";
        o0.n0 g = new o0.n0("g", new o0.v_2(u));
        Bundle info = (Bundle) ap(16, new o0.t0_2(g, true, new int[] {4}, new boolean[] {true}));
        assertTrue(info.getBoolean(o0.t0_2.i) && info.getBooleanArray(o0.t0_2.h)[0]);
        assertArrayEquals(new int[] {4}, info.getIntArray(o0.t0_2.g));
        Bundle o = new Bundle();
        o.putBundle(o0.o0_2.c, info.getBundle(o0.t0_2.f));
        o.putIntArray(o0.o0_2.d, new int[] {0});
        o0.o0_2 ov = (o0.o0_2) ap(15, o);
        assertEquals("g f [0]", ov.a.a + " " + ov.a.b[0].a + " " + ov.b);
        o.putBundle(o0.o0_2.c, new Bundle());
        assertEquals("", ((o0.o0_2) ap(15, o)).a.a);
        o.remove(o0.o0_2.d);
        assertThrows(NullPointerException.class, () -> ap(15, o));
        assertThrows(NullPointerException.class, () -> ap(15, new Bundle()));
    }

    static Bundle span(int type, Bundle data) {
        Bundle s = new Bundle();
        s.putInt(q0.d_2.b, 2);
        s.putInt(q0.d_2.d, type);
        s.putBundle(q0.d_2.e, data);
        return s;
    }

    @Test
    public void cueBundleAddsKnownSpansAndReadsPairsTogether() {
        Bundle c = new Bundle(), ruby = new Bundle();
        ruby.putString(q0.g_2.c, "r");
        c.putCharSequence(q0.b_2.s, "abcd");
        c.putParcelableArrayList(q0.b_2.t, new ArrayList<>(List.of(span(1, ruby), span(3, null), span(9, null))));
        c.putFloat(q0.b_2.y, 0.5f);
        c.putInt(q0.b_2.H, 5);
        c.putInt(q0.b_2.L, 7);
        q0.b_2 cue = (q0.b_2) ap(17, c);
        Object[] spans = ((Spanned) cue.a).getSpans(0, 4, Object.class);
        assertEquals("r true", ((q0.g_2) spans[0]).a + " " + (spans.length == 2 && spans[1] instanceof q0.e_2));
        assertEquals(-3.4028235E38f + " " + Integer.MIN_VALUE + " false 5 7",
                cue.e + " " + cue.f + " " + cue.l + " " + cue.m + " " + ap(19, cue));
        c.putByteArray(q0.b_2.x, new byte[1]);
        assertNull(((q0.b_2) ap(17, c)).a);
        ruby.remove(q0.g_2.c);
        assertThrows(NullPointerException.class, () -> ap(17, c));
    }

    @Test
    public void otherTypesExtractorsAndListenerEvents() {
        assertEquals(Arrays.asList(0L, Long.MIN_VALUE),
                Arrays.asList(ap(18, new o1.a_2(-9223372036854775807L)), ap(18, new o1.a_2(Long.MIN_VALUE))));
        l1.r_2 r = new l1.r_2();
        assertSame(r, ap(5, r));
        assertThrows(ClassCastException.class, () -> ap(5, "x"));
        r0.C_2 v = new r0.C_2();
        assertSame(v, ((w0.d_2) ap(99, v)).a);
        R0.p_2[] e = new TypeAdapter(6).c();
        assertTrue(((l1.m_2) e[0]).a == o1.k.l_2 && ((l1.m_2) e[0]).b == 16 && e != new TypeAdapter(6).c());
        assertTrue(new TypeAdapter(7).c()[0] instanceof m1.d_2);
        List<String> got = new ArrayList<>();
        o0.b0_2 l = new o0.b0_2() {
            public void onPlayerError(v0.k x) { got.add(x.a + " " + x.b + " " + x.getCause().getMessage()); }
            public void onRenderedFirstFrame() { got.add("frame"); }
        };
        new TypeAdapter(21).invoke(l);
        new TypeAdapter(22).invoke(l);
        assertEquals(List.of("2 1003 Player release timed out.", "frame"), got);
        new TypeAdapter(23).invoke(new w0.i_2() {});
        assertThrows(NullPointerException.class, () -> new TypeAdapter(40).invoke(null));
    }
}
