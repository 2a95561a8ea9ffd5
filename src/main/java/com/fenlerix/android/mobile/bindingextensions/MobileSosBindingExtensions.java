/*
 * Binds SOS screen views: an ImageView gets a state-list icon chosen by the call entry type, and
 * TextViews get latitude and longitude captions. Icons are assembled with StateListDrawableBuilder
 * from themed drawables, and coordinates are formatted with a fixed US locale.
 */
package com.fenlerix.android.mobile.bindingextensions;

import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.fenlerix.android.R;
import com.fenlerix.android.jump.utils.theme.StateListDrawableBuilder;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.sos.SOSCallEntry;

import java.util.Locale;

public class MobileSosBindingExtensions {
    @BindingAdapter({"sosCallEntryType", "themeViewModel"})
    public static void setSosIcon(final ImageView imageView, final SOSCallEntry.SosCallEntryType sosCallEntryType, MobileThemeViewModel themeViewModel) {
        StateListDrawable drawable;
        // In each case focus reuses the pressed image, so a focused entry looks pressed, and
        // NOT_PRESSED holds the normal image.
        switch (sosCallEntryType) {
            case POLICE:
                StateListDrawableBuilder builderPolice = StateListDrawableBuilder.create();
                builderPolice.addState(themeViewModel.getDrawable(R.drawable.sos_police_pressed), StateListDrawableBuilder.State.PRESSED);
                builderPolice.addState(themeViewModel.getDrawable(R.drawable.sos_police_pressed), StateListDrawableBuilder.State.FOCUSED);
                builderPolice.addState(themeViewModel.getDrawable(R.drawable.sos_police_not_pressed), StateListDrawableBuilder.State.NOT_PRESSED);
                drawable = builderPolice.build();
                break;
            case CARGLASS:
                StateListDrawableBuilder builderGlass = StateListDrawableBuilder.create();
                builderGlass.addState(themeViewModel.getDrawable(R.drawable.sos_glass_pressed), StateListDrawableBuilder.State.PRESSED);
                builderGlass.addState(themeViewModel.getDrawable(R.drawable.sos_glass_pressed), StateListDrawableBuilder.State.FOCUSED);
                builderGlass.addState(themeViewModel.getDrawable(R.drawable.sos_glass_not_pressed), StateListDrawableBuilder.State.NOT_PRESSED);
                drawable = builderGlass.build();
                break;
            case EMERGENCY:
                StateListDrawableBuilder builderUrgence = StateListDrawableBuilder.create();
                builderUrgence.addState(themeViewModel.getDrawable(R.drawable.sos_urgence_pressed), StateListDrawableBuilder.State.PRESSED);
                builderUrgence.addState(themeViewModel.getDrawable(R.drawable.sos_urgence_pressed), StateListDrawableBuilder.State.FOCUSED);
                builderUrgence.addState(themeViewModel.getDrawable(R.drawable.sos_urgence_not_pressed), StateListDrawableBuilder.State.NOT_PRESSED);
                drawable = builderUrgence.build();
                break;
            default:
                // Any other enum value throws rather than keeping the previous icon, and a null
                // type already throws NullPointerException at the switch.
                throw new IllegalStateException("Unknown type of sos call entry type");
        }
        // The icon is set as the image itself, unlike the route-detail adapters, which set
        // backgrounds.
        imageView.setImageDrawable(drawable);
    }

    @BindingAdapter("latitude")
    public static void setLatitudeText(final TextView textView, final double latitude) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale, and %.4f
        // rounds to four places. Example: 48.856613 gives the label, a space, then 48.8566.
        textView.setText(String.format(Locale.US, "%s %.4f", textView.getContext().getResources().getString(R.string.latitude), latitude));
    }

    @BindingAdapter("longitude")
    public static void setLongitudeText(final TextView textView, final double longitude) {
        // Uses the same layout as the latitude caption, so -2.35 gives the label followed by
        // -2.3500.
        textView.setText(String.format(Locale.US, "%s %.4f", textView.getContext().getResources().getString(R.string.longitude), longitude));
    }
}
