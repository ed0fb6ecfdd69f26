package app.imageupload

import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import o0.U0_2

class StateSetterLambda(@JvmField val state: U0_2, @JvmField val mode: Int) : kotlin.jvm.internal.n_2(1), G5.l {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> { state.setValue(p1 as String); return Unit }
            1 -> { state.setValue(p1 as List<*>); return Unit }
            2 -> { state.setValue(p1 as String); return Unit }
            else -> {
                // Stores a copy, so later changes to the passed Configuration object do not change
                // the stored value.
                val configuration = Configuration(p1 as Configuration)
                val local = AndroidCompositionLocals_androidKt.a
                state.setValue(configuration)
                return Unit
            }
        }
    }
}
