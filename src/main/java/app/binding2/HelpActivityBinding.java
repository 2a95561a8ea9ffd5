/*
 * Android data binding for a help screen layout. The public constructor has
 * ViewDataBinding.mapBindings gather 12 views, placing each id listed in idIndexMap at a fixed
 * slot. The private constructor then reads the slots, hands the slot 1 WebView to the base class
 * and registers itself on the root view. Dirty bits in dirtyFlags are read and written only under
 * the binding's own lock. invalidateAll sets bit 0x2 and viewModel changes set bit 0x1, while
 * executeBindings acts on bit 0x2 alone.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingTags;
import app.drawable.DrawableProvider;
import app.resources4.ViewIds;
import app.ui.listeners.ConsumingLongClickListener;

public final class HelpActivityBinding extends HelpBindingBase {
    /**
     * Maps layout view ids to indexes in the array returned by mapBindings. Slots 0 and 1 are not
     * listed here; the constructor reads them as the root FrameLayout and the WebView.
     */
    private static final SparseIntArray idIndexMap = new SparseIntArray();
    /**
     * Starts at -1, so every bit is set and hasPendingBindings reports true before the first bind.
     */
    private long dirtyFlags = -1;
    static {
        idIndexMap.put(ViewIds.top_bar, 2);
        idIndexMap.put(ViewIds.help_title, 3);
        idIndexMap.put(ViewIds.mode_btn, 4);
        idIndexMap.put(ViewIds.web_view_layout, 5);
        idIndexMap.put(ViewIds.webview_loading, 6);
        idIndexMap.put(ViewIds.loading_bar, 7);
        idIndexMap.put(ViewIds.loading_message, 8);
        idIndexMap.put(ViewIds.skip_button, 9);
        idIndexMap.put(ViewIds.bottom_shadow, 10);
        idIndexMap.put(ViewIds.closeButton, 11);
    }

    public HelpActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The array length 12 must exceed the largest slot index in idIndexMap, which is 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, idIndexMap));
    }

    private HelpActivityBinding(DataBindingComponent bindingComponent, View root, Object[] os) {
        super(bindingComponent, root, (WebView) os[1]);
        final ImageView bottomShadow = (ImageView) os[10];
        final ImageButton closeButton = (ImageButton) os[11];
        final TextView helpTitle = (TextView) os[3];
        final ProgressBar loadingBar = (ProgressBar) os[7];
        final TextView loadingMessage = (TextView) os[8];
        final ImageButton modeButton = (ImageButton) os[4];
        final Button skipButton = (Button) os[9];
        final LinearLayout topBar = (LinearLayout) os[2];
        final RelativeLayout webViewLayout = (RelativeLayout) os[5];
        final RelativeLayout webViewLoading = (RelativeLayout) os[6];
        ((FrameLayout) os[0]).setTag(null);
        this.webView.setTag(null);
        // Stores this binding on the root under BindingTags.dataBinding, so the binding can be
        // found again from its root view.
        root.setTag(BindingTags.dataBinding, this);
        // Sets bit 0x2 and requests a rebind, so the first executeBindings pass sets up the web
        // view's long-click handling.
        this.invalidateAll();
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
            // Assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2.
            this.dirtyFlags = 0x2;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            case 0: {
                return this.onChangeViewModel((DrawableProvider) o, n2);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean sLocalFieldIds = true;
        // Only variable id 956 is accepted. It stores the model without setting a dirty bit or
        // requesting a rebind, and any other id returns false.
        if (956 == n) {
            this.viewModel = (DrawableProvider) o;
        } else {
            sLocalFieldIds = false;
        }
        return sLocalFieldIds;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means changes that arrive during this pass
        // set fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 0x2 comes only from invalidateAll or the initial -1, so the listener is attached on
        // a full rebind and not on viewModel changes.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.webView.setLongClickable(true);
            this.webView.setOnLongClickListener(ConsumingLongClickListener.instance);
        }
    }

    private boolean onChangeViewModel(DrawableProvider viewModel, final int n) {
        // Property id 0 stands for a change to the whole object; other property ids leave the
        // flags unchanged and return false.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

}
