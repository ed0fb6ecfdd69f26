/*
 * Implements several unrelated library callback interfaces in one class, so a single object type
 * can be handed to camera, window, navigation, Firebase and event-upload code. The constructor
 * captures an integer kind and two untyped values. Each callback casts target and argument to the
 * types its branch expects. attachCompleter, accept, execute and then choose a branch by kind,
 * while the other callbacks ignore it. A caller must pair kind with values of matching types,
 * because a mismatch only surfaces as a ClassCastException when the callback fires. Several
 * library fields and methods are reached through NamedCall by their string names.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.window.callbacks

import android.content.Context
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.MutableConfig
import androidx.camera.core.impl.Config.Option
import androidx.camera.core.impl.Config
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.OpenGlRenderer
import androidx.camera.lifecycle.LifecycleCameraProviderImpl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.window.extensions.core.util.function.Consumer
import androidx.camera.core.ExtendableBuilder
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import androidx.camera.core.CameraX
import app.update.FunctionListenerAdapter
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.impl.utils.futures.FutureChain
import androidx.camera.core.SafeCloseImageReaderProxy
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.SurfaceRequest.TransformationInfo
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.SurfaceRequest.TransformationInfoListener
import kotlinx.coroutines.channels.ProducerScope
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.common.util.concurrent.ListenableFuture
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import kotlinx.coroutines.Deferred
import androidx.customview.widget.Openable
import androidx.window.embedding.EmbeddingInterfaceCompat
import androidx.window.embedding.EmbeddingCompat
import androidx.window.embedding.EmbeddingAdapter
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import androidx.camera.core.processing.util.GLUtils.InputFormat
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.CancellationException
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.NavigationUI.matchDestination
import androidx.navigation.NavDestination
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.area.WindowAreaInfo
import app.util.compat.NamedCall

/**
 * Callback that serves several unrelated interfaces; [kind] selects which captured
 * behaviour runs, with [target] and [argument] as the captured values.
 */
