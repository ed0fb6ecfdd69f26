package app.update

import accessibility.TouchExplorationListener

import runnables.IndexedRunnable

import functions.ContentSlot

import predicates.Condition
import predicates.Conditions

import pooling.ReleaseListener

import android.os.SystemClock
import android.util.Log

import androidx.activity.result.b_2
import androidx.camera.core.impl.O0_2
import androidx.camera.core.impl.T0_2
import androidx.camera.core.processing.r_2
import androidx.camera.core.processing.t_2
import androidx.concurrent.futures.k_2
import androidx.concurrent.futures.l
import androidx.core.view.w0_2

import http.CallListener
import http.CallListenerFactory
import http.HttpCall

import cct.CctBackend
import cct.CctRequest
import cct.CctResponse

import coil.EventListener
import coil.ImageLoader
import coil.request.ImageRequest

import com.google.android.datatransport.runtime.scheduling.persistence.c_2
import com.google.android.datatransport.runtime.scheduling.persistence.d_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.encoders.EncodingException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

import json.ResponseParser

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.WeakHashMap
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import state.ObservedState

import backend.ThrowingFunction

import app.transactions.BlockRunner

import scheduling.ContextInitializer
import scheduling.UploadRunner

import util.ImageTracker
import util.StaticHelpers

import snapshots.Disposable
import snapshots.SnapshotRegistry

import presenter.TaskPresenter

/**
 * Single callback type implementing many listener interfaces; [kind] selects the behaviour
 * where one interface is served for several targets.
 */
