/*
 * Writes its single argument into a shared MutableState, casting it to String in modes 0 and 2 and
 * to List in mode 1, and storing a Configuration copy in any other mode.
 */
package app.imageupload

import android.content.res.Configuration
import androidx.compose.runtime.MutableState

class StateSetterLambda(@JvmField val state: MutableState<Any?>, @JvmField val mode: Int) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> { state.value = p1 as String; return Unit }
            1 -> { state.value = p1 as List<*>; return Unit }
            2 -> { state.value = p1 as String; return Unit }
            else -> {
                // The copy constructor gives the state its own object, so later changes to the
                // caller's instance do not reach it.
                val configuration = Configuration(p1 as Configuration)
                state.value = configuration
                return Unit
            }
        }
    }
}
