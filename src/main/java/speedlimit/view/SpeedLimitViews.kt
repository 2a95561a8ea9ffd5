package speedlimit.view

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.databinding.SpeedLimitSignBinding

/**
 * Exposes six views of the sign binding, three image views and three text views, under numbered
 * names. Each getter reads the binding again on every access.
 */
class SpeedLimitViews(private val binding: SpeedLimitSignBinding) {

    val speedLimitCheck1: ImageView
        get() = binding.signIcon

    val speedLimitCheck2: ImageView
        get() = binding.warningIcon

    val speedLimitCheck3: ImageView
        get() = binding.cameraIcon

    val speedLimit1: AppCompatTextView
        get() = binding.speedText

    val speedLimit2: AppCompatTextView
        get() = binding.unitText

    val speedLimit3: AppCompatTextView
        get() = binding.limitText

}
