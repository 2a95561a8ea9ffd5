/*
 * Binds a forecast guidance panel's views to three models: one that supplies drawables and a text
 * color, an alert view model that supplies texts, visibilities, an image, a vertical offset and
 * click handling, and a renderer that drives touch and layout listeners. Setters and field-change
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits, reads only the values whose bits are set, and pushes them onto the views. The
 * drawable model and the alert model are observed under local ids 0 and 1, so their property
 * changes flow through onFieldChange into per-property bits, while the renderer is picked up only
 * when it is set. Bit 0x20000 marks a full rebind and is part of every mask tested during binding.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;

import app.bindingadapters.TextViewBinding;
import app.listeners.PositionClickListener;
import app.renderer.RouteRenderer;
import app.sos.theme.ForecastLayoutChangeListener;
import alert.MapThemeResources;
import eta.ThemedImageProvider;
import alertview.AlertViewModel2;
import adapters.TouchListener;
import com.fenlerix.android.jump.view.component.ForecastLayoutDataBindingExtensions;
import app.binding.BindingTags;

/**
 * Implements the click callback so the PositionClickListener built in the constructor can send
 * clicks on buttonOne back to onItemClick.
 */
public final class ForecastGuidanceBinding2 extends PanelLayoutBinding implements PositionClickListener.ClickCallback {


    /**
     * Created on the first binding pass that has an alert model and then reused; each pass swaps
     * its view model instead of allocating a new listener.
     */
    private ForecastGuidanceBinding2.ClickHandler clickHandler;

    /**
     * Root view, taken from slot 0 of the mapped bindings; its visibility and its layout-change
     * listener are managed during binding.
     */
    private final RelativeLayout rootLayout;
    /**
     * View that shows the middle drawable; a local variable in executeBindings has the same name,
     * so the binding code reaches the view through this.
     */
    private final ImageView middleImage;

    /**
     * Fixed listener built with this binding and the value 1; it is attached to buttonOne once, on
     * a full rebind.
     */
    private final PositionClickListener callback;

    /**
     * Kept so the listener added on the previous renderer rebind can be removed before a new one
     * is added.
     */
    private ForecastLayoutChangeListener layoutChangeListener;

    public ForecastGuidanceBinding2(DataBindingComponent component, View root) {
        // Maps the inflated hierarchy into 13 slots, using sViewsWithIds to place views found by
        // id, then passes the array to the private constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, null, sViewsWithIds));
    }

    // The views are mapped once and handed over by index.
    private ForecastGuidanceBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // The casts must match the layout's slot order, so if a view moves to another slot it is
        // either bound to the wrong field or the cast throws ClassCastException.
        super(component, root, (TextView) bindings[8],
                (RelativeLayout) bindings[7],
                (ImageView) bindings[10],
                (TextView) bindings[9],
                (ImageView) bindings[11],
                (RelativeLayout) bindings[6],
                (ImageView) bindings[2],
                (ImageView) bindings[5],
                (ImageView) bindings[1],
                (ImageView) bindings[4]);
        RelativeLayout topLayout = (RelativeLayout) bindings[12];
        // Tags on the bound views are cleared to null, while the root gets this binding under
        // BindingTags.dataBinding so the binding can be looked up from its root view.
        super.titleText.setTag(null);
        super.headerLayout.setTag(null);
        super.iconLeft.setTag(null);
        super.subtitleText.setTag(null);
        super.iconRight.setTag(null);
        super.footerLayout.setTag(null);
        super.buttonOne.setTag(null);
        super.buttonTwo.setTag(null);
        super.buttonThree.setTag(null);
        super.buttonFour.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.middleImage = (ImageView) bindings[3];
        this.middleImage.setTag(null);
        root.setTag(BindingTags.dataBinding, this);

