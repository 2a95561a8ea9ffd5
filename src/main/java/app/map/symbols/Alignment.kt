/*
 * Holds where a label sits horizontally and the margin anchoring its x position.
 */
package app.map.symbols

import com.fenlerix.android.automotive.androidauto.ui.utils.AlignmentPlace

data class Alignment(val alignmentPlace: AlignmentPlace, val margin: Float)
