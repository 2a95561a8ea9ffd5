/*
 * Binds two offer cards to a pair of products and a view model. Text and visibility come from each
 * product's article and subtitle, while the selected-card background and check icon come from the
 * view model's UI state flow. Setters only set dirty bits and request a rebind, and a state flow
 * emission sets bit 2 through onFieldChange. executeBindings computes its values in three blocks:
 * second product, then selection, then first product. This order matters because the first card's
 * selection test reuses the selected position read in the middle block. Tapping a card hands that
 * card's product to the view model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import app.listeners.PositionClickListener;
import app.galrerio.onboarding.GalreRioViewBindings;
import app.binding.BindingTags;
import com.fenlerix.android.R;
import com.fenlerix.android.mobile.models.onboarding.products.DefaultArticle;
import com.fenlerix.android.mobile.models.onboarding.products.HighlightedArticle;
import com.fenlerix.android.mobile.models.onboarding.products.Product;
import com.fenlerix.android.mobile.models.onboarding.products.Subtitle;
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel;
import ui.drawable.DrawableResources;

public final class GalreRioBinding7 extends GalreRioBinding6 implements PositionClickListener.ClickCallback {

    /**
     * Maps layout ids of views that have no binding expressions to slots 17 to 20 so mapBindings
     * can fill them. The constructor itself reads only slots 0 to 16.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ImageView secondOfferSelectedIcon;
    private final ImageView firstOfferSelectedIcon;
    /**
     * Bits: 1 theme object, 2 UI state flow, 4 second product, 8 view model, 16 first product, 32
     * full rebind.
     */
    private long dirtyFlags;

    /**
     * Listener id 1 belongs to the first card and 2 to the second, and onItemClick uses the id to
     * pick which product to select.
     */
    private final PositionClickListener firstOfferClickListener = new PositionClickListener(this, 1);
    private final PositionClickListener secondOfferClickListener = new PositionClickListener(this, 2);

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.first_offer_subtitles_section, 17);
        sViewsWithIds.put(R.id.first_offer_subtitle_part1, 18);
        sViewsWithIds.put(R.id.second_offer_subtitles_section, 19);
        sViewsWithIds.put(R.id.second_offer_subtitle_section_1, 20);
    }

    public GalreRioBinding7(DataBindingComponent dataBindingComponent, View view) {
        // The 21 slots are the 17 views the constructor casts plus the four id-only views from
        // sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 21, null, sViewsWithIds));
    }

    private GalreRioBinding7(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[7],
                (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[3],
                (AppCompatTextView) objArr[11], (ConstraintLayout) objArr[1], (ConstraintLayout) objArr[9],
                (AppCompatTextView) objArr[8], (AppCompatTextView) objArr[14], (AppCompatTextView) objArr[15],
                (AppCompatTextView) objArr[16], (AppCompatTextView) objArr[12], (AppCompatTextView) objArr[13]);
        this.dirtyFlags = -1L;
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.primaryPriceText.setTag(null);
        this.primaryPriceOldText.setTag(null);
        this.primaryDescriptionText.setTag(null);
        this.primaryFooterText.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.secondOfferSelectedIcon = (ImageView) objArr[10];
        this.secondOfferSelectedIcon.setTag(null);
        this.firstOfferSelectedIcon = (ImageView) objArr[2];
        this.firstOfferSelectedIcon.setTag(null);
        this.primaryLayout.setTag(null);
        this.secondaryLayout.setTag(null);
        this.secondaryPriceText.setTag(null);
        this.secondaryPriceOldText.setTag(null);
        this.secondaryDescriptionText.setTag(null);
        this.secondaryFooterText.setTag(null);
        this.primaryButtonText.setTag(null);
        this.secondaryButtonText.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 alone gives a full refresh because every mask tested in executeBindings contains
            // 32.
            this.dirtyFlags = 32L;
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
        if (678 == variableId) {
            setSecondaryProduct((Product) obj);
        } else if (991 == variableId) {
            setViewModel((GalreRioViewModel) obj);
        } else if (677 == variableId) {
            setPrimaryProduct((Product) obj);
        } else {
            if (956 != variableId) {
                return false;
            }
            // The theme variable is accepted but not bound to any view of this layout.
            MapThemeResources theme = (MapThemeResources) obj;
        }
        return true;
    }

    @Override
    public void setSecondaryProduct(Product product) {
        // Products are not registered as observables, so changes inside a product object are not
        // picked up. Only a call to this setter marks bit 4.
        this.secondaryProduct = product;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(678);
        requestRebind();
    }

    @Override
    public void setPrimaryProduct(Product product) {
        this.primaryProduct = product;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(677);
        requestRebind();
    }

    @Override
    public void setViewModel(GalreRioViewModel viewModel) {
        // The view model itself is not registered. Its UI state flow is registered during
        // executeBindings, and bit 8 makes the next pass point that registration at the new view
        // model's flow.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(991);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0 is the theme and 1 the state flow registered in executeBindings. Only a
        // whole-object change (fieldId 0) marks a bit.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow) obj, fieldId);
        }
        return onChangeTheme((MapThemeResources) obj, fieldId);
    }

    private boolean onChangeTheme(MapThemeResources theme, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow state, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void onItemClick(int sourceId) {
        // Values are read at click time. When a view model is present, the product is passed even
        // if it is null. When there is no view model, the click is dropped.
        if (sourceId == 1) {
            GalreRioViewModel viewModel = this.viewModel;
            Product offer = this.primaryProduct;
            if (viewModel != null) {
                viewModel.selectProduct(offer);
            }
        } else if (sourceId == 2) {
            Product offer = this.secondaryProduct;
            GalreRioViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.selectProduct(offer);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and clear under the lock so that changes arriving mid-pass set bits for the
            // next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Product secondProduct = this.secondaryProduct;
        GalreRioViewModel viewModel = this.viewModel;
        Product firstProduct = this.primaryProduct;
        // Initialized up front because, when the first product's subtitle is null, the branch
        // below leaves it unassigned, so it stays null.
        String firstPart4 = null;

        int secondHighlightVisibility;
        String secondPart3;
        String secondPart2;
        int secondPart3Visibility;
        int secondPart4Visibility;
        int secondPosition;
        String secondPart4;
        int secondContainerVisibility;
        // Mask 46 covers the second product, view model, state and full rebind, since the second
        // card's position feeds its selection test whenever any of these change. Its
        // article-derived values (mask 36) depend only on the product itself.
        if ((dirty & 46) != 0) {
            if ((dirty & 36) != 0) {
                boolean secondProductMissing = secondProduct == null;
                dirty |= secondProductMissing ? 33554432L : 16777216L;
                DefaultArticle article = secondProduct != null ? secondProduct.getArticle() : null;
                // A missing product hides the whole second card (8 is View.GONE, 0 is
                // View.VISIBLE). The null checks cascade, so a missing article or subtitle yields
                // null parts and hides the part 3, part 4 and highlight views.
                secondContainerVisibility = secondProductMissing ? 8 : 0;
                HighlightedArticle highlight;
                Subtitle subtitle;
                if (article != null) {
                    highlight = article.getHighlight();
                    subtitle = article.getSubtitle();
                } else {
                    subtitle = null;
                    highlight = null;
                }
                boolean highlightMissing = highlight == null;
                dirty |= highlightMissing ? 8192L : 4096L;
                if (subtitle != null) {
                    secondPart3 = subtitle.getPart3();
                    secondPart2 = subtitle.getPart2();
                    secondPart4 = subtitle.getPart4();
                } else {
                    secondPart4 = null;
                    secondPart3 = null;
                    secondPart2 = null;
                }
                secondHighlightVisibility = highlightMissing ? 8 : 0;
                boolean part3Missing = secondPart3 == null;
                boolean part4Missing = secondPart4 == null;
                dirty |= part3Missing ? 131072L : 65536L;
                dirty |= part4Missing ? 536870912L : 268435456L;
                secondPart3Visibility = part3Missing ? 8 : 0;
                secondPart4Visibility = part4Missing ? 8 : 0;
            } else {
                secondPart4 = null;
                secondPart3 = null;
                secondPart2 = null;
                secondContainerVisibility = 0;
                secondHighlightVisibility = 0;
                secondPart3Visibility = 0;
                secondPart4Visibility = 0;
            }
            // Position defaults to 0 when there is no second product, which matches an unset
            // selection that also reads as 0.
            secondPosition = secondProduct != null ? secondProduct.getPosition() : 0;
        } else {
            secondPart4 = null;
            secondPart3 = null;
            secondPart2 = null;
            secondContainerVisibility = 0;
            secondPosition = 0;
            secondHighlightVisibility = 0;
            secondPart3Visibility = 0;
            secondPart4Visibility = 0;
        }

        int selectedPosition;
        int secondSelectedIconVisibility;
        Drawable secondBackground;
        String secondDescription;
        String secondTitle;
        if ((dirty & 62) != 0) {
            // Title and suffix text depend only on the product and the view model (mask 44), so a
            // state emission alone skips these calls.
            if ((dirty & 44) != 0 && viewModel != null) {
                secondTitle = viewModel.getSubtitleText(secondProduct);
                secondDescription = viewModel.getSubtitleSuffix(secondProduct);
            } else {
                secondTitle = null;
                secondDescription = null;
            }
            kotlinx.coroutines.flow.StateFlow<GalreRioViewModel.GalreRioUIState> state =
                    viewModel != null ? viewModel.getUiState() : null;
            // Registering on each pass points slot 1 at the current view model's flow, so its next
            // emission sets bit 2 through onChangeViewModelState and triggers a rebind.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, state);
            GalreRioViewModel.GalreRioUIState stateValue = state != null ? state.getValue() : null;
            // safeUnbox turns a missing state or a missing offerToSelect into 0. Example: with
            // offerToSelect 2 and the second product at position 2, the second card gets the
            // selected background and a visible check icon (0). A first card at position 1 gets
            // the plain background and a GONE icon (8).
            selectedPosition = safeUnbox(stateValue != null ? stateValue.getOfferToSelect() : null);
            if ((dirty & 46) != 0) {
                boolean secondSelected = selectedPosition == secondPosition;
                dirty |= secondSelected ? 32768L | 134217728L : 16384L | 67108864L;
                secondBackground = DrawableResources.loadDrawable(this.secondaryLayout.getContext(),
                        secondSelected ? R.drawable.try_and_buy_selected_offer_bg : R.drawable.try_and_buy_offer_bg);
                secondSelectedIconVisibility = secondSelected ? 0 : 8;
            } else {
                secondBackground = null;
                secondSelectedIconVisibility = 0;
            }
        } else {
            secondTitle = null;
            secondDescription = null;
            selectedPosition = 0;
            secondBackground = null;
            secondSelectedIconVisibility = 0;
        }

        String firstDescription;
        Drawable firstBackground;
        int firstContainerVisibility;
        String firstTitle;
        int firstSelectedIconVisibility;
        String firstPart3;
        String firstPart2;
        int firstPart4Visibility;
        int firstHighlightVisibility;
        int firstPart3Visibility;
        if ((dirty & 58) != 0) {
            // Mask 56 is the first product, view model or full rebind. The selection part below
            // runs under 58 because it must also react to state emissions (bit 2).
            if ((dirty & 56) != 0 && viewModel != null) {
                firstTitle = viewModel.getSubtitleText(firstProduct);
                firstDescription = viewModel.getSubtitleSuffix(firstProduct);
            } else {
                firstDescription = null;
                firstTitle = null;
            }
            // A null first product compares as position 0, the same default as the second card, so
            // with selection 0 a missing product counts as selected.
            boolean firstSelected = selectedPosition == (firstProduct != null ? firstProduct.getPosition() : 0);
            dirty |= firstSelected ? 128L | 2097152L : 64L | 1048576L;
            firstSelectedIconVisibility = firstSelected ? 0 : 8;
            firstBackground = DrawableResources.loadDrawable(this.primaryLayout.getContext(),
                    firstSelected ? R.drawable.try_and_buy_selected_offer_bg : R.drawable.try_and_buy_offer_bg);
            // Mask 48 (first product or full rebind) gates the article-derived values, mirroring
            // the second card's mask 36.
            if ((dirty & 48) != 0) {
                boolean firstProductMissing = firstProduct == null;
                dirty |= firstProductMissing ? 2048L : 1024L;
                DefaultArticle article = firstProduct != null ? firstProduct.getArticle() : null;
                firstContainerVisibility = firstProductMissing ? 8 : 0;
                Subtitle subtitle;
                HighlightedArticle highlight;
                if (article != null) {
                    subtitle = article.getSubtitle();
                    highlight = article.getHighlight();
                } else {
                    highlight = null;
                    subtitle = null;
                }
                if (subtitle != null) {
                    firstPart2 = subtitle.getPart2();
                    firstPart4 = subtitle.getPart4();
                    firstPart3 = subtitle.getPart3();
                } else {
                    firstPart3 = null;
                    firstPart2 = null;
                }
                boolean highlightMissing = highlight == null;
                dirty |= highlightMissing ? 524288L : 262144L;
                boolean part4Missing = firstPart4 == null;
                boolean part3Missing = firstPart3 == null;
                firstHighlightVisibility = highlightMissing ? 8 : 0;
                dirty |= part4Missing ? 8388608L : 4194304L;
                dirty |= part3Missing ? 512L : 256L;
                firstPart4Visibility = part4Missing ? 8 : 0;
                firstPart3Visibility = part3Missing ? 8 : 0;
            } else {
                firstPart4 = null;
                firstPart3 = null;
                firstContainerVisibility = 0;
                firstPart3Visibility = 0;
                firstHighlightVisibility = 0;
                firstPart2 = null;
                firstPart4Visibility = 0;
            }
        } else {
            firstBackground = null;
            firstDescription = null;
            firstTitle = null;
            firstSelectedIconVisibility = 0;
            firstPart4 = null;
            firstPart3 = null;
            firstContainerVisibility = 0;
            firstPart3Visibility = 0;
            firstHighlightVisibility = 0;
            firstPart2 = null;
            firstPart4Visibility = 0;
        }

        // title and subtitle show the view model's text and suffix for the first product.
        if ((dirty & 56) != 0) {
            TextViewBinding.setTextIfChanged(this.title, firstTitle);
            TextViewBinding.setTextIfChanged(this.subtitle, firstDescription);
        }
        // Everything here depends only on the first product. Its parts 3, 4 and 2 fill
        // primaryPriceText, primaryPriceOldText and secondaryPriceText. The highlight view's
        // visibility and content come from the same product, and a null product hides
        // primaryLayout.
        if ((dirty & 48) != 0) {
            TextViewBinding.setTextIfChanged(this.primaryPriceText, firstPart3);
            this.primaryPriceText.setVisibility(firstPart3Visibility);
            TextViewBinding.setTextIfChanged(this.primaryPriceOldText, firstPart4);
            this.primaryPriceOldText.setVisibility(firstPart4Visibility);
            this.primaryDescriptionText.setVisibility(firstHighlightVisibility);
            GalreRioViewBindings.bindHighlight(this.primaryDescriptionText, firstProduct);
            this.primaryLayout.setVisibility(firstContainerVisibility);
            TextViewBinding.setTextIfChanged(this.secondaryPriceText, firstPart2);
        }
        // This group depends only on the second product. primaryFooterText shows its highlight and
        // secondaryFooterText its part 2, while the two button text views show its parts 3 and 4,
        // each hidden when that part is null.
        if ((dirty & 36) != 0) {
            this.primaryFooterText.setVisibility(secondHighlightVisibility);
            GalreRioViewBindings.bindHighlight(this.primaryFooterText, secondProduct);
            this.secondaryLayout.setVisibility(secondContainerVisibility);
            TextViewBinding.setTextIfChanged(this.secondaryFooterText, secondPart2);
            TextViewBinding.setTextIfChanged(this.primaryButtonText, secondPart3);
            this.primaryButtonText.setVisibility(secondPart3Visibility);
            TextViewBinding.setTextIfChanged(this.secondaryButtonText, secondPart4);
            this.secondaryButtonText.setVisibility(secondPart4Visibility);
        }
        // Selection visuals are applied under the same masks their values were computed under: 46
        // for the second card and 58 for the first.
        if ((dirty & 46) != 0) {
            this.secondOfferSelectedIcon.setVisibility(secondSelectedIconVisibility);
            this.secondaryLayout.setBackground(secondBackground);
        }
        if ((dirty & 58) != 0) {
            this.firstOfferSelectedIcon.setVisibility(firstSelectedIconVisibility);
            this.primaryLayout.setBackground(firstBackground);
        }
        // Listeners are set only on a full rebind, since they look up the view model and products
        // when tapped.
        if ((dirty & 32) != 0) {
            this.primaryLayout.setOnClickListener(this.firstOfferClickListener);
            this.secondaryLayout.setOnClickListener(this.secondOfferClickListener);
        }
        // secondaryPriceOldText and secondaryDescriptionText show the view model's text and suffix
        // for the second product.
        if ((dirty & 44) != 0) {
            TextViewBinding.setTextIfChanged(this.secondaryPriceOldText, secondTitle);
            TextViewBinding.setTextIfChanged(this.secondaryDescriptionText, secondDescription);
        }
    }
}
