// Stand-in for Media3's Format: a track's fields, its bundle keys, DEFAULT the defaults and toBundle() the bundle form.
package androidx.media3.common;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import guava.collect.ImmutableList;
import guava.collect.RegularImmutableList;

public final class Format {
    /** Stand-in for Media3's Format.Builder: collects format fields (unset ones at Format's defaults). */
    public static final class Builder {
        /**
         * Public fields set directly; the library's Builder keeps them private behind chained
         * setters.
         */
        public String id, label, language, codecs, primaryTrackGroupId, containerMimeType, sampleMimeType;
        public ImmutableList labels = RegularImmutableList.EMPTY;
        public int selectionFlags, roleFlags, auxiliaryTrackType, rotationDegrees, encoderDelay, encoderPadding,
                cryptoType;
        public int averageBitrate = -1, peakBitrate = -1, maxInputSize = -1, width = -1, height = -1,
                decodedWidth = -1, decodedHeight = -1, stereoMode = -1, maxSubLayers = -1, channelCount = -1,
                sampleRate = -1, pcmEncoding = -1, accessibilityChannel = -1, tileCountHorizontal = -1,
                tileCountVertical = -1;
        public List<byte[]> initializationData = Collections.emptyList();
        public DrmInitData drmInitData;
        public long subsampleOffsetUs = Long.MAX_VALUE;
        public float frameRate = -1f, pixelWidthHeightRatio = 1f;
        public byte[] projectionData;
        public ColorInfo colorInfo;
    }

    public static final String FIELD_ID = intToStringMaxRadix(0), FIELD_LABEL = intToStringMaxRadix(1),
            FIELD_LABELS = intToStringMaxRadix(2), FIELD_LANGUAGE = intToStringMaxRadix(3),
            FIELD_SELECTION_FLAGS = intToStringMaxRadix(4), FIELD_ROLE_FLAGS = intToStringMaxRadix(5),
            FIELD_AUXILIARY_TRACK_TYPE = intToStringMaxRadix(6), FIELD_AVERAGE_BITRATE = intToStringMaxRadix(7),
            FIELD_PEAK_BITRATE = intToStringMaxRadix(8), FIELD_CODECS = intToStringMaxRadix(9),
            FIELD_PRIMARY_TRACK_GROUP_ID = intToStringMaxRadix(10),
            FIELD_CONTAINER_MIME_TYPE = intToStringMaxRadix(11), FIELD_SAMPLE_MIME_TYPE = intToStringMaxRadix(12),
            FIELD_MAX_INPUT_SIZE = intToStringMaxRadix(13), FIELD_INITIALIZATION_DATA = intToStringMaxRadix(14),
            FIELD_DRM_INIT_DATA = intToStringMaxRadix(15), FIELD_SUBSAMPLE_OFFSET_US = intToStringMaxRadix(16),
            FIELD_WIDTH = intToStringMaxRadix(17), FIELD_HEIGHT = intToStringMaxRadix(18),
            FIELD_DECODED_WIDTH = intToStringMaxRadix(19), FIELD_DECODED_HEIGHT = intToStringMaxRadix(20),
            FIELD_FRAME_RATE = intToStringMaxRadix(21), FIELD_ROTATION_DEGREES = intToStringMaxRadix(22),
            FIELD_PIXEL_WIDTH_HEIGHT_RATIO = intToStringMaxRadix(23),
            FIELD_PROJECTION_DATA = intToStringMaxRadix(24), FIELD_STEREO_MODE = intToStringMaxRadix(25),
            FIELD_MAX_SUB_LAYERS = intToStringMaxRadix(26), FIELD_COLOR_INFO = intToStringMaxRadix(27),
            FIELD_CHANNEL_COUNT = intToStringMaxRadix(28), FIELD_SAMPLE_RATE = intToStringMaxRadix(29),
            FIELD_PCM_ENCODING = intToStringMaxRadix(30), FIELD_ENCODER_DELAY = intToStringMaxRadix(31),
            FIELD_ENCODER_PADDING = intToStringMaxRadix(32), FIELD_ACCESSIBILITY_CHANNEL = intToStringMaxRadix(33),
            FIELD_TILE_COUNT_HORIZONTAL = intToStringMaxRadix(34),
            FIELD_TILE_COUNT_VERTICAL = intToStringMaxRadix(35), FIELD_CRYPTO_TYPE = intToStringMaxRadix(36);
    /**
     * Public here; the library keeps its DEFAULT private and uses it to fill fields missing from a
     * bundle.
     */
    public static final Format DEFAULT = new Format(new Builder());

    public final String id, label, language, codecs, primaryTrackGroupId, containerMimeType, sampleMimeType;
    public final ImmutableList labels;
    public final int selectionFlags, roleFlags, auxiliaryTrackType, averageBitrate, peakBitrate, maxInputSize, width,
            height, decodedWidth, decodedHeight, rotationDegrees, stereoMode, maxSubLayers, channelCount, sampleRate,
            pcmEncoding, encoderDelay, encoderPadding, accessibilityChannel, tileCountHorizontal, tileCountVertical,
            cryptoType;
    public final List<byte[]> initializationData;
    public final DrmInitData drmInitData;
    public final long subsampleOffsetUs;
    public final float frameRate, pixelWidthHeightRatio;
    public final byte[] projectionData;
    public final ColorInfo colorInfo;

    private static String intToStringMaxRadix(int i) {
        return Integer.toString(i, 36);
    }

