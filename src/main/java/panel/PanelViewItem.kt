package panel

import android.view.View

/**
 * One item of a panel list: the view that the list places in its row.
 */
interface PanelViewItem {
    val rootView: View
}
