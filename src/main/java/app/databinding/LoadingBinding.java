/*
 * Applies a theme's background gradient to the loading screen's root layout and its loading color
 * to a LoadingView. setRouteInfo and the theme change callbacks set bits in dirtyFlags.
 * executeBindings clears those bits under a lock and updates only the view whose mask matches.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import alert.MapThemeResources;
import app.binding.BindingTags;
import com.fenlerix.android.icoyote.view.loading.LoadingView;

public final class LoadingBinding extends RouteInfoBinding {

    private final ConstraintLayout rootLayout;
    private final LoadingView loadingView;
    /**
     * Bits: 1 theme object, 2 theme field 639, 4 theme field 761, 8 full rebind.
     */
    private long dirtyFlags;

    public LoadingBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private LoadingBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.loadingView = (LoadingView) objArr[1];
        this.loadingView.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone refreshes both views because both masks in executeBindings include it.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Only variable id 956 is accepted, and any other id returns false.
        if (956 != variableId) {
            return false;
        }
        setRouteInfo((MapThemeResources) obj);
        return true;
    }

    @Override
    public void setRouteInfo(MapThemeResources theme) {
        updateRegistration(0, theme);
        this.routeInfo = theme;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTheme((MapThemeResources) obj, fieldId);
    }

    private boolean onChangeTheme(MapThemeResources theme, int fieldId) {
        // fieldId 0 is a whole-theme change and dirties both views, while 639 and 761 each dirty
        // one view.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 639) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 761) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        Drawable drawable;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MapThemeResources theme = this.routeInfo;
        int loadingColor = 0;
        // 15 means any bit is set. Mask 11 (8+2+1) reloads the background and 13 (8+4+1) the
        // loading color, so a field-639 change leaves the loading color untouched. A null theme
        // applies a null background and color 0.
        if ((15 & j) != 0) {
            if ((j & 11) != 0 && theme != null) {
                drawable = theme.getOnboardingBackgroundGradient();
            } else {
                drawable = null;
            }
            if ((j & 13) != 0 && theme != null) {
                loadingColor = theme.getRouteDetailLoadingColor();
            }
        } else {
            drawable = null;
        }
        if ((11 & j) != 0) {
            this.rootLayout.setBackground(drawable);
        }
        if ((j & 13) != 0) {
            this.loadingView.setLoadingColor(loadingColor);
        }
    }
}
