/*
 * Bundles several unrelated callbacks into one class, each instance holding two untyped objects
 * and a kind. The interface method the caller invokes picks the action, and then and execute also
 * switch on kind. The stored objects are cast to whatever that action needs, so a mismatched
 * pairing fails with ClassCastException only when the callback runs. The actions cover forwarding
 * events to two sinks, finishing a video processing job, recording Remote Config fetch outcomes,
 * handling a real-time config connection, and deleting or counting stored transport events.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import android.content.Intent;
import android.util.Log;
import android.util.Range;
import android.view.View;
import android.widget.Toast;

import androidx.arch.core.util.Function;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.Camera2VideoFragment;

import lambdas.ConfigFetchOrDroppedEvents;
import com.applovin.impl.sdk.ad.AppLovinAdImpl;
import com.applovin.impl.tl;
import com.example.exoplayerslowmotion.SelectVideoActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.safedk.android.utils.Logger;

import com.arthenica.mobileffmpeg.ExecuteCallback;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import databinding.FragmentCamera2VideoBinding;

import events.Event;
import events.EventSink;

import kotlinx.coroutines.Deferred;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

/**
 * The action is fixed at construction, because kind, first and second are final and every method
 * reads only these three fields and its own arguments.
 */
public final class ActionDispatcher implements CallbackToFutureAdapter.Resolver, Function, ExecuteCallback, SynchronizationGuard.CriticalSection, EventSink, Continuation {
   /**
    * Context object for the action, whose type depends on kind and the method called, for example
    * a ConfigFetchHandler for kind 6 or an Uploader for kind 3.
    */
   public final Object first;
   /**
    * Second input of the action, for example the fetch Date for kind 6, the id Iterable for kind
    * 3, or the value attachCompleter returns.
    */
   public final Object second;
   // selects which of the bundled actions this instance performs
   public final int kind;

   public ActionDispatcher(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Logs a fixed SafeDK line on every call, then starts the activity only when the intent is
    * non-null, so a null intent is skipped without an error.
    */
   public static void startActivityWithLogging(Fragment fragment, Intent intent) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
      if (intent != null) {
         fragment.startActivity(intent);
      }
   }

   @Override
   public final void forwardTo(Event event) {
      // Sends the event to the first sink and then the second, so if the first throws, the second
      // never receives it.
      EventSink firstSink = (EventSink)this.first;
      EventSink secondSink = (EventSink)this.second;
      firstSink.forwardTo(event);
      secondSink.forwardTo(event);
   }

   @Override
   public final Object apply(Object value) {
      // Passes the two stored Strings and the incoming tl value to AppLovinAdImpl.b and returns
      // its result unchanged.
      return AppLovinAdImpl.b((String)this.first, (String)this.second, (tl)value);
   }

   @Override
   public final void apply(int returnCode) {
      // Handles the finished FFmpeg job for the fragment in first, whose output went to the File
      // in second. Code 0 means success, 255 shows a cancel toast, and any other code, such as 1,
      // shows a failure toast.
      Camera2VideoFragment fragment = (Camera2VideoFragment)this.first;
      File outputFile = (File)this.second;
      Range range = Camera2VideoFragment.fpsRange;
      // Both checks throw NullPointerException before any UI work if either captured value is
      // null.
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(outputFile, "$outputFile");
      if (returnCode != 0) {
         if (returnCode != 255) {
            FragmentCamera2VideoBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.frameLayoutLoder.setVisibility(View.GONE);
            Toast.makeText(fragment.requireContext(), "process failed ", Toast.LENGTH_LONG).show();
         } else {
            FragmentCamera2VideoBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.frameLayoutLoder.setVisibility(View.GONE);
            Toast.makeText(fragment.requireContext(), "process cancel ", Toast.LENGTH_LONG).show();
         }
      } else {
         // On success the original recording at sourcePath is deleted so only the processed output
         // remains, which requires sourcePath to be non-null here.
         String sourcePath = fragment.sourcePath;
         Intrinsics.checkNotNull(sourcePath);
         File sourceFile = new File(sourcePath);
         if (sourceFile.exists()) {
            kotlin.io.FilesKt.deleteRecursively(sourceFile);
         }

         // The next screen opens only while the fragment is attached and has an activity.
         // Otherwise nothing further happens and the loader overlay keeps its current visibility.
         if (fragment.isAdded()) {
            if (fragment.getActivity() != null) {
               FragmentActivity activity = fragment.getActivity();
               Intent intent = new Intent(activity, SelectVideoActivity.class);
               // The next screen reads the processed file location from the "path" extra.
               intent.putExtra("path", outputFile.getPath());
               startActivityWithLogging(fragment, intent);
               FragmentCamera2VideoBinding binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               binding.frameLayoutLoder.setVisibility(View.GONE);
            }
         }
      }

   }

