package com.jalvivex.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;

import app.tauri.plugin.PluginManager;

import com.google.common.base.CharMatcher;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.primitives.Ints;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import guava.collect.ImmutableCollection;
import guava.collect.ImmutableList;
import guava.collect.ImmutableMultiset;
import guava.collect.Multiset;
import guava.collect.ObjectCountHashMap;
import guava.collect.RegularImmutableList;
import guava.collect.RegularImmutableMultiset;
import guava.net.MediaType;

import l1.r_2;

import o0.K;
import o0.L_2;
import o0.b0_2;
import o0.g0_2;
import o0.n0;
import o0.o0_2;
import o0.t0_2;
import o0.u_2;
import o0.y_2;

import q0.e_2;

import r0.m_2;

/**
 * One object serves several callback interfaces; `type` picks the branch in every method, so each
 * instance is built for a single case. A type a method doesn't list falls into that method's
 * default branch.
 */
public final class TypeAdapter implements f.b_2, Function<Object, Object>, R0.s_2, m_2 {
    public final int type;
    public TypeAdapter(int type) {
        this.type = type;
    }
    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 5:
                // Only a cast, so a wrong object throws ClassCastException here.
                return (r_2) obj;
            case 8: {
                String text = (String) obj;
                CharMatcher matcher = MediaType.TOKEN_MATCHER;
                boolean allMatch = true;
                int index = 0;
                // The scan stops at the first character the matcher rejects.
                while (allMatch && index < text.length()) {
                    allMatch = matcher.matches(text.charAt(index));
                    index++;
                }
                // Quote the value unless every character may stand bare; CR, backslash and quote get escaped.
                if (!allMatch || text.isEmpty()) {
                    // The extra 16 is only starting capacity; each escape adds one character.
                    // Example: `a"b` becomes `"a\"b"`, and an empty string becomes `""`.
                    int length = text.length() + 16;
                    StringBuilder builder = new StringBuilder(length);
                    builder.append('\"');
                    int position = 0;
                    while (position < text.length()) {
                        char charAt = text.charAt(position);
                        if (charAt == '\r' || charAt == '\\' || charAt == '\"') {
                            builder.append('\\');
                        }
                        builder.append(charAt);
                        position++;
                    }
                    builder.append('\"');
                    text = builder.toString();
                }
                return text;
            }
            case 9: {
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
                ObjectCountHashMap counts = new ObjectCountHashMap();
                counts.init(expectedSize);
                builder.contents = counts;
                if (iterable instanceof Multiset) {
                    Multiset source = (Multiset) iterable;
                    ObjectCountHashMap sourceCounts = source instanceof RegularImmutableMultiset ? ((RegularImmutableMultiset) source).contents : null;
                    if (sourceCounts != null) {
                        // Capacity is grown once, before copying, to the larger of current and
                        // source size.
                        counts.ensureCapacity(Math.max(counts.size, sourceCounts.size));
                        // -1 marks "no more entries"; an empty source skips the loop entirely.
                        int index = sourceCounts.size != 0 ? 0 : -1;
                        while (index >= 0) {
                            Preconditions.checkElementIndex(index, sourceCounts.size);
                            Object element = sourceCounts.keys[index];
                            Preconditions.checkElementIndex(index, sourceCounts.size);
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
                        for (Multiset.Entry entry : sourceCollection.entrySet()) {
                            Object element = entry.element;
                            builder.addCopies(entry.getCount(), element);
                        }
                    }
                } else {
                    // Plain collections are added one element at a time, so duplicates go through
                    // the builder's own add path.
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
                y_2 label = (y_2) obj;
                // Example: fields "en" and "English" give "en: English".
                return label.a + ": " + label.b;
            }
            case 11: {
                g0_2 value = (g0_2) obj;
                value.getClass();
                Bundle bundle = new Bundle();
                // Zero fields are left out of the bundle, so a reader must treat a missing key as
                // 0.
                int first = value.n;
                if (first != 0) {
                    bundle.putInt(g0_2.q, first);
                }
                int second = value.o;
                if (second != 0) {
                    bundle.putInt(g0_2.r, second);
                }
                int third = value.p;
                if (third != 0) {
                    bundle.putInt(g0_2.s, third);
                }
                return bundle;
            }
            case 12: {
                L_2 config = (L_2) obj;
                config.getClass();
                Bundle bundle = new Bundle();
                // The Parcelable under h is always written; the other fields are written only when
                // non-null or non-zero. Case 13 reads the same keys back.
                bundle.putParcelable(L_2.h, config.a);
                String str = config.b;
                if (str != null) {
                    bundle.putString(L_2.i, str);
                }
                String str2 = config.c;
                if (str2 != null) {
                    bundle.putString(L_2.j, str2);
                }
                int flags = config.d;
                if (flags != 0) {
                    bundle.putInt(L_2.k, flags);
                }
                int roles = config.e;
                if (roles != 0) {
                    bundle.putInt(L_2.l, roles);
                }
                String str3 = config.f;
                if (str3 != null) {
                    bundle.putString(L_2.m, str3);
                }
                String str4 = config.g;
                if (str4 != null) {
                    bundle.putString(L_2.n, str4);
                }
                return bundle;
            }
            case 13: {
                Bundle bundle = (Bundle) obj;
                Uri uri = (Uri) bundle.getParcelable(L_2.h);
                // A bundle without the h Uri fails here with NullPointerException; missing strings
                // read back as null and missing ints as 0.
                uri.getClass();
                String string = bundle.getString(L_2.i);
                String string2 = bundle.getString(L_2.j);
                int flags = bundle.getInt(L_2.k, 0);
                int roles = bundle.getInt(L_2.l, 0);
                String string3 = bundle.getString(L_2.m);
                String string4 = bundle.getString(L_2.n);
                K builder = new K();
                builder.a = uri;
                builder.b = o0.T_2.p(string);
                builder.c = string2;
                builder.d = flags;
                builder.e = roles;
                builder.f = string3;
                builder.g = string4;
                return new L_2(builder);
            }
            case 14: {
                Bundle bundle = (Bundle) obj;
                o0.v_2 defaults = o0.v_2.R;
                u_2 builder = new u_2();
                if (bundle != null) {
                    // The class loader must be set before any Parcelable is read, so getParcelable
                    // below can find the app's own classes.
                    bundle.setClassLoader(r0.d_2.class.getClassLoader());
                }
                // Every absent key falls back to the matching field of v_2.R.
                String string = bundle.getString(o0.v_2.S);
                String defaultString = defaults.a;
                if (string == null) {
                    string = defaultString;
                }
                builder.a = string;
                String string2 = bundle.getString(o0.v_2.T);
                String str2 = defaults.b;
                if (string2 != null) {
                    str2 = string2;
                }
                builder.b = str2;
                ArrayList labelBundles = bundle.getParcelableArrayList(o0.v_2.x0);
                RegularImmutableList labels;
                if (labelBundles == null) {
                    labels = RegularImmutableList.EMPTY;
                } else {
                    ImmutableList.Builder labelsBuilder = ImmutableList.builder();
                    for (int index = 0; index < labelBundles.size(); index++) {
                        Bundle labelBundle = (Bundle) labelBundles.get(index);
                        labelBundle.getClass();
                        // Each label needs a non-null d string or this throws; the c string may be
                        // null.
                        labelsBuilder.add(new y_2(labelBundle.getString(y_2.c), (String) Objects.requireNonNull(labelBundle.getString(y_2.d))));
                    }
                    labels = labelsBuilder.build();
                }
                builder.c = ImmutableList.copyOf(labels);
                String string3 = bundle.getString(o0.v_2.U);
                String str3 = defaults.d;
                if (string3 == null) {
                    string3 = str3;
                }
                builder.d = string3;
                builder.e = bundle.getInt(o0.v_2.V, defaults.e);
                builder.f = bundle.getInt(o0.v_2.W, defaults.f);
                builder.g = bundle.getInt(o0.v_2.y0, defaults.g);
                builder.h = bundle.getInt(o0.v_2.X, defaults.h);
                builder.i = bundle.getInt(o0.v_2.Y, defaults.i);
                String string4 = bundle.getString(o0.v_2.Z);
                String str4 = defaults.k;
                if (string4 == null) {
                    string4 = str4;
                }
                builder.j = string4;
                String string5 = bundle.getString(o0.v_2.C0);
                String str5 = defaults.m;
                if (string5 != null) {
                    str5 = string5;
                }
                builder.l = str5;
                String string6 = bundle.getString(o0.v_2.a0);
                String str6 = defaults.n;
                if (string6 == null) {
                    string6 = str6;
                }
                builder.m = o0.T_2.p(string6);
                String string7 = bundle.getString(o0.v_2.b0);
                String str7 = defaults.o;
                if (string7 != null) {
                    str7 = string7;
                }
                builder.n = o0.T_2.p(str7);
                builder.o = bundle.getInt(o0.v_2.c0, defaults.p);
                // Byte arrays are stored under the key plus a base-36 index until one is missing.
                ArrayList arrayList = new ArrayList();
                while (true) {
                    // Example: the eleventh array has suffix "_a". A gap ends the loop, so arrays
                    // after a missing index are never read.
                    byte[] byteArray = bundle.getByteArray(o0.v_2.d0 + "_" + Integer.toString(arrayList.size(), 36));
                    if (byteArray == null) {
                        break;
                    }
                    arrayList.add(byteArray);
                }
                builder.q = arrayList;
                builder.r = (o0.r_2) bundle.getParcelable(o0.v_2.e0);
                builder.s = bundle.getLong(o0.v_2.f0, defaults.t);
                builder.u = bundle.getInt(o0.v_2.g0, defaults.v);
                builder.v = bundle.getInt(o0.v_2.h0_2, defaults.w);
                builder.w = bundle.getInt(o0.v_2.A0, defaults.x);
                builder.x = bundle.getInt(o0.v_2.B0, defaults.y);
                builder.y = bundle.getFloat(o0.v_2.i0, defaults.z);
                builder.z = bundle.getInt(o0.v_2.j0, defaults.A);
                builder.A = bundle.getFloat(o0.v_2.k0, defaults.B);
                builder.B = bundle.getByteArray(o0.v_2.l0);
                builder.C = bundle.getInt(o0.v_2.m0, defaults.D);
                builder.E = bundle.getInt(o0.v_2.z0, defaults.F);
                Bundle colorBundle = bundle.getBundle(o0.v_2.n0);
                if (colorBundle != null) {
                    // Only built when the sub-bundle exists; absent int fields become -1 and D
                    // otherwise stays unset.
                    builder.D = new o0.m_2(colorBundle.getInt(o0.m_2.i, -1), colorBundle.getInt(o0.m_2.j, -1), colorBundle.getInt(o0.m_2.k, -1), colorBundle.getByteArray(o0.m_2.l), colorBundle.getInt(o0.m_2.m, -1), colorBundle.getInt(o0.m_2.n, -1));
                }
                builder.F = bundle.getInt(o0.v_2.o0_3, defaults.G);
                builder.G = bundle.getInt(o0.v_2.p0, defaults.H);
                builder.H = bundle.getInt(o0.v_2.q0, defaults.I);
                builder.I = bundle.getInt(o0.v_2.r0_3, defaults.J);
                builder.J = bundle.getInt(o0.v_2.s0, defaults.K_2);
                builder.K_2 = bundle.getInt(o0.v_2.t0, defaults.L);
                builder.M = bundle.getInt(o0.v_2.v0_3, defaults.N);
                builder.N = bundle.getInt(o0.v_2.w0, defaults.O);
                builder.O = bundle.getInt(o0.v_2.u0, defaults.P);
                return new o0.v_2(builder);
            }
            case 15: {
                Bundle bundle = (Bundle) obj;
                Bundle groupBundle = bundle.getBundle(o0_2.c);
                // The group bundle and, below, the int array are required; either missing throws
                // NullPointerException.
                groupBundle.getClass();
                ArrayList formatBundles = groupBundle.getParcelableArrayList(n0.f);
                ImmutableCollection formats;
                if (formatBundles == null) {
                    formats = RegularImmutableList.EMPTY;
                } else {
                    // Each format bundle is decoded with the case 14 reader.
                    formats = r0.d_2.e(new TypeAdapter(14), formatBundles);
                }
                // A missing id becomes an empty string rather than null.
                String id = groupBundle.getString(n0.g, "");
                o0.v_2[] formatArray = (o0.v_2[]) formats.toArray(new o0.v_2[0]);
                n0 group = new n0(id, formatArray);
                int[] intArray = bundle.getIntArray(o0_2.d);
                intArray.getClass();
                List indices = Ints.asList(intArray);
                return new o0_2(group, indices);
            }
            case 16: {
                t0_2 value = (t0_2) obj;
                value.getClass();
                Bundle bundle = new Bundle();
                bundle.putBundle(t0_2.f, value.b.c());
                bundle.putIntArray(t0_2.g, value.d);
                bundle.putBooleanArray(t0_2.h, value.e);
                bundle.putBoolean(t0_2.i, value.c);
                return bundle;
            }
            case 17: {
                Bundle bundle = (Bundle) obj;
                CharSequence text = bundle.getCharSequence(q0.b_2.s);
                if (text != null) {
                    ArrayList spanBundles = bundle.getParcelableArrayList(q0.b_2.t);
                    // Spans are applied only when both text and the span list exist.
                    if (spanBundles != null) {
                        SpannableString spannable = SpannableString.valueOf(text);
                        text = spannable;
                        int spanCount = spanBundles.size();
                        for (int index = 0; index < spanCount; index++) {
                            Bundle spanBundle = (Bundle) spanBundles.get(index);
                            int start = spanBundle.getInt(q0.d_2.a);
                            int end = spanBundle.getInt(q0.d_2.b);
                            int flags = spanBundle.getInt(q0.d_2.c);
                            // A missing type reads as -1; it and any type outside 1 to 4 add no
                            // span.
                            int spanType = spanBundle.getInt(q0.d_2.d, -1);
                            Bundle spanData = spanBundle.getBundle(q0.d_2.e);
                            if (spanType == 1) {
                                // Types 1, 2 and 4 need the data bundle; type 3 uses none.
                                spanData.getClass();
                                spannable.setSpan(new q0.g_2((String) Objects.requireNonNull(spanData.getString(q0.g_2.c)), spanData.getInt(q0.g_2.d)), start, end, flags);
                            } else if (spanType == 2) {
                                spanData.getClass();
                                spannable.setSpan(new q0.h_2(spanData.getInt(q0.h_2.d), spanData.getInt(q0.h_2.e), spanData.getInt(q0.h_2.f)), start, end, flags);
                            } else if (spanType == 3) {
                                spannable.setSpan(new e_2(), start, end, flags);
                            } else if (spanType == 4) {
                                spanData.getClass();
                                spannable.setSpan(new q0.i_2((String) Objects.requireNonNull(spanData.getString(q0.i_2.b))), start, end, flags);
                            }
                        }
                    }
                }
                Layout.Alignment textAlignment = (Layout.Alignment) bundle.getSerializable(q0.b_2.u);
                Layout.Alignment multiRowAlignment = (Layout.Alignment) bundle.getSerializable(q0.b_2.v);
                // Text is dropped whenever a bitmap is present.
                Bitmap bitmap = (Bitmap) bundle.getParcelable(q0.b_2.w);
                if (bitmap == null) {
                    byte[] bitmapBytes = bundle.getByteArray(q0.b_2.x);
                    // Text is cleared as soon as bytes are present, before checking whether
                    // decoding produced a bitmap.
                    if (bitmapBytes != null) {
                        bitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
                        text = null;
                    }
                } else {
                    text = null;
                }
                // -3.4028235E38f (-Float.MAX_VALUE) and Integer.MIN_VALUE serve as "not set"
                // markers for the fields below.
                float line = -3.4028235E38f;
                int lineType = Integer.MIN_VALUE;
                // The line value and its type are read only as a pair; if either key is missing,
                // both keep their markers.
                if (bundle.containsKey(q0.b_2.y) && bundle.containsKey(q0.b_2.z)) {
                    line = bundle.getFloat(q0.b_2.y);
                    lineType = bundle.getInt(q0.b_2.z);
                }
                int lineAnchor = bundle.containsKey(q0.b_2.A) ? bundle.getInt(q0.b_2.A) : Integer.MIN_VALUE;
                float position = bundle.containsKey(q0.b_2.B) ? bundle.getFloat(q0.b_2.B) : -3.4028235E38f;
                int positionAnchor = bundle.containsKey(q0.b_2.C) ? bundle.getInt(q0.b_2.C) : Integer.MIN_VALUE;
                float textSize = -3.4028235E38f;
                int textSizeType = Integer.MIN_VALUE;
                // Same pairing for text size: both E and D must be present.
                if (bundle.containsKey(q0.b_2.E) && bundle.containsKey(q0.b_2.D)) {
                    textSize = bundle.getFloat(q0.b_2.E);
                    textSizeType = bundle.getInt(q0.b_2.D);
                }
                float size = bundle.containsKey(q0.b_2.F) ? bundle.getFloat(q0.b_2.F) : -3.4028235E38f;
                float bitmapHeight = bundle.containsKey(q0.b_2.G) ? bundle.getFloat(q0.b_2.G) : -3.4028235E38f;
                // -16777216 is 0xFF000000.
                int windowColor = -16777216;
                boolean windowColorSet = false;
                if (bundle.containsKey(q0.b_2.H)) {
                    windowColor = bundle.getInt(q0.b_2.H);
                    windowColorSet = true;
                }
                if (!bundle.getBoolean(q0.b_2.I, false)) {
                    windowColorSet = false;
                }
                int verticalType = bundle.containsKey(q0.b_2.J) ? bundle.getInt(q0.b_2.J) : Integer.MIN_VALUE;
                float shearDegrees = bundle.containsKey(q0.b_2.K) ? bundle.getFloat(q0.b_2.K) : 0.0f;
                int zIndex = bundle.containsKey(q0.b_2.L) ? bundle.getInt(q0.b_2.L) : 0;
                // textSizeType is passed before textSize, the reverse of the order they are read;
                // keep it matching the constructor.
                return new q0.b_2(text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shearDegrees, zIndex);
            }
            case 18: {
                long value = ((o1.a_2) obj).b;
                // Exactly -9223372036854775807 (Long.MIN_VALUE + 1) maps to 0; every other value,
                // Long.MIN_VALUE included, passes through.
                return value == -9223372036854775807L ? 0L : value;
            }
            case 19:
                return ((q0.b_2) obj).r;
            default:
                // Every type not listed above lands here, so obj must be an r0.C_2.
                return new w0.d_2((r0.C_2) obj);
        }
    }
    @Override
    public final void b(Object obj) {
        switch (this.type) {
            case 0:
                PluginManager pluginManager = PluginManager.a;
                // Type 0 expects an f.a_2 result; any other type expects a Map.
                MainActivity.e((f.a_2) obj);
                return;
            default:
                PluginManager pluginManager2 = PluginManager.a;
                MainActivity.h((Map) obj);
                return;
        }
    }
    @Override
    public final R0.p_2[] c() {
        switch (this.type) {
            case 6:
                // A new array is built on every call.
                return new R0.p_2[]{new l1.m_2(o1.k.l_2, 16)};
            default:
                return new R0.p_2[]{new m1.d_2()};
        }
    }
    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            case 21:
                ((b0_2) obj).onPlayerError(new v0.k(2, new I1.c_2("Player release timed out."), 1003));
                return;
            case 22:
                ((b0_2) obj).onRenderedFirstFrame();
                return;
            // These branches only null-check the listener; a null argument throws, anything else
            // has no effect.
            case 23:
                ((w0.i_2) obj).getClass();
                return;
            case 24:
                ((w0.i_2) obj).getClass();
                return;
            case 25:
                ((w0.i_2) obj).getClass();
                return;
            case 26:
                ((w0.i_2) obj).getClass();
                return;
            case 27:
                ((w0.i_2) obj).getClass();
                return;
            case 28:
                ((w0.i_2) obj).getClass();
                return;
            default:
                ((w0.i_2) obj).getClass();
                return;
        }
    }
}
