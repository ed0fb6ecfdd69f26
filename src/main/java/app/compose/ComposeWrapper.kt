package app.compose

import A0.s_2
import B1.K_2
import B1.L_2
import B1.r_2
import T.J_2
import T.c0_2
import kotlin.jvm.internal.Lambda
import o0.A_2
import o0.v_2

/**
 * The first constructor takes kind explicitly. The second fixes kind 2, takes callback first, and
 * types owner, state and content for that branch's casts.
 */
class ComposeWrapper : Lambda<Unit>, Function2<v_2, Int, Unit> {
    val kind: Int
    val owner: Any?
    val callback: Function0<Unit>
    val state: Any?
    val content: kotlin.Function<*>
    val changedFlags: Int
    val defaultFlags: Int

    constructor(
        owner: K_2,
        callback: Function0<Unit>,
        state: Any?,
        content: kotlin.Function<*>,
        changedFlags: Int,
        defaultFlags: Int,
        kind: Int
    ) : super(2) {
        this.kind = kind
        this.owner = owner
        this.callback = callback
        this.state = state
        this.content = content
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    constructor(
        callback: Function0<Unit>,
        owner: s_2,
        state: c0_2,
        content: Function2<v_2, Int, Unit>,
        changedFlags: Int,
        defaultFlags: Int
    ) : super(2) {
        this.kind = 2
        this.callback = callback
        this.owner = owner
        this.state = state
        this.content = content
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * The incoming Int is ignored. Each branch sets bit 0 of the stored changedFlags, passes the
     * result through A_2.V, and forwards defaultFlags unchanged.
     */
    override fun invoke(composer: v_2, i: Int) {
        when (this.kind) {
            0 -> {
                val flags = A_2.V(changedFlags or 1)
                r_2.a(owner as K_2, callback, state as L_2, content as Function2<v_2, Int, Unit>, composer, flags, defaultFlags)
            }
            1 -> {
                val flags = A_2.V(changedFlags or 1)
                // Kind 1 alone casts state to s_2 and content to Function1. Kind 0 expects an L_2
                // state and a Function2 content.
                N.q_2.c(owner as K_2, callback, state as s_2, content as Function1<Any?, Unit>, composer, flags, defaultFlags)
            }
            else -> {
                val flags = A_2.V(changedFlags or 1)
                J_2.f(callback, owner as s_2, state as c0_2, content as Function2<v_2, Int, Unit>, composer, flags, defaultFlags)
            }
        }
    }
}