   @Override
   public final Object then(Task task) throws Exception {
      // Kind 6 records a fetch outcome, kind 7 chains a further fetch step, and every other kind
      // handles an opened real-time connection.
      switch(this.kind) {
      case 6:
         ConfigFetchHandler handler = (ConfigFetchHandler)this.first;
         Date fetchTime = (Date)this.second;
         int[] intervals = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
         // getClass acts as a null check that throws if the handler is null.
         handler.getClass();
         // Success stores status -1 with the fetch time, a throttled fetch stores 2, and any other
         // exception stores 1. A failed task with a null exception stores nothing. Writes hold
         // metadata.frcInfoLock so concurrent edits do not interleave.
         if (task.isSuccessful()) {
            ConfigMetadataClient metadata = handler.frcMetadata;
            synchronized(metadata.frcInfoLock) {
               metadata.frcMetadata.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
         } else {
            Exception exception = task.getException();
            if (exception != null) {
               if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                  ConfigMetadataClient metadata = handler.frcMetadata;
                  synchronized(metadata.frcInfoLock) {
                     metadata.frcMetadata.edit().putInt("last_fetch_status", 2).apply();
                  }
               } else {
                  ConfigMetadataClient metadata = handler.frcMetadata;
                  synchronized(metadata.frcInfoLock) {
                     metadata.frcMetadata.edit().putInt("last_fetch_status", 1).apply();
                  }
               }
            }
         }

         // The original task is returned so that later continuations see the fetch result and not
         // the metadata write.
         return task;
      case 7:
         ConfigFetchHandler fetchHandler = (ConfigFetchHandler)this.first;
         Map parameters = (Map)this.second;
         int[] backoffIntervals = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
         // Starts the next fetch step with 0L and the header map from second, and returns that
         // step's task as this continuation's result.
         return fetchHandler.fetchIfCacheExpiredAndNotThrottled(0L, task, parameters);
      default:
         ConfigRealtimeHttpClient client = (ConfigRealtimeHttpClient)this.first;
         Task connectionTask = (Task)this.second;
         int[] retryIntervals = ConfigRealtimeHttpClient.BACKOFF_TIME_DURATIONS_IN_MINUTES;
         client.getClass();
         HttpURLConnection connection = null;
         Integer responseCode = null;

         try {
            if (!connectionTask.isSuccessful()) {
               // Wrapping the failure in IOException sends it to the catch below and leaves
               // responseCode null, so the finally block treats it as retryable.
               throw new IOException(connectionTask.getException());
            }

            // The isHttpConnectionRunning flag is set under the client lock and always cleared in finally.
            synchronized(client) {
               client.isHttpConnectionRunning = true;
            }

            connection = (HttpURLConnection)connectionTask.getResult();
            responseCode = connection.getResponseCode();
            // A 200 resets the retry budget to 8, clears the backoff metadata and starts the
            // auto-refresh listener on this connection.
            if (responseCode.intValue() == 200) {
               synchronized(client) {
                  client.httpRetriesRemaining = 8;
               }

               client.metaDataClient.setRealtimeBackoffMetadata(0, ConfigMetadataClient.NO_BACKOFF_TIME);
               client.startAutoRefresh(connection).start();
            }
         } catch (IOException e) {
            // Only IOException is caught here. Any other exception still runs the finally block
            // and then propagates out of then.
            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
         } finally {
            // always release the connection and decide between retrying and reporting the failure
            ConfigRealtimeHttpClient.closeRealtimeHttpStream(connection);
            synchronized(client) {
               client.isHttpConnectionRunning = false;
            }

            // A null code means no HTTP status was read, for example when the connection task
            // failed, and it counts as retryable.
            boolean retryable = responseCode == null || ConfigRealtimeHttpClient.isStatusCodeRetryable(responseCode);
            if (retryable) {
               client.updateBackoffMetadataWithLastFailedStreamConnectionTime(new Date(client.clock.currentTimeMillis()));
            }

            // Only a non-retryable, non-200 status ends in propagateErrors, which gets the status
            // and message; a 403 takes its message from the error stream. Every other case,
            // including 200, reaches retryHttpConnectionWhenBackoffEnds.
            if (!retryable && responseCode.intValue() != 200) {
               String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
               if (responseCode.intValue() == 403) {
                  // For a 403, the generic message is replaced by the one parsed from the
                  // connection's error stream.
                  message = ConfigRealtimeHttpClient.parseForbiddenErrorResponseMessage(connection.getErrorStream());
               }

               client.propagateErrors(new FirebaseRemoteConfigServerException(responseCode.intValue(), message, 0));
            } else {
               client.retryHttpConnectionWhenBackoffEnds();
            }
         }

         // When no exception escapes, the result is an already completed null task, and outcomes
         // are reported through the client instead.
         return Tasks.forResult((Object)null);
      }
   }

