/*
 * Binds a container with an icon and a duration text to a FavoriteViewState, the panel theme and
 * two drawables. Setters and observed property changes set bits in mDirtyFlags and request a
 * rebind. executeBindings clears them under the lock, derives the favorite flag, icon, route text
 * and traffic level, and updates only the views whose bits are set. Taps and long presses reach
 * onItemClick and onItemLongClick through position listeners, which forward them to the favorite
 * state's primary and secondary handlers.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;
import com.fenlerix.coyote.utils.TrafficLevelComputer;
import app.favorites.FavoriteViewState;
import app.listeners.PositionClickListener;
import app.listeners.PositionLongClickListener;
import app.measure.Duration2;
import app.ui.listeners.TextViewUtils;
import alert.MapThemeResources;
import eta.EtaTextFormatter;
import traffic.TrafficLevelBinder;
import app.binding.BindingTags;

public final class TrafficLevelBinding2 extends AlertIconBindingBase implements PositionLongClickListener.LongClickCallback, PositionClickListener.ClickCallback {
    /**
     * Long-press (id 2) and tap (id 1) callbacks. Both are attached to the container on a full
     * refresh.
     */
    private final PositionLongClickListener callbackDuration;
    private final PositionClickListener callbackTraffic;
    /**
     * Bits: 0x1 alertDisplay, 0x2 panelState, 0x4 iconDrawable, 0x8 overlayDrawable, 0x10, 0x20
     * and 0x40 alertDisplay properties 858, 143 and 147, 0x80 theme property 695, and 0x100 full
     * refresh. Higher bits only mark branches on the local copy.
     */
    private long mDirtyFlags;
    private final TextView durationView;
    private final LinearLayout container;
    private final ImageView iconView;

    @Override
    public boolean onItemLongClick(int sourceId) {
        FavoriteViewState favoriteViewState = this.alertDisplay;
        final boolean handled = favoriteViewState != null;
        if (handled) {
            favoriteViewState.onSecondaryClick();
        }
        return handled;
    }

    @Override
    public void onItemClick(int sourceId) {
        final FavoriteViewState alertDisplay = this.alertDisplay;
        final boolean hasDisplay = alertDisplay != null;
        if (hasDisplay) {
            alertDisplay.onPrimaryClick();
        }
    }

    public TrafficLevelBinding2(DataBindingComponent dataBindingComponent, View root) {
        // Three views are collected: 0 is the container, 1 the icon and 2 the duration text. None
        // of them is handed to the base class.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, null, null));
    }

    private TrafficLevelBinding2(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        super(dataBindingComponent, root);
        this.mDirtyFlags = -1L;
        this.container = (LinearLayout)objects[0];
        this.container.setTag(null);
        this.iconView = (ImageView)objects[1];
        this.iconView.setTag(null);
        this.durationView = (TextView)objects[2];
        this.durationView.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        this.callbackDuration = new PositionLongClickListener(this, 2);
        this.callbackTraffic = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every view mask in executeBindings, so all views and both listeners
            // are set on the next bind.
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, final Object o, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                final MapThemeResources mapThemeResources = (MapThemeResources)o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                }
                else {
                    if (fieldId != 695) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                }
                return true;
            }
            case 0: {
                final FavoriteViewState favoriteViewState = (FavoriteViewState)o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                }
                else if (fieldId == 858) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                }
                else if (fieldId == 143) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                }
                else {
                    if (fieldId != 147) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                }
                return true;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, final Object o) {
        if (269 == variableId) {
            this.setAlertDisplay((FavoriteViewState)o);
            return true;
        }
        if (956 == variableId) {
            this.setPanelState((MapThemeResources)o);
            return true;
        }
        if (313 == variableId) {
            this.setIconDrawable((Drawable)o);
            return true;
        }
        if (13 != variableId) {
            return false;
        }
        this.setOverlayDrawable((Drawable)o);
        return true;
    }

    @Override
    public void setOverlayDrawable(final Drawable overlayDrawable) {
        // Plain drawables are not observed, so only their setters refresh them: this one through
        // 0x8 and setIconDrawable through 0x4.
        this.overlayDrawable = overlayDrawable;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }

    @Override
    public void setAlertDisplay(final FavoriteViewState alertDisplay) {
        // Registered at id 0, so property changes of the favorite state arrive in onFieldChange as
        // case 0.
        this.updateRegistration(0, alertDisplay);
        this.alertDisplay = alertDisplay;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(269);
        this.requestRebind();
    }

    @Override
    public void setIconDrawable(final Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(313);
        this.requestRebind();
    }

    @Override
    public void setPanelState(final MapThemeResources panelState) {
        this.updateRegistration(1, panelState);
        this.panelState = panelState;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(956);
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared first, so changes during the bind schedule a new pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final FavoriteViewState alertDisplay = this.alertDisplay;
        final MapThemeResources panelState = this.panelState;
        Drawable iconDrawable = this.iconDrawable;
        final Drawable overlayDrawable = this.overlayDrawable;
        boolean hasDuration = false;
        int durationVisibility;
        Duration2 duration;
        TrafficLevelComputer.TrafficLevel trafficLevel;
        if ((0x17FL & mDirtyFlags) != 0L) {
            final long displayFlags = mDirtyFlags & 0x11DL;
            if (displayFlags != 0L) {
                // hasDuration holds isFavorite() and is false without a FavoriteViewState. For
                // example, a non-favorite gives durationVisibility 8 (View.GONE) and the overlay
                // drawable in the icon, while a favorite shows the duration and keeps
                // iconDrawable.
                hasDuration = alertDisplay != null && alertDisplay.isFavorite();
                if (displayFlags != 0L) {
                    // 1024/512 and 4096/2048 record the branch taken, on the local copy only.
                    mDirtyFlags |= hasDuration ? 1024L : 512L;
                }
                if ((mDirtyFlags & 0x111L) != 0L) {
                    mDirtyFlags |= hasDuration ? 4096L : 2048L;
                }
                durationVisibility = (mDirtyFlags & 0x111L) != 0L && !hasDuration ? 8 : 0;
            }
            else {
                durationVisibility = 0;
            }
            // The traffic level and the route are read only when their bits are set and a
            // FavoriteViewState exists. getRoute supplies the Duration2 shown as text.
            trafficLevel = (mDirtyFlags & 0x143L) != 0L && alertDisplay != null ? alertDisplay.getTrafficLevel() : null;
            duration = (mDirtyFlags & 0x121L) != 0L && alertDisplay != null ? alertDisplay.getRoute() : null;
        }
        else {
            durationVisibility = 0;
            trafficLevel = null;
            duration = null;
        }
        // The background selector comes from the theme when bits 0x182 are set. Without a theme
        // the background is cleared to null.
        final Drawable background = (mDirtyFlags & 0x1C3L) != 0L && (mDirtyFlags & 0x182L) != 0L && panelState != null ? panelState.getQuickBarItemSelector() : null;
        final long iconFlags = mDirtyFlags & 0x11DL;
        if (iconFlags != 0L) {
            // without a duration the overlay drawable replaces the icon
            if (!hasDuration) {
                iconDrawable = overlayDrawable;
            }
        }
        else {
            // This null is never applied, because setImageDrawable below uses the same mask.
            iconDrawable = null;
        }
        if ((mDirtyFlags & 0x182L) != 0x0L) {
            this.container.setBackground(background);
        }
        if ((mDirtyFlags & 0x100L) != 0x0L) {
            // Listeners are set only on a full refresh, through the TextViewUtils helpers.
            TextViewUtils.setClickListenerWithBeep(this.container, this.callbackTraffic);
            TextViewUtils.setLongClickListenerWithBeep(this.container, this.callbackDuration);
        }
        if (iconFlags != 0L) {
            this.iconView.setImageDrawable(iconDrawable);
        }
        if ((mDirtyFlags & 0x111L) != 0x0L) {
            this.durationView.setVisibility(durationVisibility);
        }
        if ((mDirtyFlags & 0x121L) != 0x0L) {
            final TextView durationView = this.durationView;
            // Writes the route into durationView, sizing numbers and units from two dimension
            // resources. A null route is passed on as is.
            EtaTextFormatter.applyDeltaEta(durationView, duration, null, durationView.getResources().getDimension(R.dimen.duration_text_number_size), this.durationView.getResources().getDimension(R.dimen.duration_text_unit_size), null);
        }
        if ((mDirtyFlags & 0x143L) != 0x0L) {
            // The traffic level is applied to the duration text view together with the theme, not
            // to the icon.
            TrafficLevelBinder.bind(this.durationView, trafficLevel, panelState);
        }
    }
}
