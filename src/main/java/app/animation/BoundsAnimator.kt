package app.animation

import J.U_2

@U_2
interface BoundsAnimator {
    /**
     * Returns the K.F_2 used to go from initialBounds to targetBounds.
     */
    @j7.s_2
    fun createAnimation(@j7.s_2 initialBounds: G0.d_2, @j7.s_2 targetBounds: G0.d_2): K.F_2<G0.d_2>
}
