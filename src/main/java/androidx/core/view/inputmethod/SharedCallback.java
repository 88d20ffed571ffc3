/*
 * Holds one captured target object and an integer kind, and answers many single-method callback
 * interfaces by casting that target to the type each callback expects. Callbacks that serve
 * several behaviours switch on kind: onActivityResult, apply, execute, onImpression and
 * then(Task). The other callbacks ignore kind and always use the target directly. Both fields are
 * final, so any mutable state lives in the targets or in the static fields they reach. A target
 * whose type does not match the chosen branch fails only when the callback fires, with a
 * ClassCastException, and checked exceptions leave through sneakyThrow unwrapped.
 */
package androidx.core.view.inputmethod;

import exoplayer.SeekTimestampConverter;

import com.google.firebase.sessions.SessionEvent;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.util.Range;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.core.os.CancellationSignal;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.internal.common.Utils;

import lambdas.CleanUpEventsStep;
import lambdas.LoadClientMetricsStep;
import lambdas.ResetClientMetricsStep;
import com.applovin.impl.tl;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.example.exoplayerslowmotion.AppIntManager;
import com.example.exoplayerslowmotion.AppOpenManager;
import com.example.exoplayerslowmotion.CameraActivity;
import com.example.exoplayerslowmotion.ExoPlayer;
import com.example.exoplayerslowmotion.OutputActivity;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvents;
import com.safedk.android.utils.Logger;
import com.slomo.lapse.R;
import com.vungle.ads.BannerView;
import com.vungle.ads.NativeAd;
import com.vungle.ads.VungleBannerView;
import com.vungle.ads.internal.ImpressionTracker;
import com.vungle.ads.internal.platform.AndroidPlatform;

import common.Instances;

import app.ui.Camera2VideoFragment;
import app.ui.Dialogs;
import app.ui.IntroductionTwoFragment;

import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

import textfield.DropdownMenuEndIconDelegate;

import com.google.android.datatransport.cct.CctTransportBackend.HttpResponse;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import com.google.android.datatransport.cct.internal.LogResponse;

import exoplayer.ScoreProvider;

import com.google.android.datatransport.runtime.TransportContext;

import okhttp3.Call;
import okhttp3.EventListener;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;


import com.google.android.exoplayer2.Format;

import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

// Shared callback object: "kind" selects which behaviour runs on the captured "target".
public final class SharedCallback implements InputConnectionCompat.OnCommitContentListener, CancellationSignal.OnCancelListener, Function, ActivityResultCallback, AppLovinSdk.SdkInitializationListener, SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, SeekTimestampConverter, ScoreProvider, AccessibilityManagerCompat.TouchExplorationStateChangeListener, Deferred.DeferredHandler, Continuation, SuccessContinuation, Transformer, ImpressionTracker.ImpressionListener, OnSuccessListener, EventListener.Factory {
    /**
     * Branch selector. The values tested here are 4 and 6 in onActivityResult; 3, 8 and 15 in
     * apply; 9, 10 and 11 in execute; 20 in then(Task); and 24 and 25 in onImpression. Any other
     * value falls to the default branch of whichever method is called.
     */
    public final int kind;
    /**
     * Cast on each call to the type the invoked branch needs, so one instance is only usable with
     * the interface method and kind it was built for.
     */
    public final Object target;