class ForwardingCallback(
    val kind: Int,                          // selects the behaviour
    val target: Any?,                       // first captured value
    val argument: Any?                      // second captured value
) : Consumer<Any?>, TransformationInfoListener, CallbackToFutureAdapter.Resolver<Any?>,
    Continuation<Any?, Any?>, SynchronizationGuard.CriticalSection<Any?>, NavigationView.OnNavigationItemSelectedListener,
    Config.OptionMatcher, ImageReaderProxy.OnImageAvailableListener {

    /**
     * The returned object serves only as the future's debugging tag. Completing the future is done
     * through completer, either here or by code that receives it.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            3 -> {
                val provider = target as LifecycleCameraProviderImpl
                val cameraX = argument as CameraX
                // The chain is built from the provider's shutdown future while its lock is held.
                synchronized(NamedCall.field(provider, "lock")!!) {
                    // Initialization is chained after the provider's earlier shutdown future, so
                    // it starts only once that shutdown has finished. The direct executor runs the
                    // next step on whichever thread completes the previous one.
                    val shutdownChain = FutureChain.from(NamedCall.field(provider, "cameraXShutdownFuture") as ListenableFuture<Any?>)
                    // The lambda ignores the shutdown result and yields cameraX.initializeFuture,
                    // so the chain then follows that future.
                    val initializer = FunctionListenerAdapter { cameraX.initializeFuture }
                    val initializeFuture = Futures.transformAsync(
                        shutdownChain,
                        initializer,
                        CameraXExecutors.directExecutor()
                    )
                    // Any success value is discarded and the outer future gets null. A failure in
                    // either shutdown or initialization is passed through as the exception.
                    val forwarder = object : FutureCallback<Any?> {
                        override fun onSuccess(result: Any?) { completer.set(null) }
                        override fun onFailure(t: Throwable) { completer.setException(t) }
                    }
                    val listenerExecutor = CameraXExecutors.directExecutor()
                    Futures.addCallback(
                        initializeFuture, forwarder,
                        listenerExecutor
                    )
                }
                return "ProcessCameraProvider-initializeCameraX"
            }
            4 -> {
                val deferred: Deferred<*> = target as Deferred<*>
                // The handler's cause is null only on normal completion, which is when
                // getCompleted can be called. Cancellation maps to a cancelled future rather than
                // an exception.
                deferred.invokeOnCompletion { cause ->
                    @OptIn(ExperimentalCoroutinesApi::class)
                    when (cause) {
                        null -> completer.set(deferred.getCompleted())
                        is CancellationException -> completer.setCancelled()
                        else -> completer.setException(cause)
                    }
                }
                // The captured argument becomes the tag, and it may be null.
                return argument
            }
            12 -> {
                val cameraX = target as CameraX
                // The start time and the value 1 go to initAndRetryRecursively together with the
                // completer. This branch does not complete the future itself.
                val startTime = SystemClock.elapsedRealtime()
                val context = argument as Context
                val executor: Executor = NamedCall.field(cameraX, "mCameraExecutor") as Executor
                NamedCall.callDeclared(cameraX.javaClass, cameraX, "initAndRetryRecursively", executor, startTime, 1, context, completer)
                return "CameraX initInternal"
            }
            else -> {
                // Storing the completer in the shared AtomicReference lets whoever holds that
                // reference complete the surface future later. Any completer stored earlier is
                // replaced.
                val request = target as SurfaceRequest
                @Suppress("UNCHECKED_CAST")
                (argument as AtomicReference<Any?>).set(completer)
                // The request's hashCode keeps tags for different requests apart.
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
            }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navController = target as NavController
        val view: View = argument as NavigationView
        // Both !! assertions throw if there is no current destination or if it has no parent
        // graph.
        val currentDestination = navController.currentDestination!!
        val graph = currentDestination.parent!!
        val itemId = item.itemId
        var handled = true
        val enterAnim: Int
        val exitAnim: Int
        val popEnterAnim: Int
        val popExitAnim: Int
        // Activity destinations use animator resources, others use animation resources.
        if (graph.findNode(itemId, true) is ActivityNavigator.Destination) {
            enterAnim = 2130772010
            exitAnim = 2130772011
            popEnterAnim = 2130772012
            popExitAnim = 2130772013
        } else {
            enterAnim = 2130837538
            exitAnim = 2130837539
            popEnterAnim = 2130837540
            popExitAnim = 2130837541
        }
        var navigated = false
        val popUpTo: Int
        val saveState: Boolean
        // Items outside the secondary category pop back to the start destination.
        if (item.order and 0x30000 == 0) {
            // Navigating pops back to the graph's start destination and saves the popped entries'
            // state. The value -1 means no pop-up target.
            popUpTo = navController.graph.findStartDestination().id
            saveState = true
        } else {
            popUpTo = -1
            saveState = false
        }
        // The arguments are, in order: launch single top, restore state, pop-up target, pop-up
        // inclusive (false), save state, then the four animations.
        val options = NavOptions(
            true, true, popUpTo, false, saveState,
            enterAnim, exitAnim, popEnterAnim, popExitAnim
        )
        try {
            navController.navigate(item.itemId, null, options)
            val destination = navController.currentDestination
            // A navigate call that returns normally still counts as unhandled if the new current
            // destination does not match the item, for example when it landed elsewhere.
            if (destination == null || !destination.matchDestination(item.itemId)) {
                handled = false
            }
            navigated = handled
        } catch (e: IllegalArgumentException) {
            // The id cannot be reached from the current destination. The failure is only logged,
            // and navigated stays false.
            val selectedItemId = item.itemId
            Log.i(
                "NavigationUI",
                "Ignoring onNavDestinationSelected for MenuItem " +
                    NavDestination.getDisplayName(navController.context, selectedItemId) +
                    " as it cannot be found from the current destination " +
                    navController.currentDestination,
                e
            )
        }
        // The drawer or sheet is closed only after a navigation that matched the item.
        if (navigated) {
            val parentView = view.parent
            if (parentView is Openable) {
                parentView.close()
            } else {
                // Without an Openable parent, the bottom sheet behaviour is used. If none
                // is found, nothing is closed.
                val behavior = NavigationUI.findBottomSheetBehavior(view)
                behavior?.setState(5)
            }
        }
        // Returning false tells the NavigationView not to show the item as selected.
        return navigated
    }

    override fun accept(value: Any?) {
        val captured = argument
        val owner = target
        when (kind) {
            0 -> {
                // Kind 0 updates rear display availability from the status value, then sends every
                // known window area's info.
                val status = value as Int
                val controller = owner as WindowAreaControllerImpl
                NamedCall.callDeclared(controller.javaClass, controller, "updateRearDisplayAvailability", status)
                val channel = (captured as ProducerScope<Any?>).channel
                val values = (NamedCall.field(controller, "currentWindowAreaInfoMap") as HashMap<String, WindowAreaInfo>).values
                // toList copies the map's values, so later changes to the map do not alter the
                // list already sent. trySend does not suspend, so accept returns even when the
                // channel cannot take the list.
                channel.trySend((values as Iterable<*>).toList())
            }
            else -> {
                // Any other kind translates the extension split infos through the embedding's
                // adapter before passing them to the callback.
                val splitInfoList = value as List<*>
                val embeddingCallback = owner as EmbeddingInterfaceCompat.EmbeddingCallbackInterface
                val embedding = captured as EmbeddingCompat
                embeddingCallback.onSplitInfoChanged((NamedCall.field(embedding, "adapter") as EmbeddingAdapter).translate(splitInfoList as List<Nothing>))
            }
        }
    }

    /**
     * Each matched option is copied into the builder's mutable config with the same priority and
     * value it has in config. Returning true keeps the matching going over the remaining options.
     */
    override fun onOptionMatched(option: Option<*>): Boolean {
        val options: MutableConfig = (target as ExtendableBuilder<*>).mutableConfig
        val config = argument as Config
        options.insertOption(option as Option<Any?>, config.getOptionPriority(option), config.retrieveOption(option))
        return true
    }

    override fun onTransformationInfoUpdate(info: TransformationInfo) {
        val processor = target as DefaultSurfaceProcessor
        // YUV input is chosen only when the request is 10-bit HDR and the camera transform
        // applies. For example, HDR with no camera transform keeps DEFAULT.
        var inputFormat = InputFormat.DEFAULT
        if ((argument as SurfaceRequest).dynamicRange.is10BitHdr() &&
            info.hasCameraTransform()
        ) {
            inputFormat = InputFormat.YUV
        }
        val renderer: OpenGlRenderer = NamedCall.field(processor, "mGlRenderer") as OpenGlRenderer
        // The renderer checks that it is initialized and on its GL thread before any state is
        // touched, and reconfigures only when the format changes, so repeated updates with the
        // same format do nothing.
        renderer.setInputFormat(inputFormat)
    }

    /**
     * The downstream listener receives the wrapping source reader, not the imageReader passed in.
     */
    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        val source = target as SafeCloseImageReaderProxy
        (argument as ImageReaderProxy.OnImageAvailableListener).onImageAvailable(source)
    }

    /**
     * Runs inside the synchronization guard's critical section. Both branches return null because
     * no result is needed.
     */
    override fun execute(): Any? {
        when (kind) {
            8 -> {
                (NamedCall.field(target as Uploader, "eventStore") as EventStore).recordSuccess(argument as Iterable<PersistedEvent>)
                return null
            }
            else -> {
                val store = target as Uploader
                for ((key, value) in argument as Map<*, *>) {
                    // Each map entry pairs a string key with an Int count. The count is widened to
                    // Long and recorded as dropped under that key.
                    val count = (value as Int).toLong()
                    val reason = Reason.INVALID_PAYLOD
                    (NamedCall.field(store, "clientHealthMetricsStore") as ClientHealthMetricsStore).recordLogEventDropped(count, reason, key as String)
                }
                return null
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            // Kinds 5 and 6 pass the captured fetch handler, with the fetch date or the custom
            // headers map, to ConfigFetchHandler's helpers. Any other kind passes the captured
            // realtime client and its own task to recordConnectionAttempt, along with the
            // completed task.
            5 -> ConfigFetchHandler.updateLastFetchStatusAndTime(target as ConfigFetchHandler, argument as Date, task as Task<ConfigFetchHandler.FetchResponse>)
            6 -> ConfigFetchHandler.fetchIfCacheExpiredAndNotThrottled(target as ConfigFetchHandler, argument as Map<String, String>, task as Task<ConfigContainer>)
            else -> ConfigRealtimeHttpClient.recordConnectionAttempt(
                target as ConfigRealtimeHttpClient, argument as Task<*>, task)
        }
    }
}
