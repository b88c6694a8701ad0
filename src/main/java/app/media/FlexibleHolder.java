/*
 * Bundles many small, unrelated roles into one class whose two untyped slots, first and second,
 * change meaning with the kind set by the constructor. Kind 6 pairs a circular list head with a
 * key-to-entry map to form a grouped map ordered by use. The default kind puts a key pool in front
 * of such a map to store and reuse bitmaps by size and config. Other methods cast the slots to
 * whatever their role needs: extractors and the cached choice, a transport-stream parser with a
 * scratch bit reader, a request with its fetcher, a lock map with a recycling pool, names with
 * registrations, or a handler with a listener. Callers must only use methods that match the layout
 * they built.
 */
package app.media;

import splitinstall.ResultSupplier;
import splitinstall.SessionRecord;
import app.splitinstall.SplitInstallRequestHandler;

import app.update.CoreUtils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BaseBundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.bumptech.glide.load.data.DataFetcher;
import engine.BottomSheetBehavior;

import bitmaps.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import bitmaps.LinkedEntry;
import bitmaps.PoolStrategy;
import bitmaps.Poolable;
import bitmaps.SizeConfigKey;

import bits.BitReader;

import codec.EncodeOptions;
import codec.Encoder;
import codec.SourceKey;

import common.AudioCallbackRunnable;
import common.AudioListener;
import common.Padding;

import decoder.DecoderStats;

import decoding.DecodeException;

import engine.CacheKey;
import engine.CacheStrategy;
import engine.FetcherCallback;
import com.bumptech.glide.load.engine.Resource;
import engine.SheetInsetsHelper;
import engine.SourceFetcher;

import extractor.Extractor;
import extractor.InputSource;

import factory.Factory;

import appupdate.Provider;

import keys.BasePool;
import keys.KeyPool;

import locks.WriteLock;

import model.LoadRequest;

import output.StreamFormatException;
import output.TrackSink;

import player.PlayerException;
import player.RendererListener;
import player.TrackFormat;

import registry.Registration;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import resource.BufferedStream;
import resource.DecodeCallbacks;

import reuse.ReusePool;

import support.BitmapSizes;
import support.ByteReader;
import support.GuardedStream;

import transport.Clock;
import transport.CreationContextFactory;

import ts.PmtReader;
import ts.SectionPayloadReader;
import ts.SectionReader;
import ts.TrackIdGenerator;
import ts.TsParser;

import util.Platform;
import util.TimeAdjuster;

import video.VideoCallbackRunnable;
import video.VideoListener;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

import okio.Buffer;
import okio.ByteString;
import okio.Options;

// Multi-purpose holder: the kind decides which role the two slots play.
public final class FlexibleHolder implements DataFetcher.DataCallback, PoolStrategy, Encoder, DecodeCallbacks, Factory, SectionPayloadReader, OnApplyWindowInsetsListener, ResultSupplier {
    /**
     * Fixed at construction; picks the slot layout and, in toString and the notify methods, the
     * behaviour.
     */
    public final int kind;
    /**
     * The type and meaning of first and second depend on kind, and each method casts them, so
     * calling a method meant for another layout fails with ClassCastException or
     * NullPointerException.
     */
    public Object first;
    public Object second;

