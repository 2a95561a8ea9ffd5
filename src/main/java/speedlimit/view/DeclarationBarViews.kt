/*
 * Exposes four views of the declaration binding under the names the provider interface expects.
 * Each getter reads the binding again on every access.
 */
package speedlimit.view

import android.view.View
import app.databinding.SpeedLimitDeclarationBinding5
import panel.DeclarationBarViewProvider

class DeclarationBarViews(private val binding: SpeedLimitDeclarationBinding5): DeclarationBarViewProvider {

    override val speedLimitDeclarationButtonBar: View
        get() = binding.buttonBar

    /**
     * The root of the nested inner binding, not a direct child view.
     */
    override val topBar: View
        get() = binding.innerBinding.root

    override val shadowStart: View
        get() = binding.separatorView

    override val shadowEnd: View
        get() = binding.placeholderView

}
