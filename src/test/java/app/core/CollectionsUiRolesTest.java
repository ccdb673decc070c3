/*
 * Runs under Robolectric so MultiTypeHolder can use real resources and views in each of its roles.
 * The roles tested are string splitting, building an ordered map, array equality, sparse floor
 * lookup, status lines, complex colors parsed from XML, image tinting and cross-fading. The tests
 * also cover TypeAdapter's quoting and multiset copying. The helpers load XML resources by name
 * and capture parse error messages.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.SparseArray;
import android.util.Xml;
import android.widget.ImageView;

import androidx.appcompat.widget.TintInfo;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.ImageResult;
import coil.request.SuccessResult;
import coil.target.ImageViewTarget;

import com.jalvivex.app.TypeAdapter;

import guava.collect.Multiset;
import guava.collect.RegularImmutableMultiset;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class CollectionsUiRolesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final Resources res = ctx.getResources();

    private MultiTypeHolder color(String name) throws Exception {
        // Resolves an xml resource by name in the app package and parses it with the app theme.
        return MultiTypeHolder.fromXml(res, res.getIdentifier(name, "xml", ctx.getPackageName()), ctx.getTheme());
    }

    private String error(String name) {
        // Returns only the exception message, so tests can match on fragments of it.
        return assertThrows(XmlPullParserException.class, () -> color(name)).getMessage();
    }

    @Test
    public void splitsOnCharOrString() {
        MultiTypeHolder comma = MultiTypeHolder.ofString(",");
        // A separator string of length one still uses the separator strategy.
        assertTrue(comma.extra instanceof guava.base.SeparatorMatcherStrategy);
        List<?> parts = comma.splitToList("a,,b");
        // The empty part between adjacent commas is kept, and the returned list rejects changes.
        assertEquals(Arrays.asList("a", "", "b"), parts);
        assertThrows(UnsupportedOperationException.class, () -> parts.clear());
        // A two-character separator also keeps the trailing empty part: "a::b::" gives a, b and
        // "".
        assertEquals(Arrays.asList("a", "b", ""), MultiTypeHolder.ofString("::").splitToList("a::b::"));
        // A char that never occurs yields the whole input as one part.
        assertEquals(Arrays.asList("x:y"), MultiTypeHolder.ofChar(';').splitToList("x:y"));
        assertThrows(IllegalArgumentException.class, () -> MultiTypeHolder.ofString(""));
    }

    @Test
    public void buildsMapInOrder() {
        MultiTypeHolder b = new MultiTypeHolder(3).put("a", 1).put("b", 2).put("c", 3);
        List<Map.Entry<?, ?>> more = new ArrayList<>();
        for (String k : "defgh".split("")) more.add(new SimpleEntry<>(k, k));
        b.putAll(more);
        // The backing array holds two slots per entry: the eight entries a to h need 16.
        assertEquals(16, ((Object[]) b.value).length);
        assertThrows(NullPointerException.class, () -> b.put(null, 1));
        assertThrows(NullPointerException.class, () -> b.put("k", null));
        assertEquals(8, b.index);
        // A repeated key keeps its first position but takes the new value, as the next two
        // assertions show.
        b.put("a", 9);
        assertEquals(Arrays.asList("a", "b", "c", "d", "e", "f", "g", "h"), new ArrayList<>(b.build().keySet()));
        assertEquals(9, b.build().get("a"));
        assertThrows(UnsupportedOperationException.class, () -> b.build().put("z", 1));
        // create(true) fails here, where "a" was put twice, yet succeeds below on grow, which has
        // no repeats.
        assertThrows(IllegalArgumentException.class, () -> b.create(true));
        MultiTypeHolder grow = new MultiTypeHolder(1).put("a", 1).put("b", 2);
        // Capacity 1 is outgrown by the second put, giving four slots for two entries.
        assertEquals(4, ((Object[]) grow.value).length);
        assertEquals(2, grow.create(true).size());
    }

    @Test
    public void arrayEqualsSparseFloorAndStatusLine() {
        MultiTypeHolder arr = new MultiTypeHolder(String.class, 2, new String[] {"a", "b"}, 4);
        // Equality compares length, element type and each element in turn.
        assertTrue(arr.equals(new String[] {"a", "b"}));
        assertFalse(arr.equals(new String[] {"a", "x"}));
        assertFalse(arr.equals(new String[] {"a"}));
        assertFalse(arr.equals(new Integer[] {1, 2}));
        MultiTypeHolder withNull = new MultiTypeHolder(String.class, 2, new String[] {null, "b"}, 4);
        assertFalse(withNull.equals(new String[] {"a", "b"}));
        // A null element matches only another null at the same index.
        assertTrue(withNull.equals(new String[] {null, "b"}));
        // The null cast to Consumer selects the constructor that backs value with a SparseArray.
        MultiTypeHolder spans = new MultiTypeHolder((androidx.media3.common.util.Consumer) null);
        SparseArray<String> s = (SparseArray<String>) spans.value;
        s.put(0, "zero");
        s.put(10, "ten");
        s.put(20, "twenty");
        // Returns the entry at the greatest key not above 15, which is key 10, and records its
        // position 1 in index. Keys below the smallest fall back to the first entry, and keys
        // above the largest give the last.
        assertEquals("ten", spans.get(15));
        assertEquals(1, spans.index);
        assertEquals("twenty", spans.get(99));
        assertEquals("zero", spans.get(-5));
        assertEquals("HTTP/1.0 404 Not Found", new MultiTypeHolder(okhttp3.Protocol.HTTP_1_0, 404, "Not Found", 8).toString());
        // HTTP_2 still prints as HTTP/1.1 in the status line.
        assertEquals("HTTP/1.1 200 OK", new MultiTypeHolder(okhttp3.Protocol.HTTP_2, 200, "OK", 8).toString());
    }

    @Test
    public void complexColorsFromXml() throws Exception {
        MultiTypeHolder lin = color("cc_linear");
        // A gradient is not stateful; its tile mode, start x and packed colors come from the XML
        // attributes.
        assertFalse(lin.isStateful());
        assertEquals(Shader.TileMode.MIRROR, getField(lin.value, "mTileMode"));
        assertEquals(8f, (float) getField(lin.value, "mX1"), 0);
        assertArrayEquals(new long[] {Color.pack(0xffff0000), Color.pack(0xff0000ff)}, getField(lin.value, "mColorLongs"));
        RadialGradient radial = (RadialGradient) color("cc_radial").value;
        assertEquals(5f, (float) getField(radial, "mRadius"), 0);
        assertEquals(Shader.TileMode.REPEAT, getField(radial, "mTileMode"));
        assertArrayEquals(new float[] {0.2f, 1f}, getField(radial, "mPositions"), 0);
        assertArrayEquals(new long[] {Color.pack(0xff00ff00), Color.pack(0xff000000)}, getField(radial, "mColorLongs"));
        SweepGradient sweep = (SweepGradient) color("cc_sweep").value;
        assertEquals(3, ((long[]) getField(sweep, "mColorLongs")).length);
        // A radial gradient without gradientRadius, an item without a color, and an unsupported
        // tag each fail with their own message.
        assertTrue(error("cc_noradius").contains("'gradientRadius'"));
        assertTrue(error("cc_baditem").contains("requires a 'color'"));
        assertTrue(error("cc_shape").contains("unsupported complex color tag shape"));
        MultiTypeHolder sel = color("cc_selector");
        // A selector is stateful: extra holds its ColorStateList and index its default color.
        assertTrue(sel.isStateful());
        ColorStateList list = (ColorStateList) sel.extra;
        assertEquals(0xffff0000, list.getColorForState(new int[] {android.R.attr.state_pressed}, 0));
        assertEquals(0xff00ff00, sel.index);
        XmlPullParser empty = Xml.newPullParser();
        empty.setInput(new StringReader("<!-- no element -->"));
        // Every XmlResourceParser call is forwarded through a Proxy to a parser that holds only a
        // comment, so fromXml finds no element and throws.
        Resources noElement = new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
            @Override
            public XmlResourceParser getXml(int id) {
                return (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[] {XmlResourceParser.class}, (p, m, a) -> m.invoke(empty, a));
            }
        };
        assertEquals("No start tag found", assertThrows(XmlPullParserException.class,
                () -> MultiTypeHolder.fromXml(noElement, 1, null)).getMessage());
    }

    @Test
    public void imageTintFromAttributes() {
        ImageView view = new ImageView(ctx);
        MultiTypeHolder tint = new MultiTypeHolder(view);
        // The src, tint and tintMode attributes are all applied to the wrapped ImageView.
        tint.applyAttributes(Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.src, "@drawable/ic_brand_mark")
                .addAttribute(android.R.attr.tint, "#ff00ff00")
                .addAttribute(android.R.attr.tintMode, "multiply").build(), 0);
        assertNotNull(view.getDrawable());
        assertEquals(0xff00ff00, view.getImageTintList().getDefaultColor());
        assertEquals(PorterDuff.Mode.MULTIPLY, view.getImageTintMode());
        TintInfo info = new TintInfo();
        info.mTintList = ColorStateList.valueOf(Color.RED);
        // With only mTintList set, applyTint puts a SRC_IN color filter of that color on the
        // drawable.
        tint.extra = info;
        tint.applyTint();
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), view.getDrawable().getColorFilter());
    }

    @Test
    public void crossFadesToResult() {
        ImageView view = new ImageView(ctx);
        Drawable start = new ColorDrawable(Color.RED), end = new ColorDrawable(Color.BLUE);
        view.setImageDrawable(start);
        ImageViewTarget target = new ImageViewTarget(view);
        // The third argument sets the duration. The old drawable becomes layer 0 and the result
        // becomes layer 1 of a TransitionDrawable.
        new MultiTypeHolder(target, new SuccessResult(end, new ImageRequest(0), false), 300).transition();
        TransitionDrawable fade = (TransitionDrawable) view.getDrawable();
        assertSame(start, fade.getDrawable(0));
        assertSame(end, fade.getDrawable(1));
        assertTrue(fade.isCrossFadeEnabled());
        assertEquals(300, (int) getField(fade, "mDuration"));
        // With the SuccessResult flag true, a transition drawable is still built but cross-fade is
        // off.
        new MultiTypeHolder(target, new SuccessResult(end, new ImageRequest(0), true), 1).transition();
        assertFalse(((TransitionDrawable) view.getDrawable()).isCrossFadeEnabled());
        // An ErrorResult is rejected at construction, while an unknown ImageResult subclass is
        // accepted and only fails in transition.
        assertThrows(IllegalArgumentException.class, () -> new MultiTypeHolder(target, new ErrorResult(end, null), 0));
        ImageResult other = new ImageResult(end, new ImageRequest(0)) {
        };
        assertThrows(NoWhenBranchMatchedException.class, () -> new MultiTypeHolder(target, other, 100).transition());
    }

    @Test
    public void typeAdapterQuotesAndCopiesMultisets() {
        TypeAdapter quote = new TypeAdapter(8);
        // A plain token stays as it is. Otherwise the text is wrapped in quotes, with quote,
        // backslash and carriage return each preceded by a backslash; a space alone forces
        // quoting, and an empty string becomes two quotes.
        assertEquals("abc-1.2", quote.apply("abc-1.2"));
        assertEquals("\"a\\\"b\\\\ c\\\r\"", quote.apply("a\"b\\ c\r"));
        assertEquals("\"\"", quote.apply(""));
        TypeAdapter copy = new TypeAdapter(9);
        // Copies into an immutable multiset of size 3 whose entries keep first-seen order with
        // counts a=2 and b=1.
        RegularImmutableMultiset set = (RegularImmutableMultiset) copy.apply(Arrays.asList("a", "b", "a"));
        assertEquals(3, set.size());
        List<String> counts = new ArrayList<>();
        for (Multiset.Entry e : set.entrySet()) counts.add(e.element + "=" + e.getCount());
        assertEquals(Arrays.asList("a=2", "b=1"), counts);
        // An existing immutable multiset is returned as it is, and an empty input gives the shared
        // EMPTY.
        assertSame(set, copy.apply(set));
        assertSame(RegularImmutableMultiset.EMPTY, copy.apply(Collections.emptyList()));
    }
}