   /**
    * Registers a handler on the Deferred in first that completes the given completer when the
    * Deferred finishes. The returned second value is what CallbackToFutureAdapter uses as the
    * future's debug tag.
    */
   public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
      Deferred deferred = (Deferred)this.first;
      Intrinsics.checkNotNullParameter(deferred, "$this_asListenableFuture");
      deferred.invokeOnCompletion(new CoroutineAdapterKt$asListenableFuture$1$1(completer, deferred));
      return this.second;
   }

   @Override
   public final Object execute() {
      // Runs as a store critical section: kind 3 deletes events by id, and every other kind
      // records dropped-event counts.
      switch(this.kind) {
      case 3:
         Uploader uploader = (Uploader)this.first;
         Iterable eventIds = (Iterable)this.second;
         SQLiteEventStore database = (SQLiteEventStore)uploader.eventStore;
         database.getClass();
         // An empty id collection skips the statement, so no DELETE with an empty IN list is ever
         // built.
         if (eventIds.iterator().hasNext()) {
            StringBuilder query = new StringBuilder();
            query.append("DELETE FROM events WHERE _id in ");
            query.append(SQLiteEventStore.toIdList(eventIds));
            // The compiled statement returns nothing useful, and null is returned as the critical
            // section's result.
            database.getDb().compileStatement(query.toString()).execute();
         }

         return null;
      default:
         Uploader reporter = (Uploader)this.first;
         Map counts = (Map)this.second;
         reporter.getClass();
         Iterator iterator = counts.entrySet().iterator();

         while(iterator.hasNext()) {
            // Each entry maps a log source name to an Integer count, which is widened to long and
            // recorded with reason INVALID_PAYLOD. A null count would throw on unboxing.
            Map.Entry entry = (Map.Entry)iterator.next();
            ((SQLiteEventStore)reporter.clientHealthMetricsStore).recordLogEventDropped(new ConfigFetchOrDroppedEvents((String)entry.getKey(), (long)(Integer)entry.getValue(), LogEventDropped.Reason.INVALID_PAYLOD));
         }

         return null;
      }
   }
}
