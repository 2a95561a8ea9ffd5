/*
 * Builds a two-state icon for a settings menu entry. The entry's SettingItemType picks a pressed
 * and a normal drawable, both loaded through the map theme resources. StateListDrawableBuilder
 * then combines them into one drawable that switches with press state. Seven types have their own
 * pair, and every other type falls through to the advanced-settings pair. A fresh builder and
 * drawable are made on each call.
 */
package app.settings2;

import alert.MapThemeResources;
import android.graphics.drawable.Drawable;

import app.menu3.MenuItem2;
import com.fenlerix.android.R;
import com.fenlerix.android.jump.utils.theme.StateListDrawableBuilder;
import com.fenlerix.coyote.model.settings.SettingItemType;

final public class SettingIconFactory {

    public static Drawable createSettingIcon(MapThemeResources themeResources, MenuItem2<SettingItemType> item) {
        final StateListDrawableBuilder stateListDrawableBuilder = StateListDrawableBuilder.create();
        // The switch reads item.getValue() directly, so a null type throws NullPointerException
        // before any drawable is loaded.
        switch (item.getValue()) {
            case ALERTS:
                // Android state list drawables use the first entry whose states match, so the
                // order the builder passes on can matter; every case adds the pressed drawable
                // first.
                stateListDrawableBuilder.addState(themeResources.getDrawable(R.drawable.menu_alerting_pressed), StateListDrawableBuilder.State.PRESSED);
                stateListDrawableBuilder.addState(themeResources.getDrawable(R.drawable.menu_alerting), StateListDrawableBuilder.State.NOT_PRESSED);
                break;
            case GENERAL:
                stateListDrawableBuilder.addState(themeResources.getDrawable(R.drawable.menu_general_pressed), StateListDrawableBuilder.State.PRESSED);
                stateListDrawableBuilder.addState(themeResources.getDrawable(R.drawable.menu_general), StateListDrawableBuilder.State.NOT_PRESSED);
                break;
            case MAP_NAVIGATION:
                stateListDrawableBuilder.addState(themeResources.getDrawable(R.drawable.menu_nav_pressed), StateListDrawableBuilder.State.PRESSED);
                stateListDrawableBuilder.addState(themeResources.getDrawable(R.drawable.menu_nav), StateListDrawableBuilder.State.NOT_PRESSED);
                break;
            case SPEEDLIMIT:
                stateListDrawableBuilder.addState(themeResources.getDrawable(R.drawable.menu_speedlimit_pressed), StateListDrawableBuilder.State.PRESSED);
                stateListDrawableBuilder.addState(themeResources.getDrawable(R.drawable.menu_speedlimit), StateListDrawableBuilder.State.NOT_PRESSED);
                break;
            case SOUND:
                stateListDrawableBuilder.addState(themeResources.getDrawable(R.drawable.menu_sound_pressed), StateListDrawableBuilder.State.PRESSED);
                stateListDrawableBuilder.addState(themeResources.getDrawable(R.drawable.menu_sound), StateListDrawableBuilder.State.NOT_PRESSED);
                break;
            case NOTIFICATIONS:
                stateListDrawableBuilder.addState(themeResources.getDrawable(R.drawable.menu_notification_pressed), StateListDrawableBuilder.State.PRESSED);
                stateListDrawableBuilder.addState(themeResources.getDrawable(R.drawable.menu_notification), StateListDrawableBuilder.State.NOT_PRESSED);
                break;
            case VOCAL_ASSISTANT:
                stateListDrawableBuilder.addState(themeResources.getDrawable(R.drawable.ic_vocal_assistant_pressed), StateListDrawableBuilder.State.PRESSED);
                stateListDrawableBuilder.addState(themeResources.getDrawable(R.drawable.ic_vocal_assistant), StateListDrawableBuilder.State.NOT_PRESSED);
                break;
            // Any SettingItemType value without its own case gets the advanced-settings icon
            // instead of failing, so a type that needs a distinct icon needs its own case above.
            default:
                stateListDrawableBuilder.addState(themeResources.getDrawable(R.drawable.menu_advanced_settings_pressed), StateListDrawableBuilder.State.PRESSED);
                stateListDrawableBuilder.addState(themeResources.getDrawable(R.drawable.menu_advanced_settings), StateListDrawableBuilder.State.NOT_PRESSED);
                break;
        }

        return stateListDrawableBuilder.build();
    }
}
