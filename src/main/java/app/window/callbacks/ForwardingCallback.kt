package app.window.callbacks

import android.content.Context
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.camera.core.impl.O0_2
import androidx.camera.core.impl.V0_2
import androidx.camera.core.impl.o0_2
import androidx.camera.core.impl.p0_2
import androidx.camera.core.processing.g_2
import androidx.camera.core.processing.j_2
import androidx.camera.lifecycle.f_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.window.extensions.core.util.function.Consumer

import app.camera.options.CaptureRequestOptionsBuilder
import app.input.keys.DropReason
import app.transactions.BlockRunner
import app.ui.CameraPreviewFactory
import app.update.FunctionListenerAdapter

import camerax.CameraRuntime
import camerax.ExecutorProvider
import camerax.InitializationRunnable
import camerax.StateObservable
import camerax.SurfaceRequestHandle
import camerax.SurfaceTransformInfo
import camerax.SurfaceTransformInfoValue
import camerax.SurfaceTransformListener

import channel.ChannelScope

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient

import coroutine.CompletionJob
import coroutine.DeferredValue

import drawer.ClosableContainer

import embedding.EmbeddingBackend
import embedding.ExtensionEmbedding

import gl.GlChecks
import gl.SurfaceInputFormat

import handlers.CompletionForwarder

import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

import listeners.FutureCallbackForwarder

import navgraph.GraphTraversal

import navigation.ActivityDestination
import navigation.NavigationController
import navigation.NavigationOptions

import navui.NavigationViews

import resources.ResourceNames

import storage.EventStore

/**
 * Callback that serves several unrelated interfaces; [kind] selects which captured
 * behaviour runs, with [target] and [argument] as the captured values.
 */
