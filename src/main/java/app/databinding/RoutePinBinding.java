/*
 * Draws a route pin: a clickable root, a duration label and a traffic icon, fed by an itinerary, a
 * theme resource object, a command and a navigation state. Setters and theme-field callbacks set
 * bits in dirtyFlags. executeBindings takes and clears them, then ORs more bits (0x200 and up)
 * into its local copy to record which branch each value needs. With no itinerary the pin is hidden
 * and counts as selected; otherwise it is selected when the itinerary is the same as the
 * navigation one. Selection picks the label background and text colour, and a tap runs the
 * command.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;
import com.fenlerix.coyote.utils.TrafficLevelComputer;

import alert.MapThemeResources;
import app.listeners.PositionClickListener;
import app.measure.Duration2;
import app.navigation.state.NavigationState2;
import app.sos.theme.TrafficIconHelper;
import asset.copy.Command;
import app.binding.BindingTags;
import eta.EtaTextFormatter;
import itinerary.messages.ItineraryInfo;

public final class RoutePinBinding extends GuidanceBaseBinding implements PositionClickListener.ClickCallback  {

    private final FrameLayout rootLayout;
    private final TextView durationText;
    private final ImageView trafficIcon;
    private final PositionClickListener clickListener;
    /**
     * Bits: 1 theme, 2 itinerary, 4 command, 8 navigation state, 16/32/64/128 theme fields
     * 774/784/775/783, 256 full rebind. All reads and writes happen under synchronized(this).
     */
    private long dirtyFlags;

    public RoutePinBinding(DataBindingComponent dataBindingComponent, View view) {
        // Three bound views, with no included layouts and no id-only views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private RoutePinBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view);
        this.dirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.durationText = textView;
        textView.setTag(null);
        ImageView imageView = (ImageView) bindings[2];
        this.trafficIcon = imageView;
        imageView.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 256 is part of every mask that executeBindings tests, so all views are rebound.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeEtaData((MapThemeResources) object, fieldId);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (424 == variableId) {
            setRouteModel((ItineraryInfo) variable);
        } else if (956 == variableId) {
            setEtaData((MapThemeResources) variable);
        } else if (635 == variableId) {
            setMapModel((Command) variable);
        } else if (853 != variableId) {
            return false;
        } else {
            setSpeedModel((NavigationState2) variable);
        }
        return true;
    }

    @Override
    public final void setRouteModel(ItineraryInfo itineraryInfo) {
        // The itinerary, command and navigation state are not observed; changes inside them show
        // only when their setter is called again.
        this.routeModel = itineraryInfo;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(424);
        requestRebind();
    }

    @Override
    public final void setMapModel(Command command) {
        this.mapModel = command;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(635);
        requestRebind();
    }

    @Override
    public final void setSpeedModel(NavigationState2 navigationState2) {
        this.speedModel = navigationState2;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(853);
        requestRebind();
    }

    @Override
    public final void setEtaData(MapThemeResources mapThemeResources) {
        // Only the theme object gets an observer (slot 0), so its field changes reach
        // onChangeEtaData.
        updateRegistration(0, mapThemeResources);
        this.etaData = mapThemeResources;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position) {
        Command command = this.mapModel;
        if (command != null) {
            command.execute();
        }
    }

    /**
     * Fields 774 and 784 feed the background (mask 0x13b), and 775 and 783 feed the text colour
     * (mask 0x1cb).
     */
    private boolean onChangeEtaData(MapThemeResources resourceManager, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 774) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 784) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 775) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId != 783) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 128L;
            }
            return true;
        }
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItineraryInfo itineraryInfo = this.routeModel;
        MapThemeResources resourceManager = this.etaData;
        NavigationState2 navigationState = this.speedModel;
        boolean selected = true;
        boolean routeMissing;
        int visibility;
        // 0x1fb covers every input bit except the command's, which only affects the click and
        // needs nothing recomputed.
        if ((flags & 0x1fbL) != 0L) {
            routeMissing = itineraryInfo == null;
            // 0x10a (itinerary, navigation, full) drives the duration text: 0x200 and 0x2000 mean
            // the itinerary is present, 0x400 and 0x4000 that it is missing.
            if ((flags & 0x10aL) != 0L) {
                if (routeMissing) {
                    flags = flags | 0x400L | 0x4000L;
                } else {
                    flags = flags | 0x200L | 0x2000L;
                }
            }
            // 0x103 (itinerary, theme, full) drives the traffic icon; 0x800 marks that the traffic
            // level must be read.
            if ((flags & 0x103L) != 0L) {
                if (routeMissing) {
                    flags |= 0x1000L;
                } else {
                    flags |= 0x800L;
                }
            }
            if ((flags & 0x1fbL) != 0L) {
                flags |= routeMissing ? 65536L : 32768L;
            }
            if ((flags & 0x102L) != 0L) {
                flags |= routeMissing ? 4194304L : 2097152L;
            }
            // The pin is hidden (View.GONE) when there is no route
            visibility = (flags & 0x102L) != 0L ? routeMissing ? 8 : 0 : 0;
        } else {
            routeMissing = false;
            visibility = 0;
        }
        // A navigation duration is read only when the state is present, which adds bit 0x20000.
        long etaFlags = flags & 0x10aL;
        boolean navigationMissing;
        if (etaFlags != 0L) {
            navigationMissing = navigationState == null;
            if (etaFlags != 0L) {
                if (navigationMissing) {
                    flags |= 0x40000L;
                } else {
                    flags |= 0x20000L;
                }
            }
        } else {
            navigationMissing = false;
        }
        Duration2 routeDuration = (0x200L & flags) != 0L && itineraryInfo != null ? itineraryInfo.getDuration() : null;
        Duration2 navigationDuration;
        boolean matchesNavigation;
        boolean showDelta;
        if ((flags & 0x2a000L) != 0L) {
            navigationDuration = (flags & 0x20000L) != 0L && navigationState != null ? navigationState.getAlertInfo() : null;
            // 0x8000 is set whenever an itinerary exists, so the same-itinerary check also feeds
            // selection. The delta is shown only when the two differ.
            if ((flags & 0xa000L) != 0L) {
                if (itineraryInfo != null) {
                    matchesNavigation = itineraryInfo.isSameItinerary(navigationState);
                } else {
                    matchesNavigation = false;
                }
                showDelta = (0x2000L & flags) != 0L ? !matchesNavigation : false;
            } else {
                matchesNavigation = false;
                showDelta = false;
            }
        } else {
            navigationDuration = null;
            matchesNavigation = false;
            showDelta = false;
        }
        TrafficLevelComputer.TrafficLevel trafficLevel;
        if ((flags & 0x800L) != 0L) {
            NavigationState2 routeState;
            if (itineraryInfo != null) {
                routeState = itineraryInfo.getItinerary();
            } else {
                routeState = null;
            }
            if (routeState != null) {
                trafficLevel = routeState.getTrafficLevel();
            } else {
                trafficLevel = null;
            }
        } else {
            trafficLevel = null;
        }
        Duration2 displayedNavigationDuration;
        if ((flags & 0x10aL) != 0L) {
            // With no itinerary the route duration is dropped and the delta is forced on, leaving
            // only the navigation duration to show.
            if (routeMissing) {
                routeDuration = null;
            }
            if (routeMissing) {
                showDelta = true;
            }
            displayedNavigationDuration = navigationMissing ? null : navigationDuration;
        } else {
            routeDuration = null;
            displayedNavigationDuration = null;
            showDelta = false;
        }
        // A missing itinerary, or a pass that does not touch traffic, leaves the icon helper with
        // a null level.
        if ((flags & 0x103L) == 0L || routeMissing) {
            trafficLevel = null;
        }
        // selected starts true and stays true when there is no itinerary. For example, when the
        // itinerary is not the navigation one, it becomes false and the unselected drawable and
        // colour are used.
        if ((0x1fbL & flags) != 0L) {
            if (!routeMissing) {
                selected = matchesNavigation;
            }
            if ((flags & 0x13bL) != 0L) {
                if (selected) {
                    flags |= 0x100000L;
                } else {
                    flags |= 0x80000L;
                }
            }
            if ((flags & 0x1cbL) != 0L) {
                if (selected) {
                    flags |= 0x1000000L;
                } else {
                    flags |= 0x800000L;
                }
            }
        } else {
            // Reached only when just the command changed; no selection-dependent view is updated
            // then.
            selected = false;
        }
        int textColor;
        int selectedTextColor;
        Drawable background;
        Drawable unselectedBackground;
        // Each resource is fetched only for the chosen state, so at most one drawable and one
        // colour are read per pass; with no theme they fall back to null and 0.
        if ((0x1980000L & flags) != 0L) {
            textColor = (flags & 0x800000L) != 0L && resourceManager != null ? resourceManager.getColor(R.color.RouteDetailUnSelectedPinTextColor) : 0;
            selectedTextColor = (flags & 0x1000000L) != 0L && resourceManager != null ? resourceManager.getColor(R.color.RouteDetailSelectedPinTextColor) : 0;
            background = (flags & 0x100000L) != 0L && resourceManager != null ? resourceManager.getDrawable(R.drawable.route_detail_pin_selected) : null;
            unselectedBackground = (0x80000L & flags) != 0L && resourceManager != null ? resourceManager.getDrawable(R.drawable.route_detail_pin_unselected) : null;
        } else {
            background = null;
            unselectedBackground = null;
            textColor = 0;
            selectedTextColor = 0;
        }
        long trafficFlags = flags & 0x103L;
        long backgroundFlags = flags & 0x13bL;
        if (backgroundFlags != 0L) {
            if (!selected) {
                background = unselectedBackground;
            }
        } else {
            background = null;
        }
        long textColorFlags = flags & 0x1cbL;
        if (textColorFlags != 0L) {
            if (selected) {
                textColor = selectedTextColor;
            }
        } else {
            textColor = 0;
        }
        if ((0x100L & flags) != 0L) {
            // The listener is attached only on a full rebind, because clickListener never changes.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((flags & 0x102L) != 0L) {
            this.rootLayout.setVisibility(visibility);
        }
        if (backgroundFlags != 0L) {
            this.durationText.setBackground(background);
        }
        if (textColorFlags != 0L) {
            this.durationText.setTextColor(textColor);
        }
        if ((flags & 0x10aL) != 0L) {
            TextView textView = this.durationText;
            // Number and unit text sizes come from dimension resources; showDelta tells the
            // formatter whether to show the difference between the two durations.
            EtaTextFormatter.applyDeltaEta(textView, routeDuration, displayedNavigationDuration, textView.getResources().getDimension(R.dimen.pin_duration_text_number_size), this.durationText.getResources().getDimension(R.dimen.pin_duration_text_unit_size), showDelta);
        }
        if (trafficFlags != 0L) {
            TrafficIconHelper.setTrafficPinBackground(this.trafficIcon, trafficLevel, resourceManager);
        }
    }
}
