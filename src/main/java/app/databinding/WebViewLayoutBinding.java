/*
 * Binds a web page screen that includes a top bar layout and a loading view. The outer binding
 * holds the same four variables as the top bar and stores them. On each pass it forwards only the
 * changed ones to the included binding, then runs that binding's pending work so both update in
 * the same pass. Its own view work is limited to the loading color taken from the observed theme.
 * Full refreshes, pending checks and the lifecycle owner are passed down to the included binding
 * as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.loading.LoadingView;
import app.binding.BindingTags;
import alert.MapThemeResources;
import asset.copy.Command;

public final class WebViewLayoutBinding extends FrameBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Bits: 0x1 theme replaced or generic change, 0x2 label, 0x4 secondary command, 0x8 primary
     * command, 0x10 field 761, 0x20 full refresh.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final OnboardingImagesBinding includedBinding;
    @NonNull
    private final LoadingView loadingView;

    static {
        includedLayouts.setIncludes(0, new String[]{"simple_string_top_bar_mobile"}, new int[]{2},
                new int[]{R.layout.simple_string_top_bar_mobile});
        (viewIdMap = new SparseIntArray()).put(R.id.web_view_layout, 3);
        // Slots 3 to 5 hold views that are found by id and have no expressions in this binding.
        WebViewLayoutBinding.viewIdMap.put(R.id.webview, 4);
        WebViewLayoutBinding.viewIdMap.put(R.id.webview_loading, 5);
    }

    public WebViewLayoutBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, WebViewLayoutBinding.viewIdMap));
    }

    private WebViewLayoutBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0]);
        final RelativeLayout relativeLayout = (RelativeLayout) bindings[3];
        final WebView webView = (WebView) bindings[4];
        final RelativeLayout relativeLayout2 = (RelativeLayout) bindings[5];
        this.includedBinding = (OnboardingImagesBinding) bindings[2];
        // Links the included binding to this one as its container.
        this.setContainedBinding(this.includedBinding);
        (this.loadingView = (LoadingView) bindings[1]).setTag(null);
        this.frame.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A change still waiting in the top bar also counts as pending here.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        // Resetting the child too means a full refresh redraws the top bar, not just the loading
        // view.
        this.includedBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only the theme is observed, and field 761 is the one theme property this binding reacts
        // to.
        if (localFieldId != 0) {
            return false;
        }
        final MapThemeResources stateModel = (MapThemeResources)object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
        }
        else {
            if (fieldId != 761) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        if (956 == variableId) {
            this.setStateModel((MapThemeResources)variable);
        }
        else if (962 == variableId) {
            this.setLabel((String)variable);
        }
        else if (637 == variableId) {
            this.setSecondaryItem((Command)variable);
        }
        else {
            if (632 != variableId) {
                return false;
            }
            this.setPrimaryItem((Command)variable);
        }
        return true;
    }

    @Override
    public final void setPrimaryItem(@Nullable final Command primaryItem) {
        this.primaryItem = primaryItem;
        synchronized (this) {
            this.dirtyFlags |= 0x8;
        }
        this.notifyPropertyChanged(632);
        this.requestRebind();
    }

    @Override
    public final void setSecondaryItem(@Nullable final Command secondaryItem) {
        this.secondaryItem = secondaryItem;
        synchronized (this) {
            this.dirtyFlags |= 0x4;
        }
        this.notifyPropertyChanged(637);
        this.requestRebind();
    }

    @Override
    public final void setStateModel(@Nullable final MapThemeResources model) {
        this.updateRegistration(0, model);
        this.stateModel = model;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(956);
        this.requestRebind();
    }

    @Override
    public final void setLabel(@Nullable final String url) {
        // The value stored here is later forwarded as the top bar's label.
        this.label = url;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(962);
        this.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final MapThemeResources stateModel = this.stateModel;
        final String label = this.label;
        int n = 0;
        final Command secondaryItem = this.secondaryItem;
        final Command primaryItem = this.primaryItem;
        // 0x31 covers a full refresh, a theme swap, or field 761. With no theme, the loader gets
        // color 0.
        final long loadingColorDirty = dirtyFlags & 0x31L;
        if (loadingColorDirty != 0L && stateModel != null) {
            n = stateModel.getRouteDetailLoadingColor();
        }
        final long n2 = dirtyFlags & 0x22L;
        final long secondaryDirty = dirtyFlags & 0x24L;
        // Forward the variables to the included top bar binding
        if ((dirtyFlags & 0x28L) != 0L) {
            this.includedBinding.setPrimaryItem(primaryItem);
        }
        if (secondaryDirty != 0L) {
            this.includedBinding.setSecondaryItem(secondaryItem);
        }
        // Field 761 alone (0x10) does not resend the theme to the top bar; only a theme swap or a
        // full refresh does.
        if ((dirtyFlags & 0x21L) != 0L) {
            this.includedBinding.setStateModel(stateModel);
        }
        if (n2 != 0L) {
            this.includedBinding.setLabel(label);
        }
        if (loadingColorDirty != 0L) {
            this.loadingView.setLoadingColor(n);
        }
        // Runs the top bar's executeBindings now, after the forwarded setters have marked it
        // dirty, so both bindings reflect this pass.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }
}
