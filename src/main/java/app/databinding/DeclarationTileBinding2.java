/*
 * Keeps a declaration tile in step with three inputs, each tracked as bits in mDirtyFlags: the
 * owning view model, the panel theme and the tile's item model. Setters and observed changes set
 * bits and request a rebind. executeBindings clears them under the lock and touches only the views
 * whose bits are set, re-registering the icon LiveData as it goes. A tap reaches onItemClick
 * through PositionClickListener, which hands the item's alert info to the owning model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.R;
import alert.MapThemeResources;
import alert.icon.DrasaTroItemViewModel;
import alert.icon.DrasaTroViewModel;
import alert.icon.AlertIconState;
import app.bindingadapters.TextViewBinding;
import app.declaration.DeclarationViews;
import app.listeners.PositionClickListener;
import app.ui.listeners.TextViewUtils;
import declaration.AlertDeclaration2;
import app.binding.BindingTags;

/**
 * Binds a declaration tile from an DrasaTroViewModel (textContent) and an
 * DrasaTroItemViewModel (colorTheme). It sets the title, an icon from a LiveData, the
 * separator tint and the touch handling.
 */
public final class DeclarationTileBinding2 extends SpeedLimitTextBindingBase implements PositionClickListener.ClickCallback {
    /**
     * Single click callback with source id 1. It is attached to the root layout only on a full
     * refresh.
     */
    private final PositionClickListener callbackTile;
    /**
     * Bits: 0x1 textContent, 0x2 panelState, 0x4 colorTheme, 0x8 the icon LiveData, 0x10 and 0x20
     * theme properties 173 and 174, 0x40 colorTheme property 431, and 0x80 full refresh. Accessed
     * only inside synchronized (this).
     */
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;
    private final ImageView imageView;
    private final View separatorView;

    @Override
    public void onItemClick(int sourceId) {
        final DrasaTroItemViewModel colorTheme = this.colorTheme;
        final DrasaTroViewModel textContent = this.textContent;
        if (textContent != null && colorTheme != null) {
            textContent.updateAlert(colorTheme.getAlertInfo());
        }
    }

    public DeclarationTileBinding2(DataBindingComponent dataBindingComponent, View root) {
        // Four views are collected: 0 is the root layout, 1 the separator, 2 the title text handed
        // to the base class, and 3 the icon.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, null, null));
    }

