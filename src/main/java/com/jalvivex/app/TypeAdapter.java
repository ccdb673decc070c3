/*
 * Bundles many small adapters behind one integer type code chosen at construction. apply converts
 * values: it quotes media-type parameters, copies multisets, formats label text, and converts
 * Bundles to and from media3 subtitle configurations, formats, track overrides, track groups and
 * cues. onActivityResult routes results to MainActivity, createExtractors picks an MP4 or Ogg
 * extractor, and invoke fires player listener events. The code is shared by all four methods, so
 * an instance must be used through the interface its code was made for, and each switch sends
 * unlisted codes to its default branch. Case 15 reuses this class, building a TypeAdapter(14) to
 * decode each nested Format bundle.
 */
package com.jalvivex.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.media3.common.ColorInfo;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.Label;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Player;
import androidx.media3.common.SubtitleConfiguration;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CustomSpanBundler;
import androidx.media3.common.text.HorizontalTextInVerticalContextSpan;
import androidx.media3.common.text.RubySpan;
import androidx.media3.common.text.TextEmphasisSpan;
import androidx.media3.common.text.VoiceSpan;
import androidx.media3.common.util.BundleCollectionUtil;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleParser;

import com.google.common.base.CharMatcher;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.primitives.Ints;

import guava.collect.ImmutableCollection;
import guava.collect.ImmutableList;
import guava.collect.ImmutableMultiset;
import guava.collect.Multiset;
import guava.collect.ObjectCountHashMap;
import guava.collect.RegularImmutableList;
import guava.collect.RegularImmutableMultiset;
import guava.net.MediaType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class TypeAdapter implements ActivityResultCallback, Function<Object, Object>, ExtractorsFactory, ListenerSet.Event {
    /**
     * The selector read by every switch below; it is final, so an instance's behavior is fixed at
     * construction.
     */
    public final int type;
    public TypeAdapter(int type) {
        this.type = type;
    }
    @Override
    public final Object apply(Object obj) {
        // Each case casts obj to the type it expects, so an input of the wrong type throws
        // ClassCastException.
        switch (this.type) {
            case 5:
                // This case only performs a checked cast: the same object comes back, and anything
                // that is not a Track throws ClassCastException.
                return (Track) obj;
            case 8: {
                String text = (String) obj;
                CharMatcher matcher = MediaType.TOKEN_MATCHER;
                boolean allMatch = true;
                int index = 0;
                // The scan stops at the first character the matcher rejects, because allMatch then
                // turns false and ends the loop.
                while (allMatch && index < text.length()) {
                    allMatch = matcher.matches(text.charAt(index));
                    index++;
                }
                // Quote the value unless every character may stand bare; CR, backslash and quote get escaped.
                if (!allMatch || text.isEmpty()) {
                    // The extra 16 only sets the initial capacity for the quotes and escapes;
                    // StringBuilder still grows if more room is needed.
                    int length = text.length() + 16;
                    StringBuilder builder = new StringBuilder(length);
                    builder.append('\"');
                    int position = 0;
                    while (position < text.length()) {
                        char charAt = text.charAt(position);
                        // Each of the three escaped characters gets one backslash in front, so
                        // once quoting applies, a"b comes out as "a\"b". Empty input comes out as
                        // just the two quote marks.
                        if (charAt == '\r' || charAt == '\\' || charAt == '\"') {
                            builder.append('\\');
                        }
                        builder.append(charAt);
                        position++;
                    }
                    builder.append('\"');
                    text = builder.toString();
                }
                // Non-empty input whose characters all pass the matcher is returned as the very
                // same String, unquoted.
                return text;
            }
            case 9: {
                // The input must be a Collection. Elements are counted, so duplicates become
                // counts rather than separate entries.
                Iterable iterable = (Collection) obj;
                // An existing ImmutableMultiset is returned as the same instance, not copied.
                if (iterable instanceof ImmutableMultiset) {
                    return iterable;
                }
                int expectedSize;
                // Presizing uses the source's elementSet() size when available, otherwise 11.
                if (iterable instanceof Multiset) {
                    expectedSize = ((RegularImmutableMultiset) iterable).elementSet().size();
                } else {
                    expectedSize = 11;
                }
                ImmutableMultiset.Builder builder = new ImmutableMultiset.Builder();
                // The builder stays unfinished (buildInvoked false) while elements are added, and is
                // flipped to true only just before RegularImmutableMultiset takes its storage.
                builder.buildInvoked = false;
                // The count map is created, sized and installed as the builder's contents by hand
                // before any element is added.
                ObjectCountHashMap counts = new ObjectCountHashMap();
                counts.init(expectedSize);
                builder.contents = counts;
                if (iterable instanceof Multiset) {
                    Multiset source = (Multiset) iterable;
                    ObjectCountHashMap sourceCounts = source instanceof RegularImmutableMultiset ? ((RegularImmutableMultiset) source).contents : null;
                    if (sourceCounts != null) {
                        // Capacity is raised up front to at least the source's distinct-element
                        // count, so the copy loop does not have to grow the map.
                        counts.ensureCapacity(Math.max(counts.size, sourceCounts.size));
                        // An index of -1 means done. An empty source skips the loop entirely, and
                        // the loop resets index to -1 after the last slot.
                        int index = sourceCounts.size != 0 ? 0 : -1;
                        while (index >= 0) {
                            // Both bound checks guard the same index because keys and values are
                            // parallel arrays: slot i of keys pairs with slot i of values.
                            Preconditions.checkElementIndex(index, sourceCounts.size);
                            Object element = sourceCounts.keys[index];
                            Preconditions.checkElementIndex(index, sourceCounts.size);
                            // addCopies takes the count first, then the element. Copying follows
                            // slot order, so a source holding a twice and b once calls
                            // addCopies(2, a) and then addCopies(1, b).
                            builder.addCopies(sourceCounts.values[index], element);
                            index++;
                            if (index >= sourceCounts.size) {
                                index = -1;
                            }
                        }
                    } else {
                        ImmutableMultiset sourceCollection = (ImmutableMultiset) source;
                        Set entrySet = sourceCollection.entrySet();
                        ObjectCountHashMap builderCounts = builder.contents;
                        builderCounts.ensureCapacity(Math.max(builderCounts.size, entrySet.size()));
                        // Each entry adds its element with getCount() copies, the same result as
                        // the slot-copy path above.
                        for (Multiset.Entry entry : sourceCollection.entrySet()) {
                            Object element = entry.element;
                            builder.addCopies(entry.getCount(), element);
                        }
                    }
                } else {
                    // A plain collection adds one occurrence per element, so [x, x, y] yields x
                    // with count 2 and y with count 1.
                    for (Object element : iterable) {
                        builder.add(element);
                    }
                }
                Objects.requireNonNull(builder.contents);
                // An empty result always returns the shared RegularImmutableMultiset.EMPTY instead
                // of a new object.
                if (builder.contents.size == 0) {
                    return RegularImmutableMultiset.EMPTY;
                }
                builder.buildInvoked = true;
                return new RegularImmutableMultiset(builder.contents);
            }
            case 10: {
                Label label = (Label) obj;
                // The text is language, colon, space, value; for example, language en and value
                // English give "en: English". A null language prints as the word null.
                return label.language + ": " + label.value;
            }
            case 11: {
                DeviceInfo value = (DeviceInfo) obj;
                // Dereferences the input, so a null DeviceInfo fails with NullPointerException
                // before any Bundle is made.
                value.getClass();
                Bundle bundle = new Bundle();
                int first = value.playbackType;
                // Zero values are omitted. A DeviceInfo with playbackType 1 and both volumes 0
                // gives a Bundle holding only the playback-type key, and one with all three at
                // zero gives an empty Bundle.
                if (first != 0) {
                    bundle.putInt(DeviceInfo.FIELD_PLAYBACK_TYPE, first);
                }
                int second = value.minVolume;
                if (second != 0) {
                    bundle.putInt(DeviceInfo.FIELD_MIN_VOLUME, second);
                }
                int third = value.maxVolume;
                if (third != 0) {
                    bundle.putInt(DeviceInfo.FIELD_MAX_VOLUME, third);
                }
                return bundle;
            }
            case 12: {
                SubtitleConfiguration config = (SubtitleConfiguration) obj;
                // A null configuration fails here with NullPointerException, before anything is
                // written.
                config.getClass();
                Bundle bundle = new Bundle();
                // The Parcelable under FIELD_URI is always written; the other fields are written only
                // when non-null or non-zero. Case 13 reads the same keys back.
                bundle.putParcelable(SubtitleConfiguration.FIELD_URI, config.uri);
                String str = config.mimeType;
                if (str != null) {
                    bundle.putString(SubtitleConfiguration.FIELD_MIME_TYPE, str);
                }
                String str2 = config.language;
                if (str2 != null) {
                    bundle.putString(SubtitleConfiguration.FIELD_LANGUAGE, str2);
                }
                int flags = config.selectionFlags;
                if (flags != 0) {
                    bundle.putInt(SubtitleConfiguration.FIELD_SELECTION_FLAGS, flags);
                }
                int roles = config.roleFlags;
                if (roles != 0) {
                    bundle.putInt(SubtitleConfiguration.FIELD_ROLE_FLAGS, roles);
                }
                String str3 = config.label;
                if (str3 != null) {
                    bundle.putString(SubtitleConfiguration.FIELD_LABEL, str3);
                }
                String str4 = config.id;
                if (str4 != null) {
                    bundle.putString(SubtitleConfiguration.FIELD_ID, str4);
                }
                return bundle;
            }
            case 13: {
                Bundle bundle = (Bundle) obj;
                Uri uri = (Uri) bundle.getParcelable(SubtitleConfiguration.FIELD_URI);
                // A bundle without the FIELD_URI Uri fails here with NullPointerException; missing
                // strings read back as null and missing ints as 0.
                uri.getClass();
                String string = bundle.getString(SubtitleConfiguration.FIELD_MIME_TYPE);
                String string2 = bundle.getString(SubtitleConfiguration.FIELD_LANGUAGE);
                int flags = bundle.getInt(SubtitleConfiguration.FIELD_SELECTION_FLAGS, 0);
                int roles = bundle.getInt(SubtitleConfiguration.FIELD_ROLE_FLAGS, 0);
                String string3 = bundle.getString(SubtitleConfiguration.FIELD_LABEL);
                String string4 = bundle.getString(SubtitleConfiguration.FIELD_ID);
                SubtitleConfiguration.Builder builder = new SubtitleConfiguration.Builder();
                builder.uri = uri;
                // The stored mime type is normalized on the way in, so the rebuilt configuration
                // may hold a different spelling than the one case 12 encoded.
                builder.mimeType = MimeTypes.normalizeMimeType(string);
                builder.language = string2;
                builder.selectionFlags = flags;
                builder.roleFlags = roles;
                builder.label = string3;
                builder.id = string4;
                return new SubtitleConfiguration(builder);
            }
            case 14: {
                Bundle bundle = (Bundle) obj;
                // Supplies the fallback value for each scalar field read below.
                Format defaults = Format.DEFAULT;
                Format.Builder builder = new Format.Builder();
                if (bundle != null) {
                    // Sets the class loader before any read, so Parcelable values such as
                    // DrmInitData are unparcelled with the class loader of media3's
                    // BundleCollectionUtil.
                    bundle.setClassLoader(BundleCollectionUtil.class.getClassLoader());
                }
                // Every absent key falls back to the matching field of Format.DEFAULT.
                String string = bundle.getString(Format.FIELD_ID);
                String defaultString = defaults.id;
                if (string == null) {
                    string = defaultString;
                }
                builder.id = string;
                String string2 = bundle.getString(Format.FIELD_LABEL);
                String str2 = defaults.label;
                if (string2 != null) {
                    str2 = string2;
                }
                builder.label = str2;
                // Labels fall back to an empty list rather than to Format.DEFAULT, and each
                // element of the stored list must be a Bundle.
                ArrayList labelBundles = bundle.getParcelableArrayList(Format.FIELD_LABELS);
                RegularImmutableList labels;
                if (labelBundles == null) {
                    labels = RegularImmutableList.EMPTY;
                } else {
                    ImmutableList.Builder labelsBuilder = ImmutableList.builder();
                    for (int index = 0; index < labelBundles.size(); index++) {
                        Bundle labelBundle = (Bundle) labelBundles.get(index);
                        labelBundle.getClass();
                        // Each label needs a non-null value string or this throws; the language
                        // string may be null.
                        labelsBuilder.add(new Label(labelBundle.getString(Label.FIELD_LANGUAGE_INDEX), (String) Objects.requireNonNull(labelBundle.getString(Label.FIELD_VALUE_INDEX))));
                    }
                    labels = labelsBuilder.build();
                }
                builder.labels = ImmutableList.copyOf(labels);
                String string3 = bundle.getString(Format.FIELD_LANGUAGE);
                String str3 = defaults.language;
                if (string3 == null) {
                    string3 = str3;
                }
                builder.language = string3;
                builder.selectionFlags = bundle.getInt(Format.FIELD_SELECTION_FLAGS, defaults.selectionFlags);
                builder.roleFlags = bundle.getInt(Format.FIELD_ROLE_FLAGS, defaults.roleFlags);
                builder.auxiliaryTrackType = bundle.getInt(Format.FIELD_AUXILIARY_TRACK_TYPE, defaults.auxiliaryTrackType);
                builder.averageBitrate = bundle.getInt(Format.FIELD_AVERAGE_BITRATE, defaults.averageBitrate);
                builder.peakBitrate = bundle.getInt(Format.FIELD_PEAK_BITRATE, defaults.peakBitrate);
                String string4 = bundle.getString(Format.FIELD_CODECS);
                String str4 = defaults.codecs;
                if (string4 == null) {
                    string4 = str4;
                }
                builder.codecs = string4;
                String string5 = bundle.getString(Format.FIELD_PRIMARY_TRACK_GROUP_ID);
                String str5 = defaults.primaryTrackGroupId;
                if (string5 != null) {
                    str5 = string5;
                }
                builder.primaryTrackGroupId = str5;
                String string6 = bundle.getString(Format.FIELD_CONTAINER_MIME_TYPE);
                String str6 = defaults.containerMimeType;
                if (string6 == null) {
                    string6 = str6;
                }
                // Both mime types are normalized after the fallback is chosen, so a default value
                // also goes through normalizeMimeType when its key is absent.
                builder.containerMimeType = MimeTypes.normalizeMimeType(string6);
                String string7 = bundle.getString(Format.FIELD_SAMPLE_MIME_TYPE);
                String str7 = defaults.sampleMimeType;
                if (string7 != null) {
                    str7 = string7;
                }
                builder.sampleMimeType = MimeTypes.normalizeMimeType(str7);
                builder.maxInputSize = bundle.getInt(Format.FIELD_MAX_INPUT_SIZE, defaults.maxInputSize);
                // Byte arrays are stored under the key plus a base-36 index until one is missing.
                ArrayList arrayList = new ArrayList();
                while (true) {
                    // Each key is the base key, an underscore and the current list size in base
                    // 36. The first array is read from suffix _0, the eleventh from _a and the
                    // thirty-seventh from _10.
                    byte[] byteArray = bundle.getByteArray(Format.FIELD_INITIALIZATION_DATA + "_" + Integer.toString(arrayList.size(), 36));
                    // The first missing index ends the list, so arrays stored at _0 and _2 without
                    // _1 yield only the one from _0.
                    if (byteArray == null) {
                        break;
                    }
                    arrayList.add(byteArray);
                }
                // When no _0 key exists, the result is an empty list, not null.
                builder.initializationData = arrayList;
                // Drm init data and, below, projection data have no Format.DEFAULT fallback, so an
                // absent key leaves them null.
                builder.drmInitData = (DrmInitData) bundle.getParcelable(Format.FIELD_DRM_INIT_DATA);
                builder.subsampleOffsetUs = bundle.getLong(Format.FIELD_SUBSAMPLE_OFFSET_US, defaults.subsampleOffsetUs);
                builder.width = bundle.getInt(Format.FIELD_WIDTH, defaults.width);
                builder.height = bundle.getInt(Format.FIELD_HEIGHT, defaults.height);
                builder.decodedWidth = bundle.getInt(Format.FIELD_DECODED_WIDTH, defaults.decodedWidth);
                builder.decodedHeight = bundle.getInt(Format.FIELD_DECODED_HEIGHT, defaults.decodedHeight);
                builder.frameRate = bundle.getFloat(Format.FIELD_FRAME_RATE, defaults.frameRate);
                builder.rotationDegrees = bundle.getInt(Format.FIELD_ROTATION_DEGREES, defaults.rotationDegrees);
                builder.pixelWidthHeightRatio = bundle.getFloat(Format.FIELD_PIXEL_WIDTH_HEIGHT_RATIO, defaults.pixelWidthHeightRatio);
                builder.projectionData = bundle.getByteArray(Format.FIELD_PROJECTION_DATA);
                builder.stereoMode = bundle.getInt(Format.FIELD_STEREO_MODE, defaults.stereoMode);
                builder.maxSubLayers = bundle.getInt(Format.FIELD_MAX_SUB_LAYERS, defaults.maxSubLayers);
                Bundle colorBundle = bundle.getBundle(Format.FIELD_COLOR_INFO);
                if (colorBundle != null) {
                    // Only built when the sub-bundle exists; absent int fields become -1 and
                    // colorInfo otherwise stays unset.
                    builder.colorInfo = new ColorInfo(colorBundle.getInt(ColorInfo.FIELD_COLOR_SPACE, -1), colorBundle.getInt(ColorInfo.FIELD_COLOR_RANGE, -1), colorBundle.getInt(ColorInfo.FIELD_COLOR_TRANSFER, -1), colorBundle.getByteArray(ColorInfo.FIELD_HDR_STATIC_INFO), colorBundle.getInt(ColorInfo.FIELD_LUMA_BITDEPTH, -1), colorBundle.getInt(ColorInfo.FIELD_CHROMA_BITDEPTH, -1));
                }
                builder.channelCount = bundle.getInt(Format.FIELD_CHANNEL_COUNT, defaults.channelCount);
                builder.sampleRate = bundle.getInt(Format.FIELD_SAMPLE_RATE, defaults.sampleRate);
                builder.pcmEncoding = bundle.getInt(Format.FIELD_PCM_ENCODING, defaults.pcmEncoding);
                builder.encoderDelay = bundle.getInt(Format.FIELD_ENCODER_DELAY, defaults.encoderDelay);
                builder.encoderPadding = bundle.getInt(Format.FIELD_ENCODER_PADDING, defaults.encoderPadding);
                builder.accessibilityChannel = bundle.getInt(Format.FIELD_ACCESSIBILITY_CHANNEL, defaults.accessibilityChannel);
                builder.tileCountHorizontal = bundle.getInt(Format.FIELD_TILE_COUNT_HORIZONTAL, defaults.tileCountHorizontal);
                builder.tileCountVertical = bundle.getInt(Format.FIELD_TILE_COUNT_VERTICAL, defaults.tileCountVertical);
                builder.cryptoType = bundle.getInt(Format.FIELD_CRYPTO_TYPE, defaults.cryptoType);
                return new Format(builder);
            }
            case 15: {
                Bundle bundle = (Bundle) obj;
                Bundle groupBundle = bundle.getBundle(TrackSelectionOverride.FIELD_TRACK_GROUP);
                // The nested track-group bundle is required; if it is missing, this check throws
                // NullPointerException.
                groupBundle.getClass();
                ArrayList formatBundles = groupBundle.getParcelableArrayList(TrackGroup.FIELD_FORMATS);
                ImmutableCollection formats;
                if (formatBundles == null) {
                    formats = RegularImmutableList.EMPTY;
                } else {
                    // Each element of the format list is decoded by a new TypeAdapter(14), the
                    // Format reader in case 14.
                    formats = BundleCollectionUtil.fromBundleList(new TypeAdapter(14), formatBundles);
                }
                // A missing id becomes the empty string rather than null.
                String id = groupBundle.getString(TrackGroup.FIELD_ID, "");
                Format[] formatArray = (Format[]) formats.toArray(new Format[0]);
                TrackGroup group = new TrackGroup(id, formatArray);
                int[] intArray = bundle.getIntArray(TrackSelectionOverride.FIELD_TRACKS);
                // The tracks int array is required as well; without it, NullPointerException is
                // thrown here.
                intArray.getClass();
                // Ints.asList wraps the int array as a fixed-size List of Integer for the
                // override.
                List indices = Ints.asList(intArray);
                return new TrackSelectionOverride(group, indices);
            }
            case 16: {
                Tracks.Group value = (Tracks.Group) obj;
                value.getClass();
                Bundle bundle = new Bundle();
                // Unlike the encoders above, this one writes every field unconditionally, and the
                // track group is nested as its own Bundle through toBundle.
                bundle.putBundle(Tracks.Group.FIELD_TRACK_GROUP, value.mediaTrackGroup.toBundle());
                bundle.putIntArray(Tracks.Group.FIELD_TRACK_SUPPORT, value.trackSupport);
                bundle.putBooleanArray(Tracks.Group.FIELD_TRACK_SELECTED, value.trackSelected);
                bundle.putBoolean(Tracks.Group.FIELD_ADAPTIVE_SUPPORTED, value.adaptiveSupported);
                return bundle;
            }
            case 17: {
                Bundle bundle = (Bundle) obj;
                CharSequence text = bundle.getCharSequence(Cue.FIELD_TEXT);
                // Custom spans are rebuilt only when both the text and the span list are present.
                // Text without a span list stays the stored CharSequence.
                if (text != null) {
                    ArrayList spanBundles = bundle.getParcelableArrayList(Cue.FIELD_CUSTOM_SPANS);
                    if (spanBundles != null) {
                        // The spans are set on this SpannableString, which has already replaced
                        // text, so the returned cue carries them.
                        SpannableString spannable = SpannableString.valueOf(text);
                        text = spannable;
                        int spanCount = spanBundles.size();
                        for (int index = 0; index < spanCount; index++) {
                            Bundle spanBundle = (Bundle) spanBundles.get(index);
                            int start = spanBundle.getInt(CustomSpanBundler.FIELD_START_INDEX);
                            int end = spanBundle.getInt(CustomSpanBundler.FIELD_END_INDEX);
                            int flags = spanBundle.getInt(CustomSpanBundler.FIELD_FLAGS);
                            // A span bundle without a type reads -1 and, like any type other than
                            // 1 to 4, is skipped without error.
                            int spanType = spanBundle.getInt(CustomSpanBundler.FIELD_TYPE, -1);
                            Bundle spanData = spanBundle.getBundle(CustomSpanBundler.FIELD_PARAMS);
                            // Types 1, 2 and 4 need the params bundle. Types 1 and 4 also need a
                            // non-null string there, or NullPointerException is thrown.
                            if (spanType == 1) {
                                spanData.getClass();
                                spannable.setSpan(new RubySpan((String) Objects.requireNonNull(spanData.getString(RubySpan.FIELD_TEXT)), spanData.getInt(RubySpan.FIELD_POSITION)), start, end, flags);
                            } else if (spanType == 2) {
                                spanData.getClass();
                                spannable.setSpan(new TextEmphasisSpan(spanData.getInt(TextEmphasisSpan.FIELD_MARK_SHAPE), spanData.getInt(TextEmphasisSpan.FIELD_MARK_FILL), spanData.getInt(TextEmphasisSpan.FIELD_POSITION)), start, end, flags);
                            } else if (spanType == 3) {
                                // Type 3 carries no parameters, so its params bundle is never
                                // read.
                                spannable.setSpan(new HorizontalTextInVerticalContextSpan(), start, end, flags);
                            } else if (spanType == 4) {
                                spanData.getClass();
                                spannable.setSpan(new VoiceSpan((String) Objects.requireNonNull(spanData.getString(VoiceSpan.FIELD_NAME))), start, end, flags);
                            }
                        }
                    }
                }
                Layout.Alignment textAlignment = (Layout.Alignment) bundle.getSerializable(Cue.FIELD_TEXT_ALIGNMENT);
                Layout.Alignment multiRowAlignment = (Layout.Alignment) bundle.getSerializable(Cue.FIELD_MULTI_ROW_ALIGNMENT);
                // Text is dropped whenever a bitmap is present.
                Bitmap bitmap = (Bitmap) bundle.getParcelable(Cue.FIELD_BITMAP_PARCELABLE);
                // The Parcelable bitmap wins over the byte form, and the bytes are decoded only
                // when it is absent. Text is cleared whenever the bytes exist, even if decoding
                // yields null.
                if (bitmap == null) {
                    byte[] bitmapBytes = bundle.getByteArray(Cue.FIELD_BITMAP_BYTES);
                    if (bitmapBytes != null) {
                        bitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
                        text = null;
                    }
                } else {
                    text = null;
                }
                // -Float.MAX_VALUE and Integer.MIN_VALUE serve as "not set"
                // markers for the fields below.
                float line = -Float.MAX_VALUE;
                int lineType = Integer.MIN_VALUE;
                // Line and line type are read only as a pair; a bundle with just one of the two
                // keys leaves both at their markers.
                if (bundle.containsKey(Cue.FIELD_LINE) && bundle.containsKey(Cue.FIELD_LINE_TYPE)) {
                    line = bundle.getFloat(Cue.FIELD_LINE);
                    lineType = bundle.getInt(Cue.FIELD_LINE_TYPE);
                }
                // Each of these single fields falls back to its own marker when its key is
                // missing.
                int lineAnchor = bundle.containsKey(Cue.FIELD_LINE_ANCHOR) ? bundle.getInt(Cue.FIELD_LINE_ANCHOR) : Integer.MIN_VALUE;
                float position = bundle.containsKey(Cue.FIELD_POSITION) ? bundle.getFloat(Cue.FIELD_POSITION) : -Float.MAX_VALUE;
                int positionAnchor = bundle.containsKey(Cue.FIELD_POSITION_ANCHOR) ? bundle.getInt(Cue.FIELD_POSITION_ANCHOR) : Integer.MIN_VALUE;
                float textSize = -Float.MAX_VALUE;
                int textSizeType = Integer.MIN_VALUE;
                // Same pairing for text size: both of its keys must be present.
                if (bundle.containsKey(Cue.FIELD_TEXT_SIZE) && bundle.containsKey(Cue.FIELD_TEXT_SIZE_TYPE)) {
                    textSize = bundle.getFloat(Cue.FIELD_TEXT_SIZE);
                    textSizeType = bundle.getInt(Cue.FIELD_TEXT_SIZE_TYPE);
                }
                float size = bundle.containsKey(Cue.FIELD_SIZE) ? bundle.getFloat(Cue.FIELD_SIZE) : -Float.MAX_VALUE;
                float bitmapHeight = bundle.containsKey(Cue.FIELD_BITMAP_HEIGHT) ? bundle.getFloat(Cue.FIELD_BITMAP_HEIGHT) : -Float.MAX_VALUE;
                // Window color defaults to black and counts as set only when the color key exists
                // and FIELD_WINDOW_COLOR_SET is true.
                int windowColor = Color.BLACK;
                boolean windowColorSet = false;
                if (bundle.containsKey(Cue.FIELD_WINDOW_COLOR)) {
                    windowColor = bundle.getInt(Cue.FIELD_WINDOW_COLOR);
                    windowColorSet = true;
                }
                // The stored flag can switch windowColorSet off, so a bundle with a color but no
                // true flag keeps that color value with windowColorSet false.
                if (!bundle.getBoolean(Cue.FIELD_WINDOW_COLOR_SET, false)) {
                    windowColorSet = false;
                }
                int verticalType = bundle.containsKey(Cue.FIELD_VERTICAL_TYPE) ? bundle.getInt(Cue.FIELD_VERTICAL_TYPE) : Integer.MIN_VALUE;
                // Shear and z-index default to 0 rather than to a not-set marker.
                float shearDegrees = bundle.containsKey(Cue.FIELD_SHEAR_DEGREES) ? bundle.getFloat(Cue.FIELD_SHEAR_DEGREES) : 0.0f;
                int zIndex = bundle.containsKey(Cue.FIELD_Z_INDEX) ? bundle.getInt(Cue.FIELD_Z_INDEX) : 0;
                // The constructor takes textSizeType before textSize, the reverse of the order in
                // which they are read above.
                return new Cue(text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shearDegrees, zIndex);
            }
            case 18: {
                long value = ((CuesWithTiming) obj).startTimeUs;
                // Only a start time equal to Long.MIN_VALUE + 1 becomes 0; every other start time,
                // including other negative ones, is returned unchanged.
                return value == -9223372036854775807L ? 0L : value;
            }
            case 19:
                // Returns the cue's z-index, boxed as an Integer.
                return ((Cue) obj).zIndex;
            default:
                // Every type not listed above lands here, so obj must be a Clock.
                return new DefaultAnalyticsCollector((Clock) obj);
        }
    }
    @Override
    public final void onActivityResult(Object obj) {
        // A result whose runtime type does not match its branch throws ClassCastException at the
        // cast, before MainActivity is called.
        switch (this.type) {
            case 0:
                // Type 0 expects an ActivityResult result; any other type expects a Map.
                MainActivity.deliverActivityResult((ActivityResult) obj);
                return;
            default:
                MainActivity.deliverPermissionResult((Map) obj);
                return;
        }
    }
    @Override
    public final Extractor[] createExtractors() {
        switch (this.type) {
            // Type 6 gives a single MP4 extractor built with SubtitleParser.Factory.UNSUPPORTED
            // and flags 16, and every other type gives a single Ogg extractor. Each call creates
            // new instances.
            case 6:
                return new Extractor[]{new Mp4Extractor(SubtitleParser.Factory.UNSUPPORTED, 16)};
            default:
                return new Extractor[]{new OggExtractor()};
        }
    }
    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            // Builds a new playback error wrapping an ExoTimeoutException with the release-timeout
            // message for every listener it is invoked on, and reports it through onPlayerError.
            case 21:
                ((Player.Listener) obj).onPlayerError(new ExoPlaybackException(2, new ExoTimeoutException("Player release timed out."), 1003));
                return;
            case 22:
                ((Player.Listener) obj).onRenderedFirstFrame();
                return;
            case 23:
                ((AnalyticsListener) obj).getClass();
                return;
            case 24:
                ((AnalyticsListener) obj).getClass();
                return;
            case 25:
                ((AnalyticsListener) obj).getClass();
                return;
            case 26:
                ((AnalyticsListener) obj).getClass();
                return;
            case 27:
                ((AnalyticsListener) obj).getClass();
                return;
            case 28:
                ((AnalyticsListener) obj).getClass();
                return;
            default:
                ((AnalyticsListener) obj).getClass();
                return;
        }
    }
}
