/*
 * Moves a FrameLayout's bottom margin with the wave animation: each reported y is truncated and
 * offset by 12, so a y of 30.7 sets a bottom margin of 42.
 */
package cn.galretra.hangzhouwaizhuan.home.ui

import android.widget.FrameLayout

import cn.galretra.hangzhouwaizhuan.widget.WaveView

internal class WaveMarginListener : WaveView.OnWaveAnimationListener {
    internal val layoutParams: FrameLayout.LayoutParams

    constructor(layoutParams: FrameLayout.LayoutParams) : super() {
        this.layoutParams = layoutParams
    }

    override fun OnWaveAnimation(y: Float) {
        layoutParams.setMargins(0, 0, 0, y.toInt() + 12)
    }
}
