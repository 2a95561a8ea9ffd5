/*
 * Declares the abstract binding for a quick actions layout. It holds final references to eleven of
 * the layout's views, which the constructor fixes once. It also has five protected model fields
 * that concrete subclasses fill through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.pages.PageNavigator;
import app.status.EnabledProvider;
import favorites.FavoritesQuickPanelViewModel;
import settings.binding.AdvancedSettingsViewModel;

import com.fenlerix.android.view.swipe.NSSwipeLinearLayout;

public abstract class QuickActionsBinding extends ViewDataBinding {
    public final NSSwipeLinearLayout swipeContainer;
    public final ImageView volumeSwitch;
    public final ImageView leadingIcon;
    public final ImageView audioAlertsIcon;
    public final ImageView voiceButton;
    public final LinearLayout actionIcon;
    public final NSSwipeLinearLayout titleLayout;
    public final ImageView pinOnMap;
    public final ImageView quickActionsMenu;
    public final View headerText;
    /**
     * These model slots are left to subclasses: nothing in this class reads or writes them, so
     * their values depend wholly on how the setters are implemented.
     */
    protected PageNavigator mNavigationModel;
    protected EnabledProvider mActionModel;
    protected FavoritesQuickPanelViewModel mAlertModel;
    protected MapThemeResources mSettingsModel;
    protected AdvancedSettingsViewModel mStatusModel;
    public final ImageView volumeCard;

    public abstract void setNavigationModel(PageNavigator pageNavigator);

    public abstract void setActionModel(EnabledProvider enabledProvider);

    public abstract void setAlertModel(FavoritesQuickPanelViewModel quickPanelModel);

    public abstract void setSettingsModel(MapThemeResources settingsViewModel);

    public abstract void setStatusModel(AdvancedSettingsViewModel statusViewModel);

    /**
     * The parameter order differs from the field order, with headerText before quickActionsMenu.
     * Callers must pass views in the order declared here, not in the order the fields are listed.
     */
    protected QuickActionsBinding(Object obj, View root, NSSwipeLinearLayout swipeContainer, ImageView volumeSwitch,
                                  ImageView leadingIcon, ImageView audioAlertsIcon, ImageView voiceButton, LinearLayout actionIcon,
                                  NSSwipeLinearLayout titleLayout, ImageView pinOnMap,
                                  View headerText, ImageView quickActionsMenu,
                                  ImageView volumeCard) {
        // The 6 is ViewDataBinding's local field count, the number of observable slots a subclass
        // can register through updateRegistration, so subclass slot ids must stay within 0 to 5.
        super(obj, root, 6);
        this.swipeContainer = swipeContainer;
        this.volumeSwitch = volumeSwitch;
        this.leadingIcon = leadingIcon;
        this.audioAlertsIcon = audioAlertsIcon;
        this.voiceButton = voiceButton;
        this.actionIcon = actionIcon;
        this.titleLayout = titleLayout;
        this.pinOnMap = pinOnMap;
        this.headerText = headerText;
        this.quickActionsMenu = quickActionsMenu;
        this.volumeCard = volumeCard;
    }
}
