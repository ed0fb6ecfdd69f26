/*
 * Bridges callback interfaces from CameraX, Compose, Play services tasks, Firebase, OkHttp, Coil
 * and datatransport onto one class that holds an untyped target and an integer kind. Each override
 * casts target to the type it needs, so a callback built with the wrong target fails with
 * ClassCastException only when that method is invoked. Where one interface method serves several
 * targets, as in attachCompleter, execute and test, kind picks the branch. Library members that
 * are not public are reached by field or method name through NamedCall and the private read and
 * write helpers at the end. It also carries an HTTP upload that posts a gzipped JSON body and
 * turns the outcome into a response code.
 */
package app.update

import android.hardware.camera2.CameraCaptureSession
import android.text.InputType
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.MetadataImageReader
import android.os.SystemClock
import android.util.Log
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AbstractComposeView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.customview.poolingcontainer.PoolingContainerListener
import okhttp3.Call
import coil.EventListener
import okhttp3.EventListener as CallListener
import coil.request.ImageRequest
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.encoders.EncodingException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.android.datatransport.runtime.logging.Logging
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import com.google.android.datatransport.runtime.retries.Function
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import app.transactions.BlockRunner
import app.util.compat.NamedCall
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.firebase.encoders.DataEncoder
import java.util.function.Predicate

/**
 * Single callback type implementing many listener interfaces; [kind] selects the behaviour
 * where one interface is served for several targets.
 */