    /**
     * Arguments come in the order target, kind, which is the reverse of the field order.
     */
    public SharedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The result object depends on kind. Kinds 4 and the default expect a single Boolean grant
     * result, while kind 6 expects a map of permission name to Boolean grant.
     */
    @Override
    public final void onActivityResult(Object obj) {
        int selector = this.kind;
        Object owner = this.target;
        switch (selector) {
            case 4:
                Camera2VideoFragment camera2VideoFragment = (Camera2VideoFragment) owner;
                Boolean bool = (Boolean) obj;
                Range range = Camera2VideoFragment.fpsRange;
                // Both checks throw when their value is null, so a null permission result aborts
                // before any branching on it.
                Intrinsics.checkNotNullParameter(camera2VideoFragment, "this$0");
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    // Only a true grant opens the media picker, and a denial just logs and
                    // returns.
                    camera2VideoFragment.showMediaPicker();
                } else {
                    Log.i("DEBUG", "permission denied");
                }
                return;
            case 6:
                IntroductionTwoFragment introductionTwoFragment = (IntroductionTwoFragment) owner;
                Map map = (Map) obj;
                int pageIndex = IntroductionTwoFragment.PAGE_TWO_INDEX;
                Intrinsics.checkNotNullParameter(introductionTwoFragment, "this$0");
                // Counts entries so that overflow can be detected: index turns negative only after
                // more than Integer.MAX_VALUE entries, and the loop then throws.
                int index = 0;
                int grantedCount = 0;
                for (Object item : map.entrySet()) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Map.Entry entry = (Map.Entry) item;
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    Log.e("DEBUG", key + " = " + value);
                    // Each value is unboxed as a Boolean, so a null value throws
                    // NullPointerException and a non-Boolean value throws ClassCastException.
                    if (((Boolean) entry.getValue()).booleanValue()) {
                        grantedCount++;
                    }
                    index = nextIndex;
                }
                // Proceeds only when every requested permission was granted. For example, three
                // entries with two true give 2 against 3, so the alert is shown. An empty map
                // gives 0 equal to 0 and goes on to the camera screen.
                if (grantedCount == map.entrySet().size()) {
                    // NEW_TASK together with CLEAR_TASK starts CameraActivity as the root of a
                    // fresh task, so pressing back does not return to the introduction. The locale
                    // reset runs only after the start request.
                    safedkStartActivity(introductionTwoFragment, new Intent(introductionTwoFragment.requireActivity(), (Class<?>) CameraActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    Instances.getLocaleManager().resetToEnglish(introductionTwoFragment.requireContext());
                    return;
                } else {
                    Context requireContext = introductionTwoFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    String string = introductionTwoFragment.getString(R.string.permission_request);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Dialogs.showAlert(requireContext, string);
                    return;
                }
            default:
                // Any kind other than 4 and 6 lands here, and the target must be an
                // OutputActivity.
                OutputActivity outputActivity = (OutputActivity) owner;
                Boolean granted = (Boolean) obj;
                Intrinsics.checkNotNullParameter(outputActivity, "this$0");
                Intrinsics.checkNotNull(granted);
                if (granted.booleanValue()) {
                    outputActivity.onPermissionGranted();
                    return;
                } else {
                    Log.i("DEBUG", "permission denied");
                    return;
                }
        }
    }