class ForwardingCallback(
    val kind: Int,                          // selects the behaviour
    val target: Any?,                       // first captured value
    val argument: Any?                      // second captured value
) : Consumer<Any?>, SurfaceTransformListener, CallbackToFutureAdapter.Resolver<Any?>,
    Continuation<Any?, Any?>, BlockRunner.Block<Any?>, NavigationView.OnNavigationItemSelectedListener,
    p0_2.a_2, O0_2.a_2 {

    /**
     * The branch taken depends on kind, and every cast below must fit it or a ClassCastException
     * is thrown. The returned value only labels the future for debugging.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            3 -> {
                val provider = target as f_2
                val cameraX = argument as CameraRuntime
                // The chain is built from provider.c while provider.a is locked.
                synchronized(provider.a) {
                    val shutdownChain = androidx.camera.core.impl.utils.futures.d_2.a(provider.c)
                    val initializer = FunctionListenerAdapter(CameraPreviewFactory(cameraX, 29))
                    val initializeFuture = androidx.camera.core.impl.utils.futures.l.g(
                        shutdownChain,
                        initializer,
                        ExecutorProvider.executor()
                    )
                    val forwarder = FutureCallbackForwarder(24, completer, cameraX, false)
                    val listenerExecutor = ExecutorProvider.executor()
                    initializeFuture.addListener(
                        androidx.camera.core.impl.utils.futures.k_2(0, initializeFuture, forwarder),
                        listenerExecutor
                    )
                }
                // The label names the work so a pending future can be identified.
                return "ProcessCameraProvider-initializeCameraX"
            }
            4 -> {
                // The completer is resolved from the deferred's completion. The returned label is
                // whatever was captured as argument.
                val deferred: CompletionJob = target as DeferredValue
                deferred.onCompletion(CompletionForwarder(10, completer, deferred))
                return argument
            }
            12 -> {
                val cameraX = target as CameraRuntime
                // The start time is taken before queuing, so the time measured from it includes
                // any wait on the executor.
                val startTime = SystemClock.elapsedRealtime()
                val context = argument as Context
                val executor: Executor = cameraX.executor
                // The same executor is passed on, so later steps of the initialization run on it
                // too.
                executor.execute(InitializationRunnable(cameraX, context, executor, 1, completer, startTime))
                return "CameraX initInternal"
            }
            else -> {
                // Here the completer is only stored. Whoever holds the reference resolves the
                // future later.
                val request = target as SurfaceRequestHandle
                @Suppress("UNCHECKED_CAST")
                (argument as AtomicReference<Any?>).set(completer)
                // The hash code keeps the labels of different requests apart.
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
            }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navController = target as NavigationController
        val view: View = argument as NavigationView
        // These assertions throw if there is no current destination or it has no parent graph.
        val currentDestination = navController.currentDestination()!!
        val graph = currentDestination.parent!!
        val itemId = item.itemId
        var handled = true
        val enterAnim: Int
        val exitAnim: Int
        val popEnterAnim: Int
        val popExitAnim: Int
        // Activity destinations use animator resources, others use animation resources.
        if (graph.findNode(itemId, true) is ActivityDestination) {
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
            popUpTo = GraphTraversal.findStartDestination(navController.graph()).id
            saveState = true
        } else {
            popUpTo = -1
            saveState = false
        }
        val options = NavigationOptions(
            true, true, popUpTo, false, saveState,
            enterAnim, exitAnim, popEnterAnim, popExitAnim
        )
        // An item counts as navigated only if navigate did not throw and the resulting destination
        // matches the item id.
        try {
            navController.navigate(item.itemId, null, options)
            val destination = navController.currentDestination()
            if (destination == null || !NavigationViews.matchesDestination(destination, item.itemId)) {
                handled = false
            }
            navigated = handled
        } catch (e: IllegalArgumentException) {
            val selectedItemId = item.itemId
            Log.i(
                "NavigationUI",
                "Ignoring onNavDestinationSelected for MenuItem " +
                    ResourceNames.displayName(navController.context, selectedItemId) +
                    " as it cannot be found from the current destination " +
                    navController.currentDestination(),
                e
            )
        }
        // The container is closed only after a successful navigation.
        if (navigated) {
            val parentView = view.parent
            if (parentView is ClosableContainer) {
                parentView.close()
            } else {
                // Without a ClosableContainer parent, the bottom sheet behaviour is used. If none
                // is found, nothing is closed.
                val behavior = NavigationViews.findBottomSheetBehavior(view)
                behavior?.b(5)
            }
        }
        return navigated
    }

    override fun accept(value: Any?) {
        val captured = argument
        val owner = target
        when (kind) {
            0 -> {
                val status = value as Int
                val controller = owner as WindowController
                controller.updateRearDisplayStatus(status)
                val channel = (captured as ChannelScope).channel()
                val values = controller.currentWindowAreaInfoMap.values
                // Each status update sends the whole current value collection, not only the entry
                // that changed.
                channel.offer(kotlin.collections.m_2.Q0(values as Iterable<*>))
            }
            else -> {
                val splitInfoList = value as List<*>
                val embeddingCallback = owner as EmbeddingBackend.EmbeddingCallback
                val embedding = captured as ExtensionEmbedding
                // The raw split info list is translated before the callback sees it.
                embeddingCallback.onSplitInfoChanged(embedding.adapter.translate(splitInfoList))
            }
        }
    }

    /**
     * The option is copied together with both of its values read from config. This always returns
     * true.
     */
    override fun b(option: o0_2): Boolean {
        val options: V0_2 = (target as CaptureRequestOptionsBuilder).options
        val config = argument as p0_2
        options.M(option, config.p(option), config.g(option))
        return true
    }

    override fun onTransformUpdate(info: SurfaceTransformInfo) {
        val processor = target as g_2
        var inputFormat = SurfaceInputFormat.DEFAULT
        // YUV input is chosen only when the request is high bit depth and the info has a camera
        // transform. In every other case DEFAULT is used.
        if ((argument as SurfaceRequestHandle).dynamicRange.isHighBitDepth() &&
            (info as SurfaceTransformInfoValue).hasCameraTransform
        ) {
            inputFormat = SurfaceInputFormat.YUV
        }
        val renderer: j_2 = processor.a_4
        // These checks run before any renderer state is touched.
        GlChecks.checkInitialized(renderer.a_4, true)
        GlChecks.checkThread(renderer.c)
        // The renderer is reconfigured only when the format changes, so repeated updates with the
        // same format do nothing.
        if (renderer.l != inputFormat) {
            renderer.l = inputFormat
            renderer.k(renderer.m)
        }
    }

    override fun e(observable: O0_2) {
        val source = target as StateObservable
        (argument as O0_2.a_2).e(source)
    }

    override fun execute(): Any? {
        when (kind) {
            8 -> {
                (target as EventStore).dao.removeAll(argument as Iterable<*>)
                return null
            }
            else -> {
                val store = target as EventStore
                // Each entry records its count under its own key. An empty map records nothing.
                for ((key, value) in argument as Map<*, *>) {
                    // The boxed Int count is widened to Long for recording.
                    val count = (value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    store.metrics.recordDropped(count, reason, key as String)
                }
                return null
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            5 -> ConfigFetchHandler.c(target as ConfigFetchHandler, argument as Date, task)
            6 -> ConfigFetchHandler.d(target as ConfigFetchHandler, argument as Map<String, String>, task)
            else -> ConfigRealtimeHttpClient.a(
                target as ConfigRealtimeHttpClient, argument as Task<*>, task)
        }
    }
}
