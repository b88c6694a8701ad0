/*
 * Gathers many small strategy implementations into one class, so a single object can be passed
 * wherever any of its interfaces is expected. They cover instrumented HTTP opening, rewriting
 * component descriptors, carousel scroll geometry, media metadata and codec queries, choosing a
 * subtitle decoder, creating loaders, and several constant or no-op hooks. Almost all methods work
 * only on their arguments and keep no state apart from variant.
 */
package firebase.perf.core;

import media.MediaHook;

import app.splitinstall.SplitInstallStore;

import orientation.ViewTracker;
import orientation.LayoutState;
import orientation.ScrollCalculator;

import android.graphics.Point;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;

import model.FixedLoader;
import model.LoadRequest;
import model.ResourceLoader;
import com.bumptech.glide.load.model.GlideUrl;
import model.ValueSupplier;
import model.LoaderFactory;
import model.Loader;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.yarolegovich.discretescrollview.DiscreteScrollLayoutManager;

import decode.ByteBufferMediaSource;
import decode.ModelDecoder;

import subtitle.SubtitleDecoder;

import appupdate.ProviderFactory;

import constants.ConstantHolder;

import lifecycle.RequestTracker;
import lifecycle.LifecycleListener;
import lifecycle.ViewSizeProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;

import player.Format;

import intercept.Interceptor;

import components.ComponentDescriptor;
import components.ComponentProvider;

import result.ResultHandler;

import app.support.VersionInfoProvider;

import net.ByteStreamConverter;
import net.HttpResponseWrapper;

import dvb.DvbSubtitleDecoder;
import pgs.PgsSubtitleDecoder;
import webvtt.Mp4VttDecoder;
import webvtt.WebVttDecoder;
import tx3g.Tx3gDecoder;
import ssa.SsaDecoder;
import cea.Cea608Decoder;
import cea.Cea708Decoder;
import subrip.SubripDecoder;
import ttml.TtmlDecoder;

import executor.ErrorHandler;
import service.ServiceHook;
import subtitle.ConfigProvider;
import chain.InterceptorChain;

import store.DefaultStore;

import values.DefaultValue;

/**
 * One class serves many interfaces; createLoader, createMap, getWrappedProvider and createValue switch on
 * variant, the other methods ignore it.
 */
public final class PlatformHelper implements MediaHook, LoaderFactory, ValueSupplier, ModelDecoder, RequestTracker, ViewSizeProvider, RewardItem, ErrorHandler, ServiceHook, ConfigProvider, ProviderFactory, InterceptorChain, ResultHandler, ComponentProvider, ViewTracker, Interceptor {
    /**
     * PerfLogger's constructor fills this under the PlatformHelper.class lock with variant 0, so
     * createMap on this instance returns a LinkedHashMap.
     */
    public static PlatformHelper loggerInstance;
    public static PlatformHelper sharedInstance;
    // Selects which behaviour the switching methods below provide.
    public int variant;

    public PlatformHelper(int variant) {
        this.variant = variant;
    }

    /**
     * Wraps the connection with FirebasePerfUrlConnection.instrument so Firebase Performance
     * measures the request. It then connects right away and hands the live connection to
     * HttpResponseWrapper, and nothing here disconnects it. A malformed url throws
     * MalformedURLException, which is an IOException.
     */
    public static HttpResponseWrapper openHttpConnection(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
        connection.setRequestMethod("GET");
        connection.connect();
        return new HttpResponseWrapper(connection);
    }

    /**
     * obj must be the ParcelFileDescriptor that openFile returns and getDataClass reports; any
     * other object throws ClassCastException.
     */
    @Override
    public void closeResource(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }

    /**
     * Returns a new list in registration order. A descriptor with a non-null name is rebuilt with
     * every field kept except one, which is replaced by a VersionInfoProvider built from the name
     * and the original descriptor. Descriptors without a name are added unchanged.
     */
    @Override
    public List processComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (ComponentDescriptor componentDescriptor : (List<ComponentDescriptor>) componentRegistrar.getComponents()) {
            String str = componentDescriptor.name;
            if (str != null) {
                VersionInfoProvider versionInfoProvider = new VersionInfoProvider(str, componentDescriptor, 1);
                componentDescriptor = new ComponentDescriptor(str, componentDescriptor.providedInterfaces, componentDescriptor.dependencies, componentDescriptor.instantiation, componentDescriptor.type, versionInfoProvider, componentDescriptor.publishedEvents);
            }
            arrayList.add(componentDescriptor);
        }
        return arrayList;
    }

    @Override
    public void offsetChildren(int i, LayoutState layoutState) {
        layoutState.layoutManager.offsetChildrenHorizontal(i);
    }

    /**
     * obj must be a ByteBuffer, which the retriever reads through a ByteBufferMediaSource instead
     * of a file path.
     */
    @Override
    public void setDataSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        mediaMetadataRetriever.setDataSource(new ByteBufferMediaSource(byteBuffer));
    }

    /**
     * Returns true when there is room past either end. That means the first child's left edge lies
     * right of -f and it is not position 0, or the last child's right edge lies left of getWidth()
     * + f and it is not the last item. For example, with getWidth 1000 and f 200 the right bound
     * is 1200, so a last child ending at 1150 that is not the final item returns true.
     */
    @Override
    public boolean canScrollFurther(DiscreteScrollLayoutManager discreteScrollLayoutManager) {
        LayoutState layoutState = discreteScrollLayoutManager.B;
        View childAt = layoutState.layoutManager.getChildAt(0);
        LayoutState layoutState2 = discreteScrollLayoutManager.B;
        View childAt2 = layoutState2.layoutManager.getChildAt(layoutState2.getChildCount() - 1);
        int i = -discreteScrollLayoutManager.f;
        int width = discreteScrollLayoutManager.getWidth() + discreteScrollLayoutManager.f;
        return (discreteScrollLayoutManager.getDecoratedLeft(childAt) > i && discreteScrollLayoutManager.getPosition(childAt) > 0) || (discreteScrollLayoutManager.getDecoratedRight(childAt2) < width && discreteScrollLayoutManager.getPosition(childAt2) < discreteScrollLayoutManager.getItemCount() - 1);
    }

    /**
     * The bundle is dropped. A debug note is written only when the FirebaseCrashlytics tag is
     * loggable at DEBUG.
     */
    @Override
    public void logEvent(Bundle bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    /**
     * The getClass call throws NullPointerException for a null MIME type before the switch runs.
     * Any type not listed throws IllegalArgumentException. The DVB, tx3g and SSA decoders receive
     * the format's initialization data, and both CEA-608 MIME types go to one decoder that also
     * gets the MIME string.
     */
    public SubtitleDecoder createSubtitleDecoder(Format format) {
        String str = format.sampleMimeType;
        str.getClass();
        switch (str) {
            case "application/dvbsubs":
                return new DvbSubtitleDecoder(format.initializationData);
            case "application/pgs":
                return new PgsSubtitleDecoder();
            case "application/x-mp4-vtt":
                return new Mp4VttDecoder();
            case "text/vtt":
                return new WebVttDecoder();
            case "application/x-quicktime-tx3g":
                return new Tx3gDecoder(format.initializationData);
            case "text/x-ssa":
                return new SsaDecoder(format.initializationData);
            case "application/x-mp4-cea-608":
            case "application/cea-608":
                return new Cea608Decoder(format.sampleMimeType, format.accessibilityChannel);
            case "application/cea-708":
                return new Cea708Decoder(format.accessibilityChannel);
            case "application/x-subrip":
                return new SubripDecoder();
            case "application/ttml+xml":
                return new TtmlDecoder();
            default:
                throw new IllegalArgumentException("Attempted to create decoder for unsupported format");
        }
    }

    /**
     * Logs the throwable only when the GlideExecutor tag allows ERROR; it is neither rethrown nor
     * recorded anywhere else.
     */
    @Override
    public void onUncaughtThrowable(Throwable throwable) {
        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", throwable);
        }
    }

    /**
     * Writes into point2 the point moved i pixels left, leaving point unchanged. For example,
     * (300, 50) with i 100 gives (200, 50).
     */
    @Override
    public void computeOffset(Point point, int i, Point point2) {
        point2.set(point.x - i, point.y);
    }

    /**
     * Variant 5 ignores loadRequest and returns a FixedLoader over a ByteStreamConverter that
     * holds this object. Variant 7 builds a Uri-to-ParcelFileDescriptor loader. Every other
     * variant, including 0 and 17, builds a GlideUrl-to-InputStream loader.
     */
    @Override
    public Loader createLoader(LoadRequest loadRequest) {
        switch (this.variant) {
            case 5:
                return new FixedLoader(new ByteStreamConverter(this, 3), 0);
            case 7:
                return new ResourceLoader(loadRequest.build(Uri.class, ParcelFileDescriptor.class), 0);
            default:
                return new ResourceLoader(loadRequest.build(GlideUrl.class, InputStream.class), 1);
        }
    }

    /**
     * Changes point in place, adding scrollCalculator.applyTo(i) to x and keeping y.
     */
    @Override
    public void applyOffset(ScrollCalculator scrollCalculator, int i, Point point) {
        point.set(scrollCalculator.applyTo(i) + point.x, point.y);
    }

    /**
     * Variant 17 is handled by none of the cases, so every switching method takes its default
     * branch.
     */
    public PlatformHelper() {
        this(17);
    }

    /**
     * Variant 0 gets an insertion-ordered LinkedHashMap. Any other variant gets a
     * ConcurrentSkipListMap, which is thread-safe and sorted by key but rejects null keys and
     * values.
     */
    @Override
    public Object createMap() {
        switch (this.variant) {
            case 0:
                return new LinkedHashMap();
            default:
                return new ConcurrentSkipListMap();
        }
    }

    @Override
    public Class getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public void observe(LifecycleListener lifecycleListener) {
    }

    /**
     * Builds a new store on every call, so callers do not share one unless they keep the result.
     */
    @Override
    public Object getWrappedProvider() {
        switch (this.variant) {
            case 19:
                return new SplitInstallStore();
            default:
                return new DefaultStore();
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * i must lie between 0 and getCodecCount() minus one, otherwise MediaCodecList throws
     * IllegalArgumentException.
     */
    @Override
    public MediaCodecInfo getCodecInfo(int i) {
        return MediaCodecList.getCodecInfoAt(i);
    }

    /**
     * The capabilities are ignored. Only the exact string video/avc is accepted, and a null str
     * gives false.
     */
    @Override
    public boolean supportsCodec(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return "video/avc".equals(str);
    }

    @Override
    public int resolve(int i, int i2) {
        return i;
    }

    @Override
    public int getAmount() {
        return 1;
    }

    @Override
    public String getType() {
        return "";
    }

    /**
     * Returns true when the span from x - i to x + i overlaps the range from -i4 to i3 + i4; i2 is
     * unused. For example, x 500, i 100, i3 1000 and i4 50 give 400 < 1050 and 600 > -50, so the
     * result is true.
     */
    @Override
    public boolean isVisible(Point point, int i, int i2, int i3, int i4) {
        int i5 = point.x;
        return i5 - i < i3 + i4 && i5 + i > (-i4);
    }

    @Override
    public int getOffset(int i) {
        return 0;
    }

    @Override
    public int adjust(int i, int i2) {
        return i;
    }

    /**
     * Returns f minus point.x and ignores f2.
     */
    @Override
    public float calculateProgress(Point point, float f, float f2) {
        return f - point.x;
    }

    @Override
    public int adjustIndex(int i, int i2) {
        return i;
    }

    /**
     * Opens the file read-only; a missing file throws FileNotFoundException, and the descriptor is
     * meant to be released through closeResource.
     */
    @Override
    public Object openFile(File file) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public int normalize(int i) {
        return i;
    }

    @Override
    public boolean hasSupport() {
        return false;
    }

    /**
     * Calls onStart at once, while observe registers nothing, so the listener gets no later
     * lifecycle calls from this object.
     */
    @Override
    public void start(LifecycleListener lifecycleListener) {
        lifecycleListener.onStart();
    }

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public boolean isDone() {
        return false;
    }

    /**
     * Variant 15 returns the shared ConstantHolder.instance; every other variant gets a new
     * DefaultValue(0) on each call.
     */
    @Override
    public Object createValue() {
        switch (this.variant) {
            case 15:
                return ConstantHolder.instance;
            default:
                return new DefaultValue(0);
        }
    }
}