class MultiplexedCallback(val target: Any?, val kind: Int) :
    OnCompleteListener<Boolean>,
    Condition<Any?>,
    ReleaseListener,
    l<Any?>,
    TouchExplorationListener,
    EventListener.Factory,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    CallListenerFactory,
    b_2<Any?>,
    ThrowingFunction<Any?, Any?>,
    BlockRunner.Block<Any?>,
    O0_2.a_2,
    Disposable {

    /**
     * With no arguments, create(call) returns CallListener.NONE for every call.
     */
    constructor() : this(CallListener.NONE, 12)

    /**
     * Each kind stores the completer on a different target type, and the returned string only
     * labels the future for debugging. Any kind other than 4, 5 or 6 expects a t_2 target.
     */
    override fun O(completer: k_2<Any?>): Any? {
        return when (kind) {
            4 -> {
                val listener = target as androidx.camera.camera2.internal.compat.h_2
                listener.c = completer
                "RequestCompleteListener[$listener]"
            }

            5 -> {
                val observable = target as T0_2
                // The completer is passed to work run on the executor, so it may be completed
                // after this returns.
                StaticHelpers.executor().execute(IndexedRunnable(16, observable, completer))
                "$observable [fetch@${SystemClock.uptimeMillis()}]"
            }

            6 -> {
                val processor = target as r_2
                processor.p = completer
                "SettableFuture hashCode: ${processor.hashCode()}"
            }

            else -> {
                (target as t_2).c1 = completer
                "SurfaceOutputImpl close future complete"
            }
        }
    }

    override fun create(call: HttpCall): CallListener {
        return target as CallListener
    }

    override fun apply(input: Any?): Any? {
        val request = input as CctRequest
        val backend = target as CctBackend
        val url = request.url
        val tag = StaticHelpers.logTag("CctTransportBackend")
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        // Every request is a gzip-compressed JSON POST to the request's url.
        val conn = request.url.openConnection() as HttpURLConnection
        conn.readTimeout = backend.readTimeout
        // The connect timeout is 30 000 ms (30 s). The read timeout comes from the backend.
        conn.connectTimeout = 30000
        conn.doOutput = true
        // Redirects are not followed here, so 301, 302 and 307 reach the check below and are
        // returned with their Location.
        conn.instanceFollowRedirects = false
        conn.requestMethod = "POST"
        conn.setRequestProperty("User-Agent", "datatransport/3.1.8 android/")
        conn.setRequestProperty("Content-Encoding", "gzip")
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is sent only when the request carries a key.
        val string = request.apiKey
        if (string != null) {
            conn.setRequestProperty("X-Goog-Api-Key", string)
        }
        // Failures while connecting or writing the body become 500 or 400 responses instead of
        // exceptions.
        try {
            conn.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzip ->
                    backend.encoder.encode(request.body, BufferedWriter(OutputStreamWriter(gzip)))
                }
            }
        } catch (e2: ConnectException) {
            // ConnectException and UnknownHostException extend IOException, so they must stay
            // caught before it to be reported as 500.
            StaticHelpers.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e2)
            return CctResponse(500, null, 0L)
        } catch (e3: UnknownHostException) {
            StaticHelpers.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e3)
            return CctResponse(500, null, 0L)
        } catch (e4: EncodingException) {
            StaticHelpers.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e4)
            return CctResponse(400, null, 0L)
        } catch (e5: IOException) {
            StaticHelpers.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e5)
            return CctResponse(400, null, 0L)
        }
        // responseCode is read outside the try above, so an IOException thrown here reaches the
        // caller.
        val responseCode = conn.responseCode
        val statusTag = StaticHelpers.logTag("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        StaticHelpers.logDebug("CctTransportBackend", "Content-Type: %s", conn.getHeaderField("Content-Type"))
        StaticHelpers.logDebug("CctTransportBackend", "Content-Encoding: %s", conn.getHeaderField("Content-Encoding"))
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            // The Location header is parsed as a URL and handed to the caller with a zero wait.
            return CctResponse(responseCode, URL(conn.getHeaderField("Location")), 0L)
        }
        // Other non-200 codes return without reading the body.
        if (responseCode != 200) {
            return CctResponse(responseCode, null, 0L)
        }
        // The body is decompressed only when the server labels it gzip. Otherwise it is read as
        // is.
        conn.inputStream.use { inputStream ->
            val gZIPInputStream =
                if ("gzip" == conn.getHeaderField("Content-Encoding")) GZIPInputStream(inputStream) else inputStream
            gZIPInputStream.use { stream ->
                val waitMillis = ResponseParser.parse(BufferedReader(InputStreamReader(stream))).waitMillis
                // The wait time parsed from the body is the only field the 200 response carries.
                return CctResponse(responseCode, null, waitMillis)
            }
        }
    }

    override fun onRelease() {
        (target as androidx.compose.ui.platform.a_2).c()
    }

    /**
     * The target's current value must be a one-argument function; x is passed straight to it.
     */
    override fun c(x: Any?) {
        ((target as ObservedState<*>).value as (Any?) -> Any?).invoke(x)
    }

    override fun create(request: ImageRequest): EventListener {
        return ImageLoader.Builder.a(target as EventListener, request)
    }

    override fun and(other: Condition<Any?>): Condition<Any?> {
        return Conditions.and(this, other)
    }

    override fun dispose() {
        val slot = target as ContentSlot
        synchronized(SnapshotRegistry.lock) {
            // The minus operator builds a new collection, so the field is replaced under the lock
            // rather than mutated in place.
            SnapshotRegistry.applyObservers = SnapshotRegistry.applyObservers - slot
        }
    }

    override fun e(imageProxy: O0_2) {
        val tracker = target as ImageTracker
        synchronized(tracker.lock) {
            // The count goes up before handleImage runs, so it already includes the image being
            // handled.
            tracker.imageCount++
        }
        tracker.handleImage(imageProxy)
    }

    /**
     * Kinds 15 to 17 pick the target type, and any other kind expects a ContextInitializer. Only
     * 15 and 16 return a value; the rest return null.
     */
    override fun execute(): Any? {
        return when (kind) {
            15 -> (target as c_2).f()
            16 -> (target as d_2).g()
            17 -> {
                (target as UploadRunner).metricsStore.reset()
                null
            }

            else -> {
                val initializer = target as ContextInitializer
                for (context in initializer.eventStore.loadActiveContexts()) {
                    // Every active context loaded from the event store is scheduled again.
                    initializer.scheduler.schedule(context, 1)
                }
                null
            }
        }
    }

    override fun or(other: Condition<Any?>): Condition<Any?> {
        return Conditions.or(this, other)
    }

    override fun negate(): Condition<Any?> {
        return when (kind) {
            1 -> Conditions.negate(this)
            else -> Conditions.negate(this)
        }
    }

    override fun onComplete(task: Task<Boolean>) {
        val manager = target as UpdateManager
        if (!task.isSuccessful) {
            Log.e(TAG, "Failed to fetch remote config", task.exception)

            // This branch runs only on a failed fetch. Any status other than -1 runs a
            // non-mandatory update check and skips reading config values.
            val lastFetchStatus = manager.remoteConfig.info.lastFetchStatus
            if (lastFetchStatus != -1) {
                Log.w(TAG, "No cached remote config, using hardcoded defaults")
                manager.checkForUpdates(false)
                return
            } else {
                // With -1 the method falls through and reads whatever values are active.
                Log.i(TAG, "Using cached remote config values")
            }
        }
        // On success the freshly activated values are read.
        manager.fetchRemoteConfig()
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val delegate = target as TaskPresenter
        val textView = delegate.autoCompleteTextView
        if (textView != null && !StaticHelpers.isEditable(textView)) {
            // 2 and 1 are View.IMPORTANT_FOR_ACCESSIBILITY_NO and YES, so the icon is hidden from
            // accessibility while touch exploration is on. This applies only when a non-editable
            // text view is present.
            val importance = if (enabled) 2 else 1
            val viewMap: WeakHashMap<*, *> = w0_2.a
            delegate.iconView.setImportantForAccessibility(importance)
        }
    }

    override fun test(x: Any?): Boolean {
        return when (kind) {
            // Kind 1 compares x with target. Other kinds treat target as a Condition and delegate
            // to it.
            1 -> Conditions.matchesTarget(target, x)
            else -> Conditions.testCondition(target as Condition<Any?>, x)
        }
    }

    override fun then(x: Any?): Task<Any?> {
        return ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, x as ConfigContainer) as Task<Any?>
    }

    override fun then(task: Task<Any?>): Any? {
        return FirebaseRemoteConfig.e(target as Task<*>, task)
    }
}
