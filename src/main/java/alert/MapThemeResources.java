/*
 * Builds UI resources on demand: color ints, ColorStateLists, pressed/enabled state-list
 * drawables, rounded-rectangle, inset, layered and gradient backgrounds, plus the image bytes,
 * bitmaps, drawables and colors returned by the GuidanceIconSet overrides. Each getter reads
 * resources through lookups inherited from ThemedImageProvider (getColor, getDrawable,
 * getColorDrawable, getImageBytes, getBitmap, getThemedResources) and hands them to
 * StateListDrawableBuilder, StateListColorBuilder or RoundedRectDrawableUtils. The only fields are
 * static radius constants, so nothing is cached and each call looks its resources up again.
 * Private helpers share the shape of the primary, corner and dialog button backgrounds.
 */
package alert;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.TypedValue;

import androidx.core.graphics.drawable.DrawableCompat;

import com.fenlerix.android.R;
import com.fenlerix.android.jump.utils.theme.StateListColorBuilder;
import com.fenlerix.android.jump.utils.theme.StateListDrawableBuilder;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.androidCommons.services.imagehandling.ImageSizeResolver;
import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionIcon;

import app.activity.ActivityHost;
import app.daynight.DayNightSource;
import eta.ArcProgressColors;
import eta.ThemedImageProvider;
import app.guidance.icons.GuidanceIconSet;

/**
 * Themed colors, drawables and guidance icons.
 */
public final class MapThemeResources extends ThemedImageProvider implements GuidanceIconSet {

    /**
     * Corner radius for the volume menu's top and bottom-right backgrounds; like every radius
     * constant here it is passed unchanged to RoundedRectDrawableUtils, which decides its unit.
     */
    private static final float NAV_HEADER_RADIUS = 8f;
    /**
     * Radius for the special offer, large primary disabled and sign-out button shapes, which are
     * all built as uniform round-rect ShapeDrawables.
     */
    private static final float WHITE_RADIUS = 27.f;
    /**
     * Radius for the small primary, register and generic secondary button shapes; every user of it
     * is a uniform round-rect ShapeDrawable.
     */
    private static final float SMALL_WHITE_RADIUS = 21.6f;
    /**
     * Radius shared by the alert inner layer, the alert panels, the three nav panel bottoms and
     * the corner button backgrounds from createCornerButtonBackground.
     */
    private static final float RADIUS_DEFAULT = 7.7f;
    /**
     * Radius for the alert info outer layer, the left and thumbnail alert panels and the dialog
     * bottom backgrounds.
     */
    private static final float NAV_LEFT_RADIUS = 9.6f;
    /**
     * Radius for the left and right halves of the volume control, used only in the two stroked
     * selectors.
     */
    private static final float RADIUS_VOLUME_LEFT_RIGHT = 45.0f;

    /**
     * The constructor takes no other action: the host, size resolver and day/night source go only
     * to the superclass, and every later lookup runs through the methods inherited from it.
     */
    public MapThemeResources(ActivityHost androidHost,
                             ImageSizeResolver imageSizeResolver,
                             DayNightSource dayNightSource) {
        super(androidHost, imageSizeResolver, dayNightSource);
    }

