/*
 * Pins the behaviour of TypeAdapter, whose constructor takes an int code that selects what it
 * does. apply converts one object, such as a media Bundle into a media3 object or back;
 * createExtractors builds a fresh extractor array; invoke fires one fixed callback on a listener.
 * Each test feeds a code well-formed input, then strips a required field to show that missing data
 * throws NullPointerException rather than being defaulted. The expected strings join several
 * fields with spaces so that one assertion checks them all.
 */
package com.jalvivex.app;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import androidx.media3.common.*;
import androidx.media3.common.text.*;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.analytics.*;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.mp4.*;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.text.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypeAdapterMediaTest {
    /**
     * Builds a new adapter per call, so no state carries over between conversions.
     */
    static Object ap(int type, Object o) {
        return new TypeAdapter(type).apply(o);
    }

    @Test
    public void labelDeviceAndSubtitleBundles() {
        // Code 10 joins the language and the value with a colon and a space.
        assertEquals("en: English", ap(10, new Label("en", "English")));
        Bundle d = (Bundle) ap(11, new DeviceInfo(0, 5, 0));
        // Only non-default fields are written. Of playback type 0, minimum volume 5 and maximum
        // volume 0, the bundle keeps just the minimum, so its size is 1.
        assertEquals("1 5", d.size() + " " + d.getInt(DeviceInfo.FIELD_MIN_VOLUME));
        SubtitleConfiguration.Builder k = new SubtitleConfiguration.Builder();
        k.uri = Uri.parse("http://127.0.0.1/s.vtt");
        k.mimeType = "Text/VTT";
        k.label = "L";
        Bundle s = (Bundle) ap(12, new SubtitleConfiguration(k));
        SubtitleConfiguration c = (SubtitleConfiguration) ap(13, s);
        // Code 12 writes three entries: uri, MIME type and label. Code 13 reads them back with the
        // MIME type lower-cased ("Text/VTT" becomes "text/vtt"), unset language and id as null,
        // and both flag sets as 0.
        assertEquals(3 + " " + k.uri + " text/vtt null 0 0 L null", s.size() + " " + c.uri + " " + c.mimeType + " "
                + c.language + " " + c.selectionFlags + " " + c.roleFlags + " " + c.label + " " + c.id);
        // An empty bundle has no uri, and reading it throws.
        assertThrows(NullPointerException.class, () -> ap(13, new Bundle()));
    }

    @Test
    public void formatBundleFallsBackToDefaults() {
        Bundle b = new Bundle(), label = new Bundle();
        b.putString(Format.FIELD_ID, "id");
        // "audio/x-flac" is expected back as "audio/flac".
        b.putString(Format.FIELD_SAMPLE_MIME_TYPE, "audio/x-flac");
        b.putInt(Format.FIELD_CHANNEL_COUNT, 2);
        label.putString(Label.FIELD_VALUE_INDEX, "Main");
        b.putParcelableArrayList(Format.FIELD_LABELS, new ArrayList<>(List.of(label)));
        // Initialization data is stored under numbered keys. With _1 absent only the _0 entry is
        // read, so the list has one element although _2 exists.
        b.putByteArray(Format.FIELD_INITIALIZATION_DATA + "_0", new byte[1]);
        b.putByteArray(Format.FIELD_INITIALIZATION_DATA + "_2", new byte[1]);
        b.putBundle(Format.FIELD_COLOR_INFO, new Bundle());
        Format f = (Format) ap(14, b);
        // Missing values fall back to defaults: label null, maxInputSize -1 and frameRate -1.0,
        // while an empty color bundle gives colorSpace -1.
        assertEquals("id null audio/flac 2 -1 -1.0 1 -1 Main", f.id + " " + f.label + " " + f.sampleMimeType + " "
                + f.channelCount + " " + f.maxInputSize + " " + f.frameRate + " " + f.initializationData.size() + " "
                + f.colorInfo.colorSpace + " " + ((Label) f.labels.get(0)).value);
        label.remove(Label.FIELD_VALUE_INDEX);
        // The label bundle is the same object held in b's list, so removing its value makes the
        // Format read throw.
        assertThrows(NullPointerException.class, () -> ap(14, b));
    }

    @Test
    public void trackGroupInfoWrittenIsReadBackAsOverride() {
        Format.Builder u = new Format.Builder();
        u.id = "f";
        TrackGroup g = new TrackGroup("g", new Format(u));
        // Code 16 writes a track group's adaptive flag, its per-track support and selection
        // arrays, and the group itself as a nested bundle.
        Bundle info = (Bundle) ap(16, new Tracks.Group(g, true, new int[] {4}, new boolean[] {true}));
        assertTrue(info.getBoolean(Tracks.Group.FIELD_ADAPTIVE_SUPPORTED)
                && info.getBooleanArray(Tracks.Group.FIELD_TRACK_SELECTED)[0]);
        assertArrayEquals(new int[] {4}, info.getIntArray(Tracks.Group.FIELD_TRACK_SUPPORT));
        Bundle o = new Bundle();
        // The nested group bundle written by code 16 is reused as the override's group, so code 15
        // reads back group id g and format id f.
        o.putBundle(TrackSelectionOverride.FIELD_TRACK_GROUP, info.getBundle(Tracks.Group.FIELD_TRACK_GROUP));
        o.putIntArray(TrackSelectionOverride.FIELD_TRACKS, new int[] {0});
        TrackSelectionOverride ov = (TrackSelectionOverride) ap(15, o);
        assertEquals("g f [0]", ov.mediaTrackGroup.id + " " + ov.mediaTrackGroup.formats[0].id + " " + ov.trackIndices);
        o.putBundle(TrackSelectionOverride.FIELD_TRACK_GROUP, new Bundle());
        // An empty group bundle still reads, with the id left as the empty string.
        assertEquals("", ((TrackSelectionOverride) ap(15, o)).mediaTrackGroup.id);
        o.remove(TrackSelectionOverride.FIELD_TRACKS);
        // Reading an override throws without track indices, and also with no fields at all.
        assertThrows(NullPointerException.class, () -> ap(15, o));
        assertThrows(NullPointerException.class, () -> ap(15, new Bundle()));
    }

    static Bundle span(int type, Bundle data) {
        Bundle s = new Bundle();
        // Each entry ends at index 2 and carries its span type code and an optional parameter
        // bundle.
        s.putInt(CustomSpanBundler.FIELD_END_INDEX, 2);
        s.putInt(CustomSpanBundler.FIELD_TYPE, type);
        s.putBundle(CustomSpanBundler.FIELD_PARAMS, data);
        return s;
    }

    @Test
    public void cueBundleAddsKnownSpansAndReadsPairsTogether() {
        Bundle c = new Bundle(), ruby = new Bundle();
        ruby.putString(RubySpan.FIELD_TEXT, "r");
        c.putCharSequence(Cue.FIELD_TEXT, "abcd");
        // Types 1 and 3 become a RubySpan and a HorizontalTextInVerticalContextSpan. Type 9 adds
        // nothing, so exactly two spans result.
        c.putParcelableArrayList(Cue.FIELD_CUSTOM_SPANS, new ArrayList<>(List.of(span(1, ruby), span(3, null), span(9, null))));
        c.putFloat(Cue.FIELD_LINE, 0.5f);
        c.putInt(Cue.FIELD_WINDOW_COLOR, 5);
        c.putInt(Cue.FIELD_Z_INDEX, 7);
        Cue cue = (Cue) ap(17, c);
        Object[] spans = ((Spanned) cue.text).getSpans(0, 4, Object.class);
        assertEquals("r true", ((RubySpan) spans[0]).rubyText + " "
                + (spans.length == 2 && spans[1] instanceof HorizontalTextInVerticalContextSpan));
        // With no line type in the bundle, the 0.5 line is not kept: line stays -Float.MAX_VALUE
        // and lineType stays Integer.MIN_VALUE. The window color 5 is read but windowColorSet
        // stays false, and code 19 returns the cue's z-index 7.
        assertEquals(-Float.MAX_VALUE + " " + Integer.MIN_VALUE + " false 5 7", cue.line + " " + cue.lineType + " "
                + cue.windowColorSet + " " + cue.windowColor + " " + ap(19, cue));
        c.putByteArray(Cue.FIELD_BITMAP_BYTES, new byte[1]);
        // With bitmap bytes present, the cue is read without text.
        assertNull(((Cue) ap(17, c)).text);
        ruby.remove(RubySpan.FIELD_TEXT);
        // ruby is the params bundle inside c's span list, so removing its text makes the cue read
        // throw.
        assertThrows(NullPointerException.class, () -> ap(17, c));
    }

    @Test
    public void otherTypesExtractorsAndListenerEvents() {
        // Code 18 maps Long.MIN_VALUE + 1 to 0 and leaves Long.MIN_VALUE unchanged.
        assertEquals(Arrays.asList(0L, Long.MIN_VALUE),
                Arrays.asList(ap(18, new CuesWithTiming(-9223372036854775807L)), ap(18, new CuesWithTiming(Long.MIN_VALUE))));
        Track r = new Track();
        // Code 5 hands back the same Track instance and throws ClassCastException for any other
        // type.
        assertSame(r, ap(5, r));
        assertThrows(ClassCastException.class, () -> ap(5, "x"));
        Clock v = new Clock();
        // Code 99 wraps the given Clock in a DefaultAnalyticsCollector.
        assertSame(v, ((DefaultAnalyticsCollector) ap(99, v)).clock);
        Extractor[] e = new TypeAdapter(6).createExtractors();
        Mp4Extractor m = (Mp4Extractor) e[0];
        // Code 6 gives an Mp4Extractor with unsupported subtitle parsing and flags 16, and each
        // call builds a new array.
        assertTrue(m.subtitleParserFactory == SubtitleParser.Factory.UNSUPPORTED && m.flags == 16
                && e != new TypeAdapter(6).createExtractors());
        // Code 7 gives an OggExtractor first.
        assertTrue(new TypeAdapter(7).createExtractors()[0] instanceof OggExtractor);
        List<String> got = new ArrayList<>();
        Player.Listener l = new Player.Listener() {
            public void onPlayerError(ExoPlaybackException x) {
                got.add(x.type + " " + x.errorCode + " " + x.getCause().getMessage());
            }
            public void onRenderedFirstFrame() { got.add("frame"); }
        };
        // Code 21 reports a player error of type 2 and code 1003, whose cause says the release
        // timed out. Code 22 reports the first rendered frame.
        new TypeAdapter(21).invoke(l);
        new TypeAdapter(22).invoke(l);
        assertEquals(List.of("2 1003 Player release timed out.", "frame"), got);
        // Code 23 on a listener with only default methods must not throw.
        new TypeAdapter(23).invoke(new AnalyticsListener() {});
        // Code 40 with a null listener throws NullPointerException.
        assertThrows(NullPointerException.class, () -> new TypeAdapter(40).invoke(null));
    }
}
