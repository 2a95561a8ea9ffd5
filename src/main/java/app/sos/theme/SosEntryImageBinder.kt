/*
 * Picks the image for an SOS entry from its type, fetching each drawable from the theme resources
 * on every call. Four types get a drawable built from a pressed image and an unpressed image, with
 * the pressed image reused for the focused state. Assistance gets a single themed icon with no
 * added state variants.
 */
@file:JvmName("SosEntryImageBinder")

package app.sos.theme

import android.widget.ImageView
import alert.MapThemeResources
import com.fenlerix.android.R
import com.fenlerix.android.jump.utils.theme.StateListDrawableBuilder
import com.fenlerix.android.jump.utils.theme.StateListDrawableBuilder.State.FOCUSED
import com.fenlerix.android.jump.utils.theme.StateListDrawableBuilder.State.NOT_PRESSED
import com.fenlerix.android.jump.utils.theme.StateListDrawableBuilder.State.PRESSED
import com.fenlerix.android.mobile.sos.SOSCallEntry
import com.fenlerix.android.mobile.sos.SOSCallEntry.SosCallEntryType.CARGLASS
import com.fenlerix.android.mobile.sos.SOSCallEntry.SosCallEntryType.EMERGENCY
import com.fenlerix.android.mobile.sos.SOSCallEntry.SosCallEntryType.POLICE
import com.fenlerix.android.mobile.sos.SOSCallEntry.SosCallEntryType.THEFT

fun bindSosEntryImage(
    image: ImageView,
    entryType: SOSCallEntry.SosCallEntryType,
    themeViewModel: MapThemeResources
) {
    // The when is used as an expression over an enum, so it must stay exhaustive. A new entry type
    // will not compile until it gets a branch here.
    image.setImageDrawable(
        when (entryType) {
            EMERGENCY -> {
                // Every built branch adds its states in the same order: pressed, focused, then not
                // pressed. Pressed and focused share one image.
                val builder = StateListDrawableBuilder.create()
                builder.addState(
                    themeViewModel.getDrawable(R.drawable.sos_urgence_pressed),
                    PRESSED
                )
                builder.addState(
                    themeViewModel.getDrawable(R.drawable.sos_urgence_pressed),
                    FOCUSED
                )
                builder.addState(
                    themeViewModel.getDrawable(R.drawable.sos_urgence_not_pressed),
                    NOT_PRESSED
                )
                // A new drawable is built on each call; none is cached between bindings.
                builder.build()
            }
            CARGLASS -> {
                val builder = StateListDrawableBuilder.create()
                builder.addState(
                    themeViewModel.getDrawable(R.drawable.sos_glass_pressed),
                    PRESSED
                )
                builder.addState(
                    themeViewModel.getDrawable(R.drawable.sos_glass_pressed),
                    FOCUSED
                )
                builder.addState(
                    themeViewModel.getDrawable(R.drawable.sos_glass_not_pressed),
                    NOT_PRESSED
                )
                builder.build()
            }
            THEFT -> {
                val builder = StateListDrawableBuilder.create()
                builder.addState(
                    themeViewModel.getDrawable(R.drawable.sos_theft_declaration_pressed),
                    PRESSED
                )
                builder.addState(
                    themeViewModel.getDrawable(R.drawable.sos_theft_declaration_pressed),
                    FOCUSED
                )
                // Unlike the other branches, the unpressed image here is sos_theft_declaration,
                // without a not-pressed suffix.
                builder.addState(
                    themeViewModel.getDrawable(R.drawable.sos_theft_declaration),
                    NOT_PRESSED
                )
                builder.build()
            }
            POLICE -> {
                val builder = StateListDrawableBuilder.create()
                builder.addState(
                    themeViewModel.getDrawable(R.drawable.sos_police_pressed),
                    PRESSED
                )
                builder.addState(
                    themeViewModel.getDrawable(R.drawable.sos_police_pressed),
                    FOCUSED
                )
                builder.addState(
                    themeViewModel.getDrawable(R.drawable.sos_police_not_pressed),
                    NOT_PRESSED
                )
                builder.build()
            }
            // This type is the only one that skips the builder. It uses the themed drawable
            // directly, with no pressed or focused variants added.
            SOSCallEntry.SosCallEntryType.ASSISTANCE -> {
                themeViewModel.getDrawable(R.drawable.sos_assistance_icon)
            }
        }
    )
}
