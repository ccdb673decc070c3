/*
 * Packs many unrelated helpers into one class. The final type field picks a role, and the shared
 * index, value and extra fields are reused differently by each role. Each constructor sets type
 * and fills those fields, and the methods for a role cast the fields to what that constructor
 * stored. A method called on a holder built for another role typically fails with a
 * ClassCastException or NullPointerException. Only equals and toString branch on type; every other
 * method relies on the caller picking the right holder.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.Xml;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.appcompat.widget.TintInfo;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.res.ColorStateListInflaterCompat;
import androidx.core.content.res.ColorStops;
import androidx.core.content.res.TypedArrayUtils;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.media3.common.Format;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.rtsp.RtspClient;
import androidx.media3.exoplayer.rtsp.RtspHeaders;
import androidx.media3.exoplayer.rtsp.RtspMessageUtil;
import androidx.media3.exoplayer.rtsp.RtspPlaybackException;
import androidx.media3.exoplayer.rtsp.RtspRequest;
import androidx.media3.exoplayer.source.DownstreamFormatChangedEvent;
import androidx.media3.exoplayer.source.ListenerAndHandler;
import androidx.media3.exoplayer.source.ListenerEventRunnable;
import androidx.media3.exoplayer.source.LoadCanceledEvent;
import androidx.media3.exoplayer.source.LoadErrorEvent;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.LoadStartedOrCompletedEvent;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import androidx.media3.exoplayer.source.UpstreamDiscardedEvent;
import androidx.media3.exoplayer.source.chunk.BundledChunkExtractor;
import androidx.media3.extractor.BinarySearchSeeker.TimestampSearchResult;
import androidx.media3.extractor.BinarySearchSeeker.TimestampSeeker;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.text.DefaultSubtitleParserFactory;
import androidx.media3.extractor.ts.TsUtil;
import androidx.media3.session.CallWithControllerRunnable;
import androidx.media3.session.MediaItemsResolvedTask;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionLegacyStub;

import arrays.ArrayTypes;

import coil.drawable.CrossfadeDrawable;
import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;
import coil.target.ImageViewTarget;
import coil.transition.Transition;

import com.google.common.base.CharMatcher;
import com.google.common.base.Preconditions;
import com.google.common.collect.Iterables;
import com.google.common.util.concurrent.FutureCallback;

import guava.base.SeparatorMatcherStrategy;
import guava.base.SeparatorStrategy;
import guava.base.Strategy;
import guava.collect.CollectPreconditions;
import guava.collect.DuplicateKey;
import guava.collect.ImmutableCollection;
import guava.collect.ImmutableListMultimap;
import guava.collect.ImmutableMap;
import guava.collect.RegularImmutableList;
import guava.collect.RegularImmutableMap;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.NoWhenBranchMatchedException;

import okhttp3.Protocol;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MultiTypeHolder implements FutureCallback<Object>, Transition, TimestampSeeker
{
    /**
     * Serves as a counter, cursor, count, status or duration depending on the role. In role 7, -1
     * means no cursor position yet.
     */
    public int index;
    /**
     * Primary payload of the role, cast by each method to the type its constructor stored.
     */
    public Object value;
    /**
     * Secondary payload of the role, cast the same way as value.
     */
    public Object extra;
    /**
     * Fixed at construction. equals and toString switch on it, and other methods do not check it.
     */
    public final int type;

    /**
     * Role 7 keeps an empty SparseArray in value with index -1, which get(int) reads as its
     * cursor, and keeps the consumer in extra.
     */
    public MultiTypeHolder(Consumer e)
    {
        this.type = 7;
        this.value = new SparseArray();
        this.extra = e;
        this.index = -1;
    }

    /**
     * Role 14 keeps the data source factory in value and a configured BundledChunkExtractor.Factory
     * in extra. Index (segments per load) starts at 1.
     */
    public MultiTypeHolder(DataSource.Factory dataSourceFactory)
    {
        this.type = 14;
        BundledChunkExtractor.Factory e = new BundledChunkExtractor.Factory();
        e.subtitleParserFactory = new DefaultSubtitleParserFactory();
        e.codecsToParseWithinGopSampleDependencies = 3;
        this.extra = e;
        this.value = dataSourceFactory;
        this.index = 1;
    }

    /**
     * Role 1 reports true only for a color state list result (no shader in value) whose list in
     * extra is stateful. A gradient result always answers false.
     */
    public boolean isStateful()
    {
        if (this.value == null)
        {
            ColorStateList l = (ColorStateList) this.extra;
            if (l != null && l.isStateful())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses the root element of resource resId into a role 1 holder. A <gradient> becomes a
     * Shader with no color list, and a <selector> becomes a ColorStateList with no shader. Any
     * other root tag throws XmlPullParserException, and so does a resource with no start tag at
     * all.
     */
    public static MultiTypeHolder fromXml(Resources res, int resId, Resources.Theme theme)
            throws XmlPullParserException, java.io.IOException
    {
        final XmlPullParser parser = res.getXml(resId);
        // attrs is backed by the same parser, so it reports the attributes of whatever tag the
        // parser is currently on.
        final AttributeSet attrs = Xml.asAttributeSet(parser);

        int type;
        // Skips every event before the first start tag.
        while ((type = parser.next()) != XmlPullParser.START_TAG
                && type != XmlPullParser.END_DOCUMENT)
            continue;

        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        Shader mShader;
        ColorStateList mColorStateList;

        final String tagName = parser.getName();

        switch (tagName) {
            case "gradient":
                mColorStateList = null;

                final int mStartColor;
                final int mCenterColor;
                final int mEndColor;

                // Set when a centerColor attribute is present; it makes the fallback use three
                // stops instead of two.
                int mHasCenterColor = 0;

                float gradientRadius = 0;
                float centerX = 0;
                float centerY = 0;
                float startX = 0;
                float startY = 0;
                float endX = 0;
                float endY = 0;
                // 0 when the attribute is absent, which selects clamp tiling below.
                int tileMode = 0;
                // 0 when absent, which selects the linear shader below.
                int shapeType = 0;

                String startX_Name = "startX";
                String startY_Name = "startY";
                String endX_Name = "endX";
                String endY_Name = "endY";
                String centerX_Name = "centerX";
                String centerY_Name = "centerY";

                String nameSpace = "http://schemas.android.com/apk/res/android";

                String _tagName = parser.getName();
                if (!_tagName.equals("gradient")) {
                    throw new XmlPullParserException(parser.getPositionDescription()
                            + ": invalid gradient color tag " + _tagName);
                }

                TypedArray a = TypedArrayUtils.obtainAttributes(res,
                        theme,
                        attrs,
                        androidx.core.R.styleable.GradientColor);

                // Each value comes from the styled array only when the attribute is written on the
                // tag in the android namespace. Otherwise it stays 0. The numeric indexes select
                // entries of the array obtained for R.styleable.GradientColor.
                if (parser.getAttributeValue(nameSpace, startX_Name) != null) {
                    startX = a.getFloat(8, 0);
                }

                if (parser.getAttributeValue(nameSpace, startY_Name) != null) {
                    startY = a.getFloat(9, 0);
                }

                if (parser.getAttributeValue(nameSpace, endX_Name) != null) {
                    endX = a.getFloat(10, 0);
                }
                if (parser.getAttributeValue(nameSpace, endY_Name) != null) {
                    endY = a.getFloat(11, 0);
                }

                if (parser.getAttributeValue(nameSpace, centerX_Name) != null) {
                    centerX = a.getFloat(3, 0);
                }
                if (parser.getAttributeValue(nameSpace, centerY_Name) != null) {
                    centerY = a.getFloat(4, 0);
                }

                if (parser.getAttributeValue(nameSpace, "type") != null) {
                    shapeType = a.getInt(2, 0);
                }
                if (parser.getAttributeValue(nameSpace, "startColor") != null) {
                    mStartColor = a.getColor(0, 0);
                } else {
                    mStartColor = 0;
                }
                if (parser.getAttributeValue(nameSpace, "centerColor") != null) {
                    mHasCenterColor = 1;
                }
                if (parser.getAttributeValue(nameSpace, "centerColor") != null) {
                    mCenterColor = a.getColor(7, 0);
                } else {
                    mCenterColor = 0;
                }
                if (parser.getAttributeValue(nameSpace, "endColor") != null) {
                    mEndColor = a.getColor(1, 0);
                } else {
                    mEndColor = 0;
                }
                if (parser.getAttributeValue(nameSpace, "tileMode") != null) {
                    tileMode = a.getInt(6, 0);
                }

                if (parser.getAttributeValue(nameSpace, "gradientRadius") != null) {
                    gradientRadius = a.getFloat(5, 0);
                }

                // Recycled before the child loop, which obtains a fresh array for each item.
                a.recycle();

                // Children of <gradient> sit one level deeper. Deeper descendants are ignored, and
                // the loop ends at the gradient's own end tag or at the end of the document.
                int innerDepth = parser.getDepth() + 1;
                ArrayList<Float> mOffsets = new ArrayList<Float>(20);
                ArrayList<Integer> mColors = new ArrayList<Integer>(20);

                while (true) {
                    int type2 = parser.next();
                    if (type2 == XmlPullParser.END_DOCUMENT
                            || (parser.getDepth() < innerDepth && type2 == XmlPullParser.END_TAG)) {
                        break;
                    }

                    if (type2 == XmlPullParser.START_TAG && parser.getDepth() <= innerDepth) {
                        String name = parser.getName();
                        if ("item".equals(name)) {
                            a = TypedArrayUtils.obtainAttributes(res,
                                    theme, attrs, androidx.core.R.styleable.GradientColorItem);

                            // Here index 0 is the item's color and index 1 its offset, matching
                            // the reads below. An item lacking either one throws.
                            boolean hasColor = a.hasValue(0);
                            boolean hasOffset = a.hasValue(1);
                            if (!hasColor || !hasOffset) {
                                throw new XmlPullParserException(parser.getPositionDescription()
                                        + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                            }

                            int color = a.getColor(0, 0);
                            float offset = a.getFloat(1, 0);
                            a.recycle();

                            mColors.add(color);
                            mOffsets.add(offset);
                        }
                    }
                }

                ColorStops colorsAndOffsets = null;

                // Explicit items take precedence: when at least one <item> exists, the start,
                // center and end color attributes are ignored. For example, two items at offsets 0
                // and 1 give exactly those two stops even if startColor is also set.
                if (mColors.size() > 0) {
                    colorsAndOffsets = new ColorStops(mColors, mOffsets);
                }

                // Without items, stops come from the tag attributes. startColor, centerColor and
                // endColor give three stops. With no centerColor only start and end are used, and
                // an absent color attribute contributes 0.
                if (colorsAndOffsets == null) {
                    if (mHasCenterColor != 0) {
                        colorsAndOffsets = new ColorStops(
                                mStartColor,
                                mCenterColor,
                                mEndColor);
                    } else {
                        colorsAndOffsets = new ColorStops(
                                mStartColor,
                                mEndColor);
                    }
                }

                // Shape 1 builds a radial shader, 2 a sweep shader, and 0 or any other value a
                // linear one.
                switch (shapeType) {
                    default:
                    case 0:
                    {
                        final Shader.TileMode tileModeValue;
                        // tileMode 1 repeats, 2 mirrors, and any other value clamps.
                        switch (tileMode)
                        {
                            case 1:
                                tileModeValue = Shader.TileMode.REPEAT;
                                break;
                            case 2:
                                tileModeValue = Shader.TileMode.MIRROR;
                                break;
                            default:
                                tileModeValue = Shader.TileMode.CLAMP;
                        }
                        mShader = new LinearGradient(startX, startY, endX, endY,
                                colorsAndOffsets.mColors,
                                colorsAndOffsets.mOffsets, tileModeValue);
                        break;
                    }
                    case 1:
                    {

                        // A radial shader needs a positive radius. An absent gradientRadius stays
                        // 0 and fails here.
                        if (gradientRadius <= 0) {
                            throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' "
                                    + "attribute with radial type");
                        }
                        final Shader.TileMode tileModeValue;
                        switch (tileMode)
                        {
                            case 1:
                                tileModeValue = Shader.TileMode.REPEAT;
                                break;
                            case 2:
                                tileModeValue = Shader.TileMode.MIRROR;
                                break;
                            default:
                                tileModeValue = Shader.TileMode.CLAMP;
                        }

                        mShader = new RadialGradient(centerX, centerY, gradientRadius,
                                colorsAndOffsets.mColors,
                                colorsAndOffsets.mOffsets,
                                tileModeValue);

                        break;
                    }
                    // The sweep shader takes no tile mode, so tileMode has no effect for this
                    // shape.
                    case 2:
                        mShader = new SweepGradient(centerX, centerY,
                                colorsAndOffsets.mColors,
                                colorsAndOffsets.mOffsets);
                        break;
                }
                break;

            case "selector":
                mShader = null;
                // The selector is inflated starting from the current start tag.
                mColorStateList = ColorStateListInflaterCompat.createFromXmlInner(res, parser, attrs, theme);
                break;
            default:
                throw new XmlPullParserException(parser.getPositionDescription()
                        + ": unsupported complex color tag " + tagName);
        }
        // index carries the list's default color, or 0 for a gradient.
        return new MultiTypeHolder(mShader, mColorStateList, mColorStateList != null ? mColorStateList.getDefaultColor() : 0);
    }

    /**
     * A single-character separator is split through a CharMatcher-based strategy.
     */
    public static MultiTypeHolder ofChar(char separator)
    {
        CharMatcher matcher = CharMatcher.is(separator);
        return new MultiTypeHolder(new SeparatorMatcherStrategy(matcher));
    }

    /**
     * A null separator throws NullPointerException at length(), and an empty one throws
     * IllegalArgumentException. A one-character string is routed to ofChar, so "x" and 'x' build
     * the same kind of splitter.
     */
    public static MultiTypeHolder ofString(String separator)
    {
        Preconditions.checkArgument(
                separator.length() != 0, "The separator may not be the empty string.");
        if (separator.length() == 1)
        {
            return MultiTypeHolder.ofChar(separator.charAt(0));
        }
        return new MultiTypeHolder(new SeparatorStrategy(separator, 4));
    }

    /**
     * Role 10: the strategy in extra iterates over the pieces of the sequence and receives this
     * holder. All pieces are copied into an unmodifiable list. A null sequence throws
     * NullPointerException at getClass() before the strategy runs.
     */
    public List splitToList(CharSequence sequence)
    {
        sequence.getClass();
        Strategy strategy = (Strategy) this.extra;

        Iterator<String> iterator = strategy.iterator(this, sequence);
        ArrayList<String> arraylist = new ArrayList<>();
        while (iterator.hasNext())
        {
            arraylist.add(iterator.next());
        }
        return Collections.unmodifiableList(arraylist);
    }

    /**
     * In role 2, index is the next CSeq and starts at 0 because int fields default to 0. value
     * later holds the last sent request.
     */
    public MultiTypeHolder(RtspClient client)
    {
        this.type = 2;
        this.extra = client;
    }


    @Override
    public boolean equals(Object object)
    {
        // Only role 4 compares contents; every other role keeps Object identity equality.
        switch (type)
        {
            case 4:
            {
                if (object == this)
                {
                    return true;
                }
                // Role 4: value is the expected component type, index the expected length and
                // extra the array to compare against. For example, with a length of 3, an array of
                // the right type but length 2 fails before any element is read.
                Class componentType = (Class) this.value;
                int expectedLength = this.index;
                if (!ArrayTypes.isArrayOf(object, componentType) || Array.getLength(object) != expectedLength)
                {
                    return false;
                }

                for (int i = 0; i < expectedLength; ++i)
                {
                    Object a = Array.get(this.extra, i);
                    Object b = Array.get(object, i);
                    // Elements match when they are the same reference, which includes both being
                    // null, or when this side's equals accepts the other. A null here against a
                    // non-null there fails.
                    if (a != b && (a == null || !a.equals(b)))
                    {
                        return false;
                    }
                }
                return true;
            }
            default:
                return super.equals(object);
        }
    }

    
    /**
     * General constructor for roles that have no dedicated constructor, such as 4 and 8. The
     * caller must put into the fields the types their methods cast to.
     */
    public MultiTypeHolder(Object value, int index, Object extra, int type)
    {
        this.type = type;
        this.value = value;
        this.index = index;
        this.extra = extra;
    }

    /**
     * Role 15 has index passed on to TsUtil.readPcrFromPacket, value as the adjuster applied to
     * found times, and extra as the search buffer.
     */
    public MultiTypeHolder(int index, TimestampAdjuster timestampAdjuster)
    {
        type = 15;
        this.index = index;
        this.value = timestampAdjuster;
        this.extra = new ParsableByteArray();
    }

    /**
     * Role 15 peeks up to 112800 bytes from the current position without consuming them and scans
     * whole 188-byte packets for PCR values, adjusted by the TimestampAdjuster in value. The first
     * adjusted time past timeUs ends the scan, as does one within 100000 us below it. Otherwise
     * the last PCR seen is reported once the window is exhausted.
     */
    @Override
    public TimestampSearchResult searchForTimestamp(ExtractorInput input, long timeUs)
    {
        long position = input.getPosition();
        // Capped at the remaining input, so near the end fewer bytes are peeked. The cast cannot
        // overflow because the value is at most 112800.
        int bytesToSearch = (int) Math.min(112800, input.getLength() - position);

        ParsableByteArray packetBuffer = (ParsableByteArray) this.extra;
        packetBuffer.reset(bytesToSearch);
        input.peekFully(0, packetBuffer.data, bytesToSearch);

        // End of the valid data after reset, which bounds the packet scan.
        int searchEndIndex = packetBuffer.limit;
        long endOfLastPacket = -1L;
        int lastPcrPosition = -1;
        // Sentinel meaning no PCR seen yet; it is the same value the PCR check below treats as
        // absent.
        long lastPcrTimeUs = -9223372036854775807L;

        while (packetBuffer.bytesLeft() >= 188)
        {
            byte[] data = packetBuffer.data;
            int startOfPacket = packetBuffer.position;
            // 71 is the transport stream sync byte
            while (startOfPacket < searchEndIndex && data[startOfPacket] != 71)
            {
                ++startOfPacket;
            }

            // A packet must fit entirely before the limit. A sync byte found in the last 187
            // bytes, or none at all, ends the scan.
            int endOfPacket = startOfPacket + 188;
            if (endOfPacket > searchEndIndex)
            {
                break;
            }

            long pcrValue = TsUtil.readPcrFromPacket(packetBuffer, startOfPacket, this.index);
            if (pcrValue != -9223372036854775807L)
            {
                long adjustedTimeUs = ((TimestampAdjuster) this.value).adjustTsTimestamp(pcrValue);
                // The target is already passed. With no earlier PCR, the whole window lies after
                // timeUs, so the first time is returned with the window start. Otherwise the
                // result points at the previous PCR packet, which was more than 100000 us before
                // the target.
                if (adjustedTimeUs > timeUs)
                {
                    if (lastPcrTimeUs == -9223372036854775807L)
                    {
                        return new TimestampSearchResult(-1, adjustedTimeUs, position);
                    }
                    return new TimestampSearchResult(0, -9223372036854775807L, position + lastPcrPosition);
                }
                else if (100000 + adjustedTimeUs > timeUs)
                {
                    return new TimestampSearchResult(0, -9223372036854775807L, position + startOfPacket);
                }
                lastPcrTimeUs = adjustedTimeUs;
                lastPcrPosition = startOfPacket;
            }
            packetBuffer.setPosition(endOfPacket);
            endOfLastPacket = endOfPacket;
        }
        // Every PCR in the window came at least 100000 us before timeUs. The latest one is
        // reported, with the position just after the last whole packet scanned.
        if (lastPcrTimeUs != -9223372036854775807L)
        {
            return new TimestampSearchResult(-2, lastPcrTimeUs, position + endOfLastPacket);
        }
        return TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
    }


    /**
     * Points the buffer back at Util.EMPTY_BYTE_ARRAY over its full length, dropping the bytes read
     * by searchForTimestamp().
     */
    @Override
    public void onSeekFinished()
    {
        ParsableByteArray packetBuffer = (ParsableByteArray) this.extra;
        byte[] bytes = Util.EMPTY_BYTE_ARRAY;
        packetBuffer.reset(bytes, bytes.length);
    }

    @Override
    public void onFailure(Throwable t)
    {
    }

    @Override
    public void onSuccess(Object result)
    {
        // Role 0: the resolved list, the stored controller and the index go into a
        // MediaItemsResolvedTask, which runs through CallWithControllerRunnable on the session's
        // application handler. Util.postOrRun runs it at once when already on that handler's
        // thread and posts it otherwise. The cast assumes the future's result is a List.
        List list = (List) result;
        MediaSessionImpl session = ((MediaSessionLegacyStub) this.extra).sessionImpl;
        Handler handler = session.applicationHandler;
        MediaSession.ControllerInfo controller = (MediaSession.ControllerInfo) this.value;
        int index = this.index;
        MediaItemsResolvedTask task = new MediaItemsResolvedTask(this, index, list, controller);
        Util.postOrRun(handler, new CallWithControllerRunnable(session, controller, task));
    }

    /**
     * Role 7 returns the value of the last entry whose key is at or below key, walking from the
     * position cached in index, so lookups with nearby keys move only a few steps. A key below
     * every entry yields the first entry. Example: with keys 0, 10, 20 and index 0, get(15) moves
     * to index 1 and returns the value for 10, then get(5) steps back to index 0.
     */
    public Object get(int key)
    {
        SparseArray spans = (SparseArray) this.value;
        if (this.index == -1)
        {
            this.index = 0;
        }
        // Step back from the cached position while it lies past the key
        while (this.index > 0 && key < spans.keyAt(this.index))
        {
            this.index--;
        }
        // Step forward to the last entry whose key does not exceed the key
        while (this.index < spans.size() - 1 && key >= spans.keyAt(this.index + 1))
        {
            this.index++;
        }
        return spans.valueAt(this.index);
    }

    public void notifyUpstreamDiscarded(int trackType, long mediaStartTimeUs, long mediaEndTimeUs)
    {
        // The discard carries no format, and both media times are converted from microseconds to
        // milliseconds.
        MediaLoadData mediaLoadData = new MediaLoadData(1, trackType, null, 3, null, Util.usToMs(mediaStartTimeUs), Util.usToMs(mediaEndTimeUs));
        MediaPeriodId mediaPeriodId = (MediaPeriodId) this.value;
        // Makes a null period id fail before any event is dispatched.
        mediaPeriodId.getClass();
        dispatchEvent(new UpstreamDiscardedEvent(
                this,
                mediaPeriodId,
                mediaLoadData,
                3));
    }

    /**
     * Role 9 fades from the view's current drawable to the resource's, over index milliseconds.
     * The last flag is false only for a SuccessResult whose isPlaceholderCached is set. Resources
     * that are neither SuccessResult nor ErrorResult throw.
     */
    @Override
    public void transition()
    {
        ImageResult drawableResource = (ImageResult) this.extra;
        ImageViewTarget target = (ImageViewTarget) this.value;
        // Read before updateDrawable, so the fade starts from the drawable shown now.
        Drawable currentDrawable = target.view.getDrawable();
        CrossfadeDrawable transition = new CrossfadeDrawable(
                currentDrawable,
                drawableResource.getDrawable(),
                drawableResource.getRequest().scale,
                this.index,
                !(drawableResource instanceof SuccessResult) || !((SuccessResult) drawableResource).isPlaceholderCached
        );

        if (drawableResource instanceof SuccessResult) {
            target.updateDrawable(transition);
        } else if (drawableResource instanceof ErrorResult) {
            target.updateDrawable(transition);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public void applyTint()
    {
        // Role 12: the TintInfo in extra is null after the constructor, so nothing is tinted until
        // a caller stores one there. fixDrawable still runs on any drawable first.
        ImageView view = (ImageView) this.value;
        Drawable drawable = view.getDrawable();
        if (drawable != null)
        {
            DrawableUtils.fixDrawable(drawable);
        }
        if (drawable != null)
        {
            TintInfo tint = (TintInfo) this.extra;
            if (tint != null)
            {
                ResourceManagerInternal.tintDrawable(drawable, tint, view.getDrawableState());
            }
        }
    }

    /**
     * Duplicate keys throw only when throwError is set, so build() never throws for them. extra is
     * checked again after building, because RegularImmutableMap.create receives this holder.
     */
    public RegularImmutableMap create(boolean throwError)
    {
        if (throwError)
        {
            DuplicateKey duplicateKey = (DuplicateKey) this.extra;
            if (duplicateKey != null)
            {
                throw duplicateKey.exception();
            }
        }
        // index is passed as the entry count and value as the array of alternating keys and
        // values.
        RegularImmutableMap map = RegularImmutableMap.create(this.index, (Object[]) this.value, this);
        if (throwError)
        {
            DuplicateKey duplicateKey = (DuplicateKey) this.extra;
            if (duplicateKey != null)
            {
                throw duplicateKey.exception();
            }
        }
        return map;
    }

    public ImmutableMap build()
    {
        return this.create(false);
    }


    /**
     * Role 11: a Collection pre-sizes the array once for all new entries, while other iterables
     * grow one put at a time. For example, 3 entries in an 8-slot array plus a 4-entry collection
     * need 14 slots, so the array grows via expandedCapacity(8, 14). Each entry goes through put,
     * so a null key or value throws after the earlier entries were already added.
     */
    public MultiTypeHolder putAll(Iterable iterable)
    {
        if (iterable instanceof Collection)
        {
            Collection<?> collection = (Collection<?>) iterable;
            int size = this.index + collection.size();
            Object[] objects = (Object[]) this.value;
            if (size * 2 > objects.length)
            {
                this.value = Arrays.copyOf(objects, ImmutableCollection.Builder.expandedCapacity(objects.length, size * 2));
            }
        }

        for (Map.Entry<?, ?> entry : (Iterable<Map.Entry<?, ?>>) iterable)
        {
            this.put(entry.getKey(), entry.getValue());
        }

        return this;
    }

    /**
     * Role 6: extra holds the listeners, index the window index and value the period id used by
     * the notify methods.
     */
    public MultiTypeHolder(CopyOnWriteArrayList<ListenerAndHandler> listeners, int windowIndex, MediaPeriodId mediaPeriodId)
    {
        this.type = 6;
        this.extra = listeners;
        this.index = windowIndex;
        this.value = mediaPeriodId;
    }

    /**
     * The CopyOnWriteArrayList iterator works on a snapshot, so listeners added or removed during
     * dispatch do not affect this pass. Each event runs on its listener's own handler, immediately
     * when already on that thread.
     */
    public void dispatchEvent(Consumer event) {
        for (ListenerAndHandler listenerHolder : (CopyOnWriteArrayList<ListenerAndHandler>) this.extra)
        {
            Object listener = listenerHolder.listener;
            Util.postOrRun(listenerHolder.handler, new ListenerEventRunnable(15, event, listener));
        }
    }


    /**
     * Uses the current counter and then increments it, so each request gets the next number.
     * Authorization is added only when client.rtspAuthenticationInfo is set. If producing it fails,
     * the failure goes to RtspClient.dispatchRtspError and the request is still built without that
     * header.
     */
    public RtspRequest createRequest(int method, String sessionId, Map<String, String> additionalHeaders, Uri mediaUri) {
        RtspClient client = (RtspClient) this.extra;
        RtspHeaders.Builder requestHeaders = new RtspHeaders.Builder(this.index++, client.userAgent, sessionId);
        if (client.rtspAuthenticationInfo != null) {
            try {
                // A null rtspAuthUserInfo throws NullPointerException here, which the
                // ParserException catch does not handle.
                client.rtspAuthUserInfo.getClass();
                requestHeaders.add(
                        "Authorization",
                        client.rtspAuthenticationInfo.getAuthorizationHeaderValue(client.rtspAuthUserInfo, mediaUri, method));
            } catch (ParserException e) {
                RtspClient.dispatchRtspError(client, new RtspPlaybackException(e));
            }
        }

        // Extra headers are added after the generated ones, including Authorization.
        for (Map.Entry<String, String> additionalHeader : additionalHeaders.entrySet())
            requestHeaders.add(additionalHeader.getKey(), additionalHeader.getValue());

        RtspHeaders headers = new RtspHeaders(requestHeaders);
        // The request always carries an empty body.
        return new RtspRequest(mediaUri, method, headers, "");
    }


    /**
     * Both load notifications build the same MediaLoadData. They differ only in the last argument
     * to LoadStartedOrCompletedEvent: 1 here and 0 for completion.
     */
    public void notifyLoadStarted(LoadEventInfo loadEventInfo, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeUs, long mediaEndTimeUs) {
        MediaLoadData mediaLoadData = new MediaLoadData(dataType, trackType, trackFormat, trackSelectionReason,
                trackSelectionData, Util.usToMs(mediaStartTimeUs), Util.usToMs(mediaEndTimeUs));
        dispatchEvent(new LoadStartedOrCompletedEvent(this, loadEventInfo, mediaLoadData, 1));
    }

    public void notifyLoadCompleted(LoadEventInfo loadEventInfo, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeUs, long mediaEndTimeUs) {
        MediaLoadData mediaLoadData = new MediaLoadData(dataType, trackType, trackFormat, trackSelectionReason,
                trackSelectionData, Util.usToMs(mediaStartTimeUs), Util.usToMs(mediaEndTimeUs));
        dispatchEvent(new LoadStartedOrCompletedEvent(this, loadEventInfo, mediaLoadData, 0));
    }


    public MultiTypeHolder(ImageView v)
    {
        // Role 12 starts with no TintInfo; applyTint and applyAttributes read the view from value.
        type = 12;
        index = 0;
        this.value = v;
    }


    public void notifyDownstreamFormatChanged(int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaTimeUs) {
        // Only one media time is converted; the end time gets the sentinel used elsewhere here for
        // an absent time.
        MediaLoadData mediaLoadData = new MediaLoadData(1, trackType, trackFormat, trackSelectionReason, trackSelectionData, Util.usToMs(mediaTimeUs), -9223372036854775807L);
        dispatchEvent(new DownstreamFormatChangedEvent(9, this, mediaLoadData));
    }

    public void notifyLoadErrorEvent(LoadEventInfo loadEventInfo, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeUs, long mediaEndTimeUs, IOException error,
                                     boolean wasCanceled) {
        MediaLoadData mediaLoadData = new MediaLoadData(dataType, trackType, trackFormat, trackSelectionReason,
                trackSelectionData, Util.usToMs(mediaStartTimeUs), Util.usToMs(mediaEndTimeUs));
        dispatchEvent(new LoadErrorEvent(this, loadEventInfo, mediaLoadData, error, wasCanceled));
    }

    public void notifyLoadCanceled(LoadEventInfo loadEventInfo, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeUs, long mediaEndTimeUs,
                                   int cancellationType) {
        MediaLoadData mediaLoadData = new MediaLoadData(dataType, trackType, trackFormat, trackSelectionReason,
                trackSelectionData, Util.usToMs(mediaStartTimeUs), Util.usToMs(mediaEndTimeUs));
        dispatchEvent(new LoadCanceledEvent(this, loadEventInfo, mediaLoadData, cancellationType));
    }

    public void notifyLoadError(LoadEventInfo loadEventInfo, int dataType, IOException error, boolean wasCanceled) {
        // Track details are left empty (-1, null, 0, null) and both media times take the sentinel,
        // so only the load info, data type, error and cancel flag carry information.
        notifyLoadErrorEvent(loadEventInfo, dataType,
                -1, null, 0, null,
                -9223372036854775807L, -9223372036854775807L, error, wasCanceled);
    }


    public void retryLastRequest() {
        // Role 2, after sendRequest has run: value must already hold the last request. Its headers
        // are copied except CSeq, User-Agent, Session and Authorization, which createRequest
        // regenerates with a fresh CSeq from index and the client's current session id. A header
        // with several values keeps only its last.
        HashMap<String, String> hashMap = new HashMap<>();
        ImmutableListMultimap responseHeaders = ((RtspRequest) value).headers.namesAndValues;
        for (String header : (Iterable<String>) responseHeaders.map.keySet()) {
            if (!header.equals("CSeq") && !header.equals("User-Agent") && !header.equals("Session") && !header.equals("Authorization"))
                hashMap.put(header, (String) Iterables.getLast(responseHeaders.get(header)));
        }
        RtspRequest lastRequest = (RtspRequest) value;
        sendRequest(createRequest(lastRequest.method, ((RtspClient)extra).sessionId, hashMap, lastRequest.uri));
    }


    /**
     * CSeq must parse as an int. Each sequence number may be recorded only once, and the check
     * runs before append. The request is stored in value so retryLastRequest can repeat it.
     */
    public void sendRequest(RtspRequest request) {
        // A CSeq that does not parse as an int throws NumberFormatException before anything is
        // recorded.
        int cSeq = Integer.parseInt(request.headers.get("CSeq"));
        RtspClient client = (RtspClient) this.extra;

        Preconditions.checkState(
                client.pendingRequests.get(cSeq) == null);

        client.pendingRequests.append(cSeq, request);

        RegularImmutableList message = RtspMessageUtil.serializeRequest(request);

        // The message is passed to maybeLogMessage before sending. value changes only after send
        // returns, so a send that throws leaves the previous request for retryLastRequest.
        RtspClient.maybeLogMessage(client, message);
        client.messageChannel.send(message);
        this.value = request;
    }


    public MultiTypeHolder(int status, RtspHeaders headers, String messageBody)
    {
        // Role 3: the status code is in index, the headers in value and the message body in extra.
        type = 3;
        index = status;
        this.value = headers;
        this.extra = messageBody;
    }


    public MultiTypeHolder(int loaderResultIndex, Object loader)
    {
        // Role 5: the loader is in value and its result index in index; extra stays null.
        this.type = 5;
        this.value = loader;
        this.index = loaderResultIndex;
    }

    public MultiTypeHolder(ImageViewTarget target, ImageResult drawableResource, int animationDuration) {
        this.type = 9;
        this.value = target;
        this.extra = drawableResource;
        this.index = animationDuration;
        // The fields are assigned before the check, but a duration of 0 or less still throws, so
        // no holder is returned. For example, 300 passes while 0 fails.
        if (animationDuration <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    /**
     * Attribute indexes refer to R.styleable.AppCompatImageView. The drawable from index 1 is
     * loaded only when the view has none yet. recycle() runs in finally, so it happens even when a
     * step throws.
     */
    public void applyAttributes(AttributeSet attrs, int defApplyStyledAttributes)
    {
        ImageView view = (ImageView)this.value;
        Context context = view.getContext();
        int[] attrsId = androidx.appcompat.R.styleable.AppCompatImageView;
        TintTypedArray styledAttrs = TintTypedArray.obtainStyledAttributes(context, attrs, attrsId, defApplyStyledAttributes);
        TypedArray a = styledAttrs.mWrapped;

        ViewCompat.saveAttributeDataForStyleable(view, view.getContext(), attrsId, attrs, styledAttrs.mWrapped, defApplyStyledAttributes);

        try
        {
            Drawable drawable = view.getDrawable();
            if (drawable == null)
            {
                // An absent attribute yields -1 and no drawable is loaded.
                int mDrawableResId = a.getResourceId(1, -1);
                if (mDrawableResId != -1)
                {
                    drawable = AppCompatResources.getDrawable(view.getContext(), mDrawableResId);
                    if (drawable != null)
                    {
                        view.setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null)
            {
                // Applied to the view's existing drawable as well as to one just loaded.
                DrawableUtils.fixDrawable(drawable);
            }
            if (a.hasValue(2))
            {
                ImageViewCompat.setImageTintList(view, styledAttrs.getColorStateList(2));
            }
            if (a.hasValue(3))
            {
                // The mode defaults to -1 when absent. It is converted by
                // DrawableUtils.parseTintMode with a null fallback.
                ImageViewCompat.setImageTintMode(
                        view,
                        DrawableUtils.parseTintMode(a.getInt(3, -1), null));
            }
        } finally
        {
            styledAttrs.recycle();
        }
    }


    @Override
    public String toString()
    {
        // Role 8 renders a status line: value is the Protocol, index the code and extra the
        // message. HTTP_1_0 gives HTTP/1.0 and every other protocol gives HTTP/1.1. For example,
        // HTTP_2, 404 and "Not Found" give "HTTP/1.1 404 Not Found". Other roles fall back to
        // Object.toString.
        switch (type)
        {
            case 8:
                StringBuilder sb = new StringBuilder();
                if ((Protocol) this.value == Protocol.HTTP_1_0) {
                    sb.append("HTTP/1.0");
                } else {
                    sb.append("HTTP/1.1");
                }

                sb.append(' ');
                sb.append(this.index);
                sb.append(' ');
                sb.append((String) this.extra);
                String string = sb.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "StringBuilder().apply(builderAction).toString()");
                return string;
            default:
                return super.toString();
        }
    }

    /**
     * Role 10 keeps the split strategy in extra, which splitToList reads. The trim matcher goes in
     * value.
     */
    public MultiTypeHolder(Strategy strategy) {
        this.type = 10;
        this.extra = strategy;
        // CharMatcher.none() matches no character, so as a trim matcher it removes nothing.
        this.value = CharMatcher.none();
        this.index = Integer.MAX_VALUE;
    }




    /**
     * Role 1, built by fromXml: value is the shader or null, extra the color state list or null,
     * and index the default color.
     */
    public MultiTypeHolder(Shader s, ColorStateList colorStateList, int aColor)
    {
        this.type = 1;
        this.value = s;
        this.extra = colorStateList;
        this.index = aColor;
    }

    /**
     * Role 0 gives onSuccess the legacy stub, the controller and the index passed on to
     * MediaItemsResolvedTask.
     */
    public MultiTypeHolder(MediaSessionLegacyStub legacyStub, MediaSession.ControllerInfo controller, int index) {
        this.type = 0;
        this.extra = legacyStub;
        this.value = controller;
        this.index = index;
    }

    /**
     * index counts entries. Entry i uses slots 2i and 2i+1. For example, with 2 entries and length
     * 4, the third needs 6 slots, so the array grows. CollectPreconditions.checkEntryNotNull runs
     * before anything is stored, so a rejected pair leaves the entries unchanged.
     */
    final public MultiTypeHolder put(Object k, Object v)
    {
        int size = this.index + 1;
        int i = size * 2;
        Object[] objects = (Object[]) this.value;
        if (i > objects.length)
        {
            // Growth happens before the null check, so a rejected pair can still leave a larger
            // array, though index and the stored slots stay as they were.
            this.value = Arrays.copyOf(objects, ImmutableCollection.Builder.expandedCapacity(objects.length, i));
        }
        CollectPreconditions.checkEntryNotNull(k, v);
        Object[] objects2 = (Object[]) this.value;
        int index = this.index;
        int index2 = index * 2;
        objects2[index2] = k;
        objects2[index2 + 1] = v;
        // The count rises only after both slots are written.
        this.index = index + 1;
        return this;
    }

    /**
     * Role 11 allocates room for duration entries at two slots each, so 4 gives an 8-slot array. 0
     * is allowed and the array grows on the first put. A negative value throws
     * NegativeArraySizeException.
     */
    public MultiTypeHolder(int duration)
    {
        this.type = 11;
        this.value = new Object[duration * 2];
        this.index = 0;
    }
}