    /**
     * Fills both slots for kinds that need ready-made containers. Kinds 14, 15, 16 and 28 leave
     * both null, and kind 20 fills only second.
     */
    public FlexibleHolder(int i) {
        this.kind = i;
        switch (i) {
            // Kind 6 holds a list head and a key-to-entry map, the grouped map used by addToBin,
            // getAndRemove and removeLeastRecentlyUsed.
            case 6:
                this.first = new LinkedEntry(null);
                this.second = new HashMap();
                break;
            // Kind 7 holds a lock map and a reuse pool, the layout releaseLock expects.
            case 7:
                this.first = new HashMap();
                this.second = new ReusePool(2);
                break;
            case 12:
                this.first = new AtomicReference();
                this.second = new ArrayMap();
                break;
            // Kind 13 holds a name list and a name-to-list map for getOrCreateList and
            // findMatchingRegistrations.
            case 13:
                this.first = new ArrayList();
                this.second = new HashMap();
                break;
            case 14:
            case 15:
            case 16:
                break;
            case 19:
                this.first = "";
                this.second = new ArrayList();
                break;
            case 20:
                this.second = new HashMap();
                break;
            case 28:
                break;
            default:
                // Any unlisted kind becomes a bitmap store: a key pool in first and a nested
                // kind-6 grouped map in second, as onBitmapLoaded, getBitmap and removeLast
                // expect.
                this.first = new KeyPool(0);
                this.second = new FlexibleHolder(6);
                break;
        }
    }

    /**
     * Sets only the kind; the second int is ignored and both slots start null.
     */
    public FlexibleHolder(int i, int i2) {
        this.kind = i;
    }

