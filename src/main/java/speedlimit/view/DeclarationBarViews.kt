package speedlimit.view

import android.view.View
import app.databinding.SpeedLimitDeclarationBinding
import panel.DeclarationBarViewProvider

class DeclarationBarViews(private val binding: SpeedLimitDeclarationBinding): DeclarationBarViewProvider {

    override val speedLimitDeclarationButtonBar: View
        get() = binding.speedLimitDeclarationButtonBar

    /**
     * The top bar is an included layout, so its binding's root view is returned.
     */
    override val topBar: View
        get() = binding.topBar.root

    override val shadowStart: View
        get() = binding.shadowStart

    override val shadowEnd: View
        get() = binding.shadowEnd

}
