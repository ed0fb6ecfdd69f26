package app.update

import androidx.arch.core.util.Function
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.lifecycle.ProcessCameraProvider

import com.google.android.gms.tasks.OnSuccessListener
import com.google.common.util.concurrent.ListenableFuture

/**
 * Wraps a Kotlin function so it can serve as a success listener, an
 * asynchronous transform and a plain value mapper.
 */
class FunctionListenerAdapter(
    val function: (Any?) -> Any?,
) : OnSuccessListener<Any?>, AsyncFunction<Any?, Any?> {
    /**
     * The function's return value is discarded.
     */
    override fun onSuccess(result: Any?) {
        function(result)
    }

    /**
     * Here the function must return a ListenableFuture, and in map a ProcessCameraProvider;
     * otherwise the cast throws ClassCastException.
     */
    override fun apply(input: Any?): ListenableFuture<Any?> {
        return function(input) as ListenableFuture<Any?>
    }

    fun map(input: Any?): Any? {
        return function(input) as ProcessCameraProvider
    }

    /** The value mapper: its apply clashes with AsyncFunction.apply, so it is a wrapper of map. */
    fun asValueMapper(): Function<Any?, Any?> = Function(::map)
}