    public FlexibleHolder(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Argument order is the reverse of the constructor above: the first object goes to second.
     */
    public FlexibleHolder(Object obj, Object obj2, int i) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    public FlexibleHolder(Handler handler, RendererListener listener) {
        this.kind = 21;
        this.first = handler;
        this.second = listener;
    }

    public FlexibleHolder(Handler handler, RendererListener listener, int i) {
        this.kind = 25;
        this.first = handler;
        this.second = listener;
    }

    /**
     * Leaves second null so that loadBackendFactory knows its name-to-class map is not yet built.
     */
    public FlexibleHolder(Context context) {
        this.kind = 17;
        this.second = null;
        this.first = context;
    }

    public FlexibleHolder(TsParser parser) {
        // Kind 23 with the parser in second; first then gets a bit reader over a 4-byte scratch
        // array that parsePat refills for each entry.
        this(parser, null, 23);
        this.first = new BitReader(new byte[4], 2, null);
    }

    /**
     * second stays null until selectExtractor records a match.
     */
    public FlexibleHolder(Extractor[] extractors) {
        this.kind = 24;
        this.first = extractors;
    }

    public static String describeBitmapSize(int i, int i2, Bitmap.Config config) {
        // For example, 100, 50 and ARGB_8888 give "[100x50], ARGB_8888".
        return "[" + i + "x" + i2 + "], " + config;
    }

    // Quotes and escapes each name as a JSON string; keeps the names together with their byte options.
    public static FlexibleHolder createEscapedOptions(String... strArr) {
        try {
            ByteString[] bArr = new ByteString[strArr.length];
            Buffer buffer = new Buffer();
            for (int i = 0; i < strArr.length; i++) {
                String str = strArr[i];
                // Table indexed by character code below 128; a null entry means the character is
                // copied unchanged.
                String[] replacements = EscapeTable.replacements;
                buffer.writeByte('"');
                int length = str.length();
                int i2 = 0;
                for (int i3 = 0; i3 < length; i3++) {
                    char charAt = str.charAt(i3);
                    String str2;
                    if (charAt < 128) {
                        str2 = replacements[charAt];
                        if (str2 == null) {
                            continue;
                        }
                    } else if (charAt == '\u2028') {
                        // U+2028 and U+2029 lie outside the table but are always escaped; every
                        // other character from 128 up is copied as is.
                        str2 = "\\u2028";
                    } else if (charAt == '\u2029') {
                        str2 = "\\u2029";
                    } else {
                        continue;
                    }
                    // Flushes the unescaped run since the last replacement before writing this
                    // one; i2 marks where that run starts. If only index 1 has a replacement,
                    // index 0 is flushed, then the replacement is written, and i2 becomes 2, so
                    // the rest is flushed after the loop.
                    if (i2 < i3) {
                        buffer.writeUtf8(str, i2, i3);
                    }
                    buffer.writeUtf8(str2);
                    i2 = i3 + 1;
                }
                if (i2 < length) {
                    buffer.writeUtf8(str, i2, length);
                }
                buffer.writeByte('"');
                // Drops the opening quote from the buffer, so each stored option is the escaped
                // name plus its closing quote. readByteString then empties the buffer for the next
                // name.
                buffer.readByte();
                bArr[i] = buffer.readByteString();
            }
            // Kind 0 keeps a copy of the raw names in first and the matching Options in second,
            // index for index.
            return new FlexibleHolder(0, strArr.clone(), Options.of(bArr));
        } catch (IOException e) {
            // Writing to an in-memory Buffer is not expected to fail, so an IOException is turned
            // into an AssertionError.
            throw new AssertionError(e);
        }
    }

    /**
     * Walks from the tail (head.prev) toward the head and returns the last value of the first
     * group that still has one. Each empty entry passed on the way is unlinked, removed from the
     * map, and has its key offered back. Returns null once the walk reaches the head, that is,
     * when every group is empty. addToBin adds new groups at the tail and getAndRemove moves a
     * group to the front, so the tail holds the least recently requested group.
     */
    public final Object removeLeastRecentlyUsed() {
        LinkedEntry entry = ((LinkedEntry) this.first).prev;
        while (!entry.equals((LinkedEntry) this.first)) {
            ArrayList values = entry.values;
            int size = values != null ? values.size() : 0;
            Object obj = null;
            if (size > 0) {
                size--;
                obj = entry.values.remove(size);
            }
            if (obj != null) {
                return obj;
            }
            entry.next.prev = entry.prev;
            entry.prev.next = entry.next;
            ((Map) this.second).remove(entry.key);
            ((Poolable) entry.key).offer();
            // Steps on from the unlinked entry's own prev link, which still points at its former
            // neighbour.
            entry = entry.prev;
        }
        return null;
    }

    public final Extractor selectExtractor(InputSource input, TrackSink output) throws InterruptedException, PlayerException, SourceException, DecodeException {
        // Once an extractor is chosen, every later call reuses it without sniffing or attaching
        // again.
        Extractor selected = (Extractor) this.second;
        if (selected != null) {
            return selected;
        }
        Extractor[] extractors = (Extractor[]) this.first;
        int i = 0;
        for (Extractor candidate : extractors) {
            try {
                // The first extractor whose sniff accepts the input wins, so array order sets
                // priority.
                if (candidate.sniff(input)) {
                    this.second = candidate;
                    break;
                }
            } catch (EOFException unused) {
                // Too little data for this extractor; try the next one.
            } finally {
                // Runs after each candidate, whether it matched or not, so the next sniff and the
                // chosen extractor both read from the start of the input.
                input.peekPosition = 0;
            }
        }
        Extractor found = (Extractor) this.second;
        if (found == null) {
            // With two candidates named A and B the message reads "None of the available
            // extractors (A, B) could read the stream." The index i is still 0 here, since the
            // sniff loop never changes it.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("None of the available extractors (");
            Extractor[] all = (Extractor[]) this.first;
            int apiLevel = Platform.apiLevel;
            StringBuilder names = new StringBuilder();
            while (i < all.length) {
                names.append(all[i].getClass().getSimpleName());
                if (i < all.length - 1) {
                    names.append(", ");
                }
                i++;
            }
            stringBuilder.append(names.toString());
            stringBuilder.append(") could read the stream.");
            throw new StreamFormatException(stringBuilder.toString());
        }
        // The output is attached only on the call that makes the selection.
        found.attach(output);
        return (Extractor) this.second;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // Builds a pooled size-and-config key and files the bitmap under it, so bitmaps with equal
        // width, height and config share one group.
        BasePool keyPool = (KeyPool) this.first;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        SizeConfigKey key = (SizeConfigKey) keyPool.obtain();
        key.width = width;
        key.height = height;
        key.config = config;
        ((FlexibleHolder) this.second).addToBin(key, bitmap);
    }

    @Override
    public final void parsePat(ByteReader reader) {
        // Only sections whose first byte is zero are handled; others are ignored. After seven
        // skipped bytes the rest is read as 4-byte entries, so 12 remaining bytes give three
        // entries, and any trailing bytes short of four are not read.
        if (reader.readUnsignedByte() == 0) {
            reader.skip(7);
            int i = (reader.limit - reader.position) / 4;
            for (int i2 = 0; i2 < i; i2++) {
                BitReader bitReader = (BitReader) this.first;
                reader.readBytes((byte[]) bitReader.data, 0, 4);
                bitReader.setPosition(0);
                // Each entry is a 16-bit program number, 3 skipped bits and a 13-bit PID.
                int programNumber = ((BitReader) this.first).readBits(16);
                ((BitReader) this.first).skipBits(3);
                // For program number zero no reader is registered; its PID bits are skipped.
                if (programNumber == 0) {
                    ((BitReader) this.first).skipBits(13);
                } else {
                    int pid = ((BitReader) this.first).readBits(13);
                    TsParser parser = (TsParser) this.second;
                    // Registers a section reader keyed by the PID. Every non-zero entry adds one
                    // to remainingPmts, duplicates included.
                    parser.readers.put(pid, new SectionReader(new PmtReader(parser, pid)));
                    ((TsParser) this.second).remainingPmts++;
                }
            }
            TsParser parser = (TsParser) this.second;
            // Unless the parser's mode is 2, the reader registered under key 0 is removed once
            // this table has been read.
            if (parser.mode != 2) {
                parser.readers.remove(0);
            }
        }
    }

    @Override
    public final void init(TimeAdjuster timeAdjuster, TrackSink output, TrackIdGenerator idGenerator) {
    }

    @Override
    public final Bitmap getBitmap(int i, int i2, Bitmap.Config config) {
        // Asks for an exact width, height and config match and returns null when that group has no
        // bitmap. The key either becomes a new group's key or is offered back by getAndRemove.
        SizeConfigKey key = (SizeConfigKey) ((KeyPool) this.first).obtain();
        key.width = i;
        key.height = i2;
        key.config = config;
        return (Bitmap) ((FlexibleHolder) this.second).getAndRemove(key);
    }

    @Override
    public final void onLoadFailed(Exception obj) {
        // first is the request this callback was made for and second is the fetcher. A failure is
        // forwarded only while that request is still the fetcher's active load, so callbacks from
        // a replaced load are dropped.
        SourceFetcher fetcher = (SourceFetcher) this.second;
        LoadRequest request = (LoadRequest) this.first;
        LoadRequest active = fetcher.activeLoad;
        if (active != null && active == request) {
            FetcherCallback callback = fetcher.callback;
            CacheKey key = fetcher.originalKey;
            DataFetcher dataFetcher = request.fetcher;
            callback.onFetchFailed(key, obj, dataFetcher, dataFetcher.getDataSource());
        }
    }

    @Override
    public final Object get() {
        // Both providers are queried on each call, so each call yields a new factory.
        return new CreationContextFactory((Context) ((Provider) this.first).get(), (Clock) ((Provider) this.second).get());
    }

    @Override
    public final void onDataReady(Object obj) {
        SourceFetcher fetcher = (SourceFetcher) this.second;
        LoadRequest request = (LoadRequest) this.first;
        LoadRequest active = fetcher.activeLoad;
        if (active != null && active == request) {
            CacheStrategy cacheStrategy = fetcher.helper.cacheStrategy;
            // Non-null data whose source the cache strategy accepts is kept on the fetcher, and
            // the work is rescheduled instead of reported now. Null data or an uncacheable source
            // goes straight to onFetchReady along with the original key.
            if (obj != null && cacheStrategy.isDataCacheable(request.fetcher.getDataSource())) {
                fetcher.cachedData = obj;
                fetcher.callback.reschedule();
            } else {
                FetcherCallback callback = fetcher.callback;
                SourceKey sourceKey = request.sourceKey;
                DataFetcher dataFetcher = request.fetcher;
                callback.onFetchReady(sourceKey, obj, dataFetcher, dataFetcher.getDataSource(), fetcher.originalKey);
            }
        }
    }

    public final CctBackendFactory loadBackendFactory(String string) {
        // The name-to-class map is built only once, on the first lookup, and kept in second.
        if (((Map) this.second) == null) {
            Context context = (Context) this.first;
            BaseBundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    // Backends are read from the meta-data of the TransportBackendDiscovery
                    // service component in the context's own package.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                // An empty map is cached on failure, so the meta-data is not read again and every
                // later lookup returns null.
                this.second = Collections.emptyMap();
            } else {
                Map hashMap = new HashMap();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    // Only String values under keys starting with "backend:" count. For example,
                    // key "backend:p.Q" with value "a, b," maps a and b to p.Q, and the empty
                    // trailing part kept by the -1 limit is skipped. When two keys list the same
                    // name, the later one in keySet order wins.
                    if ((value instanceof String) && key.startsWith("backend:")) {
                        for (String part : ((String) value).split(",", -1)) {
                            String trimmed = part.trim();
                            if (!trimmed.isEmpty()) {
                                hashMap.put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
                this.second = hashMap;
            }
        }
        String className = (String) ((Map) this.second).get(string);
        if (className == null) {
            return null;
        }
        try {
            // Instantiates the mapped class through its no-argument constructor, which must exist
            // on a CctBackendFactory subclass. An unknown name and each caught reflective failure
            // both yield null.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", String.format("Class %s is not found.", className), e);
            return null;
        } catch (IllegalAccessException e2) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e2);
            return null;
        } catch (InstantiationException e3) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e3);
            return null;
        } catch (NoSuchMethodException e4) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e4);
            return null;
        } catch (InvocationTargetException e5) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e5);
            return null;
        }
    }

    @Override
    public final void invalidate() {
        BufferedStream stream = (BufferedStream) this.first;
        // Raises markLimit to the full buffer length while holding the stream's own monitor.
        synchronized (stream) {
            stream.markLimit = stream.buffer.length;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat) {
        // second holds the saved start, end and bottom padding. Insets are added to these saved
        // values rather than to the view's current padding, so repeated dispatches do not stack.
        SheetInsetsHelper helper = (SheetInsetsHelper) this.first;
        Padding padding = (Padding) this.second;
        int start = padding.start;
        int end = padding.end;
        int bottom = padding.bottom;
        ((BottomSheetBehavior) helper.behavior).r = compat.getSystemWindowInsetTop();
        boolean isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        BottomSheetBehavior behavior = (BottomSheetBehavior) helper.behavior;
        // The m, n and o flags each opt one side into inset padding; a side whose flag is off
        // keeps the view's current padding.
        if (behavior.m) {
            behavior.q = compat.getSystemWindowInsetBottom();
            paddingBottom = ((BottomSheetBehavior) helper.behavior).q + bottom;
        }
        if (((BottomSheetBehavior) helper.behavior).n) {
            // Start and end swap in right-to-left layouts, where left takes end. For example, in
            // left-to-right with start 16 and a left inset of 24, the left padding becomes 40.
            paddingLeft = compat.getSystemWindowInsetLeft() + (isRtl ? end : start);
        }
        if (((BottomSheetBehavior) helper.behavior).o) {
            paddingRight = compat.getSystemWindowInsetRight() + (isRtl ? start : end);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        // With useGestureInsets set, the bottom mandatory gesture inset is also stored on the
        // behavior.
        if (helper.useGestureInsets) {
            ((BottomSheetBehavior) helper.behavior).k = compat.getMandatorySystemGestureInsets().bottom;
        }
        BottomSheetBehavior sheet = (BottomSheetBehavior) helper.behavior;
        // s() runs only when the m flag or useGestureInsets caused a bottom value to be stored
        // above.
        if (sheet.m || helper.useGestureInsets) {
            sheet.s();
        }
        // The insets are returned unchanged.
        return compat;
    }

    @Override
    public final String describeSize(int i, int i2, Bitmap.Config config) {
        return describeBitmapSize(i, i2, config);
    }

    @Override
    public final int getEncodeStrategy(EncodeOptions options) {
        return ((Encoder) this.second).getEncodeStrategy(options);
    }

    @Override
    public final boolean encode(Object obj, File file, EncodeOptions options) {
        // Unwraps the drawable's bitmap into a BitmapResource tied to the pool in first, and lets
        // the encoder in second write it.
        return ((Encoder) this.second).encode(new BitmapResource(((BitmapDrawable) ((Resource) obj).get()).getBitmap(), (BitmapPool) this.first), file, options);
    }

    // Rethrows a failure recorded by the stream, after handing the bitmap back to the pool.
    @Override
    public final void encodeBitmap(Bitmap bitmap, BitmapPool pool) {
        try {
            // second is the stream being written, and a non-null exception there means an earlier
            // write failed. The bitmap goes back to the pool before the throw.
            IOException exception = ((GuardedStream) this.second).exception;
            if (exception != null) {
                if (bitmap != null) {
                    pool.put(bitmap);
                }
                throw exception;
            }
        } catch (Throwable th) {
            // rethrowUnchecked throws the checked IOException without it being declared; the outer
            // throw only satisfies the compiler and is never reached.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final int sizeOf(Bitmap bitmap) {
        return BitmapSizes.byteCount(bitmap);
    }

    @Override
    public final String describeBitmap(Bitmap bitmap) {
        return describeBitmapSize(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    public final byte[] obtainByteArray(int i) {
        Object obj = this.second;
        // Without an ArrayPool in second, each call allocates a fresh array; with one, the array
        // is acquired from the pool for the requested length.
        if (((ArrayPool) obj) == null) {
            return new byte[i];
        }
        return (byte[]) ((ArrayPool) obj).acquire(byte[].class, i);
    }

    /**
     * Files obj under key, with values in a group behaving as a stack: the last one added is the
     * first returned. A new key gets an entry spliced in just before the head, at the tail where
     * the LRU walk starts. If the key is already present, the caller's copy is offered back,
     * because the map keeps the first equal key.
     */
    public final void addToBin(Poolable key, Object obj) {
        LinkedEntry entry = (LinkedEntry) ((Map) this.second).get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            entry.next.prev = entry.prev;
            entry.prev.next = entry.next;
            LinkedEntry head = (LinkedEntry) this.first;
            // Links the entry between the old tail and the head.
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            ((Map) this.second).put(key, entry);
        } else {
            key.offer();
        }
        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(obj);
    }

    @Override
    public final Bitmap removeLast() {
        // Delegates to the grouped map's tail walk, so it returns a bitmap from the least recently
        // requested size group, or null when all groups are empty.
        return (Bitmap) ((FlexibleHolder) this.second).removeLeastRecentlyUsed();
    }

    /**
     * A miss still creates an entry that keeps this key, so a later addToBin with an equal key
     * reuses it. Hit or miss, the group moves to the front and its most recently added value is
     * popped, or null is returned when it has none.
     */
    public final Object getAndRemove(Poolable key) {
        LinkedEntry entry = (LinkedEntry) ((Map) this.second).get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            ((Map) this.second).put(key, entry);
        } else {
            key.offer();
        }
        // Unlinks the entry and relinks it right after the head, marking its group as the most
        // recently used.
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
        LinkedEntry head = (LinkedEntry) this.first;
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        ArrayList values = entry.values;
        int size = values != null ? values.size() : 0;
        Object obj;
        if (size > 0) {
            obj = entry.values.remove(size - 1);
        } else {
            obj = null;
        }
        return obj;
    }

    /**
     * first keeps each name once, in first-seen order, and second maps each name to its list; both
     * change only under this object's monitor. Returns the live list, so whatever the caller adds
     * goes straight into the registry.
     */
    public final synchronized List getOrCreateList(String str) {
        List list;
        if (!((List) this.first).contains(str)) {
            ((List) this.first).add(str);
        }
        list = (List) ((Map) this.second).get(str);
        if (list == null) {
            list = new ArrayList();
            ((Map) this.second).put(str, list);
        }
        return list;
    }

    public final synchronized ArrayList findMatchingRegistrations(Class cls, Class cls2) {
        List list;
        ArrayList arrayList = new ArrayList();
        // Names are visited in first-seen order, so results follow that order. A registration
        // matches when its dataClass accepts cls and its resourceClass is a cls2, and each
        // resource class is listed once. For example, with cls String and cls2 Object, a
        // CharSequence-to-Integer registration adds Integer.
        for (String str : (List<String>) this.first) {
            list = (List) ((Map) this.second).get(str);
            if (list != null) {
                for (Registration registration : (List<Registration>) list) {
                    if (registration.dataClass.isAssignableFrom(cls) && cls2.isAssignableFrom(registration.resourceClass) && !arrayList.contains(registration.resourceClass)) {
                        arrayList.add(registration.resourceClass);
                    }
                }
            }
        }
        return arrayList;
    }

    @Override
    public final String toString() {
        // Kind 5 prints its nested holder after a label. Kind 6 lists each group from front to
        // tail as {key:count}, for example "GroupedLinkedMap( {A:2}, {B:0} )". Other kinds fall
        // back to Object.toString.
        int i = this.kind;
        if (i != 5) {
            if (i != 6) {
                return super.toString();
            }
            StringBuilder stringBuilder = new StringBuilder("GroupedLinkedMap( ");
            LinkedEntry entry = ((LinkedEntry) this.first).next;
            boolean hasEntries = false;
            while (!entry.equals((LinkedEntry) this.first)) {
                hasEntries = true;
                stringBuilder.append('{');
                stringBuilder.append(entry.key);
                stringBuilder.append(':');
                ArrayList values = entry.values;
                stringBuilder.append(values != null ? values.size() : 0);
                stringBuilder.append("}, ");
                entry = entry.next;
            }
            if (hasEntries) {
                // Removes the ", " left after the last group; an empty map prints
                // "GroupedLinkedMap(  )".
                stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
            }
            stringBuilder.append(" )");
            return stringBuilder.toString();
        }
        StringBuilder stringBuilder = new StringBuilder("AttributeStrategy:\n  ");
        stringBuilder.append((FlexibleHolder) this.second);
        return stringBuilder.toString();
    }

    /**
     * first maps each key to its WriteLock and second recycles idle locks. The key must have a
     * lock with at least one interested thread; otherwise the null check or an
     * IllegalStateException fails.
     */
    public final void releaseLock(String str) {
        WriteLock writeLock;
        synchronized (this) {
            writeLock = (WriteLock) ((Map) this.first).get(str);
            CoreUtils.checkNotNull(writeLock);
            int i = writeLock.interestedThreads;
            if (i >= 1) {
                i--;
                writeLock.interestedThreads = i;
                // The last interested thread removes the lock from the map. If the removed lock is
                // the same instance, it is offered to the reuse queue only while the queue holds
                // fewer than 10, so at most 10 idle locks are kept.
                if (i == 0) {
                    WriteLock removed = (WriteLock) ((Map) this.first).remove(str);
                    if (removed.equals(writeLock)) {
                        ReusePool pool = (ReusePool) this.second;
                        synchronized ((Queue) pool.queue) {
                            if (((Queue) pool.queue).size() < 10) {
                                ((Queue) pool.queue).offer(removed);
                            }
                        }
                    } else {
                        StringBuilder stringBuilder = new StringBuilder("Removed the wrong lock, expected to remove: ");
                        stringBuilder.append(writeLock);
                        stringBuilder.append(", but actually removed: ");
                        stringBuilder.append(removed);
                        stringBuilder.append(", safeKey: ");
                        stringBuilder.append(str);
                        throw new IllegalStateException(stringBuilder.toString());
                    }
                }
            } else {
                StringBuilder stringBuilder3 = new StringBuilder("Cannot release a lock that is not held, safeKey: ");
                stringBuilder3.append(str);
                stringBuilder3.append(", interestedThreads: ");
                stringBuilder3.append(writeLock.interestedThreads);
                throw new IllegalStateException(stringBuilder3.toString());
            }
        }
        // The unlock happens after leaving this object's monitor, so the map is not held while the
        // lock is released.
        writeLock.lock.unlock();
    }

    public final void notifyDecoderInitialized(long j, long j2, String str) {
        // Kind 21 treats second as an audio listener, and every other kind, including 25, as a
        // video listener. Nothing is posted when there is no listener, and the callback runs on
        // the handler's thread, not the caller's.
        switch (this.kind) {
            case 21:
                if (((AudioListener) this.second) != null) {
                    ((Handler) this.first).post(new com.applovin.exoplayer2.b.b0_2(this, str, j, j2, 2));
                    break;
                }
                break;
            default:
                if (((VideoListener) this.second) != null) {
                    ((Handler) this.first).post(new com.applovin.exoplayer2.b.b0_2(this, str, j, j2, 3));
                    break;
                }
                break;
        }
    }

    public final void notifyInputFormatChanged(DecoderStats stats) {
        switch (this.kind) {
            case 21:
                if (((AudioListener) this.second) != null) {
                    ((Handler) this.first).post(new AudioCallbackRunnable(this, stats, 0));
                    break;
                }
                break;
            default:
                if (((VideoListener) this.second) != null) {
                    ((Handler) this.first).post(new VideoCallbackRunnable(this, stats, 0));
                    break;
                }
                break;
        }
    }

    public final void notifyDisabled(DecoderStats stats) {
        switch (this.kind) {
            case 21:
                if (((AudioListener) this.second) != null) {
                    ((Handler) this.first).post(new AudioCallbackRunnable(this, stats, 1));
                    break;
                }
                break;
            default:
                if (((VideoListener) this.second) != null) {
                    ((Handler) this.first).post(new VideoCallbackRunnable(this, stats, 1));
                    break;
                }
                break;
        }
    }

    public final void notifyAudioSessionChanged(TrackFormat format) {
        switch (this.kind) {
            case 21:
                if (((AudioListener) this.second) != null) {
                    ((Handler) this.first).post(new androidx.browser.trusted.d_2(10, this, format));
                    break;
                }
                break;
            default:
                if (((VideoListener) this.second) != null) {
                    ((Handler) this.first).post(new androidx.browser.trusted.d_2(12, this, format));
                    break;
                }
                break;
        }
    }

    // Keeps, for each listed name, the record with the highest version.
    @Override
    public final Object supply() {
        // Keeps the highest version seen per name among sessions whose name is in the list in
        // second. For example, records for "a" at versions 3 and then 5 keep 5. A tie keeps the
        // earlier record, and names without records are absent from the result.
        SplitInstallRequestHandler handler = (SplitInstallRequestHandler) this.first;
        List list = (List) this.second;
        Map hashMap = new HashMap();
        for (SessionRecord record : (Collection<SessionRecord>) handler.sessions.values()) {
            String str = (String) record.info.name;
            if (list.contains(str)) {
                SessionRecord latest = (SessionRecord) hashMap.get(str);
                // Starting from -1 lets the first record win, so a record with version -1 or lower
                // is never kept.
                int i = latest == null ? -1 : latest.version;
                if (i < record.version) {
                    hashMap.put(str, record);
                }
            }
        }
        return hashMap;
    }

    /**
     * Casting to an inferred type parameter lets checked exceptions pass through undeclared; the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