    private DeclarationTileBinding2(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        super(dataBindingComponent, root, (TextView)objects[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout)objects[0];
        this.rootLayout.setTag(null);
        this.separatorView = (View)objects[1];
        this.separatorView.setTag(null);
        this.imageView = (ImageView)objects[3];
        this.imageView.setTag(null);
        this.speedLimitText.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        this.callbackTile = new PositionClickListener(this, 1);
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
            // 0x80 is part of every mask in executeBindings, so the next bind refreshes all views
            // and attaches the click listener.
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, final Object o, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 3: {
                final LiveData liveData = (LiveData)o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                        return true;
                    }
                }
                return false;
            }
            case 2: {
                final DrasaTroItemViewModel drasaTroItemViewModel = (DrasaTroItemViewModel)o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                if (fieldId != 431) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                    return true;
                }
            }
            case 1: {
                final MapThemeResources mapThemeResources = (MapThemeResources)o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                if (fieldId == 173) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                        return true;
                    }
                }
                if (fieldId != 174) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                    return true;
                }
            }
            case 0: {
                final DrasaTroViewModel drasaTroViewModel = (DrasaTroViewModel)o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, final Object o) {
        if (35 == variableId) {
            this.setTextContent((DrasaTroViewModel)o);
            return true;
        }
        if (956 == variableId) {
            this.setPanelState((MapThemeResources)o);
            return true;
        }
        if (1018 != variableId) {
            return false;
        }
        this.setColorTheme((DrasaTroItemViewModel)o);
        return true;
    }

    @Override
    public void setTextContent(final DrasaTroViewModel textContent) {
        // Registered at id 0, so a whole-object change re-runs the touch-scale setup through bit
        // 0x1.
        this.updateRegistration(0, textContent);
        this.textContent = textContent;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(35);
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
    public void setColorTheme(final DrasaTroItemViewModel colorTheme) {
        this.updateRegistration(2, colorTheme);
        // colorTheme feeds the alert info, the title and the icon, so bit 0x4 is part of each of
        // their masks.
        this.colorTheme = colorTheme;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(1018);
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
        final DrasaTroViewModel textContent = this.textContent;
        final MapThemeResources panelState = this.panelState;
        final DrasaTroItemViewModel colorTheme = this.colorTheme;
        final long declarationFlags = mDirtyFlags & 0x85L;
        int separatorColor = 0;
        int titleColor;
        if ((0xB2L & mDirtyFlags) != 0L) {
            // Each color is read only when its own bits are set and a theme exists, and is 0
            // otherwise. For example, a change of property 173 alone (0x10) reads separatorColor
            // and leaves titleColor at 0. That 0 is not applied, because 0xA2 is not set.
            separatorColor = (mDirtyFlags & 0x92L) != 0x0L && panelState != null ? panelState.getColor(R.color.DeclarationTileColor) : 0;
            titleColor = (mDirtyFlags & 0xA2L) != 0x0L && panelState != null ? panelState.getColor(R.color.DeclarationTileTitleColor) : 0;
        }
        else {
            titleColor = 0;
        }
        Drawable iconDrawable = null;
        AlertDeclaration2 drasaTro2;
        String title;
        if ((mDirtyFlags & 0xCDL) != 0x0L) {
            drasaTro2 = declarationFlags != 0L && colorTheme != null ? colorTheme.getAlertInfo() : null;
            title = (mDirtyFlags & 0xC4L) != 0x0L && colorTheme != null ? colorTheme.getAlertLabel() : null;
            if ((mDirtyFlags & 0x8CL) != 0x0L) {
                LiveData<AlertIconState> liveData;
                if (colorTheme != null) {
                    liveData = colorTheme.getIconViewModel();
                }
                else {
                    liveData = null;
                }
                // Re-registers id 3 with the current item's LiveData, or null to drop it. A new
                // icon state then sets 0x8 and rebinds just the image.
                this.updateLiveDataRegistration(3, liveData);
                AlertIconState alertIconState;
                if (liveData != null) {
                    alertIconState = liveData.getValue();
                }
                else {
                    alertIconState = null;
                }
                // A missing LiveData, value or state leaves iconDrawable null, which clears the
                // image.
                if (alertIconState != null) {
                    iconDrawable = alertIconState.getDrawable();
                }
            }
        }
        else {
            drasaTro2 = null;
            title = null;
        }
        if ((mDirtyFlags & 0x80L) != 0x0L) {
            // The listener never changes, so it is set only on a full refresh.
            this.rootLayout.setOnClickListener(this.callbackTile);
        }
        if (declarationFlags != 0L) {
            // Runs when either model changes. drasaTro2 is null whenever colorTheme is
            // null.
            DeclarationViews.attachTouchScale(this.rootLayout, textContent, drasaTro2);
        }
        if ((mDirtyFlags & 0x92L) != 0x0L) {
            // The separator is tinted through a rounded background of separatorColor.
            TextViewUtils.setRoundedBackground(this.separatorView, separatorColor);
        }
        if ((mDirtyFlags & 0x8CL) != 0x0L) {
            this.imageView.setImageDrawable(iconDrawable);
        }
        if ((mDirtyFlags & 0xC4L) != 0x0L) {
            // title is null when no colorTheme is set.
            TextViewBinding.setTextIfChanged(this.speedLimitText, title);
        }
        if ((mDirtyFlags & 0xA2L) != 0x0L) {
            this.speedLimitText.setTextColor(titleColor);
        }
    }
}
