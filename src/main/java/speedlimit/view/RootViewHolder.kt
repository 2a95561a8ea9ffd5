package speedlimit.view

import android.view.View
import app.databinding.SpeedLimitSignBinding
import panel.PanelViewItem

/**
 * Exposes the speed limit sign binding's root as the panel item's root view.
 */
class RootViewHolder(private val binding: SpeedLimitSignBinding) : PanelViewItem {

    override val rootView: View
        get() = binding.root

}
