/*
 * Binds the freemium stop screen to a theme object and a trigger view model. The theme supplies
 * the background gradient, image, title, subtitle and button colors, and the view model receives
 * the two clicks. The theme is observed in slot 0, and each of its known fields maps to its own
 * dirty bit, so a change repaints only the views that read that value. Click handling reads
 * routeState at click time, so setting it changes no view. executeBindings takes and clears
 * dirtyFlags under the lock and applies each value guarded by its mask.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.PositionClickListener;
import com.fenlerix.android.R;
import app.subscriptions.SubscriptionsPagerBinder;
import app.binding.BindingTags;
import alert.MapThemeResources;
import app.viewmodel2.TriggerViewModel;
import app.ui.listeners.TextViewUtils;

public final class FreemiumStopBinding extends RouteDetailBaseBinding implements PositionClickListener.ClickCallback {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private final PositionClickListener primaryClickListener;
    private final PositionClickListener secondaryClickListener;
    // Bit mask of the bindings that still have to be re-evaluated
    private long dirtyFlags;

    static {
        // The two guidelines have no binding tags and are located by id into slots 6 and 7.
        viewIdMap.put(R.id.guideline_left, 6);
        viewIdMap.put(R.id.guideline_right, 7);
    }

    public FreemiumStopBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewIdMap));
    }

    private FreemiumStopBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots from mapBindings: 0 root, 1 action button, 2 icon, 3 title, 4 duration, 5
        // subtitle.
        super(dataBindingComponent, view, (AppCompatTextView) objArr[3], (ImageView) objArr[2], (AppCompatTextView) objArr[5], (Button) objArr[1], (AppCompatTextView) objArr[4]);
        this.dirtyFlags = -1;
        Guideline guidelineLeft = (Guideline) objArr[6];
        Guideline guidelineRight = (Guideline) objArr[7];
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        this.durationText.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        // Ids 1 and 2 match the firePrimary and fireSecondary branches of onItemClick.
        this.primaryClickListener = new PositionClickListener(this, 1);
        this.secondaryClickListener = new PositionClickListener(this, 2);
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
            // 512 is the only bit a full refresh sets, and it is part of every mask in
            // executeBindings, so all views are repainted; it alone installs the click listeners
            // and the underlined text.
            this.dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the theme, is observed. fieldId 0 marks the whole theme (bit 1), fields
        // 639, 306, 309, 642, 647 and 646 mark bits 8 through 256, each tied to one themed value,
        // and any other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        MapThemeResources theme = (MapThemeResources) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 639) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 306) {
            // Example: field 306 sets bit 16; only mask 529 among the view masks contains it, so
            // just the action button background is fetched and reset.
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 309) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 642) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 647) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId != 646) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (301 == i) {
            setRouteState((TriggerViewModel) obj);
        } else if (1027 == i) {
            SubscriptionsPagerBinder binder = (SubscriptionsPagerBinder) obj;
        } else if (956 != i) {
            return false;
        } else {
            setRouteDetail((MapThemeResources) obj);
        }
        return true;
    }

    @Override
    public final void setRouteState(TriggerViewModel viewModel) {
        // routeState is stored without observation, and bit 2 lies in no mask of executeBindings,
        // so the rebind repaints nothing.
        this.routeState = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(301);
        requestRebind();
    }

    @Override
    public final void setRouteDetail(MapThemeResources theme) {
        updateRegistration(0, theme);
        this.routeDetail = theme;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public final void onItemClick(int i) {
        // A null routeState makes the click do nothing, and any id other than 1 or 2 is ignored as
        // well.
        boolean hasViewModel = true;
        if (i != 1) {
            if (i == 2) {
                TriggerViewModel viewModel = this.routeState;
                if (viewModel == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    viewModel.fireSecondary();
                }
            }
        } else {
            TriggerViewModel viewModel = this.routeState;
            if (viewModel == null) {
                hasViewModel = false;
            }
            if (hasViewModel) {
                viewModel.firePrimary();
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MapThemeResources theme = this.routeDetail;
        int titleColor = 0;
        Drawable imageDrawable = null;
        Drawable backgroundDrawable;
        int subtextColor;
        Drawable buttonBackground;
        ColorStateList buttonTextColors;
        if ((1017 & j) != 0) {
            // Each theme getter runs only when its mask hits and the theme is non-null; otherwise
            // null or 0 is applied, which clears the previous value.
            backgroundDrawable = (521 & j) != 0 && theme != null ? theme.getOnboardingBackgroundGradient() : null;
            subtextColor = (769 & j) != 0 && theme != null ? theme.getOnboardingSubtextColor() : 0;
            buttonBackground = (529 & j) != 0 && theme != null ? theme.getPrimaryButtonDisabledSmallBackground() : null;
            buttonTextColors = (545 & j) != 0 && theme != null ? theme.getGenericPrimaryButtonTextColors() : null;
            if ((577 & j) != 0 && theme != null) {
                imageDrawable = theme.getDrawable(R.drawable.onboarding_freemium_stop);
            }
            if ((641 & j) != 0 && theme != null) {
                titleColor = theme.getOnboardingTitleColor();
            }
        } else {
            subtextColor = 0;
            buttonBackground = null;
            buttonTextColors = null;
            backgroundDrawable = null;
        }
        if ((j & 641) != 0) {
            this.titleText.setTextColor(titleColor);
            // The title color goes to both the title and the duration text.
            this.durationText.setTextColor(titleColor);
        }
        if ((577 & j) != 0) {
            this.iconImage.setImageDrawable(imageDrawable);
        }
        if ((512 & j) != 0) {
            AppCompatTextView infosView = this.subtitleText;
            // The underlined subtitle text and both click listeners do not depend on the theme, so
            // they are set only on a full refresh (bit 512).
            TextViewUtils.setUnderlinedText(infosView, infosView.getResources().getString(R.string.freemium_stop_my_infos_btn));
            this.subtitleText.setOnClickListener(this.secondaryClickListener);
            this.actionButton.setOnClickListener(this.primaryClickListener);
        }
        if ((769 & j) != 0) {
            this.subtitleText.setTextColor(subtextColor);
        }
        if ((529 & j) != 0) {
            this.actionButton.setBackground(buttonBackground);
        }
        if ((545 & j) != 0) {
            this.actionButton.setTextColor(buttonTextColors);
        }
        if ((j & 521) != 0) {
            this.rootLayout.setBackground(backgroundDrawable);
        }
    }
}