    /**
     * Pairs a pressed image with a not-pressed image in a new StateListDrawableBuilder. PRESSED
     * and NOT_PRESSED cannot both hold, so the order of the two addState calls does not affect
     * which image shows. Many selectors below use this same two-entry shape.
     */
    public Drawable getMapUpdateCancelSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.map_update_cancel_pressed), StateListDrawableBuilder.State.PRESSED);
        builder.addState(this.getDrawable(R.drawable.map_update_cancel_active), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    /**
     * Same pressed/not-pressed pair as the map update cancel selector, with no entry that depends
     * on the enabled state.
     */
    public Drawable getSettingsNextPageSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.settings_next_page_pressed), StateListDrawableBuilder.State.PRESSED);
        builder.addState(this.getDrawable(R.drawable.settings_next_page), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    public int getSettingsBackgroundColor() {
        return this.getColor(R.color.SettingsBackgroundColor);
    }

    /**
     * Splits the enabled state by press and gives disabled a single image whatever the press
     * state. The three entries (enabled and not pressed, enabled and pressed, disabled) cover
     * every combination without overlap, so a pressed but disabled view still shows the disabled
     * image.
     */
    public Drawable getFavoritesAddEmptySelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.favorites_add_empty), StateListDrawableBuilder.State.NOT_PRESSED, StateListDrawableBuilder.State.ENABLED);
        builder.addState(this.getDrawable(R.drawable.favorites_empty_pressed), StateListDrawableBuilder.State.PRESSED, StateListDrawableBuilder.State.ENABLED);
        builder.addState(this.getDrawable(R.drawable.favorites_add_empty_disabled), StateListDrawableBuilder.State.DISABLED);
        return builder.build();
    }

    /**
     * Keys only on enabled versus disabled; press state is ignored, so pressing an enabled view
     * leaves the enabled image in place.
     */
    public Drawable getFavoritesAddSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.favorites_add), StateListDrawableBuilder.State.ENABLED);
        builder.addState(this.getDrawable(R.drawable.favorites_add_disabled), StateListDrawableBuilder.State.DISABLED);
        return builder.build();
    }

    /**
     * Same enabled/disabled layout as getFavoritesAddSelector, applied to the empty favorites
     * images.
     */
    public Drawable getFavoritesEmptySelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.favorites_empty), StateListDrawableBuilder.State.ENABLED);
        builder.addState(this.getDrawable(R.drawable.favorites_empty_disabled), StateListDrawableBuilder.State.DISABLED);
        return builder.build();
    }

    /**
     * Same enabled/disabled layout, for the full favorites images; getFavoritesFullDrawable
     * returns the enabled image alone without a state list.
     */
    public Drawable getFavoritesFullSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.favorites_full), StateListDrawableBuilder.State.ENABLED);
        builder.addState(this.getDrawable(R.drawable.favorites_full_disabled), StateListDrawableBuilder.State.DISABLED);
        return builder.build();
    }

    /**
     * Enabled/disabled pair for the edit image; press state has no entry of its own.
     */
    public Drawable getFavoritesEditSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.favorites_edit), StateListDrawableBuilder.State.ENABLED);
        builder.addState(this.getDrawable(R.drawable.favorites_edit_disabled), StateListDrawableBuilder.State.DISABLED);
        return builder.build();
    }

    /**
     * Both states share WHITE_RADIUS and differ only in fill color. There is no disabled entry, so
     * a disabled view picks between the same two shapes by press state alone.
     */
    public Drawable getMyAccountSpecialOfferBackground() {
        final ShapeDrawable normal = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(getThemedResources(), WHITE_RADIUS, this.getColor(R.color.MyAccountButtonSpecialOfferNormal));
        final ShapeDrawable pressed = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(getThemedResources(), WHITE_RADIUS, this.getColor(R.color.MyAccountButtonSpecialOfferPressed));
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(normal, StateListDrawableBuilder.State.NOT_PRESSED);
        builder.addState(pressed, StateListDrawableBuilder.State.PRESSED);
        return builder.build();
    }

    public int getMyAccountOrangeButtonBackgroundColor() {
        return this.getColor(R.color.MyAccountOrangeButtonBackgroundColor);
    }

    /**
     * The four quick-settings selectors share this pressed/not-pressed layout; none of them reads
     * any audio state, so choosing between mute on/off and speaker on/off is left to the caller.
     */
    public Drawable getQuickSettingsMuteOffSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.quicksettings_mute_off_pressed), StateListDrawableBuilder.State.PRESSED);
        builder.addState(this.getDrawable(R.drawable.quicksettings_mute_off), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    public Drawable getQuickSettingsMuteOnSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.quicksettings_mute_on_pressed), StateListDrawableBuilder.State.PRESSED);
        builder.addState(this.getDrawable(R.drawable.quicksettings_mute_on), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    public Drawable getQuickSettingsSpeakerOffSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.quicksettings_speaker_off_pressed), StateListDrawableBuilder.State.PRESSED);
        builder.addState(this.getDrawable(R.drawable.quicksettings_speaker_off), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    public Drawable getQuickSettingsSpeakerOnSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.quicksettings_speaker_on_pressed), StateListDrawableBuilder.State.PRESSED);
        builder.addState(this.getDrawable(R.drawable.quicksettings_speaker_on), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    /**
     * Pressed/not-pressed pair for the offers menu entry.
     */
    public Drawable getMenuMyOffersSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.menu_my_offers_pressed), StateListDrawableBuilder.State.PRESSED);
        builder.addState(this.getDrawable(R.drawable.menu_my_offers), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    /**
     * The search selectors that follow fall into two groups: search, cancel and back swap images
     * on press, while home, work and favorite swap on enabled/disabled.
     */
    public Drawable getSearchSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.search_pressed), StateListDrawableBuilder.State.PRESSED);
        builder.addState(this.getDrawable(R.drawable.search), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    /**
     * The pressed entry uses the cross image while the not-pressed entry uses the cancel image;
     * the two resources differ in name as well as state.
     */
    public Drawable getSearchCancelSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.search_cross_pressed), StateListDrawableBuilder.State.PRESSED);
        builder.addState(this.getDrawable(R.drawable.search_cancel), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    public Drawable getSearchBackSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.search_back_pressed), StateListDrawableBuilder.State.PRESSED);
        builder.addState(this.getDrawable(R.drawable.search_back), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    /**
     * Enabled/disabled pair; pressing an enabled home button keeps the enabled image.
     */
    public Drawable getSearchHomeSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.search_home), StateListDrawableBuilder.State.ENABLED);
        builder.addState(this.getDrawable(R.drawable.search_home_disabled), StateListDrawableBuilder.State.DISABLED);
        return builder.build();
    }

    public Drawable getSearchWorkSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.search_work), StateListDrawableBuilder.State.ENABLED);
        builder.addState(this.getDrawable(R.drawable.search_work_disabled), StateListDrawableBuilder.State.DISABLED);
        return builder.build();
    }

    /**
     * The enabled image here is also returned on its own by getSearchFavDrawable.
     */
    public Drawable getSearchFavSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.search_fav), StateListDrawableBuilder.State.ENABLED);
        builder.addState(this.getDrawable(R.drawable.search_fav_disabled), StateListDrawableBuilder.State.DISABLED);
        return builder.build();
    }

    /**
     * Uses flat color drawables from two color resources rather than images, switching only on the
     * enabled state.
     */
    public Drawable getSearchAddFavoriteSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getColorDrawable(R.color.SearchResultAddFavoriteColor), StateListDrawableBuilder.State.ENABLED);
        builder.addState(this.getColorDrawable(R.color.SearchResultAddFavoriteColorDisabled), StateListDrawableBuilder.State.DISABLED);
        return builder.build();
    }

    public Drawable getMenuUpdateSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.ic_menu_update_pressed), StateListDrawableBuilder.State.PRESSED);
        builder.addState(this.getDrawable(R.drawable.ic_menu_update), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    /**
     * Three disjoint entries: enabled and not pressed, disabled, enabled and pressed. Because they
     * cannot overlap, the disabled entry sitting between the two enabled ones does not change the
     * result.
     */
    public Drawable getMenuArrowDownSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.menu_arrow_down), StateListDrawableBuilder.State.ENABLED, StateListDrawableBuilder.State.NOT_PRESSED);
        builder.addState(this.getDrawable(R.drawable.menu_arrow_down_inactive), StateListDrawableBuilder.State.DISABLED);
        builder.addState(this.getDrawable(R.drawable.menu_arrow_down_pressed), StateListDrawableBuilder.State.ENABLED, StateListDrawableBuilder.State.PRESSED);
        return builder.build();
    }

    /**
     * Mirror of getMenuArrowDownSelector using the up-arrow images, with the same three disjoint
     * entries.
     */
    public Drawable getMenuArrowUpSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.menu_arrow_up), StateListDrawableBuilder.State.ENABLED, StateListDrawableBuilder.State.NOT_PRESSED);
        builder.addState(this.getDrawable(R.drawable.menu_arrow_up_inactive), StateListDrawableBuilder.State.DISABLED);
        builder.addState(this.getDrawable(R.drawable.menu_arrow_up_pressed), StateListDrawableBuilder.State.ENABLED, StateListDrawableBuilder.State.PRESSED);
        return builder.build();
    }

    /**
     * Two color drawables chosen by press state; no entry covers the enabled state.
     */
    public Drawable getQuickBarItemBackground() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getColorDrawable(R.color.QuickBarItemBackgroundPressed), StateListDrawableBuilder.State.PRESSED);
        builder.addState(this.getColorDrawable(R.color.QuickBarItemBackground), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    /**
     * Builds the same two-entry color selector as getQuickBarItemBackground, from its own builder
     * and its own color drawables.
     */
    public Drawable getQuickBarItemSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getColorDrawable(R.color.QuickBarItemBackgroundPressed), StateListDrawableBuilder.State.PRESSED);
        builder.addState(this.getColorDrawable(R.color.QuickBarItemBackground), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    /**
     * Applies the thumb color as a tint straight onto the drawable, with no state list, so the
     * thumb keeps one color in every state.
     */
    public Drawable getMenuAudioSwitchThumb() {
        final Drawable drawable = this.getDrawable(R.drawable.custom_qa_switch_thumb);
        drawable.setTint(this.getColor(R.color.MenuAudioSwitchThumbColor));
        return drawable;
    }

    /**
     * Loads the image twice and calls mutate() on the second copy before tinting. Drawables from
     * one resource can share constant state, and mutate() gives this copy its own, so the pressed
     * tint stays off the normal copy. The untinted copy is reused for both the enabled not-pressed
     * entry and the disabled entry, so disabled looks the same as normal.
     */
    public Drawable getMenuVolumeLessSelector() {
        final Drawable normalDrawable = this.getDrawable(R.drawable.quickactions_volume_less);
        final Drawable pressedDrawable = this.getDrawable(R.drawable.quickactions_volume_less).mutate();
        DrawableCompat.setTint(pressedDrawable, this.getColor(R.color.MenuVolumeButtonPressedColor));
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(pressedDrawable, StateListDrawableBuilder.State.PRESSED, StateListDrawableBuilder.State.ENABLED);
        builder.addState(normalDrawable, StateListDrawableBuilder.State.NOT_PRESSED, StateListDrawableBuilder.State.ENABLED);
        builder.addState(normalDrawable, StateListDrawableBuilder.State.DISABLED);
        return builder.build();
    }

    /**
     * Same two-copy, mutate-then-tint scheme as getMenuVolumeLessSelector, for the plus image;
     * without mutate() the tint could also show on the normal copy.
     */
    public Drawable getMenuVolumePlusSelector() {
        final Drawable normalDrawable = this.getDrawable(R.drawable.quickactions_volume_plus);
        final Drawable pressedDrawable = this.getDrawable(R.drawable.quickactions_volume_plus).mutate();
        DrawableCompat.setTint(pressedDrawable, this.getColor(R.color.MenuVolumeButtonPressedColor));
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(pressedDrawable, StateListDrawableBuilder.State.PRESSED, StateListDrawableBuilder.State.ENABLED);
        builder.addState(normalDrawable, StateListDrawableBuilder.State.NOT_PRESSED, StateListDrawableBuilder.State.ENABLED);
        builder.addState(normalDrawable, StateListDrawableBuilder.State.DISABLED);
        return builder.build();
    }

    /**
     * Normal and pressed background colors of the volume buttons; the left and right selectors
     * read them through these getters.
     */
    public int getMenuVolumeNormalBackgroundColor() {
        return this.getColor(R.color.MenuVolumeButtonBackgroundNormalColor);
    }

    public int getMenuVolumePressedBackgroundColor() {
        return this.getColor(R.color.MenuVolumeButtonBackgroundPressedColor);
    }

    /**
     * Three stroked round rects rounded only on the LEFT corners. The 2f and the trailing color go
     * through to createStrokedRoundRectDrawable as its last two arguments. Pressed and normal pass
     * the same color in both color slots, while disabled pairs the inactive color with the normal
     * one. The entries split enabled by press and leave disabled as one case, so they never
     * overlap.
     */
    public Drawable getMenuVolumeLeftSelector() {
        final Drawable pressedDrawable = RoundedRectDrawableUtils.createStrokedRoundRectDrawable(getThemedResources(), RADIUS_VOLUME_LEFT_RIGHT, RoundedRectDrawableUtils.Corner.LEFT, this.getMenuVolumePressedBackgroundColor(), 2f, this.getMenuVolumePressedBackgroundColor());
        final Drawable normalDrawable = RoundedRectDrawableUtils.createStrokedRoundRectDrawable(getThemedResources(), RADIUS_VOLUME_LEFT_RIGHT, RoundedRectDrawableUtils.Corner.LEFT, this.getMenuVolumeNormalBackgroundColor(), 2f, this.getMenuVolumeNormalBackgroundColor());
        final Drawable disabledDrawable = RoundedRectDrawableUtils.createStrokedRoundRectDrawable(getThemedResources(), RADIUS_VOLUME_LEFT_RIGHT, RoundedRectDrawableUtils.Corner.LEFT, this.getColor(R.color.MenuVolumeButtonBackgroundInactiveColor), 2f, this.getMenuVolumeNormalBackgroundColor());
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(pressedDrawable, StateListDrawableBuilder.State.PRESSED, StateListDrawableBuilder.State.ENABLED);
        builder.addState(normalDrawable, StateListDrawableBuilder.State.NOT_PRESSED, StateListDrawableBuilder.State.ENABLED);
        builder.addState(disabledDrawable, StateListDrawableBuilder.State.DISABLED);
        return builder.build();
    }

    /**
     * Mirror of getMenuVolumeLeftSelector with RIGHT corners; the colors, the 2f argument and the
     * entry layout are the same.
     */
    public Drawable getMenuVolumeRightSelector() {
        final Drawable pressedDrawable = RoundedRectDrawableUtils.createStrokedRoundRectDrawable(getThemedResources(), RADIUS_VOLUME_LEFT_RIGHT, RoundedRectDrawableUtils.Corner.RIGHT, this.getMenuVolumePressedBackgroundColor(), 2f, this.getMenuVolumePressedBackgroundColor());
        final Drawable normalDrawable = RoundedRectDrawableUtils.createStrokedRoundRectDrawable(getThemedResources(), RADIUS_VOLUME_LEFT_RIGHT, RoundedRectDrawableUtils.Corner.RIGHT, this.getMenuVolumeNormalBackgroundColor(), 2f, this.getMenuVolumeNormalBackgroundColor());
        final Drawable disabledDrawable = RoundedRectDrawableUtils.createStrokedRoundRectDrawable(getThemedResources(), RADIUS_VOLUME_LEFT_RIGHT, RoundedRectDrawableUtils.Corner.RIGHT, this.getColor(R.color.MenuVolumeButtonBackgroundInactiveColor), 2f, this.getMenuVolumeNormalBackgroundColor());
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(pressedDrawable, StateListDrawableBuilder.State.PRESSED, StateListDrawableBuilder.State.ENABLED);
        builder.addState(normalDrawable, StateListDrawableBuilder.State.NOT_PRESSED, StateListDrawableBuilder.State.ENABLED);
        builder.addState(disabledDrawable, StateListDrawableBuilder.State.DISABLED);
        return builder.build();
    }

    /**
     * Rounds only the TOP corners with NAV_HEADER_RADIUS; it has no pressed state.
     */
    public Drawable getMenuVolumeTopBackground() {
        final int backgroundColor = this.getColor(R.color.MenuVolumeBackgroundColor);
        return RoundedRectDrawableUtils.createRoundRectDrawable(getThemedResources(), NAV_HEADER_RADIUS, RoundedRectDrawableUtils.Corner.TOP, backgroundColor);
    }

    /**
     * Rounds only the bottom-right corner, pairing with getMenuVolumeTopBackground in the same
     * color.
     */
    public Drawable getMenuVolumeBottomRightBackground() {
        final int backgroundColor = this.getColor(R.color.MenuVolumeBackgroundColor);
        return RoundedRectDrawableUtils.createRoundRectDrawable(getThemedResources(), NAV_HEADER_RADIUS, RoundedRectDrawableUtils.Corner.BOTTOM_RIGHT, backgroundColor);
    }

    public int getMenuBackgroundColor() {
        return this.getColor(R.color.MenuBackgroundColor);
    }

    /**
     * Unlike the fixed radius constants, the radius here comes from a dimension resource through
     * getDimension, which yields pixels for the current display. All three states share that
     * radius and every corner; only the fill color changes. The entries split enabled by press and
     * give disabled one shape.
     */
    public Drawable getMenuItemBackground() {
        final float backgroundRadius = getThemedResources().getDimension(R.dimen.menu_item_background_round);
        final int normalBackgroundColor = this.getColor(R.color.MenuItemBackgroundColor);
        final Drawable normalDrawable = RoundedRectDrawableUtils.createRoundRectDrawable(getThemedResources(), backgroundRadius, RoundedRectDrawableUtils.Corner.ALL, normalBackgroundColor);
        final int pressedBackgroundColor = this.getColor(R.color.MenuItemBackgroundPressedColor);
        final Drawable pressedDrawable = RoundedRectDrawableUtils.createRoundRectDrawable(getThemedResources(), backgroundRadius, RoundedRectDrawableUtils.Corner.ALL, pressedBackgroundColor);
        final int disabledBackgroundColor = this.getColor(R.color.MenuItemBackgroundDisabledColor);
        final Drawable disabledDrawable = RoundedRectDrawableUtils.createRoundRectDrawable(getThemedResources(), backgroundRadius, RoundedRectDrawableUtils.Corner.ALL, disabledBackgroundColor);
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(pressedDrawable, StateListDrawableBuilder.State.PRESSED, StateListDrawableBuilder.State.ENABLED);
        builder.addState(normalDrawable, StateListDrawableBuilder.State.NOT_PRESSED, StateListDrawableBuilder.State.ENABLED);
        builder.addState(disabledDrawable, StateListDrawableBuilder.State.DISABLED);
        return builder.build();
    }

    /**
     * Returns the plain drawable with no state list or tint.
     */
    public Drawable getNewMenuIconDrawable() {
        return this.getDrawable(R.drawable.ic_menu_new);
    }

    /**
     * Pressed/not-pressed pair for the quit entry.
     */
    public Drawable getMenuQuitSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.menu_quit_pressed), StateListDrawableBuilder.State.PRESSED);
        builder.addState(this.getDrawable(R.drawable.menu_quit), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    public int getMenuTextColor() {
        return this.getColor(R.color.MenuTextColor);
    }

    /**
     * Same color resource that getMenuItemBackground uses for its normal, enabled state.
     */
    public int getMenuItemBackgroundColor() {
        return this.getColor(R.color.MenuItemBackgroundColor);
    }

    public Drawable getMenuIconDrawable() {
        return this.getDrawable(R.drawable.menu);
    }

    public Drawable getMenuQuickSettingsDrawable() {
        return this.getDrawable(R.drawable.menu_quick_settings);
    }

    public int getMenuAccountBackgroundColor() {
        return this.getColor(R.color.MenuAccountBackgroundColor);
    }

    /**
     * Stacks two right-rounded shapes. LayerDrawable draws its array in order, so the inner
     * progress-colored shape is painted over the outer one. The inner shape is inset on top, right
     * and bottom but not left, leaving a band of the outer color on three sides. The 2.8 dip inset
     * becomes pixels through the display density and the int cast truncates: at density 2.0 it is
     * 5.6, cast to 5; at 3.0 it is 8.4, cast to 8.
     */
    public Drawable getAlertInfoLayerDrawable() {
        final int outerColor = this.getColor(R.color.AlertPanelBackgroundInnerColor);
        final Drawable outerDrawable = RoundedRectDrawableUtils.createRoundRectDrawable(getThemedResources(), NAV_LEFT_RADIUS, RoundedRectDrawableUtils.Corner.RIGHT, outerColor);
        final int innerColor = this.getColor(R.color.AlertProgressBackgroundColor);
        final Drawable innerDrawable = RoundedRectDrawableUtils.createRoundRectDrawable(getThemedResources(), RADIUS_DEFAULT, RoundedRectDrawableUtils.Corner.RIGHT, innerColor);
        final int inset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.8f, getThemedResources().getDisplayMetrics());
        final InsetDrawable innerInsetDrawable = new InsetDrawable(innerDrawable, 0, inset, inset, inset);
        return new LayerDrawable(new Drawable[]{outerDrawable, innerInsetDrawable});
    }

    /**
     * Fully rounded with RADIUS_DEFAULT in the panel's inner color; getAlertPanelBackground builds
     * an identical drawable.
     */
    public Drawable getAlertPanelRoundedBackground() {
        final int backgroundColor = this.getColor(R.color.AlertPanelBackgroundInnerColor);
        return RoundedRectDrawableUtils.createRoundRectDrawable(getThemedResources(), RADIUS_DEFAULT, RoundedRectDrawableUtils.Corner.ALL, backgroundColor);
    }

    /**
     * Produces the same shape and color as getAlertPanelRoundedBackground, each call creating its
     * own drawable.
     */
    public Drawable getAlertPanelBackground() {
        final int backgroundColor = this.getColor(R.color.AlertPanelBackgroundInnerColor);
        return RoundedRectDrawableUtils.createRoundRectDrawable(getThemedResources(), RADIUS_DEFAULT, RoundedRectDrawableUtils.Corner.ALL, backgroundColor);

    }

    /**
     * Reads the color through getAlertPanelOuterColor, so both follow the same resource, and
     * rounds only the LEFT corners with NAV_LEFT_RADIUS.
     */
    public Drawable getAlertLeftPanelBackground() {
        final int backgroundColor = this.getAlertPanelOuterColor();
        return RoundedRectDrawableUtils.createRoundRectDrawable(getThemedResources(), NAV_LEFT_RADIUS, RoundedRectDrawableUtils.Corner.LEFT, backgroundColor);
    }

    /**
     * Same left-rounded shape as getAlertLeftPanelBackground, filled with the thumbnail panel
     * color.
     */
    public Drawable getAlertThumbnailPanelBackground() {
        final int backgroundColor = this.getColor(R.color.AlertThumbnailPanelBackground);
        return RoundedRectDrawableUtils.createRoundRectDrawable(getThemedResources(), NAV_LEFT_RADIUS, RoundedRectDrawableUtils.Corner.LEFT, backgroundColor);
    }

    /**
     * Pressed/not-pressed pair for the unmute button; getAlertMuteSelector is its counterpart.
     */
    public Drawable getAlertUnmuteSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.alert_button_unmute_pressed), StateListDrawableBuilder.State.PRESSED);
        builder.addState(this.getDrawable(R.drawable.alert_button_unmute), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    public int getRouteDetailLoadingColor() {
        return this.getColor(R.color.RouteDetailLoadingColor);
    }

    public int getRouteDetailInfoTextColor() {
        return this.getColor(R.color.RouteDetailInfoTextColor);
    }

    public int getRouteDetailInfoBackgroundColor() {
        return this.getColor(R.color.RouteDetailInfoBackgroundColor);
    }

    /**
     * The alert and route detail getters below each return one color int from its resource, with
     * no state or mode choice.
     */
    public int getAlertInfoBackgroundColor() {
        return this.getColor(R.color.AlertInfoBackgroundColor);
    }

    public int getAlertHeaderTextColor() {
        return this.getColor(R.color.AlertHeaderTextColor);
    }

    public int getAlertTitleTextColor() {
        return this.getColor(R.color.AlertTitleTextColor);
    }

    public int getAlertValueTextColor() {
        return this.getColor(R.color.AlertValueTextColor);
    }

    public int getAlertInfoAverageSpeedSeparatorColor() {
        return this.getColor(R.color.AlertInfoAverageSpeedSeparatorColor);
    }

    /**
     * Pressed/not-pressed pair for the mute button, the counterpart of getAlertUnmuteSelector.
     */
    public Drawable getAlertMuteSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.alert_button_mute_pressed), StateListDrawableBuilder.State.PRESSED);
        builder.addState(this.getDrawable(R.drawable.alert_button_mute), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    /**
     * This color also fills the inner layer of getAlertInfoLayerDrawable.
     */
    public int getAlertProgressBackgroundColor() {
        return this.getColor(R.color.AlertProgressBackgroundColor);
    }

    public int getAlertProgressTicksColor() {
        return this.getColor(R.color.AlertProgressTicksColor);
    }

    /**
     * Also the fill of getAlertLeftPanelBackground, which reads it through this getter.
     */
    public int getAlertPanelOuterColor() {
        return this.getColor(R.color.AlertPanelBackgroundOuterColor);
    }

    /**
     * The radius is half of the progress bar height dimension, for example 6 for a 12-pixel
     * height, and all corners use it. The fill comes from a color resource named for the
     * available-memory progress stroke.
     */
    public Drawable getMapAlertProgressBackground() {
        return RoundedRectDrawableUtils.createRoundRectDrawable(getThemedResources(), getThemedResources().getDimension(R.dimen.map_alert_progress_bar_height) / 2f, RoundedRectDrawableUtils.Corner.ALL, this.getColor(R.color.AvailableMemoryProgressBackgroundStrokeColor));
    }

    /**
     * The four star drawables are returned as separate images; picking one by a star count is left
     * to the caller.
     */
    public Drawable getMapScoutStarsEmpty() {
        return this.getDrawable(R.drawable.map_scout_stars_empty);
    }

    public Drawable getMapScoutStarsOne() {
        return this.getDrawable(R.drawable.map_scout_stars_one);
    }

    public Drawable getMapScoutStarsTwo() {
        return this.getDrawable(R.drawable.map_scout_stars_two);
    }

    public Drawable getMapScoutStarsFull() {
        return this.getDrawable(R.drawable.map_scout_stars_full);
    }

    /**
     * The two coyote drawables below are plain images with no state list.
     */
    public Drawable getMapScoutCoyoteDistance() {
        return this.getDrawable(R.drawable.map_scout_coyote_distance);
    }

    public Drawable getMapScoutCoyoteRadius() {
        return this.getDrawable(R.drawable.map_scout_coyote_radius);
    }

    /**
     * Bottom-rounded panel in the nav panel color; getNavPanelFooterBackground and
     * getNavPanelLowerBackground build the same shape and color.
     */
    public Drawable getNavPanelBottomBackground() {
        final int backgroundColor = this.getColor(R.color.NavPanelBackground);
        return RoundedRectDrawableUtils.createRoundRectDrawable(getThemedResources(), RADIUS_DEFAULT, RoundedRectDrawableUtils.Corner.BOTTOM, backgroundColor);
    }

    /**
     * Builds the same bottom-rounded nav panel shape as getNavPanelBottomBackground.
     */
    public Drawable getNavPanelFooterBackground() {
        final int backgroundColor = this.getColor(R.color.NavPanelBackground);
        return RoundedRectDrawableUtils.createRoundRectDrawable(getThemedResources(), RADIUS_DEFAULT, RoundedRectDrawableUtils.Corner.BOTTOM, backgroundColor);
    }

    /**
     * A third identical bottom-rounded nav panel shape, created afresh on each call.
     */
    public Drawable getNavPanelLowerBackground() {
        final int backgroundColor = this.getColor(R.color.NavPanelBackground);
        return RoundedRectDrawableUtils.createRoundRectDrawable(getThemedResources(), RADIUS_DEFAULT, RoundedRectDrawableUtils.Corner.BOTTOM, backgroundColor);
    }

    /**
     * Same color resource that fills the three nav panel bottom backgrounds.
     */
    public int getNavPanelColor() {
        return this.getColor(R.color.NavPanelBackground);
    }

    public int getProblemActiveBackgroundColor() {
        return this.getColor(R.color.ProblemActiveBackgroundColor);
    }

    /**
     * Maps the UNDEFINED instruction to a drawable resource through ManeuverIconMapper and returns
     * a Drawable; getInstructionIconBitmap uses the same mapper but returns a Bitmap.
     */
    public Drawable getUndefinedInstructionIcon() {
        final int iconResource = ManeuverIconMapper.getIconResource(GuidanceInstructionIcon.UNDEFINED);
        return this.getDrawable(iconResource);
    }

    public int getTextPrimaryActiveColor() {
        return this.getColor(R.color.TextPrimaryActive);
    }

    /**
     * Every getIconData override below returns getImageBytes for one drawable resource; the
     * encoding of the bytes is decided by that inherited method.
     */
    @Override
    public byte[] getIconDataTiny() {
        return this.getImageBytes(R.drawable.maneuver_icon_4);
    }

    @Override
    public byte[] getIconDataCompact() {
        return this.getImageBytes(R.drawable.maneuver_icon_1);
    }

    /**
     * Encodes the destination flag image, the only getIconData override here whose resource is not
     * named as a maneuver image.
     */
    @Override
    public byte[] getIconDataSmall() {
        return this.getImageBytes(R.drawable.map_destination_flag);
    }

    @Override
    public byte[] getIconDataDense() {
        return this.getImageBytes(R.drawable.maneuver_icon_12);
    }

    @Override
    public byte[] getIconDataSoft() {
        return this.getImageBytes(R.drawable.maneuver_icon_46);
    }

    @Override
    public byte[] getIconDataFlat() {
        return this.getImageBytes(R.drawable.maneuver_icon_2);
    }

    @Override
    public byte[] getIconDataSquare() {
        return this.getImageBytes(R.drawable.maneuver_icon_15);
    }

    @Override
    public byte[] getIconDataTall() {
        return this.getImageBytes(R.drawable.maneuver_icon_7);
    }

    @Override
    public byte[] getIconDataSharp() {
        return this.getImageBytes(R.drawable.maneuver_icon_5);
    }

    @Override
    public byte[] getIconDataPlain() {
        return this.getImageBytes(R.drawable.maneuver_icon_44);
    }

    @Override
    public byte[] getIconDataAlpha() {
        return this.getImageBytes(R.drawable.maneuver_icon_11);
    }

    @Override
    public byte[] getIconDataWide() {
        return this.getImageBytes(R.drawable.maneuver_icon_43);
    }

    @Override
    public byte[] getIconDataMuted() {
        return this.getImageBytes(R.drawable.maneuver_icon_10);
    }

    @Override
    public byte[] getIconDataGlow() {
        return this.getImageBytes(R.drawable.maneuver_icon_13);
    }

    @Override
    public byte[] getIconDataOutline() {
        return this.getImageBytes(R.drawable.maneuver_icon_17);
    }

    @Override
    public byte[] getIconDataStroke() {
        return this.getImageBytes(R.drawable.maneuver_icon_14);
    }

    @Override
    public byte[] getIconDataBold() {
        return this.getImageBytes(R.drawable.maneuver_icon_49);
    }

    @Override
    public byte[] getIconDataNight() {
        return this.getImageBytes(R.drawable.maneuver_icon_48);
    }

    @Override
    public byte[] getIconDataShadow() {
        return this.getImageBytes(R.drawable.maneuver_icon_47);
    }

    /**
     * The round-about foreground resource is also returned as a Bitmap by getIconBitmapAccent.
     */
    @Override
    public byte[] getIconDataAccent() {
        return this.getImageBytes(R.drawable.maneuver_round_about_fg);
    }

    @Override
    public byte[] getIconDataRing() {
        return this.getImageBytes(R.drawable.maneuver_icon_9);
    }

    /**
     * The round-about entry resource is also returned as a Bitmap by getIconBitmapLarge.
     */
    @Override
    public byte[] getIconDataThin() {
        return this.getImageBytes(R.drawable.maneuver_round_about_entry);
    }

    @Override
    public byte[] getIconDataFill() {
        return this.getImageBytes(R.drawable.maneuver_icon_18);
    }

    @Override
    public byte[] getIconDataRound() {
        return this.getImageBytes(R.drawable.maneuver_icon_8);
    }

    @Override
    public byte[] getIconDataFrame() {
        return this.getImageBytes(R.drawable.maneuver_icon_0);
    }

    @Override
    public byte[] getIconDataHighlight() {
        return this.getImageBytes(R.drawable.maneuver_icon_6);
    }

    @Override
    public byte[] getIconDataLarge() {
        return this.getImageBytes(R.drawable.maneuver_icon_50);
    }

    /**
     * maneuver_round_about_exit is also returned as a Bitmap by getIconBitmap.
     */
    @Override
    public byte[] getIconDataDefault() {
        return this.getImageBytes(R.drawable.maneuver_round_about_exit);
    }

    @Override
    public byte[] getIconDataAlt() {
        return this.getImageBytes(R.drawable.maneuver_icon_16);
    }

    /**
     * The round-about background resource is also returned as a Bitmap by getIconBitmapSmall.
     */
    @Override
    public byte[] getIconDataRaw() {
        return this.getImageBytes(R.drawable.maneuver_round_about_bg);
    }

    /**
     * Returns the zoom-out pressed image alone, the same resource used for the pressed entry of
     * getIconDrawableAccent.
     */
    @Override
    public Drawable getIconDrawableCompact() {
        return this.getDrawable(R.drawable.nav_zoom_out_pressed);
    }

    /**
     * Pressed/not-pressed pair of the 2D view images; getIconDrawableShadow is the 3D counterpart.
     */
    @Override
    public Drawable getIconDrawableStroke() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.nav_2d_pressed), StateListDrawableBuilder.State.PRESSED);
        builder.addState(this.getDrawable(R.drawable.nav_2d), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    /**
     * The popup drawables returned by these overrides are single images with no state list.
     */
    @Override
    public Drawable getIconDrawableDefault() {
        return this.getDrawable(R.drawable.map_popup_average_speed);
    }

    @Override
    public Drawable getIconDrawableDense() {
        return this.getDrawable(R.drawable.map_popup_live);
    }

    @Override
    public Drawable getIconDrawableTall() {
        return this.getDrawable(R.drawable.favorites_edit_marker);
    }

    @Override
    public Drawable getIconDrawableFrame() {
        return this.getDrawable(R.drawable.map_popup_congestion);
    }

    /**
     * Returns the zoom-in pressed image alone, the same resource used for the pressed entry of
     * getIconDrawableMuted.
     */
    @Override
    public Drawable getIconDrawableOutline() {
        return this.getDrawable(R.drawable.nav_zoom_in_pressed);
    }

    @Override
    public Drawable getIconDrawableFlat() {
        return this.getDrawable(R.drawable.map_nav_arrow3d);
    }

    @Override
    public Drawable getIconDrawableSoft() {
        return this.getDrawable(R.drawable.small_bordered_alert_potential_risk_zone);
    }

    /**
     * Delegates to createCornerButtonBackground with the top-left corner;
     * getTopLeftPanelBackground builds the same drawable.
     */
    public Drawable getTopLeftCornerBackground() {
        return this.createCornerButtonBackground(RoundedRectDrawableUtils.Corner.TOP_LEFT);
    }

    /**
     * Same helper with the top-right corner; getTopRightPanelBackground returns an identical
     * drawable.
     */
    public Drawable getTopRightCornerBackground() {
        return this.createCornerButtonBackground(RoundedRectDrawableUtils.Corner.TOP_RIGHT);

    }

    /**
     * Uses a literal radius of 3f on all corners rather than one of the radius constants.
     */
    public Drawable getBottomBarJalveNorSeparator() {
        final int backgroundColor = this.getColor(R.color.BottomBarJalveNorSeparatorColor);
        return RoundedRectDrawableUtils.createRoundRectDrawable(getThemedResources(), 3f, RoundedRectDrawableUtils.Corner.ALL, backgroundColor);
    }

    /**
     * Pressed/not-pressed pair of the zoom-out images.
     */
    @Override
    public Drawable getIconDrawableAccent() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.nav_zoom_out_pressed), StateListDrawableBuilder.State.PRESSED);
        builder.addState(this.getDrawable(R.drawable.nav_zoom_out), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    /**
     * Builds the same drawable as getTopRightCornerBackground through the shared helper.
     */
    public Drawable getTopRightPanelBackground() {
        return this.createCornerButtonBackground(RoundedRectDrawableUtils.Corner.TOP_RIGHT);
    }

    /**
     * Builds the same drawable as getTopLeftCornerBackground through the shared helper.
     */
    public Drawable getTopLeftPanelBackground() {
        return this.createCornerButtonBackground(RoundedRectDrawableUtils.Corner.TOP_LEFT);
    }

    /**
     * Pressed/not-pressed pair of the minimum zoom-in images.
     */
    @Override
    public Drawable getIconDrawableWide() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.nav_zoom_in_min_pressed), StateListDrawableBuilder.State.PRESSED);
        builder.addState(this.getDrawable(R.drawable.nav_zoom_in_min), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    /**
     * Pressed/not-pressed pair of the zoom-in images.
     */
    @Override
    public Drawable getIconDrawableMuted() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.nav_zoom_in_pressed), StateListDrawableBuilder.State.PRESSED);
        builder.addState(this.getDrawable(R.drawable.nav_zoom_in), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    @Override
    public Drawable getIconDrawableNight() {
        return this.getDrawable(R.drawable.map_popup_static);
    }

    /**
     * Pressed/not-pressed pair of the 3D view images.
     */
    @Override
    public Drawable getIconDrawableShadow() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.nav_3d_pressed), StateListDrawableBuilder.State.PRESSED);
        builder.addState(this.getDrawable(R.drawable.nav_3d), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    /**
     * Pressed/not-pressed pair of the center images.
     */
    @Override
    public Drawable getIconDrawableSmall() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.nav_center_pressed), StateListDrawableBuilder.State.PRESSED);
        builder.addState(this.getDrawable(R.drawable.nav_center), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    /**
     * ColorStateList returns the color of the first state spec that matches the view's state, and
     * a negative attribute matches when that state is absent. These two specs therefore cover
     * every case: enabled gets the first color, anything else the second.
     */
    public ColorStateList getAddFavoriteValidateColors() {
        final int colorEnabled = this.getColor(R.color.AddFavoriteValidateEnabled);
        final int colorDisabled = this.getColor(R.color.AddFavoriteValidateDisabled);
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled}, // enabled
                        new int[]{-android.R.attr.state_enabled}, // disabled
                },
                new int[]{
                        colorEnabled,
                        colorDisabled
                }
        );

    }

    public int getAddFavoriteSeparatorColor() {
        return this.getColor(R.color.AddFavoriteSeparatorColor);
    }

    /**
     * Same enabled / not-enabled ColorStateList layout as getAddFavoriteValidateColors, for the
     * route start colors.
     */
    public ColorStateList getRouteStartColors() {
        final int colorEnabled = this.getColor(R.color.RouteDetailStartEnabledColor);
        final int colorDisabled = this.getColor(R.color.RouteDetailStartDisabledColor);
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled}, // enabled
                        new int[]{-android.R.attr.state_enabled}, // disabled
                },
                new int[]{
                        colorEnabled,
                        colorDisabled
                }
        );
    }

    /**
     * The pressed and focused specs both map to the pressed color, and the empty spec matches any
     * state. Since ColorStateList takes the first spec that matches, the empty spec must stay
     * last; moved to the front, it would shadow the other two.
     */
    public ColorStateList getSosItemTextColors() {
        final int colorPressed = this.getColor(R.color.SosItemTextPressedColor);
        final int colorDefault = this.getColor(R.color.SosItemTextColor);
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_pressed}, // pressed
                        new int[]{android.R.attr.state_focused}, // focused
                        new int[]{}, // default
                }
                , new int[]{
                colorPressed,
                colorPressed,
                colorDefault
        }
        );
    }

    public int getLoginTextColor() {
        return this.getColor(R.color.LoginTextColor);
    }

    public int getLoginHintColor() {
        return this.getColor(R.color.LoginHintColor);
    }

    public int getLoginPromptColor() {
        return this.getColor(R.color.LoginPromptColor);
    }

    public Drawable getLoginOrangeDrawable() {
        return this.getDrawable(R.drawable.login_orange);
    }

    /**
     * The pressed spec comes first and does not test enabled, so it wins whenever the pressed
     * state is set. Otherwise enabled gives the normal color and its negation gives the disabled
     * color, so every state matches some spec.
     */
    public ColorStateList getGenericSecondaryButtonTextColors() {
        final int normalColor = this.getColor(R.color.GenericSecondaryButtonNormalTextColor);
        final int disabledColor = this.getColor(R.color.GenericSecondaryButtonDisabledTextColor);
        final int pressedColor = this.getColor(R.color.GenericSecondaryButtonPressedTextColor);
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_pressed}, // pressed
                        new int[]{android.R.attr.state_enabled}, // enabled
                        new int[]{-android.R.attr.state_enabled}, // disabled
                }
                , new int[]{
                pressedColor,
                normalColor,
                disabledColor
        }
        );
    }

    /**
     * Same three-spec layout and order as getGenericSecondaryButtonTextColors, with the primary
     * button colors.
     */
    public ColorStateList getGenericPrimaryButtonTextColors() {
        final int normalColor = this.getColor(R.color.GenericPrimaryButtonNormalTextColor);
        final int disabledColor = this.getColor(R.color.GenericPrimaryButtonDisabledTextColor);
        final int pressedColor = this.getColor(R.color.GenericPrimaryButtonPressedTextColor);
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_pressed}, // pressed
                        new int[]{android.R.attr.state_enabled}, // enabled
                        new int[]{-android.R.attr.state_enabled}, // disabled
                }
                , new int[]{
                pressedColor,
                normalColor,
                disabledColor
        }
        );
    }

    /**
     * Same pressed, enabled, not-enabled spec order as the generic button text colors, with the
     * sign-out colors.
     */
    public ColorStateList getSignoutTextColors() {
        final int normal = this.getColor(R.color.SignoutButtonTextColor);
        final int disabled = this.getColor(R.color.SignoutButtonTextColorDisabled);
        final int pressed = this.getColor(R.color.SignoutButtonTextColorPressed);
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_pressed}, // pressed
                        new int[]{android.R.attr.state_enabled}, // enabled
                        new int[]{-android.R.attr.state_enabled}, // disabled
                }
                , new int[]{
                pressed,
                normal,
                disabled
        }
        );
    }

    /**
     * Only pressed and enabled have specs. A disabled, not-pressed view matches neither, so
     * ColorStateList falls back to its default color for it.
     */
    public ColorStateList getOnboardingActionTextColors() {
        final int normalColor = this.getColor(R.color.OnboardingActionTextColor);
        final int pressedColor = this.getColor(R.color.OnboardingActionTextPressedColor);
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_pressed}, // pressed
                        new int[]{android.R.attr.state_enabled}, // enabled
                }
                , new int[]{
                pressedColor,
                normalColor
        }
        );
    }

    /**
     * Even and odd row colors are returned separately; alternating them by position is left to the
     * caller.
     */
    public int getFavoritesEvenBackgroundColor() {
        return this.getColor(R.color.FavoritesItemEvenBackgroundColor);
    }

    public int getFavoritesOddBackgroundColor() {
        return this.getColor(R.color.FavoritesItemOddBackgroundColor);
    }

    public int getFavoritesTitleColor() {
        return this.getColor(R.color.FavoritesItemTitleColor);
    }

    /**
     * Large disabled primary shape: WHITE_RADIUS with the generic disabled color, passed as a
     * resource id to the helper.
     */
    public Drawable getPrimaryButtonDisabledBackground() {
        return this.createPrimaryButtonBackground(WHITE_RADIUS, R.color.GenericPrimaryButtonDisabledColor);
    }

    /**
     * Same primary background as getPrimaryButtonDisabledBackground but with SMALL_WHITE_RADIUS.
     */
    public Drawable getPrimaryButtonDisabledSmallBackground() {
        return this.createPrimaryButtonBackground(SMALL_WHITE_RADIUS, R.color.GenericPrimaryButtonDisabledColor);
    }

    /**
     * Small-radius primary background whose disabled entry uses the register color; its normal and
     * pressed colors match the other primary backgrounds.
     */
    public Drawable getPrimaryButtonRegisterBackground() {
        return this.createPrimaryButtonBackground(SMALL_WHITE_RADIUS, R.color.GenericPrimaryButtonDisabledColorRegister);

    }

    /**
     * Three uniform round rects at SMALL_WHITE_RADIUS, added as pressed, disabled, then not
     * pressed. These states overlap: a disabled view that is not pressed satisfies both DISABLED
     * and NOT_PRESSED. Which shape it gets then depends on how the builder resolves the overlap,
     * so changing the order of the addState calls can change the result.
     */
    public Drawable getGenericSecondaryButtonBackground() {
        final int normalColor = this.getColor(R.color.GenericSecondaryButtonNormalColor);
        final ShapeDrawable normalDrawable = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(getThemedResources(), SMALL_WHITE_RADIUS, normalColor);
        final int disabledColor = this.getColor(R.color.GenericSecondaryButtonDisabledColor);
        final ShapeDrawable disabledDrawable = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(getThemedResources(), SMALL_WHITE_RADIUS, disabledColor);
        final int pressedColor = this.getColor(R.color.GenericSecondaryButtonPressedColor);
        final ShapeDrawable pressedDrawable = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(getThemedResources(), SMALL_WHITE_RADIUS, pressedColor);
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(pressedDrawable, StateListDrawableBuilder.State.PRESSED);
        builder.addState(disabledDrawable, StateListDrawableBuilder.State.DISABLED);
        builder.addState(normalDrawable, StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    /**
     * Same pressed, disabled, not-pressed order as getGenericSecondaryButtonBackground, at
     * WHITE_RADIUS with the sign-out colors; the overlap between DISABLED and NOT_PRESSED applies
     * here too.
     */
    public Drawable getSignoutButtonBackground() {
        final ShapeDrawable normal = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(getThemedResources(), WHITE_RADIUS, this.getColor(R.color.SignoutButtonBackgroundColor));
        final ShapeDrawable pressed = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(getThemedResources(), WHITE_RADIUS, this.getColor(R.color.SignoutButtonBackgroundColorPressed));
        final ShapeDrawable disabled = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(getThemedResources(), WHITE_RADIUS, this.getColor(R.color.SignoutButtonBackgroundColorDisabled));
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(pressed, StateListDrawableBuilder.State.PRESSED);
        builder.addState(disabled, StateListDrawableBuilder.State.DISABLED);
        builder.addState(normal, StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    /**
     * Flat color drawables chosen only by the enabled state.
     */
    public Drawable getEditFavoriteBackground() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getColorDrawable(R.color.EditFavoriteBackground), StateListDrawableBuilder.State.ENABLED);
        builder.addState(this.getColorDrawable(R.color.EditFavoriteDisabledBackground), StateListDrawableBuilder.State.DISABLED);
        return builder.build();

    }

    /**
     * Pressed and focused both use the selected color. A focused view that is not pressed
     * satisfies FOCUSED and NOT_PRESSED together; FOCUSED is added first, ahead of the not-pressed
     * entry.
     */
    public Drawable getSosItemSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getColorDrawable(R.color.SosItemSelectedBackgroundColor), StateListDrawableBuilder.State.PRESSED);
        builder.addState(this.getColorDrawable(R.color.SosItemSelectedBackgroundColor), StateListDrawableBuilder.State.FOCUSED);
        builder.addState(this.getColorDrawable(R.color.SosItemBackgroundColor), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    /**
     * Same pressed, focused, not-pressed order as getSosItemSelector, using the pressed phone
     * image for both pressed and focused.
     */
    public Drawable getSosPhoneSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.sos_phone_pressed), StateListDrawableBuilder.State.PRESSED);
        builder.addState(this.getDrawable(R.drawable.sos_phone_pressed), StateListDrawableBuilder.State.FOCUSED);
        builder.addState(this.getDrawable(R.drawable.sos_phone_not_pressed), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    /**
     * The home, work and favorite selectors are plain pressed/not-pressed pairs with no disabled
     * image.
     */
    public Drawable getHomeSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.home_pressed), StateListDrawableBuilder.State.PRESSED);
        builder.addState(this.getDrawable(R.drawable.home), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    public Drawable getWorkSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.work_pressed), StateListDrawableBuilder.State.PRESSED);
        builder.addState(this.getDrawable(R.drawable.work), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    public Drawable getFavoriteSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.favorite_pressed), StateListDrawableBuilder.State.PRESSED);
        builder.addState(this.getDrawable(R.drawable.favorite), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    /**
     * Three disjoint entries: enabled and pressed, enabled and not pressed, disabled. A disabled
     * view shows the disabled image whatever its press state.
     */
    public Drawable getAddHomeSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.add_home_pressed), StateListDrawableBuilder.State.PRESSED, StateListDrawableBuilder.State.ENABLED);
        builder.addState(this.getDrawable(R.drawable.add_home), StateListDrawableBuilder.State.NOT_PRESSED, StateListDrawableBuilder.State.ENABLED);
        builder.addState(this.getDrawable(R.drawable.add_home_disabled), StateListDrawableBuilder.State.DISABLED);
        return builder.build();
    }

    /**
     * Same three-entry layout as getAddHomeSelector, with the work images.
     */
    public Drawable getAddWorkSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.add_work_pressed), StateListDrawableBuilder.State.PRESSED, StateListDrawableBuilder.State.ENABLED);
        builder.addState(this.getDrawable(R.drawable.add_work), StateListDrawableBuilder.State.NOT_PRESSED, StateListDrawableBuilder.State.ENABLED);
        builder.addState(this.getDrawable(R.drawable.add_work_disabled), StateListDrawableBuilder.State.DISABLED);
        return builder.build();
    }

    public int getOnboardingSeparatorColor() {
        return this.getColor(R.color.OnboardingSeparatorColor);
    }

    /**
     * With TOP_BOTTOM orientation the first color sits at the top and the second at the bottom,
     * blended linearly between them.
     */
    public Drawable getOnboardingBackgroundGradient() {
        final int[] colors = new int[]{
                this.getColor(R.color.OnboardingBackgroundStartColor),
                this.getColor(R.color.OnboardingBackgroundEndColor)
        };
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
    }

    /**
     * Two-color top-to-bottom gradient like the onboarding background, using the country list
     * colors.
     */
    public Drawable getOnboardingCountryListBackground() {
        final int[] colors = new int[]{
                this.getColor(R.color.OnboardingCountryListBackgroundStartColor),
                this.getColor(R.color.OnboardingCountryListBackgroundEndColor)
        };
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
    }

    /**
     * NOT_PRESSED is added before PRESSED here, the reverse of most selectors, which makes no
     * difference because the two states never overlap.
     */
    public Drawable getExpertCompassSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.expert_compass), StateListDrawableBuilder.State.NOT_PRESSED);
        builder.addState(this.getDrawable(R.drawable.expert_compass_pressed), StateListDrawableBuilder.State.PRESSED);
        return builder.build();
    }

    /**
     * Same not-pressed-first order as getExpertCompassSelector, harmless for the same reason.
     */
    public Drawable getExpertForecastSelector() {
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(this.getDrawable(R.drawable.expert_forecast), StateListDrawableBuilder.State.NOT_PRESSED);
        builder.addState(this.getDrawable(R.drawable.expert_forecast_pressed), StateListDrawableBuilder.State.PRESSED);
        return builder.build();
    }

    public int getNotifIconBackgroundColor() {
        return this.getColor(R.color.NotifAppIconBackgroundColor);
    }

    public int getExpertModeBackgroundColor() {
        return this.getColor(R.color.ExpertModeBackground);
    }

    /**
     * BOTTOM_TOP places the start color at the bottom, the center color in the middle and the end
     * color at the top, so the three colors run upward.
     */
    public Drawable getExpertCompassGradient() {
        final int[] colors = new int[]{
                this.getColor(R.color.ExpertCompassGradientStartColor),
                this.getColor(R.color.ExpertCompassGradientCenterColor),
                this.getColor(R.color.ExpertCompassGradientEndColor)
        };
        return new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
    }

    /**
     * Passes the green, orange, red and background colors to ArcProgressColors in its constructor
     * order; how it uses them is defined there.
     */
    public ArcProgressColors getScoutInfoColors() {
        return new ArcProgressColors(
                this.getColor(R.color.ScoutInfoGreenColor),
                this.getColor(R.color.ScoutInfoOrangeColor),
                this.getColor(R.color.ScoutInfoRedColor),
                this.getColor(R.color.ExpertScoutBackgroundColor));
    }

    public Drawable getSystemVolumeProblemDrawable() {
        return this.getDrawable(R.drawable.system_volume_problem);
    }

    /**
     * Odd and even search row colors, like the favorites pair, are returned separately for the
     * caller to alternate.
     */
    public int getSearchOddRowColor() {
        return this.getColor(R.color.SearchResultBackgroundOddRowColor);
    }

    public int getSearchEvenRowColor() {
        return this.getColor(R.color.SearchResultBackgroundEvenRowColor);
    }

    public Drawable getSearchNextDrawable() {
        return this.getDrawable(R.drawable.search_next);
    }

    public int getSearchNameColor() {
        return this.getColor(R.color.SearchResultNameColor);
    }

    public int getSearchAddressColor() {
        return this.getColor(R.color.SearchResultAddressColor);
    }

    public int getSearchHighlightTextColor() {
        return this.getColor(R.color.SearchHighlightTextColor);
    }

    public int getSearchDeleteColor() {
        return this.getColor(R.color.SearchResultDeleteColor);
    }

    public int getSearchDeleteBackgroundColor() {
        return this.getColor(R.color.SearchResultBackgroundDeleteColor);
    }

    /**
     * The search drawables below are single images. getSearchPlaceIconDrawable and
     * getSearchPlaceDrawable both load the same resource.
     */
    public Drawable getSearchDeleteDrawable() {
        return this.getDrawable(R.drawable.search_delete);
    }

    public Drawable getSearchFavDrawable() {
        return this.getDrawable(R.drawable.search_fav);
    }

    public Drawable getSearchHistoricDrawable() {
        return this.getDrawable(R.drawable.search_historic);
    }

    public Drawable getSearchSeparatorDrawable() {
        return this.getDrawable(R.drawable.search_separator);
    }

    public Drawable getSearchPlaceIconDrawable() {
        return this.getDrawable(R.drawable.search_place);
    }

    public Drawable getSearchPlaceDrawable() {
        return this.getDrawable(R.drawable.search_place);
    }

    public Drawable getFavoritesFullDrawable() {
        return this.getDrawable(R.drawable.favorites_full);
    }

    /**
     * The confirmation and onboarding getters below each return one color int from its resource.
     */
    public int getDeclarationValidateProgressColor() {
        return this.getColor(R.color.DeclarationConfirmationValidateProgressColor);
    }

    public int getAlertConfirmationBorderColor() {
        return this.getColor(R.color.AlertConfirmationBorderColor);

    }
    public int getAlertConfirmationBackgroundColor() {
        return this.getColor(R.color.AlertConfirmationBackground);

    }
    public int getAlertConfirmationInsideColor() {
        return this.getColor(R.color.AlertConfirmationInsideColor);

    }
    public int getOnboardingTitleColor() {
        return this.getColor(R.color.OnboardingPageTitleColor);
    }

    public int getOnboardingSubtextColor() {
        return this.getColor(R.color.OnboardingPageSubtextColor);
    }

    public int getMapDownloaderProgressColor() {
        return this.getColor(R.color.MapDownloaderProgressColor);
    }

    /**
     * disabledColor is a color resource id, resolved here with getColor, not an already-resolved
     * color int. Only the disabled shape varies between callers; normal and pressed always use the
     * generic primary colors. All three shapes share the given corners radius, and the entries are
     * added pressed, disabled, then not pressed, with the same DISABLED/NOT_PRESSED overlap as the
     * secondary button background.
     */
    private Drawable createPrimaryButtonBackground(float corners, int disabledColor) {
        final int normalColor = this.getColor(R.color.GenericPrimaryButtonNormalColor);
        final ShapeDrawable normalDrawable = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(getThemedResources(), corners, normalColor);
        final int disabledPrimaryColor = this.getColor(disabledColor);
        final ShapeDrawable disabledDrawable = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(getThemedResources(), corners, disabledPrimaryColor);
        final int pressedColor = this.getColor(R.color.GenericPrimaryButtonPressedColor);
        final ShapeDrawable pressedDrawable = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(getThemedResources(), corners, pressedColor);
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(pressedDrawable, StateListDrawableBuilder.State.PRESSED);
        builder.addState(disabledDrawable, StateListDrawableBuilder.State.DISABLED);
        builder.addState(normalDrawable, StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();

    }

    /**
     * The local normalColor holds the pressed resource color and is used for the PRESSED entry,
     * while pressedColor holds the base bar color and is used for NOT_PRESSED. Only the given
     * corner is rounded, at RADIUS_DEFAULT. The four corner and panel background getters call this
     * with TOP_LEFT or TOP_RIGHT.
     */
    private Drawable createCornerButtonBackground(RoundedRectDrawableUtils.Corner corner) {
        final int normalColor = this.getColor(R.color.BottomButtonBarBackgroundColorPressed);
        final int pressedColor = this.getColor(R.color.BottomButtonBarBackgroundColor);
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(RoundedRectDrawableUtils.createRoundRectDrawable(getThemedResources(), RADIUS_DEFAULT, corner, normalColor), StateListDrawableBuilder.State.PRESSED);
        builder.addState(RoundedRectDrawableUtils.createRoundRectDrawable(getThemedResources(), RADIUS_DEFAULT, corner, pressedColor), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    public int getMapScoutColor() {
        return this.getColor(R.color.MapScoutColor);
    }

    /**
     * Returns a color int looked up from a color resource rather than a measured density; the
     * caller receives it through the GuidanceIconSet method name.
     */
    @Override
    public int getIconDensity() {
        return this.getColor(R.color.HereGuidanceRoundAboutExitTextColor);
    }

    public int getSpeedLimitCancelTextColor() {
        return this.getColor(R.color.speedLimitDeclarationCancelButtonTextColor);
    }

    /**
     * Both shapes use a literal 27.5f radius instead of a radius constant. As in
     * createCornerButtonBackground, the local named normalColor holds the pressed resource color
     * and feeds the PRESSED entry.
     */
    public Drawable getSpeedLimitCancelButtonBackground() {
        final int normalColor = this.getColor(R.color.speedLimitDeclarationCancelButtonColorPressed);
        final int pressedColor = this.getColor(R.color.speedLimitDeclarationCancelButtonColor);
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(getThemedResources(), 27.5f, normalColor), StateListDrawableBuilder.State.PRESSED);
        builder.addState(RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(getThemedResources(), 27.5f, pressedColor), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    public int getSpeedLimitConfirmActiveTextColor() {
        return this.getColor(R.color.speedLimitDeclarationConfirmActiveButtonTextColor);
    }

    /**
     * Same pressed/not-pressed round rects at 27.5f as the cancel button, with the confirm-active
     * colors; the local names are again the reverse of the entries they feed.
     */
    public Drawable getSpeedLimitConfirmActiveButtonBackground() {
        final int normalColor = this.getColor(R.color.speedLimitDeclarationConfirmActiveButtonColorPressed);
        final int pressedColor = this.getColor(R.color.speedLimitDeclarationConfirmActiveButtonColor);
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(getThemedResources(), 27.5f, normalColor), StateListDrawableBuilder.State.PRESSED);
        builder.addState(RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(getThemedResources(), 27.5f, pressedColor), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();

    }

    public int getSpeedLimitConfirmDisabledTextColor() {
        return this.getColor(R.color.speedLimitDeclarationConfirmDisabledButtonTextColor);
    }

    /**
     * Third 27.5f speed limit background, in the confirm-disabled colors; its press states still
     * switch color even though the resources are named disabled.
     */
    public Drawable getSpeedLimitConfirmDisabledButtonBackground() {
        final int normalColor = this.getColor(R.color.speedLimitDeclarationConfirmDisabledButtonColorPressed);
        final int pressedColor = this.getColor(R.color.speedLimitDeclarationConfirmDisabledButtonColor);
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(getThemedResources(), 27.5f, normalColor), StateListDrawableBuilder.State.PRESSED);
        builder.addState(RoundedRectDrawableUtils.createUniformRoundRectShapeDrawable(getThemedResources(), 27.5f, pressedColor), StateListDrawableBuilder.State.NOT_PRESSED);
        return builder.build();
    }

    public int getSpeedLimitPanelBackgroundColor() {
        return this.getColor(R.color.speedLimitDeclarationPanelBackground);
    }

    public Drawable getDeclareRectangleBackground() {
        return this.getDrawable(R.drawable.declare_rectangle_background);
    }

    public Drawable getDialogBackgroundDrawable() {
        return this.getDrawable(R.drawable.dialog_background);
    }

    public int getDialogPositiveTextColor() {
        return this.getColor(R.color.DialogPositiveButtonTextColor);
    }

    /**
     * A single bottom-rounded shape with no pressed state, in the same not-pressed color and
     * radius as getDialogBottomCornerBackground's normal entry.
     */
    public Drawable getDialogBottomButtonBackground() {
        return RoundedRectDrawableUtils.createRoundRectDrawable(getThemedResources(), NAV_LEFT_RADIUS, RoundedRectDrawableUtils.Corner.BOTTOM, this.getColor(R.color.DialogButtonBackgroundColorNotPressed));
    }

    /**
     * Rounds both bottom corners; the left and right variants below round only one corner, for
     * buttons placed side by side.
     */
    public Drawable getDialogBottomCornerBackground() {
        return getDialogBottomBackground(RoundedRectDrawableUtils.Corner.BOTTOM);
    }

    public Drawable getDialogBottomLeftBackground() {
        return getDialogBottomBackground(RoundedRectDrawableUtils.Corner.BOTTOM_LEFT);
    }

    public Drawable getDialogBottomRightBackground() {
        return getDialogBottomBackground(RoundedRectDrawableUtils.Corner.BOTTOM_RIGHT);
    }

    /**
     * Normal and pressed shapes share NAV_LEFT_RADIUS and the given corner and differ only in
     * color; the two entries are disjoint, so adding NOT_PRESSED first is harmless.
     */
    private Drawable getDialogBottomBackground(RoundedRectDrawableUtils.Corner corner) {
        final Drawable normalDrawable = RoundedRectDrawableUtils.createRoundRectDrawable(getThemedResources(), NAV_LEFT_RADIUS, corner, this.getColor(R.color.DialogButtonBackgroundColorNotPressed));
        final Drawable pressedDrawable = RoundedRectDrawableUtils.createRoundRectDrawable(getThemedResources(), NAV_LEFT_RADIUS, corner, this.getColor(R.color.DialogButtonBackgroundColorPressed));
        final StateListDrawableBuilder builder = StateListDrawableBuilder.create();
        builder.addState(normalDrawable, StateListDrawableBuilder.State.NOT_PRESSED);
        builder.addState(pressedDrawable, StateListDrawableBuilder.State.PRESSED);
        return builder.build();
    }

    public int getGuidanceBarTextColor() {
        return this.getColor(R.color.GuidanceBarTextColor);
    }

    /**
     * Uses StateListColorBuilder rather than a hand-built ColorStateList. The entries split
     * enabled by press and give disabled a single color, so none of the three overlap.
     */
    public ColorStateList getMenuLineTextColors() {
        final StateListColorBuilder builder = StateListColorBuilder.create();
        final int pressedColor = this.getColor(R.color.MenuLineTextPressedColor);
        builder.addColor(pressedColor, StateListColorBuilder.State.PRESSED, StateListColorBuilder.State.ENABLED);
        builder.addColor(this.getColor(R.color.MenuLineTextColor), StateListColorBuilder.State.NOT_PRESSED, StateListColorBuilder.State.ENABLED);
        builder.addColor(this.getColor(R.color.MenuLineTextDisabledColor), StateListColorBuilder.State.DISABLED);
        return builder.build();

    }

    /**
     * Takes the night or day color resource from the isNightMode argument alone. The other methods
     * below with a boolean parameter use the same two-way choice, each with its own pair of
     * resources.
     */
    @Override
    public int getIconColorFor(boolean isNightMode) {
        if (isNightMode) {
            return this.getColor(R.color.waterColorNight);
        }
        return this.getColor(R.color.waterColorDay);
    }

    @Override
    public int getIconTypeFor(boolean isNightMode) {
        if (isNightMode) {
            return this.getColor(R.color.greeneryColorNight);
        }
        return this.getColor(R.color.greeneryColorDay);
    }

    @Override
    public int getIconStyleFor(boolean isNightMode) {
        if (isNightMode) {
            return this.getColor(R.color.arterialColorNight);
        }
        return this.getColor(R.color.arterialColorDay);
    }

    @Override
    public int getIconBorderFor(boolean isNightMode) {
        if (isNightMode) {
            return this.getColor(R.color.highwayColorNight);
        }
        return this.getColor(R.color.highwayColorDay);
    }

    @Override
    public int getIconPaddingFor(boolean isNightMode) {
        if (isNightMode) {
            return this.getColor(R.color.highwayOutlineColorNight);
        }
        return this.getColor(R.color.highwayOutlineColorDay);

    }

    /**
     * Returns a color int, not a width. The argument-free overrides from here on that return int
     * each return one color resource, with no night/day branch.
     */
    @Override
    public int getIconWidth() {
        return this.getColor(R.color.HereCompassBackgroundColor);
    }

    /**
     * Returns the itinerary color; getIconPriority returns the alternative itinerary color.
     */
    @Override
    public int getIconCount() {
        return this.getColor(R.color.ItineraryColor);
    }

    @Override
    public int getIconPriority() {
        return this.getColor(R.color.ItineraryAlternativeColor);
    }

    /**
     * Returns a text color from a popup info resource, the same kind of value as getIconResId.
     */
    @Override
    public int getIconOffset() {
        return this.getColor(R.color.MapPoiPopupInfoTextColor);
    }

    @Override
    public int getIconStateFor(boolean isNightMode) {
        if (isNightMode) {
            return this.getColor(R.color.streetColorNight);
        }
        return this.getColor(R.color.streetColorDay);

    }

    @Override
    public int getIconTintFor(boolean isNightMode) {
        if (isNightMode) {
            return this.getColor(R.color.buildingAreaColorNight);
        }
        return this.getColor(R.color.buildingAreaColorDay);
    }

    /**
     * The returned int is a color value, not a resource id, so it must not be passed to a resource
     * lookup.
     */
    @Override
    public int getIconResId() {
        return this.getColor(R.color.MapPoiPopupAverageTextColor);
    }

    @Override
    public int getIconMarginFor(boolean isNightMode) {
        if (isNightMode) {
            return this.getColor(R.color.backgroundColorNight);
        }
        return this.getColor(R.color.backgroundColorDay);
    }

    @Override
    public int getIconSpacingFor(boolean isNightMode) {
        if (isNightMode) {
            return this.getColor(R.color.hospitalColorNight);
        }
        return this.getColor(R.color.hospitalColorDay);
    }

    /**
     * getIconIndex, getIconRotation and getIconAlpha return three forecast graduation colors:
     * shader, line and text.
     */
    @Override
    public int getIconIndex() {
        return this.getColor(R.color.ForecastGraduationShaderColor);
    }

    /**
     * Calls the inherited getColor without this., which resolves to the same method as the
     * this.getColor calls elsewhere.
     */
    @Override
    public int getIconLevel() {
        return getColor(R.color.HereBackgroundColor);
    }

    @Override
    public int getIconRotation() {
        return getColor(R.color.ForecastGraduationLineColor);
    }

    @Override
    public int getIconAlpha() {
        return getColor(R.color.ForecastGraduationTextColor);
    }

    /**
     * Forecast primary color; getIconFlags returns its dark variant and getIconWidthAlt the
     * forecast background.
     */
    @Override
    public int getIconScale() {
        return getColor(R.color.ForecastPrimaryColor);
    }

    @Override
    public int getIconCodeFor(boolean isNightMode) {
        if (isNightMode) {
            return this.getColor(R.color.railwayColorNight);
        }
        return this.getColor(R.color.railwayColorDay);
    }

    @Override
    public int getIconHeightFor(boolean isNightMode) {
        if (isNightMode) {
            return this.getColor(R.color.streetOutlineColorNight);
        }
        return this.getColor(R.color.streetOutlineColorDay);

    }

    @Override
    public int getIconFrameFor(boolean isNightMode) {
        if (isNightMode) {
            return this.getColor(R.color.arterialOutlineColorNight);
        }
        return this.getColor(R.color.arterialOutlineColorDay);
    }

    @Override
    public int getIconSizeFor(boolean isNightMode) {
        if (isNightMode) {
            return this.getColor(R.color.buildingOutlineColorNight);
        }
        return this.getColor(R.color.buildingOutlineColorDay);
    }

    @Override
    public int getIconWidthAlt() {
        return this.getColor(R.color.ForecastBackgroundColor);
    }

    @Override
    public int getIconFlags() {
        return this.getColor(R.color.ForecastPrimaryColorDark);
    }

    /**
     * The Bitmap overrides decode the four round-about resources through getBitmap; each resource
     * is also returned as bytes by one getIconData override.
     */
    @Override
    public Bitmap getIconBitmap() {
        return this.getBitmap(R.drawable.maneuver_round_about_exit);
    }

    @Override
    public Bitmap getIconBitmapLarge() {
        return this.getBitmap(R.drawable.maneuver_round_about_entry);
    }

    @Override
    public Bitmap getIconBitmapSmall() {
        return this.getBitmap(R.drawable.maneuver_round_about_bg);
    }

    @Override
    public Bitmap getIconBitmapAccent() {
        return this.getBitmap(R.drawable.maneuver_round_about_fg);
    }

    /**
     * Like the getIconData overrides, these return getImageBytes for one maneuver drawable each.
     */
    @Override
    public byte[] getIconBytesPrimary() {
        return this.getImageBytes(R.drawable.maneuver_icon_3);
    }

    @Override
    public byte[] getIconBytesSecondary() {
        return this.getImageBytes(R.drawable.maneuver_icon_45);
    }

    /**
     * Resolves the instruction to a drawable resource id through ManeuverIconMapper, then decodes
     * that resource with getBitmap. getUndefinedInstructionIcon goes through the same mapper for
     * UNDEFINED but returns a Drawable.
     */
    @Override
    public Bitmap getInstructionIconBitmap(GuidanceInstructionIcon icon) {
        final int resource = ManeuverIconMapper.getIconResource(icon);
        return this.getBitmap(resource);
    }
}
