/*
 * Copies each animation frame's integer into the ChartParams of a Holder, with mode choosing the
 * field; the animator must produce Int values and the target must be a Holder, or the casts throw.
 */
package chart.view.base

import android.animation.ValueAnimator
import chart.view.base.ChartParams
import chart.view.base.Holder

// mode 0 animates the primary value, mode 1 the secondary value of the holder's params
class IntAnimatorUpdateListener(val mode: Int, val target : Any) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Runs on every frame, so a mode other than 0 or 1 fails only once the animator starts.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(mode){
            0 -> {
                val params: ChartParams = (target as Holder).params
                params.primaryAnimatedValue = animation.animatedValue as Int
            }
            1 -> {
                val params: ChartParams = (target as Holder).params
                params.secondaryAnimatedValue = animation.animatedValue as Int
            }
            else -> throw NullPointerException()
        }
    }
}