class MultiplexedCallback(val target: Any?, val kind: Int) :
    OnCompleteListener<Boolean>,
    Predicate<Any?>,
    PoolingContainerListener,
    CallbackToFutureAdapter.Resolver<Any?>,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener,
    EventListener.Factory,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    CallListener.Factory,
    ActivityResultCallback<Any?>,
    Function<Any?, Any?, IOException>,
    BlockRunner.Block<Any?>,
    ImageReaderProxy.OnImageAvailableListener,
    ObserverHandle {

    /**
     * The no-argument form targets OkHttp's no-op event listener, so create(call) hands that
     * listener to every call; kind 12 matches no when branch in this class, so it takes each else
     * path.
     */
    constructor() : this(CallListener.NONE, 12)

    /**
     * Each kind stores the completer on a different target type, and the returned string only
     * labels the future for debugging. Any kind other than 4, 5 or 6 expects a SurfaceOutputImpl
     * target. The targets of 4, 6 and else are not public classes: their completer fields are set
     * by name.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            4 -> {
                val listener = target as CameraCaptureSession.CaptureCallback
                listener.write("mStartRequestCompleter", completer)
                "RequestCompleteListener[$listener]"
            }

            5 -> {
                val observable = target as LiveDataObservable<Any?>
                // The posted block reads the LiveData value on the main thread and settles the
                // completer from there, while the debug label is returned at once.
                CameraXExecutors.mainThreadExecutor().execute {
                    val result = observable.liveData.value
                    // With no value yet, the future fails; otherwise a successful Result completes
                    // it with its value and a failed one with its error.
                    if (result == null) completer.setException(IllegalStateException("Observable has not yet been initialized with a value."))
                    else if (result.completedSuccessfully()) completer.set(result.value) else completer.setException(result.error!!)
                }
                "$observable [fetch@${SystemClock.uptimeMillis()}]"
            }

            6 -> {
                val processor = target as DeferrableSurface
                processor.write("mCompleter", completer)
                "SettableFuture hashCode: ${processor.hashCode()}"
            }

            else -> {
                (target as SurfaceOutput).write("mCloseFutureCompleter", completer)
                "SurfaceOutputImpl close future complete"
            }
        }
    }

    /**
     * Every call gets the same target listener; the call itself is not inspected.
     */
    override fun create(call: Call): CallListener {
        return target as CallListener
    }

    /**
     * CctTransportBackend and its HttpRequest and HttpResponse are not public: their members are
     * reached by name.
     */
    override fun apply(input: Any?): Any? {
        val request = input as Any
        val backend = target as TransportBackend
        // The request object supplies the URL, the optional API key and the body to encode, all
        // read by field name.
        val url = request.read<URL>("url")
        // The tag comes from Logging's non-public static getTag; 4 is Log.INFO, so the URL is
        // logged only when info logging is enabled for that tag.
        val tag = NamedCall.callDeclared(Logging::class.java, null, "getTag", "CctTransportBackend") as String
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val conn = url.openConnection() as HttpURLConnection
        conn.readTimeout = backend.read("readTimeout")
        // The connect timeout is fixed at 30000 ms, while the read timeout is copied from the
        // backend's field.
        conn.connectTimeout = 30000
        conn.doOutput = true
        // Redirects are not followed here: 301, 302 and 307 are returned below as a response
        // carrying the Location URL.
        conn.instanceFollowRedirects = false
        conn.requestMethod = "POST"
        conn.setRequestProperty("User-Agent", "datatransport/3.1.8 android/")
        // The body is always sent gzipped; the reply is unzipped only when its own
        // Content-Encoding header says gzip.
        conn.setRequestProperty("Content-Encoding", "gzip")
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("Accept-Encoding", "gzip")
        // The key header is added only when the request carries a key.
        val apiKey = request.read<String?>("apiKey")
        if (apiKey != null) {
            conn.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // ConnectException and UnknownHostException extend IOException, so their clauses must come
        // first. Failing to reach the host becomes code 500 and any other encode or write failure
        // becomes 400, each with no redirect and zero wait.
        try {
            // The use blocks close the gzip stream and the connection's output stream before the
            // response code is read.
            conn.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzip ->
                    backend.read<DataEncoder>("dataEncoder").encode(request.read("requestBody"), BufferedWriter(OutputStreamWriter(gzip)))
                }
            }
        } catch (e: ConnectException) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return httpResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return httpResponse(500, null, 0L)
        } catch (e: EncodingException) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return httpResponse(400, null, 0L)
        } catch (e: IOException) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return httpResponse(400, null, 0L)
        }
        // Exceptions raised from here on are not caught, so they leave apply.
        val responseCode = conn.responseCode
        val statusTag = NamedCall.callDeclared(Logging::class.java, null, "getTag", "CctTransportBackend") as String
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        Logging.d("CctTransportBackend", "Content-Type: %s", conn.getHeaderField("Content-Type"))
        Logging.d("CctTransportBackend", "Content-Encoding: %s", conn.getHeaderField("Content-Encoding"))
        // For example, a 302 yields HttpResponse(302, Location URL, 0) and a 404 yields
        // HttpResponse(404, null, 0).
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return httpResponse(responseCode, URL(conn.getHeaderField("Location")), 0L)
        }
        if (responseCode != 200) {
            return httpResponse(responseCode, null, 0L)
        }
        // Only a 200 reaches the body. The return inside the inline use blocks leaves apply after
        // both streams are closed.
        conn.inputStream.use { inputStream ->
            val bodyStream =
                if ("gzip" == conn.getHeaderField("Content-Encoding")) GZIPInputStream(inputStream) else inputStream
            bodyStream.use { stream ->
                val waitMillis = LogResponse.fromJson(BufferedReader(InputStreamReader(stream))).nextRequestWaitMillis
                return httpResponse(responseCode, null, waitMillis)
            }
        }
    }

    /**
     * Release from the pooling container disposes the target view's composition.
     */
    override fun onRelease() {
        (target as AbstractComposeView).disposeComposition()
    }

    /**
     * The target's current value must be a one-argument function; result is passed straight to it.
     */
    override fun onActivityResult(result: Any?) {
        ((target as State<*>).value as (Any?) -> Any?).invoke(result)
    }

    /**
     * Coil gets the same target listener for every request.
     */
    override fun create(request: ImageRequest): EventListener {
        return target as EventListener
    }

    /**
     * and, or and negate keep the interface defaults, which build predicates that call this
     * class's test.
     */
    override fun and(other: Predicate<in Any?>): Predicate<Any?> {
        return super.and(other)
    }

    /**
     * The apply-observer list and its lock are private to the snapshot runtime: reached by name.
     */
    override fun dispose() {
        // target must equal the registered observer, because removal goes by equality and drops
        // only the first match. The subtraction builds a new list that replaces the field, all
        // under the runtime's lock, and an observer that is not found leaves the list unchanged.
        val observer = target as (Set<Any>, Snapshot) -> Unit
        val registry = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")
        synchronized(registry.read<Any>("lock")) {
            registry.write("applyObservers", registry.read<List<Any?>>("applyObservers") - observer)
        }
    }

    /**
     * The reader's lock, count and imageIncoming are not public: reached by name.
     */
    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        val metadataReader = target as MetadataImageReader
        synchronized(metadataReader.read<Any>("mLock")) {
            // The count goes up before imageIncoming runs, so it already includes the image being
            // handled.
            metadataReader.write("mUnAcquiredAvailableImageCount", metadataReader.read<Int>("mUnAcquiredAvailableImageCount") + 1)
        }
        // The image is passed on after the lock is released, together with the reader that
        // signalled it.
        NamedCall.callDeclared(metadataReader.javaClass, metadataReader, "imageIncoming", imageReader)
    }

    /**
     * Kinds 15 to 17 pick the target type, and any other kind expects a WorkInitializer. Only
     * 15 and 16 return a value; the rest return null. The Uploader's and WorkInitializer's stores
     * are private: reached by name.
     */
    override fun execute(): Any? {
        return when (kind) {
            // Kind 15 returns the metrics loaded from the store, and kind 16 returns whatever
            // cleanUp returns.
            15 -> (target as ClientHealthMetricsStore).loadClientMetrics()
            16 -> (target as EventStore).cleanUp()
            // Kind 17 resets the metrics held in the Uploader's private store.
            17 -> {
                (target as Uploader).read<ClientHealthMetricsStore>("clientHealthMetricsStore").resetClientMetrics()
                null
            }

            else -> {
                val initializer = target as WorkInitializer
                // Each active context loaded from the initializer's store is passed to its
                // scheduler with 1 as the second argument.
                for (context in initializer.read<EventStore>("store").loadActiveContexts()) {
                    initializer.read<WorkScheduler>("scheduler").schedule(context, 1)
                }
                null
            }
        }
    }

    override fun or(other: Predicate<in Any?>): Predicate<Any?> {
        return super.or(other)
    }

    /**
     * Both branches use the default, which inverts test. For kinds other than 1, test already
     * negates the target, so the result answers as the target predicate does.
     */
    override fun negate(): Predicate<Any?> {
        return when (kind) {
            1 -> super.negate()
            else -> super.negate()
        }
    }

    /**
     * The target is the UpdateManager that registered this callback on fetchAndActivate, and a
     * successful fetch goes straight to fetchRemoteConfig.
     */
    override fun onComplete(task: Task<Boolean>) {
        val manager = target as UpdateManager
        if (!task.isSuccessful) {
            Log.e(TAG, "Failed to fetch remote config", task.exception)

            val lastFetchStatus = manager.remoteConfig.info.lastFetchStatus
            // -1 is FirebaseRemoteConfig's last-fetch-success status. Any other status calls
            // checkForUpdates(false) and stops, while -1 falls through to fetchRemoteConfig with
            // the values already held.
            if (lastFetchStatus != -1) {
                Log.w(TAG, "No cached remote config, using hardcoded defaults")
                manager.checkForUpdates(false)
                return
            } else {
                Log.i(TAG, "Using cached remote config values")
            }
        }
        manager.fetchRemoteConfig()
    }

    /**
     * The target is Material's DropdownMenuEndIconDelegate, which is not public: its views are
     * read by name.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val delegate = target as Any
        val textView = delegate.read<AutoCompleteTextView?>("autoCompleteTextView")
        // Only a non-editable dropdown, with input type TYPE_NULL, is affected. 2 is
        // View.IMPORTANT_FOR_ACCESSIBILITY_NO and 1 is IMPORTANT_FOR_ACCESSIBILITY_YES, so the end
        // icon is hidden from accessibility while touch exploration is on and exposed when it is
        // off.
        if (textView != null && textView.inputType == InputType.TYPE_NULL) {
            val importance = if (enabled) 2 else 1
            delegate.read<View>("endIconView").setImportantForAccessibility(importance)
        }
    }

    /**
     * For example, with kind 2 and a target that accepts only null, test(null) is false and
     * test(3) is true.
     */
    override fun test(x: Any?): Boolean {
        return when (kind) {
            // Kind 1 compares x with target (Predicate.isEqual). Other kinds treat target as a
            // Predicate and negate it (Predicate.negate).
            1 -> target == x
            else -> !(target as Predicate<Any?>).test(x)
        }
    }

    /**
     * The target is the fetch response and x the container from the preceding task; the Task
     * returned by ConfigFetchHandler.handOnResponse is passed back.
     */
    override fun then(x: Any?): Task<Any?> {
        return ConfigFetchHandler.handOnResponse(target as ConfigFetchHandler.FetchResponse, x as ConfigContainer) as Task<Any?>
    }

    /**
     * The target task and the completed task go to FirebaseRemoteConfig.infoResult, whose result
     * is returned.
     */
    override fun then(task: Task<Any?>): Any? {
        return FirebaseRemoteConfig.infoResult(target as Task<*>, task)
    }
}

/** The CctTransportBackend.HttpResponse(code, redirectUrl, nextRequestMillis) of the request. */
private fun httpResponse(code: Int, redirectUrl: URL?, nextRequestMillis: Long): Any =
    NamedCall.create("com.google.android.datatransport.cct.CctTransportBackend\$HttpResponse", code, redirectUrl, nextRequestMillis)

// Library members that are not public are reached by name; a Class receiver reaches its statics.
@Suppress("UNCHECKED_CAST")
private fun <T> Any.read(name: String): T = (if (this is Class<*>) NamedCall.staticField(this.name, name) else NamedCall.field(this, name)) as T

/**
 * Writes a field by name through NamedCall, storing the value as given with no type check here.
 */
private fun Any.write(name: String, value: Any?) = NamedCall.setField(this, name, value)
