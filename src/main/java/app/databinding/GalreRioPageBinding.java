/*
 * Binds a theme-resource view model to a page built on a constraint layout, setting the root's
 * background drawable and the text colors of two labels. Replacing the model, or a change in one
 * of three properties it reports, sets bits in a dirty mask that is shared under a lock.
 * executeBindings later takes and clears that mask and updates only the views whose bits are set,
 * while invalidateAll forces all three to refresh.
 */
package app.databinding;

import alert.MapThemeResources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingTags;
import com.airbnb.lottie.LottieAnimationView;
import com.fenlerix.android.R;
import com.fenlerix.android.mobile.viewmodels.galrerio.RemoteDbSyncViewModel;

public final class GalreRioPageBinding extends TextPairBinding {
    /**
     * Maps the ids of the three views that take no binding tag to their slots 3 to 5 in the array
     * that mapBindings returns.
     */
    private static final SparseIntArray viewIndexById;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to the
     * full-rebind bit 32.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public GalreRioPageBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewIndexById));
    }

    private GalreRioPageBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[2], (TextView) bindings[1]);
        Guideline leftGuideline = (Guideline) bindings[3];
        LottieAnimationView loadingAnimationView = (LottieAnimationView) bindings[5];
        Guideline rightGuideline = (Guideline) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing these tags keeps the binding-layout tags out of the live views.
        this.rootLayout.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone is enough, because each update mask in executeBindings includes it.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z;
        if (i == 0) {
            MapThemeResources accountStatusModel = (MapThemeResources) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            } else if (i2 == 639) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            } else if (i2 == 647) {
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            } else if (i2 != 645) {
                return false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            }
        } else if (i != 1) {
            return false;
        } else {
            RemoteDbSyncViewModel remoteDbSyncViewModel = (RemoteDbSyncViewModel) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                z = true;
            } else {
                z = false;
            }
            return z;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (956 == i) {
            setViewModel((MapThemeResources) obj);
        } else if (1026 != i) {
            return false;
        } else {
            RemoteDbSyncViewModel remoteDbSyncViewModel = (RemoteDbSyncViewModel) obj;
        }
        return true;
    }

    public final void setViewModel(MapThemeResources accountStatusModel) {
        // Registering on field 0 routes the model's change callbacks to onFieldChange with i equal
        // to 0.
        updateRegistration(0, accountStatusModel);
        this.viewModel = accountStatusModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        int i;
        Drawable drawable;
        long j;
        // Taking and clearing the mask under the lock keeps any change that arrives during binding
        // for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MapThemeResources accountStatusModel = this.viewModel;
        int i2 = 0;
        // Bit 0: view model replaced, bits 2-4: its observed properties, bit 5: full rebind.
        if ((61 & j) != 0) {
            // Worked case: with j equal to 8 (property 647), only the mask 41 matches, so drawable
            // stays null and i stays 0 but are never applied. Only the second label gets the title
            // color. A null model yields a null drawable and colors of 0.
            drawable = ((j & 37) == 0 || accountStatusModel == null) ? null : accountStatusModel.getOnboardingBackgroundGradient();
            i = ((j & 49) == 0 || accountStatusModel == null) ? 0 : accountStatusModel.getColor(R.color.OnboardingPageNoteColor);
            if ((j & 41) != 0 && accountStatusModel != null) {
                i2 = accountStatusModel.getOnboardingTitleColor();
            }
        } else {
            i = 0;
            drawable = null;
        }
        if ((37 & j) != 0) {
            this.rootLayout.setBackground(drawable);
        }
        if ((49 & j) != 0) {
            this.firstLabel.setTextColor(i);
        }
        if ((j & 41) != 0) {
            this.secondLabel.setTextColor(i2);
        }
    }

    public final void U2() {}

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexById = sparseIntArray;
        sparseIntArray.put(R.id.left_guideline, 3);
        viewIndexById.put(R.id.right_guideline, 4);
        viewIndexById.put(R.id.loading_animation_view, 5);
    }
}