        // Created before invalidateAll so the full rebind it schedules has a listener to attach to
        // buttonOne.
        callback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Maps layout ids to binding slots for views that are located by id; only the background
     * layout is registered, at slot 12.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.forecast_background_layout, 12);
    }

    /**
     * One bit per pending update: 0x01 new drawable model, 0x02 new alert model, 0x04 new
     * renderer, 0x08 to 0x100 single drawable-model properties, 0x200 to 0x10000 single alert
     * properties, 0x20000 full rebind. It starts as all ones, and the constructor's invalidateAll
     * replaces that with 0x20000.
     */
    private long dirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including a lone full-rebind bit; the read takes the same
        // lock the setters use.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20000 is in every mask checked in executeBindings, so
            // this bit alone reruns every step and the other bits are not needed.
            dirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the drawable model and 1 is the alert model, matching the ids their
        // setters pass to updateRegistration; returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeDetailModel((MapThemeResources) object, fieldId);
            case 1:
                return onChangeStatusModel((AlertViewModel2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDetailModel(MapThemeResources detailModel, int fieldId) {
        // Field id 0 means the whole object changed. It sets the same bit as replacing the model,
        // so every value taken from that model is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x01L;
            }
            return true;
        }
        // Each property id sets one bit that a single group of steps in executeBindings tests. For
        // example, 606 sets 0x40, which together with 0x01 and 0x20000 forms the mask 0x20041 that
        // guards the chevron drawable on iconRight and buttonTwo. Unknown ids return false and set
        // no bit.
        switch (fieldId) {
            case 609:
                synchronized (this) {
                    dirtyFlags |= 0x08L;
                }
                return true;
            case 602:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            case 608:
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            case 606:
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            case 604:
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            case 603:
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeStatusModel(AlertViewModel2 statusModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x02L;
            }
            return true;
        }
        // Each alert property gets its own bit. For example, 889 sets 0x1000, and the mask 0x21002
        // then refreshes only the footer visibility from isDisplayed; other ids return false.
        switch (fieldId) {
            case 893:
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            case 289:
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            case 891:
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            case 889:
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            case 95:
                synchronized (this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            case 94:
                synchronized (this) {
                    dirtyFlags |= 0x4000L;
                }
                return true;
            case 92:
                synchronized (this) {
                    dirtyFlags |= 0x8000L;
                }
                return true;
            case 93:
                synchronized (this) {
                    dirtyFlags |= 0x10000L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 956, 402 and 610 go to the three setters, and a value of the wrong type throws
        // ClassCastException at the cast. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (956 == variableId) {
            setDetailModel((MapThemeResources) variable);
        } else if (402 == variableId) {
            setSheetModel((RouteRenderer) variable);
        } else if (610 == variableId) {
            setStatusModel((AlertViewModel2) variable);
        } else {
            variableSet = false;

        }
        return variableSet;
    }

    @Override
    public void setSheetModel(RouteRenderer sheetModel) {
        // The renderer is not registered for change notifications, so only replacing it, which
        // sets 0x04, rebuilds its touch and layout listeners.
        this.sheetModel = sheetModel;
        synchronized (this) {
            dirtyFlags |= 0x04L;
        }
        notifyPropertyChanged(402);
        super.requestRebind();
    }

    @Override
    public void setStatusModel(AlertViewModel2 statusModel) {
        // Registering under local id 1 before storing the model moves observation from the old
        // model to this one, so its later property changes reach onChangeStatusModel.
        updateRegistration(1, statusModel);
        this.statusModel = statusModel;
        synchronized (this) {
            dirtyFlags |= 0x02L;
        }
        notifyPropertyChanged(610);
        super.requestRebind();
    }

    @Override
    public void setDetailModel(MapThemeResources detailModel) {
        // Registered under local id 0 so its property changes reach onChangeDetailModel; bit 0x01
        // then refreshes every value taken from this model.
        updateRegistration(0, detailModel);
        this.detailModel = detailModel;
        synchronized (this) {
            dirtyFlags |= 0x01L;
        }
        notifyPropertyChanged(956);
        super.requestRebind();
    }

    @Override
    public void onItemClick(int actionOrdinal) {
        // The field is read once so the null check and the reset call see the same model; with no
        // alert model the click does nothing.
        AlertViewModel2 statusModel = this.statusModel;

        boolean hasStatusModel = statusModel != null;
        if (hasStatusModel) {
            statusModel.reset();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemedImageProvider detailModel = this.detailModel;
        RouteRenderer sheetModel = this.sheetModel;
        AlertViewModel2 statusModel = this.statusModel;

        // Values default to null or 0, so a missing drawable model clears the drawables and gives
        // a text color of 0, which is fully transparent.
        Drawable chevronDrawable = null;
        Drawable middleImage = null;
        Drawable forecastTopDrawable = null;
        int zoneTextColor = 0;
        Drawable forecastBottomDrawable = null;
        Drawable focusDrawable = null;
        // Each lookup runs when its own property bit, the new-model bit 0x01 or the full-rebind
        // bit is set. The outer mask is the union of these, so all lookups are skipped when none
        // of them is set.
        if ((dirtyFlags & 0x201fbL) != 0) {
            if ((dirtyFlags & 0x20041L) != 0) {
                if (detailModel != null) {
                    chevronDrawable = detailModel.getDrawable(R.drawable.forecast_map_element_chevron);
                }
            }
            if ((dirtyFlags & 0x20021L) != 0) {
                if (detailModel != null) {
                    middleImage = detailModel.getDrawable(R.drawable.nav_forecast_middle);
                }
            }
            if ((dirtyFlags & 0x20009L) != 0) {
                if (detailModel != null) {
                    forecastTopDrawable = detailModel.getDrawable(R.drawable.nav_forecast_top_flag);
                }
            }
            if ((dirtyFlags & 0x20081L) != 0) {
                if (detailModel != null) {
                    zoneTextColor = detailModel.getColor(R.color.NavForecastGuidanceTextColor);
                }
            }
            if ((dirtyFlags & 0x20011L) != 0) {
                if (detailModel != null) {
                    forecastBottomDrawable = detailModel.getDrawable(R.drawable.nav_forecast_bottom);
                }
            }
            if ((dirtyFlags & 0x20101L) != 0) {
                if (detailModel != null) {
                    focusDrawable = detailModel.getDrawable(R.drawable.guidance_focus_distance_line);
                }
            }
        }

        ForecastGuidanceBinding2.ClickHandler clickHandler = null;
        // With no alert model these defaults reach the views: for example, headerVisibility 0
        // equals View.VISIBLE, and yPosition 0 places the footer at zero.
        int rootVisibility = View.VISIBLE;
        String distanceUnitText = null;
        int footerVisibility = View.VISIBLE;
        int headerVisibility = 0;
        int chevronVisibility = View.VISIBLE;
        String distanceText = null;
        Bitmap alertImageBitmap = null;
        int yPosition = 0;
        // rootVisibility starts as GONE here and is set back to VISIBLE either by the check below
        // or by the else branch when root visibility is not being rebound.
        if ((dirtyFlags & 0x3fe03L) != 0) {
            rootVisibility = View.GONE;
            if ((dirtyFlags & 0x20802L) != 0) {
                boolean focusVisible = false;
                if (statusModel != null) {
                    focusVisible = statusModel.isAlertVisible();
                }
                // These extra bits only mark the local snapshot with the branch that was taken;
                // the field is already cleared, so they never carry into the next pass.
                dirtyFlags |= focusVisible ? 0x200000L : 0x100000L;
                // With no alert model focusVisible stays false, so buttonTwo is hidden with GONE.
                chevronVisibility = focusVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x28002L) != 0) {
                if (statusModel != null) {
                    distanceText = statusModel.getDistanceValue();
                }
            }
            if ((dirtyFlags & 0x20402L) != 0) {
                if (statusModel != null) {
                    alertImageBitmap = statusModel.getAlertImage();
                }
            }
            if ((dirtyFlags & 0x21002L) != 0) {
                boolean displayed = false;
                if (statusModel != null) {
                    displayed = statusModel.isDisplayed();
                }
                dirtyFlags |= displayed ? 0x800000L : 0x400000L;
                // INVISIBLE rather than GONE keeps the footer's space in the layout while it is
                // hidden; a missing model also hides it.
                footerVisibility = displayed ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x20202L) != 0) {
                boolean alertVisible = false;
                if (statusModel != null) {
                    // The root is shown only when hasNoTrafficItems returns true; with no alert
                    // model, or when it returns false, the root is set to GONE.
                    alertVisible = statusModel.hasNoTrafficItems();
                }
                dirtyFlags |= alertVisible ? 0x80000L : 0x40000L;
                if (alertVisible) {
                    rootVisibility = View.VISIBLE;
                }
            } else {
                // The root stays visible while its visibility is not being rebound.
                rootVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x24002L) != 0) {
                if (statusModel != null) {
                    // getState is passed straight to setVisibility, so it must return VISIBLE,
                    // INVISIBLE or GONE.
                    headerVisibility = statusModel.getState();
                }
            }
            if ((dirtyFlags & 0x20002L) != 0) {
                if (statusModel != null) {
                    // One handler is reused and pointed at the current model; with no model
                    // clickHandler stays null, and buttonThree's listener is cleared below.
                    clickHandler = this.clickHandler;
                    if (clickHandler == null) {
                        clickHandler = new ForecastGuidanceBinding2.ClickHandler();
                        this.clickHandler = clickHandler;
                    }
                    clickHandler.withViewModel(statusModel);
                }
            }
            if ((dirtyFlags & 0x22002L) != 0) {
                if (statusModel != null) {
                    yPosition = statusModel.getYPosition();
                }
            }
            if ((dirtyFlags & 0x30002L) != 0) {
                if (statusModel != null) {
                    distanceUnitText = statusModel.getDistanceUnit();
                }
            }
        }

        // From here values are applied to views, each under the same mask that computed it, so a
        // view is touched only when its inputs changed.
        if ((dirtyFlags & 0x28002L) != 0) {
            TextViewBinding.setTextIfChanged(this.titleText, distanceText);
        }
        if ((dirtyFlags & 0x20081L) != 0) {
            this.titleText.setTextColor(zoneTextColor);
            this.subtitleText.setTextColor(zoneTextColor);
        }
        if ((dirtyFlags & 0x24002L) != 0) {
            this.headerLayout.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
            this.iconLeft.setImageDrawable(focusDrawable);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            TextViewBinding.setTextIfChanged(this.subtitleText, distanceUnitText);
        }
        if ((dirtyFlags & 0x20041L) != 0) {
            this.iconRight.setImageDrawable(chevronDrawable);
            // The chevron drawable is shared by iconRight and buttonTwo, while buttonTwo's
            // visibility is bound separately from isAlertVisible.
            this.buttonTwo.setImageDrawable(chevronDrawable);
        }
        if ((dirtyFlags & 0x21002L) != 0) {
            this.footerLayout.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0x22002L) != 0) {
            // Moves the footer vertically to the model's y position, which is 0 when there is no
            // model.
            ForecastLayoutDataBindingExtensions.bindViewY(this.footerLayout, yPosition);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            // The callback object never changes, so it is attached only on a full rebind.
            this.buttonOne.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 0x20011L) != 0) {
            this.buttonOne.setImageDrawable(forecastBottomDrawable);
        }
        if ((dirtyFlags & 0x20802L) != 0) {
            this.buttonTwo.setVisibility(chevronVisibility);
        }
        if ((dirtyFlags & 0x20002L) != 0) {
            this.buttonThree.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x20009L) != 0) {
            this.buttonThree.setImageDrawable(forecastTopDrawable);
        }
        if ((dirtyFlags & 0x20402L) != 0) {
            ImageView image = this.buttonFour;
            // A null bitmap leaves the image already shown in place instead of clearing it.
            if (alertImageBitmap != null) {
                image.setImageBitmap(alertImageBitmap);
            }
        }
        if ((dirtyFlags & 0x20004L) != 0) {
            // Both listeners wrap the current renderer, which may be null. The old layout listener
            // is removed first, so only one stays on rootLayout and repeated renderer changes do
            // not stack listeners.
            this.buttonFour.setOnTouchListener(new TouchListener(sheetModel));
            if (this.layoutChangeListener != null) {
                this.rootLayout.removeOnLayoutChangeListener(this.layoutChangeListener);
            }
            this.layoutChangeListener = new ForecastLayoutChangeListener(sheetModel);
            this.rootLayout.addOnLayoutChangeListener(this.layoutChangeListener);
        }
        if ((dirtyFlags & 0x20003L) != 0 && statusModel != null) {
            // Runs after the drawable values have been applied whenever either model is replaced
            // or everything is rebound, but only when an alert model is present.
            statusModel.reloadAlert();
        }
        if ((dirtyFlags & 0x20202L) != 0) {
            // Root visibility is applied only when its own bit, a new alert model or a full rebind
            // calls for it, using the value settled above.
            this.rootLayout.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x20021L) != 0) {
            // this.middleImage is the view; the bare name is the local drawable read from the
            // drawable model.
            this.middleImage.setImageDrawable(middleImage);
        }

    }


    /**
     * Forwards clicks to the model set through withViewModel, so a model must be set before any
     * click arrives; executeBindings attaches the handler only when an alert model is present.
     */
    public static final class ClickHandler implements View.OnClickListener {
        private AlertViewModel2 viewModel;

        /**
         * Returns this so the model can be swapped and the same handler reused on each binding
         * pass.
         */
        public ForecastGuidanceBinding2.ClickHandler withViewModel(AlertViewModel2 viewModel) {
            this.viewModel = viewModel;
            return this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onAlertClick(view);
        }
    }


}