    /**
     * Copies the builder's values as they are; the library's constructor also normalizes them, for
     * example the language code, labels derived from a lone label, and a crypto type of none
     * turned to unsupported when DRM init data is set.
     */
    public Format(Builder u) {
        id = u.id; label = u.label; labels = u.labels; language = u.language; selectionFlags = u.selectionFlags;
        roleFlags = u.roleFlags; auxiliaryTrackType = u.auxiliaryTrackType; averageBitrate = u.averageBitrate;
        peakBitrate = u.peakBitrate; codecs = u.codecs; primaryTrackGroupId = u.primaryTrackGroupId;
        containerMimeType = u.containerMimeType; sampleMimeType = u.sampleMimeType; maxInputSize = u.maxInputSize;
        initializationData = u.initializationData; drmInitData = u.drmInitData;
        subsampleOffsetUs = u.subsampleOffsetUs; width = u.width; height = u.height; decodedWidth = u.decodedWidth;
        decodedHeight = u.decodedHeight; frameRate = u.frameRate; rotationDegrees = u.rotationDegrees;
        pixelWidthHeightRatio = u.pixelWidthHeightRatio; projectionData = u.projectionData;
        stereoMode = u.stereoMode; colorInfo = u.colorInfo; maxSubLayers = u.maxSubLayers;
        channelCount = u.channelCount; sampleRate = u.sampleRate; pcmEncoding = u.pcmEncoding;
        encoderDelay = u.encoderDelay; encoderPadding = u.encoderPadding;
        accessibilityChannel = u.accessibilityChannel; tileCountHorizontal = u.tileCountHorizontal;
        tileCountVertical = u.tileCountVertical; cryptoType = u.cryptoType;
    }

    /** Writes every field under the keys the bundle reader (TypeAdapter type 14) uses. */
    public Bundle toBundle() {
        Bundle out = new Bundle();
        out.putString(FIELD_ID, id);
        out.putString(FIELD_LABEL, label);
        ArrayList<Bundle> labelBundles = new ArrayList<>();
        for (Object l : labels) {
            Bundle lb = new Bundle();
            lb.putString(Label.FIELD_LANGUAGE_INDEX, ((Label) l).language);
            lb.putString(Label.FIELD_VALUE_INDEX, ((Label) l).value);
            labelBundles.add(lb);
        }
        out.putParcelableArrayList(FIELD_LABELS, labelBundles);
        out.putString(FIELD_LANGUAGE, language);
        out.putInt(FIELD_SELECTION_FLAGS, selectionFlags);
        out.putInt(FIELD_ROLE_FLAGS, roleFlags);
        out.putInt(FIELD_AUXILIARY_TRACK_TYPE, auxiliaryTrackType);
        out.putInt(FIELD_AVERAGE_BITRATE, averageBitrate);
        out.putInt(FIELD_PEAK_BITRATE, peakBitrate);
        out.putString(FIELD_CODECS, codecs);
        out.putString(FIELD_PRIMARY_TRACK_GROUP_ID, primaryTrackGroupId);
        out.putString(FIELD_CONTAINER_MIME_TYPE, containerMimeType);
        out.putString(FIELD_SAMPLE_MIME_TYPE, sampleMimeType);
        out.putInt(FIELD_MAX_INPUT_SIZE, maxInputSize);
        for (int j = 0; j < initializationData.size(); j++) {
            out.putByteArray(FIELD_INITIALIZATION_DATA + "_" + Integer.toString(j, 36), initializationData.get(j));
        }
        out.putParcelable(FIELD_DRM_INIT_DATA, drmInitData);
        out.putLong(FIELD_SUBSAMPLE_OFFSET_US, subsampleOffsetUs);
        out.putInt(FIELD_WIDTH, width);
        out.putInt(FIELD_HEIGHT, height);
        out.putInt(FIELD_DECODED_WIDTH, decodedWidth);
        out.putInt(FIELD_DECODED_HEIGHT, decodedHeight);
        out.putFloat(FIELD_FRAME_RATE, frameRate);
        out.putInt(FIELD_ROTATION_DEGREES, rotationDegrees);
        out.putFloat(FIELD_PIXEL_WIDTH_HEIGHT_RATIO, pixelWidthHeightRatio);
        out.putByteArray(FIELD_PROJECTION_DATA, projectionData);
        out.putInt(FIELD_STEREO_MODE, stereoMode);
        if (colorInfo != null) {
            out.putBundle(FIELD_COLOR_INFO, colorInfo.toBundle());
        }
        out.putInt(FIELD_MAX_SUB_LAYERS, maxSubLayers);
        out.putInt(FIELD_CHANNEL_COUNT, channelCount);
        out.putInt(FIELD_SAMPLE_RATE, sampleRate);
        out.putInt(FIELD_PCM_ENCODING, pcmEncoding);
        out.putInt(FIELD_ENCODER_DELAY, encoderDelay);
        out.putInt(FIELD_ENCODER_PADDING, encoderPadding);
        out.putInt(FIELD_ACCESSIBILITY_CHANNEL, accessibilityChannel);
        out.putInt(FIELD_TILE_COUNT_HORIZONTAL, tileCountHorizontal);
        out.putInt(FIELD_TILE_COUNT_VERTICAL, tileCountVertical);
        out.putInt(FIELD_CRYPTO_TYPE, cryptoType);
        return out;
    }
}
