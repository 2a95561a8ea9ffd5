/*
 * Chooses the drawable shown for a menu entry from its MenuItemType, and fetches every image
 * through the theme resource object so the icon matches the current theme. Account, stats,
 * settings and sos get a state list built from pressed, normal and disabled images. Subscription
 * gets a two-state list. The remaining handled types use a single drawable or a ready-made
 * selector from the theme object. The result may be null, and callers must handle that.
 */
package menu;

import android.graphics.drawable.Drawable;

import com.fenlerix.android.R;
import com.fenlerix.android.jump.utils.theme.StateListDrawableBuilder;
import com.fenlerix.coyote.model.menu.MenuItemType;

import alert.MapThemeResources;
import log.LogDelegate;
import app.menu3.MenuItem2;

public final class MenuIconProvider {

    /**
     * Returns null when viewModel is null, for HELP, and for any type without a branch; a null
     * item or an item with a null value also ends in the unmatched branch.
     */
    public static final Drawable menuIcon(MapThemeResources viewModel, MenuItem2<MenuItemType> item) {
        // Checked first, so a null theme object yields null with no log entry even for a known
        // type.
        if(viewModel == null){
            return null;
        }
        // The branches below compare with ==, so a null type matches none of them and no
        // NullPointerException occurs before the log call.
        MenuItemType menuItemType = item != null ? item.getValue() : null;
        Drawable icon = null;

        // for each menu item, try to get the theme matching resource on the view model.
        if (menuItemType == MenuItemType.ACCOUNT) {
            // Each three-state case adds pressed and enabled, then not pressed and enabled, then
            // disabled, so the enabled flag chooses between the disabled image and the two touch
            // images.
            StateListDrawableBuilder builder = StateListDrawableBuilder.create();
            builder.addState(viewModel.getDrawable(R.drawable.menu_account_pressed),
                             StateListDrawableBuilder.State.PRESSED,
                             StateListDrawableBuilder.State.ENABLED);
            builder.addState(viewModel.getDrawable(R.drawable.menu_account),
                             StateListDrawableBuilder.State.NOT_PRESSED,
                             StateListDrawableBuilder.State.ENABLED);
            builder.addState(viewModel.getDrawable(R.drawable.menu_account_disabled),
                             StateListDrawableBuilder.State.DISABLED);
            icon = builder.build();
        } else if (menuItemType == MenuItemType.STATS) {
            StateListDrawableBuilder builder = StateListDrawableBuilder.create();
            builder.addState(viewModel.getDrawable(R.drawable.menu_stats_pressed),
                             StateListDrawableBuilder.State.PRESSED,
                             StateListDrawableBuilder.State.ENABLED);
            builder.addState(viewModel.getDrawable(R.drawable.menu_stats),
                             StateListDrawableBuilder.State.NOT_PRESSED,
                             StateListDrawableBuilder.State.ENABLED);
            builder.addState(viewModel.getDrawable(R.drawable.menu_stats_disabled), StateListDrawableBuilder.State.DISABLED);
            icon = builder.build();
        } else if (menuItemType == MenuItemType.SETTINGS) {
            StateListDrawableBuilder builder = StateListDrawableBuilder.create();
            builder.addState(viewModel.getDrawable(R.drawable.menu_settings_pressed),
                             StateListDrawableBuilder.State.PRESSED,
                             StateListDrawableBuilder.State.ENABLED);
            builder.addState(viewModel.getDrawable(R.drawable.menu_settings),
                             StateListDrawableBuilder.State.NOT_PRESSED,
                             StateListDrawableBuilder.State.ENABLED);
            builder.addState(viewModel.getDrawable(R.drawable.menu_settings_disabled), StateListDrawableBuilder.State.DISABLED);
            icon = builder.build();
        } else if (menuItemType == MenuItemType.SOS) {
            StateListDrawableBuilder builder = StateListDrawableBuilder.create();
            builder.addState(viewModel.getDrawable(R.drawable.menu_sos_pressed),
                             StateListDrawableBuilder.State.PRESSED,
                             StateListDrawableBuilder.State.ENABLED);
            builder.addState(viewModel.getDrawable(R.drawable.menu_sos),
                             StateListDrawableBuilder.State.NOT_PRESSED,
                             StateListDrawableBuilder.State.ENABLED);
            builder.addState(viewModel.getDrawable(R.drawable.menu_sos_disabled), StateListDrawableBuilder.State.DISABLED);
            icon = builder.build();
        } else if (menuItemType == MenuItemType.BLUETOOTH) {
            // Bluetooth, expert and nav use one plain drawable with no per-state variants.
            icon = viewModel.getDrawable(R.drawable.menu_bluetooth);
        } else if (menuItemType == MenuItemType.EXIT) {
            // Exit and logout both take the same quit selector from the theme object.
            icon = viewModel.getMenuQuitSelector();
        } else if (menuItemType == MenuItemType.MY_OFFERS) {
            icon = viewModel.getMenuMyOffersSelector();
        } else if (menuItemType == MenuItemType.EXPERT) {
            icon = viewModel.getDrawable(R.drawable.menu_expert);
        } else if (menuItemType == MenuItemType.HELP) {
            // help has no icon
        } else if (menuItemType == MenuItemType.LOGOUT) {
            icon = viewModel.getMenuQuitSelector();
        } else if (menuItemType == MenuItemType.SUBSCRIPTION) {
            StateListDrawableBuilder builder = StateListDrawableBuilder.create();
            // Subscription states carry no enabled or disabled flag, so only the press state picks
            // the image.
            builder.addState(viewModel.getDrawable(R.drawable.menu_my_subscription_pressed),
                             StateListDrawableBuilder.State.PRESSED);
            builder.addState(viewModel.getDrawable(R.drawable.menu_my_subscription),
                             StateListDrawableBuilder.State.NOT_PRESSED);
            icon = builder.build();
        } else if (menuItemType == MenuItemType.UPDATE_MAPS) {
            icon = viewModel.getMenuUpdateSelector();
        } else if (menuItemType == MenuItemType.NAV) {
            icon = viewModel.getDrawable(R.drawable.quick_menu_nav);
        } else {
            // Reads item.getValue() again, which prints null when the item itself is null.
            LogDelegate.INSTANCE.trace("no Icon set for menu " + (item != null ? item.getValue() : null));
        }
        return icon;
    }
}