    /**
     * Kind 3 forwards to another Function, kind 8 performs one upload request, kind 15 groups
     * cursor rows into a map, and any other kind encodes a session event to bytes.
     */
    @Override
    public final Object apply(Object obj) {
        try {
            Object owner = this.target;
            switch (this.kind) {
                case 3:
                    // b_2.z calls the captured Function's apply with the tl argument and returns
                    // its result unchanged.
                    return com.applovin.impl.sdk.ad.b_2.z((Function) owner, (tl) obj);
                case 8:
                    // Turns one HttpRequest into exactly one POST and maps every outcome to an
                    // HttpResponse of status code, redirect URL and next-request wait.
                    CctTransportBackend transportUploader = (CctTransportBackend) owner;
                    CctTransportBackend.HttpRequest transportRequest = (CctTransportBackend.HttpRequest) obj;
                    transportUploader.getClass();
                    URL url = transportRequest.url;
                    String requestMessage = "Making request to: %s";
                    String tag = "CctTransportBackend";
                    if (Log.isLoggable(Logging.getTag(tag), Log.INFO)) {
                        Log.i(Logging.getTag(tag), String.format(requestMessage, new Object[]{url}));
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) transportRequest.url.openConnection();
                    // The connect timeout is fixed at 30000 ms, while the read timeout comes from
                    // the uploader's readTimeout field.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(transportUploader.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here, so 301, 302 and 307 reach the status check
                    // below and are returned with their Location URL.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[]{"3.1.9"}));
                    // The request body is gzip-compressed JSON, and Accept-Encoding allows the
                    // server to gzip its reply, which is decoded further down.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = transportRequest.apiKey;
                    // The API key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    try {
                        // Obtaining the output stream is where the connection is actually made, so
                        // DNS or connect failures surface inside this try block.
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                // The encoder writes the request body as text through the writer
                                // chain into the gzip stream. The gzip stream is then closed
                                // before the raw stream, so the compressed data is finished before
                                // the body ends.
                                transportUploader.dataEncoder.encode(transportRequest.requestBody, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                            } catch (Throwable writeError) {
                                // A close failure during error handling is attached as suppressed,
                                // so the original write error is the one that is thrown.
                                try {
                                    gZIPOutputStream.close();
                                } catch (Throwable closeError) {
                                    writeError.addSuppressed(closeError);
                                }
                                throw writeError;
                            }
                            gZIPOutputStream.close();
                        } catch (Throwable streamError) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable closeError) {
                                    streamError.addSuppressed(closeError);
                                }
                            }
                            throw streamError;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException connectError) {
                        Logging.e(tag, "Couldn't open connection, returning with 500", connectError);
                        return new HttpResponse(500, (URL) null, 0);
                    } catch (EncodingException | IOException encodeError) {
                        Logging.e(tag, "Couldn't encode request, returning with 400", encodeError);
                        return new HttpResponse(400, (URL) null, 0);
                    }
                    // Reading the status code is outside the mapped catches, so a failure here
                    // propagates to the outer catch and is rethrown unchanged.
                    int responseCode = httpURLConnection.getResponseCode();
                    if (Log.isLoggable(Logging.getTag(tag), Log.INFO)) {
                        Log.i(Logging.getTag(tag), String.format("Status Code: %d", new Object[]{Integer.valueOf(responseCode)}));
                    }
                    Logging.d(tag, "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    Logging.d(tag, "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        // Any non-redirect code other than 200, for example 404 or 503, is
                        // returned as it is without reading the body.
                        if (responseCode != 200) {
                            return new HttpResponse(responseCode, (URL) null, 0);
                        }
                        HttpResponse transportResponse;
                        InputStream inputStream = httpURLConnection.getInputStream();
                        try {
                            // The response is decompressed only when its Content-Encoding header
                            // equals gzip exactly, and a missing header leaves the raw stream as
                            // it is.
                            InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                            try {
                                // The JSON reply supplies only the wait before the next request,
                                // which becomes the third field of the response. For example, a
                                // reply naming 60000 ms gives HttpResponse(200, null, 60000).
                                long nextRequestMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream))).getNextRequestWaitMillis();
                                transportResponse = new HttpResponse(responseCode, (URL) null, nextRequestMillis);
                            } catch (Throwable readError) {
                                if (responseStream != null) {
                                    try {
                                        responseStream.close();
                                    } catch (Throwable closeError) {
                                        readError.addSuppressed(closeError);
                                    }
                                }
                                throw readError;
                            }
                            if (responseStream != null) {
                                responseStream.close();
                            }
                        } catch (Throwable streamError) {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Throwable closeError) {
                                    streamError.addSuppressed(closeError);
                                }
                            }
                            throw streamError;
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        return transportResponse;
                    } else {
                        return new HttpResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0);
                    }
                case 15:
                    // The target map is filled in place and null is returned. Column 0 is the key
                    // and columns 1 and 2 form one metadata entry. For example, rows (7,a,b),
                    // (7,c,d) and (9,e,f) give key 7 with two entries and key 9 with one.
                    Map map = (Map) owner;
                    Cursor cursor = (Cursor) obj;
                    Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
                    while (cursor.moveToNext()) {
                        long key = cursor.getLong(0);
                        Set set = (Set) map.get(Long.valueOf(key));
                        // A set is created the first time a key is seen, so later rows with the
                        // same key add to the same set.
                        if (set == null) {
                            set = new HashSet();
                            map.put(Long.valueOf(key), set);
                        }
                        set.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                default:
                    // Encodes the session event as JSON text, logs it, and returns its UTF-8
                    // bytes.
                    EventGDTLogger eventLogger = (EventGDTLogger) owner;
                    SessionEvent sessionEvent = (SessionEvent) obj;
                    eventLogger.getClass();
                    DataEncoder encoder = SessionEvents.SESSION_EVENT_ENCODER;
                    encoder.getClass();
                    StringWriter stringWriter = new StringWriter();
                    try {
                        // An IOException from encoding is swallowed, and whatever text reached the
                        // writer is still logged and returned.
                        encoder.encode(sessionEvent, stringWriter);
                    } catch (IOException ignored) {
                    }
                    String json = stringWriter.toString();
                    Intrinsics.checkNotNullExpressionValue(json, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
                    Log.d("EventGDTLogger", "Session Event: ".concat(json));
                    byte[] bytes = json.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                    return bytes;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The target must be a View. The IME commit is turned into a ContentInfoCompat and offered to
     * that view's content receiver.
     */
    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        View view = (View) this.target;
        // On API 25 and above, when the read-permission flag is set, permission is requested before
        // the content is used. If that request fails, the commit is refused with false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Object inputContentInfo = inputContentInfoCompat.unwrap();
            if (bundle == null) {
                // The caller's bundle is copied, not modified, and a null bundle is replaced with
                // an empty one before the extra is added.
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            // The unwrapped platform content info travels in the extras, so a receiver can reach
            // the permission-holding object.
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (Parcelable) inputContentInfo);
        }
        InputContentInfoCompat inputContentInfoCompatImpl = inputContentInfoCompat;
        // The clip holds one item, the content URI, under the description the IME supplied.
        ClipData clipData = new ClipData(inputContentInfoCompatImpl.getDescription(), new ClipData.Item(inputContentInfoCompatImpl.getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(inputContentInfoCompatImpl.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns whatever part the view did not consume. Null means
        // everything was taken and the commit succeeds, while any remainder makes it report false.
        if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
            return true;
        }
        return false;
    }

    @Override
    public final long timeUsToTargetTime(long time) {
        // Converts microseconds to a sample index, clamped to the range from 0 to totalSamples -
        // 1. For example, 1500000 µs at 44100 Hz gives 1500000 * 44100 / 1000000 = 66150. A time
        // past the end clamps to the last sample.
        FlacStreamMetadata source = (FlacStreamMetadata) this.target;
        return exoplayer.Util.constrainValue((time * ((long) source.sampleRate)) / 1000000, 0, source.totalSamples - 1);
    }

    @Override
    public final EventListener create(Call call) {
        return (EventListener) this.target;
    }

    @Override
    public final int getScore(Object obj) {
        // The captured Format is checked against each offered codec: supported gives 1 and
        // unsupported gives 0.
        Format subject = (Format) this.target;
        com.google.android.exoplayer2.mediacodec.MediaCodecInfo info = (com.google.android.exoplayer2.mediacodec.MediaCodecInfo) obj;
        try {
            // The check result is mapped to 1 for true, 0 for false, and -1 when the decoder query fails.
            // Any other exception propagates.
            return info.isFormatSupported(subject) ? 1 : 0;
        } catch (com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException e) {
            return -1;
        }
    }

    /**
     * Runs when the deferred native component is provided, and stores the provider's instance in
     * the proxy so that later lookups can use it.
     */
    @Override
    public final void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy nativeComponent = (CrashlyticsNativeComponentDeferredProxy) this.target;
        nativeComponent.getClass();
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", (Throwable) null);
        }
        nativeComponent.availableNativeComponent.set((CrashlyticsNativeComponent) provider.get());
    }

    /**
     * Kind 9 returns a count, kind 11 returns loaded metrics, and kind 10 and the default return
     * null after running their work.
     */
    @Override
    public final Object execute() {
        Object owner = this.target;
        switch (this.kind) {
            case 9:
                SQLiteEventStore eventStore = (SQLiteEventStore) ((EventStore) owner);
                // The cleanup cutoff is the wall-clock time minus the configured cleanup age. For
                // example, a time of 1000000 with an age of 600000 gives a cutoff of 400000. The
                // step runs inside one store transaction, and its Integer result is returned
                // boxed.
                return ((Integer) eventStore.inTransaction(new CleanUpEventsStep(eventStore, ((Clock) eventStore.wallClock).getTime() - eventStore.config.getEventCleanUpAge(), 1))).intValue();
            case 10:
                // Resets the uploader's client health metrics inside a store transaction, then
                // leaves the switch to return null.
                SQLiteEventStore cleanupStore = (SQLiteEventStore) ((Uploader) owner).clientHealthMetricsStore;
                cleanupStore.getClass();
                cleanupStore.inTransaction(new ResetClientMetricsStep(cleanupStore, 0));
                break;
            case 11:
                SQLiteEventStore metricsStore = (SQLiteEventStore) ((ClientHealthMetricsStore) owner);
                metricsStore.getClass();
                int metricsFlag = ClientMetrics.e;
                ClientMetrics.Builder metricsBuilder = new ClientMetrics.Builder(1);
                HashMap hashMap = new HashMap();
                SQLiteDatabase database = metricsStore.getDb();
                // A manual transaction: setTransactionSuccessful is reached only if the cursor
                // step returns normally. endTransaction in the finally block then either commits,
                // or rolls back on any exception.
                database.beginTransaction();
                ClientMetrics clientMetrics;
                try {
                    // Reads every dropped-event row, with its log source, reason and count, into
                    // the shared map and builder, and the step produces the ClientMetrics result.
                    clientMetrics = (ClientMetrics) SQLiteEventStore.tryWithCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new LoadClientMetricsStep(4, metricsStore, hashMap, metricsBuilder));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return clientMetrics;
            default:
                // The default kind asks the store, in a transaction, for an iterable of transport
                // contexts.
                WorkInitializer workInitializer = (WorkInitializer) owner;
                SQLiteEventStore pendingStore = (SQLiteEventStore) workInitializer.store;
                pendingStore.getClass();
                // Every item returned by the store query is handed to the work scheduler one at a time,
                // with the same arguments each time.
                Iterator iterator = ((Iterable) pendingStore.inTransaction(new com.applovin.impl.adview.MergedCallback(18))).iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    } else {
                        ((WorkScheduler) workInitializer.scheduler).schedule((TransportContext) iterator.next(), 1, false);
                    }
                }
        }
        return null;
    }

    /**
     * The target must be non-null, and cancellation is delegated to the reflective helper below.
     */
    @Override
    public final void onCancel() {
        Object operation = this.target;
        Intrinsics.checkNotNullParameter(operation, "this$0");
        cancelOperation(operation);
    }

    /**
     * The view is forwarded to a static method chosen by kind: 24 for a BannerView target, 25 for
     * a NativeAd target, and any other kind for a VungleBannerView target.
     */
    @Override
    public final void onImpression(View view) {
        int selector = this.kind;
        Object owner = this.target;
        switch (selector) {
            case 24:
                BannerView.a((BannerView) owner, view);
                return;
            case 25:
                NativeAd.c((NativeAd) owner, view);
                return;
            default:
                VungleBannerView.a((VungleBannerView) owner, view);
                return;
        }
    }

    /**
     * Sets the static sdkInitialized flag first, then requests an app-open ad and an interstitial
     * ad.
     */
    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        ExoPlayer exoPlayer = (ExoPlayer) this.target;
        Intrinsics.checkNotNullParameter(exoPlayer, "this$0");
        ExoPlayer.sdkInitialized = true;
        AppOpenManager appOpenManager = ExoPlayer.appOpenManager;
        // ExoPlayer.appOpenManager must be assigned before this callback runs, or an
        // UninitializedPropertyAccessException is thrown before any ad is requested.
        if (appOpenManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appOpenManager");
            throw null;
        }
        Context applicationContext = exoPlayer.getApplicationContext();
        if (ExoPlayer.sdkInitialized) {
            // An analytics event with status onAppOpenAdsRequest is logged before each app-open
            // load.
            FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
            Bundle bundle = new Bundle();
            bundle.putString("status", "onAppOpenAdsRequest");
            analytics.logEvent("AppOpenAds", bundle);
            Intrinsics.checkNotNull(applicationContext);
            // Each call builds a new app-open ad object and replaces the manager's previous
            // reference before attaching the listener and loading.
            appOpenManager.appOpenAd = new MaxAppOpenAd("YOUR_APP_OPEN_AD_UNIT_ID", applicationContext);
            MaxAppOpenAd maxAppOpenAd = appOpenManager.appOpenAd;
            if (maxAppOpenAd != null) {
                maxAppOpenAd.setListener(appOpenManager);
                MaxAppOpenAd loadedAppOpenAd = appOpenManager.appOpenAd;
                if (loadedAppOpenAd != null) {
                    loadedAppOpenAd.loadAd();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("appOpenAd");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appOpenAd");
                throw null;
            }
        }
        AppIntManager appIntManager = Instances.getAppIntManager();
        Context appContext = exoPlayer.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
        if (ExoPlayer.sdkInitialized) {
            // The interstitial manager's context must already be set, or an exception is thrown
            // instead of loading.
            Context context = appIntManager.context;
            if (context != null) {
                MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", context);
                appIntManager.interstitialAd = maxInterstitialAd;
                maxInterstitialAd.setListener(appIntManager);
                MaxInterstitialAd loadedInterstitialAd = appIntManager.interstitialAd;
                if (loadedInterstitialAd != null) {
                    loadedInterstitialAd.loadAd();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
        }
    }

    /**
     * The AppSetIdInfo result is passed to a static method along with the captured platform
     * object.
     */
    @Override
    public final void onSuccess(Object obj) {
        AndroidPlatform.b((AndroidPlatform) this.target, (AppSetIdInfo) obj);
    }

    /**
     * Only a non-editable dropdown, meaning input type 0, changes the end icon. With touch
     * exploration on the icon gets 2, hidden from accessibility, and with it off it gets 1,
     * exposed. An editable field or a missing text view leaves the icon unchanged.
     */
    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        int importance;
        DropdownMenuEndIconDelegate delegate = (DropdownMenuEndIconDelegate) this.target;
        TextView textView = delegate.autoCompleteTextView;
        if (textView != null) {
            if (textView.getInputType() != 0) {
                importance = 1;
            } else {
                importance = 0;
            }
            if (importance == 0) {
                if (enabled) {
                    importance = 2;
                } else {
                    importance = 1;
                }
                ViewCompat.setImportantForAccessibility(delegate.endIconView, importance);
            }
        }
    }

    /**
     * Kind 20 reports whether a crash report was enqueued, and any other kind just releases a
     * latch.
     */
    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 20:
                SessionReportingCoordinator reportSender = (SessionReportingCoordinator) this.target;
                reportSender.getClass();
                boolean enqueued = false;
                // A successful task yields true even if the report file could not be deleted, and
                // a deletion failure is only logged. A failed task logs its exception and yields
                // false.
                if (task.isSuccessful()) {
                    CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.getResult();
                    com.google.firebase.crashlytics.internal.Logger.DEFAULT_LOGGER.d("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
                    File file = report.getReportFile();
                    if (file.delete()) {
                        com.google.firebase.crashlytics.internal.Logger.DEFAULT_LOGGER.d("Deleted report file: " + file.getPath());
                    } else {
                        com.google.firebase.crashlytics.internal.Logger.DEFAULT_LOGGER.w("Crashlytics could not delete report file: " + file.getPath(), (Throwable) null);
                    }
                    enqueued = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                }
                return Boolean.valueOf(enqueued);
            default:
                ExecutorService executorService = Utils.TASK_CONTINUATION_EXECUTOR_SERVICE;
                ((CountDownLatch) this.target).countDown();
                return null;
        }
    }

    /**
     * The fetched container is ignored, and an already-completed task holding the captured
     * FetchResponse is returned.
     */
    @Override
    public final Task then(Object obj) {
        ConfigFetchHandler.FetchResponse result = (ConfigFetchHandler.FetchResponse) this.target;
        ConfigContainer update = (ConfigContainer) obj;
        int[] values = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
        return Tasks.forResult(result);
    }

    /**
     * Logs the call and then starts the activity from the fragment, but a null intent returns
     * quietly without starting anything.
     */
    public static void safedkStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

    // SpecialEffectsController.Operation and its cancel() are package-private in the served
    // fragment library, so the captured operation is cancelled through reflection.
    private static void cancelOperation(Object operation) {
        try {
            // The class chain is walked by name, so subclasses of the operation type match.
            // getDeclaredMethod looks only on the matched class, where cancel is declared.
            for (Class<?> type = operation.getClass(); type != null; type = type.getSuperclass()) {
                if (type.getName().equals("androidx.fragment.app.SpecialEffectsController$Operation")) {
                    java.lang.reflect.Method cancel = type.getDeclaredMethod("cancel");
                    cancel.setAccessible(true);
                    cancel.invoke(operation);
                    return;
                }
            }
            // A target whose hierarchy never reaches the operation class fails with
            // ClassCastException, the same error a direct cast would give.
            throw new ClassCastException(operation.getClass().getName() + " is not a SpecialEffectsController.Operation");
        } catch (java.lang.reflect.InvocationTargetException e) {
            // An exception thrown by cancel itself is unwrapped and rethrown as it is, while
            // lookup or access failures are wrapped in IllegalStateException.
            throw sneakyThrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // Rethrows a checked exception from a method that does not declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked because of erasure, so this line always throws the original
        // throwable. The RuntimeException return type exists only so callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
