/*
 * Binds a single label to a version string and a text color: setters and observed property changes
 * set dirty bits, and executeBindings refreshes the color or the text depending on which bits are
 * set. The theme model sits in observable slot 0 and the version item in slot 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.account.VersionMenuItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fenlerix.android.R;
import app.binding.BindingTags;

public final class VersionInfoBinding extends SimpleTextBinding {
    /**
     * Bits: 1 is the theme model, 2 the version model, 4 theme property 573, 8 version property
     * 908, and 16 a full refresh.
     */
    private long mDirtyFlags;

    public VersionInfoBinding(DataBindingComponent j4, View view) {
        // Two slots: 0 is the root layout and 1 the label, with no included layouts or id-only
        // views.
        this(j4, view, ViewDataBinding.mapBindings(j4, view, 2, (IncludedLayouts) null, (SparseIntArray) null));
    }

    private VersionInfoBinding(DataBindingComponent j4, View view, Object[] objArr) {
        super(j4, view, (TextView) objArr[1]);
        // Overwritten by invalidateAll below, which leaves only bit 16.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        this.label.setTag((Object) null);
        view.setTag(BindingTags.dataBinding, (Object) this);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 lies in both masks tested in executeBindings, so the next pass sets both the
            // color and the text.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }
    
    /**
     * The theme in slot 0 with property 573 sets 4 (color only), and the version item in slot 1
     * with property 908 sets 8 (text only); property id 0 marks the whole object, and unknown
     * pairs return false.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            MapThemeResources mapThemeResources = (MapThemeResources) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            } else if (i2 != 573) {
                return false;
            } else {
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
        } else if (i != 1) {
            return false;
        } else {
            VersionMenuItem versionMenuItem = (VersionMenuItem) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            } else if (i2 != 908) {
                return false;
            } else {
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            }
        }
    }
    
    /**
     * Id 956 sets the theme and 552 the version item; any other id returns false.
     */
    @Override
    public boolean setVariable(int i, Object obj) {
        if (956 == i) {
            setExpertViewModel((MapThemeResources) obj);
            return true;
        } else if (552 != i) {
            return false;
        } else {
            setVersionViewModel((VersionMenuItem) obj);
            return true;
        }
    }
    
    /**
     * Registering slot 1 routes this item's later property changes to onFieldChange.
     */
    public void setVersionViewModel(VersionMenuItem versionMenuItem) {
        updateRegistration(1, versionMenuItem);
        this.textModel = versionMenuItem;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(552);
        requestRebind();
    }
    
    public void setExpertViewModel(MapThemeResources mapThemeResources) {
        updateRegistration(0, mapThemeResources);
        this.item = mapThemeResources;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }
    
    /**
     * Mask 21 = 16|4|1 drives the color and 26 = 16|8|2 drives the text; with no theme model the
     * color is 0. Example: a version property change sets 8, so only the text is rebuilt, as the
     * menu label resource, a space and getVersion().
     */
    @Override
    protected void executeBindings() {
        String str;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MapThemeResources mapThemeResources = this.item;
        VersionMenuItem versionMenuItem = (VersionMenuItem) this.textModel;
        int i = 0;
        if ((21 & j) != 0) {
            if (mapThemeResources != null) {
                i = mapThemeResources.getMenuTextColor();
            }
        }
        if ((j & 26) != 0) {
            String version = versionMenuItem != null ? versionMenuItem.getVersion() : null;
            str = this.label.getResources().getString(R.string.menu_software_version_info_mobile) + " " + version;
        } else {
            str = null;
        }
        if ((21 & j) != 0) {
            this.label.setTextColor(i);
        }
        if ((j & 26) != 0) {
            TextViewBindingAdapter.setText(this.label, str);
        }
    }
}
