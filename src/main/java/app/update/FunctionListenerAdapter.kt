package app.update

import androidx.camera.core.impl.utils.futures.a_2
import androidx.camera.lifecycle.f_2

import arch.ValueMapper

import com.google.android.gms.tasks.OnSuccessListener
import com.google.common.util.concurrent.F_2

/**
 * Wraps a Kotlin function so it can serve as a success listener, an
 * asynchronous transform and a plain value mapper.
 */
class FunctionListenerAdapter(
    val function: (Any?) -> Any?,
) : OnSuccessListener<Any?>, a_2<Any?, Any?>, ValueMapper<Any?, Any?> {
    /**
     * The function's return value is discarded.
     */
    override fun onSuccess(result: Any?) {
        function(result)
    }

    /**
     * Here the function must return an F_2, and in map an f_2; otherwise the cast throws
     * ClassCastException.
     */
    override fun apply(input: Any?): F_2<Any?> {
        return function(input) as F_2<Any?>
    }

    override fun map(input: Any?): Any? {
        return function(input) as f_2
    }
}
