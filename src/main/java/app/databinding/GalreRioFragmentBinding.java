/*
 * Binds an onboarding offer screen. An offer group supplies the title and subtitle texts, while
 * two products and a screen view model are passed to an included offers binding. Setters store
 * each value, OR in a dirty bit and request a rebind. executeBindings copies and clears the bits,
 * updates the texts and the included binding's inputs as needed, then runs the included binding.
 */
package app.databinding;

import app.bindingadapters.TextViewBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import alert.MapThemeResources;
import com.fenlerix.android.R;
import com.fenlerix.android.mobile.models.onboarding.leaflet.offersgroup.ParsedOnboardingOfferGroup;
import com.fenlerix.android.mobile.models.onboarding.products.Product;
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel;
import app.binding.BindingTags;

public final class GalreRioFragmentBinding extends GalreRioBinding4 {

    /**
     * The included offers layout sits inside mapped view 1 and fills slot 4. The view with the
     * title id goes to slot 5 of six.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Dirty bits: 0x1 registered slot 0, 0x2 screen view model, 0x4 secondary product, 0x8 primary
     * product, 0x10 offer group, 0x20 full refresh.
     */
    private long dirtyFlags = -1;
    private final GalreRioBinding6 offersBinding;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(1, new String[] { "try_and_buy_offers" }, new int[] { 4 }, new int[] { R.layout.try_and_buy_offers });
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.appsflyer.R.id.title, 5);
    }

    public GalreRioFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Maps all six view slots in a single walk of the view tree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    // The views are mapped once and then shared by the superclass and this class.
    private GalreRioFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 become the superclass's title and subtitle text views, which
        // executeBindings writes to.
        super(bindingComponent, root, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.offersBinding = (GalreRioBinding6) bindings[4];
        // Marks the offers binding as contained, so its rebind requests go through this binding.
        setContainedBinding(this.offersBinding);
        titleText.setTag(null);
        subtitleText.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if any own bit is set or the offers binding has work of its
            // own.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (offersBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every update mask in executeBindings (0x30, 0x28, 0x24, 0x22), so a
            // full refresh rewrites everything.
            dirtyFlags = 32;
        }
        // The offers binding is invalidated too, so a full refresh also reaches its views.
        offersBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int index, Object arg, int pFlag) {
        // Only slot 0 is handled; any other index reports no change.
        switch (index) {
        case 0 :
            return onChangeGalreRioViewModelViewModel((MapThemeResources) arg, pFlag);
        }
        return false;
    }
    private boolean onChangeGalreRioViewModelViewModel(MapThemeResources GalreRioViewModelViewModel, int pFlag) {
        // Only a whole-object change (pFlag 0) counts; property-level changes return false and
        // trigger nothing.
        if (pFlag == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The offers binding gets the same lifecycle owner.
        offersBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false. The theme-resources id (956) is accepted and reported as set,
        // but its value is only cast and never stored.
        boolean variableSet = true;
            if (991 == variableId) {
                setGalreRioViewModel((com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel) variable);
            }
            else if (678 == variableId) {
                setSecondaryProduct((com.fenlerix.android.mobile.models.onboarding.products.Product) variable);
            }
            else if (677 == variableId) {
                setProduct((com.fenlerix.android.mobile.models.onboarding.products.Product) variable);
            }
            else if (956 == variableId) {
                MapThemeResources viewModel = (MapThemeResources) variable;
            }
            else if (628 == variableId) {
                setOfferGroup((com.fenlerix.android.mobile.models.onboarding.leaflet.offersgroup.ParsedOnboardingOfferGroup) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setOfferGroup(com.fenlerix.android.mobile.models.onboarding.leaflet.offersgroup.ParsedOnboardingOfferGroup OfferGroup) {
        // Like the other three setters, this one does not register its object for changes, so only
        // calling the setter again rebinds (bit 0x10, which drives both texts).
        this.mOfferGroup = OfferGroup;
        synchronized(this) {
            dirtyFlags |= 0x10;
        }
        // Each setter notifies with the same id that setVariable maps to it.
        notifyPropertyChanged(628);
        requestRebind();
    }

    @Override
    public final void setProduct(com.fenlerix.android.mobile.models.onboarding.products.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(677);
        requestRebind();
    }

    @Override
    public final void setSecondaryProduct(com.fenlerix.android.mobile.models.onboarding.products.Product SecondaryProduct) {
        this.mSecondaryProduct = SecondaryProduct;
        synchronized(this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(678);
        requestRebind();
    }

    @Override
    public final void setGalreRioViewModel(com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel GalreRioViewModel) {
        this.mGalreRioViewModel = GalreRioViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(991);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so changes made during the pass set
            // fresh bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel galreRioViewModel = this.mGalreRioViewModel;
        com.fenlerix.android.mobile.models.onboarding.products.Product secondaryProduct = this.mSecondaryProduct;
        com.fenlerix.android.mobile.models.onboarding.products.Product product = this.mProduct;
        com.fenlerix.android.mobile.models.onboarding.leaflet.offersgroup.ParsedOnboardingOfferGroup offerGroup = this.mOfferGroup;
        java.lang.String galreRioFragmentTitleAttrCharSequence = null;
        java.lang.String offerGroupTitle1 = null;
        java.lang.String offerGroupSubtitle = null;
        if ((dirtyFlags & 0x30L) != 0) {
            // A null offer group leaves both texts null, and those nulls are then written to the
            // title and subtitle views.
            if (offerGroup != null) {
                offerGroupTitle1 = offerGroup.getTitle();
                offerGroupSubtitle = offerGroup.getSecondaryTitle();
            }
        // This check repeats the outer mask, so the title value is copied whenever the offer group
        // block runs.
        if ((dirtyFlags & 0x30L) != 0) {
                galreRioFragmentTitleAttrCharSequence = offerGroupTitle1;
            }
        }
        // Example: after setProduct alone the flags are 0x8, so only the primary-product push
        // runs; the texts and the other inputs are left untouched.
        if ((dirtyFlags & 0x28L) != 0) {
            this.offersBinding.setPrimaryProduct(product);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.offersBinding.setSecondaryProduct(secondaryProduct);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.offersBinding.setViewModel(galreRioViewModel);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBinding.setTextIfChanged(this.titleText, galreRioFragmentTitleAttrCharSequence);
            TextViewBinding.setTextIfChanged(this.subtitleText, offerGroupSubtitle);
        }
        // Runs the offers binding's pending updates right away, after it has received this pass's
        // values.
        ViewDataBinding.executeBindingsOn(this.offersBinding);
    }
}
