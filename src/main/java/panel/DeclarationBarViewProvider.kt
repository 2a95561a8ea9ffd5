package panel

import android.view.View

/**
 * The views of the speed-limit declaration panel around its list: the button bar, the top bar and
 * the two edge shadows, which the list's item decoration sizes.
 */
interface DeclarationBarViewProvider {
    val speedLimitDeclarationButtonBar: View
    val topBar: View
    val shadowStart: View
    val shadowEnd: View
}
