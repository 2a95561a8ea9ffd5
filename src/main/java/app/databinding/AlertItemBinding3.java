/*
 * Binds a layout of fourteen views to two observables, a MapThemeResources theme and a
 * DialogViewModel, and to the three DialogButtonState objects that the view model returns for its
 * validate, close and retry buttons. Property changes arrive in onFieldChange, which turns each
 * pair of observable slot and property id into one bit of dirtyFlags. The two setters and
 * invalidateAll also set bits there. executeBindings later copies and clears those bits under the
 * object lock, recomputes only the values whose masks meet them, and pushes the results into the
 * views. Clicks on contentFrame and on the three buttons come back through PositionClickListener
 * ids 1 to 4 to onItemClick, which forwards them to whichever view model is current at click time.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import com.fenlerix.android.R;
import com.fenlerix.android.view.RoundImageView;
import com.fenlerix.android.view.TextImageButton;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import app.dialog.DialogButtonState;
import app.dialog.DialogSounds;
import app.dialog.DialogViewModel;
import app.dialog.icons.DialogIcons;
import app.listeners.PositionClickListener;
import app.binding.BindingTags;
import app.sos.theme.RatingBarBinder;
import app.ui.listeners.TextViewUtils;
import app.util2.ConditionalDrawableBuilder;
import app.util2.ConditionalTextBuilder;
import com.fenlerix.android.jump.utils.theme.StateListDrawableBuilder;
import java.util.function.Supplier;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

/**
 * Implements PositionClickListener.ClickCallback so the four listeners built in the constructor
 * can report their id to onItemClick. The view fields (titleView, connectButton and so on) and the
 * navigationItem and welcomePresenter variables are inherited from BaseFragmentBinding, which
 * receives the views through the super call.
 */
public final class AlertItemBinding3 extends BaseFragmentBinding implements PositionClickListener.ClickCallback {

    // Bit sets of the bindings that still have to be refreshed.
    private long dirtyFlags;
    /**
     * Written only by the constructor (-1), invalidateAll (0) and executeBindings (0). Because
     * invalidateAll runs before any rebind is requested, executeBindings' copy of this word starts
     * every pass at zero and carries only the markers that the pass itself derives.
     */
    private long dirtyFlagsExtra;
    /**
     * views[1] of the mapped array. It is kept in this class instead of the base class, and
     * executeBindings gives it the theme's dialog background drawable.
     */
    private final LinearLayout buttonContainer;
    /**
     * Id 2, attached to connectButton. onItemClick routes it to getValidateButton().runAction().
     */
    private final PositionClickListener firstButtonCallback;
    /**
     * Id 1, attached to contentFrame (views[0]). onItemClick routes it to onOutsideClick on the
     * view model.
     */
    private final PositionClickListener onClickCallback;

    /**
     * Id 3, attached to offerButton. onItemClick routes it to getCloseButton().runAction().
     */
    private final PositionClickListener secondButtonCallback;
    /**
     * views[7]. It shows the view model's getSubtitle text in the theme's LoginErrorColor. When
     * hidden it is set INVISIBLE (4) rather than GONE, so it keeps its space in the layout.
     */
    private final TextView subtitleView2;
    /**
     * Id 4, attached to cancelButton. onItemClick routes it to getRetryButton().runAction().
     */
    private final PositionClickListener thirdButtonCallback;

    /**
     * Collects the 14 bound views of the inflated layout with mapBindings, passing no include
     * layouts and no id-only views, and hands the resulting array to the private constructor.
     */
    public AlertItemBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, null));
    }

    /**
     * The array index decides which field gets which view: 0 contentFrame, 1 buttonContainer, 2
     * roundImage, 3 subtitleView, 4 titleView, 5 loadingBar, 6 ratingBar, 7 subtitleView2, 8
     * buttonRow, 9 connectButton, 10 topDivider, 11 offerButton, 12 bottomDivider, 13
     * cancelButton. Each cast throws ClassCastException if the layout puts a different view type
     * at that index.
     */
    private AlertItemBinding3(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (TextView) views[4], (TextImageButton) views[9], (TextImageButton) views[11], (TextImageButton) views[13], (ProgressBar) views[5], (TextView) views[3], (FrameLayout) views[0], (LinearLayout) views[8], (View) views[10], (View) views[12], (RoundImageView) views[2], (RatingBar) views[6]);

        // Marks every bit as pending while the object is being built, so hasPendingBindings
        // reports true until invalidateAll, at the end, replaces both words.
        this.dirtyFlags = -1L;
        this.dirtyFlagsExtra = -1L;

        // Clears the plain tag of each mapped view. The root view's keyed tag set below is
        // separate from these plain tags and is not affected by them.
        this.titleView.setTag(null);
        this.connectButton.setTag(null);
        this.offerButton.setTag(null);
        this.cancelButton.setTag(null);
        this.loadingBar.setTag(null);
        this.subtitleView.setTag(null);
        this.contentFrame.setTag(null);
        this.buttonRow.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.roundImage.setTag(null);
        this.buttonContainer = (LinearLayout) views[1];
        this.buttonContainer.setTag(null);
        this.subtitleView2 = (TextView) views[7];
        this.subtitleView2.setTag(null);
        this.ratingBar.setTag(null);

        // Stores this binding on the root view under the keyed tag BindingTags.dataBinding,
        // separate from the plain tag cleared above.
        view.setTag(BindingTags.dataBinding, this);

        // The numbers passed here are the sourceId values onItemClick switches on. The listeners
        // are not attached to any view yet; that happens in executeBindings when bit 56 is dirty.
        this.onClickCallback = new PositionClickListener(this, 1);
        this.firstButtonCallback = new PositionClickListener(this, 2);
        this.thirdButtonCallback = new PositionClickListener(this, 4);
        this.secondButtonCallback = new PositionClickListener(this, 3);
        // Must stay last. It replaces the -1 words with the single full-rebind bit and requests
        // the first pass, and that pass attaches the four callbacks, so they have to exist by
        // then.
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        // Slot 4, the view model. Its 17 ordinary property ids map in order to
                        // bits 39 to 55, from 205 at 549755813888 up to 285 at 36028797018963968.
                        // Ids 616, 617 and 675 instead reuse bits 2, 0 and 1.
                        DialogViewModel dialogViewModel = (DialogViewModel) object;
                        // A whole-object change sets bit 4, which every value derived from the
                        // view model tests.
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 16;
                            }
                            return true;
                        } else if (fieldId == 205) {
                            synchronized (this) {
                                this.dirtyFlags |= 549755813888L;
                            }
                            return true;
                        } else if (fieldId == 1029) {
                            synchronized (this) {
                                this.dirtyFlags |= 1099511627776L;
                            }
                            return true;
                        } else if (fieldId == 148) {
                            synchronized (this) {
                                this.dirtyFlags |= 2199023255552L;
                            }
                            return true;
                        } else if (fieldId == 998) {
                            synchronized (this) {
                                this.dirtyFlags |= 4398046511104L;
                            }
                            return true;
                        } else if (fieldId == 962) {
                            synchronized (this) {
                                this.dirtyFlags |= 8796093022208L;
                            }
                            return true;
                        } else if (fieldId == 963) {
                            synchronized (this) {
                                this.dirtyFlags |= 17592186044416L;
                            }
                            return true;
                        } else if (fieldId == 898) {
                            synchronized (this) {
                                this.dirtyFlags |= 35184372088832L;
                            }
                            return true;
                        } else if (fieldId == 579) {
                            synchronized (this) {
                                this.dirtyFlags |= 70368744177664L;
                            }
                            return true;
                        } else if (fieldId == 954) {
                            synchronized (this) {
                                this.dirtyFlags |= 140737488355328L;
                            }
                            return true;
                        } else if (fieldId == 894) {
                            synchronized (this) {
                                this.dirtyFlags |= 281474976710656L;
                            }
                            return true;
                        } else if (fieldId == 943) {
                            synchronized (this) {
                                this.dirtyFlags |= 562949953421312L;
                            }
                            return true;
                        } else if (fieldId == 699) {
                            synchronized (this) {
                                this.dirtyFlags |= 1125899906842624L;
                            }
                            return true;
                        } else if (fieldId == 1040) {
                            synchronized (this) {
                                this.dirtyFlags |= 2251799813685248L;
                            }
                            return true;
                        } else if (fieldId == 1041) {
                            synchronized (this) {
                                this.dirtyFlags |= 4503599627370496L;
                            }
                            return true;
                        } else if (fieldId == 890) {
                            synchronized (this) {
                                this.dirtyFlags |= 9007199254740992L;
                            }
                            return true;
                        } else if (fieldId == 848) {
                            synchronized (this) {
                                this.dirtyFlags |= 18014398509481984L;
                            }
                            return true;
                        } else if (fieldId == 285) {
                            synchronized (this) {
                                this.dirtyFlags |= 36028797018963968L;
                            }
                            return true;
                        } else if (fieldId == 616) {
                            synchronized (this) {
                                this.dirtyFlags |= 4;
                            }
                            return true;
                        } else if (fieldId == 617) {
                            synchronized (this) {
                                this.dirtyFlags |= 1;
                            }
                            return true;
                        } else if (fieldId != 675) {
                            return false;
                        } else {
                            synchronized (this) {
                                this.dirtyFlags |= 2;
                            }
                            return true;
                        }
                    } else {
                        // Slot 3, the theme. A whole-object change is bit 3. Its 19 property ids
                        // map in order to bits 20 to 38, from 198 at 1048576 up to 199 at
                        // 274877906944.
                        MapThemeResources mapThemeResources = (MapThemeResources) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 8;
                            }
                            return true;
                        } else if (fieldId == 198) {
                            synchronized (this) {
                                this.dirtyFlags |= 1048576;
                            }
                            return true;
                        } else if (fieldId == 185) {
                            synchronized (this) {
                                this.dirtyFlags |= 2097152;
                            }
                            return true;
                        } else if (fieldId == 204) {
                            synchronized (this) {
                                this.dirtyFlags |= 4194304;
                            }
                            return true;
                        } else if (fieldId == 703) {
                            synchronized (this) {
                                this.dirtyFlags |= 8388608;
                            }
                            return true;
                        } else if (fieldId == 186) {
                            synchronized (this) {
                                this.dirtyFlags |= 16777216;
                            }
                            return true;
                        } else if (fieldId == 188) {
                            synchronized (this) {
                                this.dirtyFlags |= 33554432;
                            }
                            return true;
                        } else if (fieldId == 202) {
                            synchronized (this) {
                                this.dirtyFlags |= 67108864;
                            }
                            return true;
                        } else if (fieldId == 195) {
                            synchronized (this) {
                                this.dirtyFlags |= 134217728;
                            }
                            return true;
                        } else if (fieldId == 194) {
                            synchronized (this) {
                                this.dirtyFlags |= 268435456;
                            }
                            return true;
                        } else if (fieldId == 201) {
                            synchronized (this) {
                                this.dirtyFlags |= 536870912;
                            }
                            return true;
                        } else if (fieldId == 191) {
                            synchronized (this) {
                                this.dirtyFlags |= 1073741824;
                            }
                            return true;
                        } else if (fieldId == 189) {
                            synchronized (this) {
                                this.dirtyFlags |= 2147483648L;
                            }
                            return true;
                        } else if (fieldId == 193) {
                            synchronized (this) {
                                this.dirtyFlags |= 4294967296L;
                            }
                            return true;
                        } else if (fieldId == 203) {
                            synchronized (this) {
                                this.dirtyFlags |= 8589934592L;
                            }
                            return true;
                        } else if (fieldId == 197) {
                            synchronized (this) {
                                this.dirtyFlags |= 17179869184L;
                            }
                            return true;
                        } else if (fieldId == 196) {
                            synchronized (this) {
                                this.dirtyFlags |= 34359738368L;
                            }
                            return true;
                        } else if (fieldId == 192) {
                            synchronized (this) {
                                this.dirtyFlags |= 68719476736L;
                            }
                            return true;
                        } else if (fieldId == 200) {
                            synchronized (this) {
                                this.dirtyFlags |= 137438953472L;
                            }
                            return true;
                        } else if (fieldId != 199) {
                            return false;
                        } else {
                            synchronized (this) {
                                this.dirtyFlags |= 274877906944L;
                            }
                            return true;
                        }
                    }
                } else {
                    // Slot 2, the validate button shown on connectButton. Replacing it sets bit 2.
                    // Properties 215, 214, 209 and 109 set bits 15 to 18, which only the label
                    // mask tests. Property 105 sets bit 19, which only the visibility mask tests.
                    DialogButtonState dialogButtonState = (DialogButtonState) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 4;
                        }
                        return true;
                    } else if (fieldId == 215) {
                        synchronized (this) {
                            this.dirtyFlags |= 32768;
                        }
                        return true;
                    } else if (fieldId == 214) {
                        synchronized (this) {
                            this.dirtyFlags |= 65536;
                        }
                        return true;
                    } else if (fieldId == 209) {
                        synchronized (this) {
                            this.dirtyFlags |= 131072;
                        }
                        return true;
                    } else if (fieldId == 109) {
                        synchronized (this) {
                            this.dirtyFlags |= 262144;
                        }
                        return true;
                    } else if (fieldId != 105) {
                        return false;
                    } else {
                        synchronized (this) {
                            this.dirtyFlags |= 524288;
                        }
                        return true;
                    }
                }
            } else {
                // Slot 1, the retry button shown on cancelButton. Replacing it sets bit 1.
                // Properties 215, 214, 209 and 109 set bits 10 to 13 for the label, and 105 sets
                // bit 14 for the visibility.
                DialogButtonState dialogButtonState2 = (DialogButtonState) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                } else if (fieldId == 215) {
                    synchronized (this) {
                        this.dirtyFlags |= 1024;
                    }
                    return true;
                } else if (fieldId == 214) {
                    synchronized (this) {
                        this.dirtyFlags |= 2048;
                    }
                    return true;
                } else if (fieldId == 209) {
                    synchronized (this) {
                        this.dirtyFlags |= 4096;
                    }
                    return true;
                } else if (fieldId == 109) {
                    synchronized (this) {
                        this.dirtyFlags |= 8192;
                    }
                    return true;
                } else if (fieldId != 105) {
                    return false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 16384;
                    }
                    return true;
                }
            }
        } else {
            // Slot 0, the close button shown on offerButton. Replacing it sets bit 0. Properties
            // 215, 214, 209 and 109 set bits 5 to 8 for the label, and 105 sets bit 9 for the
            // visibility.
            DialogButtonState dialogButtonState3 = (DialogButtonState) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            } else if (fieldId == 215) {
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            } else if (fieldId == 214) {
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            } else if (fieldId == 209) {
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            } else if (fieldId == 109) {
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            } else if (fieldId != 105) {
                return false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 512;
                }
                return true;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (956 == variableId) {
            setNavigationItem((MapThemeResources) value);
        } else if (1026 != variableId) {
            return false;
        } else {
            setPresenter((DialogViewModel) value);
        }
        return true;
    }

    @Override
    public final void setNavigationItem(MapThemeResources mapThemeResources) {
        updateRegistration(3, mapThemeResources);
        this.navigationItem = mapThemeResources;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public final void setPresenter(DialogViewModel dialogViewModel) {
        // Moves slot 4 to the new view model and marks bit 4. The three button slots are not moved
        // here; they follow the new view model during executeBindings, when its button getters are
        // called. Observers then hear property 1026 and a rebind is scheduled.
        updateRegistration(4, dialogViewModel);
        this.welcomePresenter = dialogViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(1026);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long flags;
        long extraFlags;
        // The copy and clear share the lock with the setters and onFieldChange. A change that
        // arrives while the views are being updated therefore sets its bit again for the next pass
        // instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            extraFlags = this.dirtyFlagsExtra;
            this.dirtyFlagsExtra = 0L;
        }
        // Each variable is read once; the whole pass works from these locals even if a setter
        // replaces the fields while it runs.
        MapThemeResources mapThemeResources = this.navigationItem;
        DialogViewModel dialogViewModel = this.welcomePresenter;
        Drawable buttonRowBackground;
        int positivePressedColor;
        int positiveTextColor;
        Drawable containerBackground;
        int overlayColor;
        Supplier<Drawable> withFirstDividerSource;
        int errorColor;
        int neutralPressedColor;
        int neutralTextColor;
        int negativePressedColor;
        int negativeTextColor;
        Supplier<Drawable> withBothDividersSource;
        Supplier<Drawable> withSecondDividerSource;
        ConditionalDrawableBuilder secondButtonBackgroundBuilder;
        int textColor;
        int separatorColor;
        // Each theme color is read only when its own mask meets the flags and the theme is
        // non-null; otherwise it stays 0. A 0 color is still applied when its mask meets, so a
        // null theme gives transparent text and transparent color backgrounds.
        if ((0x1c002eff9f00018L & flags) != 0L) {
            // The neutral text and pressed colors go to offerButton, the negative pair to
            // connectButton, and the positive pair to cancelButton.
            neutralTextColor = (flags & 0x100000400000008L) != 0L && mapThemeResources != null
                    ? mapThemeResources.getColor(R.color.DialogNeutralButtonTextColor) : 0;
            negativePressedColor = (flags & 0x100000010000008L) != 0L && mapThemeResources != null
                    ? mapThemeResources.getColor(R.color.DialogNegativeButtonPressedTextColor) : 0;
            // LoginErrorColor is used only for subtitleView2's text.
            errorColor = (flags & 0x100000000800008L) != 0L && mapThemeResources != null
                    ? mapThemeResources.getColor(R.color.LoginErrorColor) : 0;
            neutralPressedColor = (flags & 0x100000800000008L) != 0L && mapThemeResources != null
                    ? mapThemeResources.getColor(R.color.DialogNeutralButtonPressedTextColor) : 0;
            // offerButton's background candidates are prepared only when its background mask meets
            // the flags. Each supplier defers its theme call until it is invoked, and all four
            // suppliers are null without a theme.
            if ((0x1c00003c0000018L & flags) != 0L) {
                Supplier<Drawable> defaultBackgroundSource;
                if (mapThemeResources != null) {
                    // The theme's background suppliers (shrinker-merged holders) run as lambdas,
                    // as in AlertDialogBindingImpl.
                    withSecondDividerSource = mapThemeResources::getDialogBottomLeftBackground;
                    withFirstDividerSource = mapThemeResources::getDialogBottomRightBackground;
                    // Each time it is invoked, it builds a new state list of two ColorDrawables,
                    // the not-pressed and the pressed button background colors from the theme.
                    withBothDividersSource = () -> StateListDrawableBuilder.create()
                            .addState(new ColorDrawable(mapThemeResources.getColor(R.color.DialogButtonBackgroundColorNotPressed)), StateListDrawableBuilder.State.NOT_PRESSED)
                            .addState(new ColorDrawable(mapThemeResources.getColor(R.color.DialogButtonBackgroundColorPressed)), StateListDrawableBuilder.State.PRESSED)
                            .build();
                    defaultBackgroundSource = mapThemeResources::getDialogBottomCornerBackground;
                } else {
                    defaultBackgroundSource = null;
                    withSecondDividerSource = null;
                    withFirstDividerSource = null;
                    withBothDividersSource = null;
                }
                // Registers the bottom-corner supplier as the first, unconditional candidate. The
                // candidates that depend on the divider flags are added after the view-model flags
                // are known.
                secondButtonBackgroundBuilder = ConditionalDrawableBuilder.create();
                secondButtonBackgroundBuilder.ifMatches(Boolean.TRUE, defaultBackgroundSource);
            } else {
                secondButtonBackgroundBuilder = null;
                withSecondDividerSource = null;
                withFirstDividerSource = null;
                withBothDividersSource = null;
            }
            negativeTextColor = (flags & 0x100000008000008L) != 0L && mapThemeResources != null
                    ? mapThemeResources.getColor(R.color.DialogNegativeButtonTextColor) : 0;
            // DialogSeparatorColor becomes the background of both topDivider and bottomDivider.
            if ((flags & 0x100000020000008L) != 0L && mapThemeResources != null) {
                separatorColor = mapThemeResources.getColor(R.color.DialogSeparatorColor);
            } else {
                separatorColor = 0;
            }
            // DialogTextColor is shared by titleView and subtitleView.
            if ((flags & 0x100000000400008L) != 0L && mapThemeResources != null) {
                textColor = mapThemeResources.getColor(R.color.DialogTextColor);
            } else {
                textColor = 0;
            }
            if ((flags & 0x100004000000008L) != 0L && mapThemeResources != null) {
                positivePressedColor = mapThemeResources.getColor(R.color.DialogPositiveButtonPressedTextColor);
            } else {
                positivePressedColor = 0;
            }
            // DialogOverlayBackgroundColor is turned into a ColorDrawable for contentFrame's
            // background.
            if ((flags & 0x100000000100008L) != 0L && mapThemeResources != null) {
                overlayColor = mapThemeResources.getColor(R.color.DialogOverlayBackgroundColor);
            } else {
                overlayColor = 0;
            }
            // This one comes from a theme getter and not from a color resource, unlike the pressed
            // color it is paired with on cancelButton.
            positiveTextColor = (flags & 0x100002000000008L) != 0L && mapThemeResources != null
                    ? mapThemeResources.getDialogPositiveTextColor() : 0;
            // The theme's dialog background drawable for buttonContainer.
            containerBackground = (flags & 0x100000000200008L) != 0L && mapThemeResources != null
                    ? mapThemeResources.getDialogBackgroundDrawable() : null;
            // The theme's bottom button background drawable for buttonRow.
            buttonRowBackground = (flags & 0x100000001000008L) != 0L && mapThemeResources != null
                    ? mapThemeResources.getDialogBottomButtonBackground() : null;
        } else {
            textColor = 0;
            errorColor = 0;
            separatorColor = 0;
            overlayColor = 0;
            positivePressedColor = 0;
            buttonRowBackground = null;
            positiveTextColor = 0;
            containerBackground = null;
            secondButtonBackgroundBuilder = null;
            withBothDividersSource = null;
            neutralTextColor = 0;
            neutralPressedColor = 0;
            negativePressedColor = 0;
            negativeTextColor = 0;
            withFirstDividerSource = null;
            withSecondDividerSource = null;
        }
        long middleBackgroundFlag = 16384L;
        long firstDividerFlag = 4L;
        int firstButtonVisibility;
        boolean firstDividerVisible;
        DialogType dialogType;
        Drawable iconDrawable;
        CharSequence secondSubtitle;
        int subtitleVisibility;
        int firstDividerVisibility;
        int secondSubtitleVisibility;
        CharSequence subtitle;
        int secondButtonVisibility;
        boolean titleAllCaps;
        boolean roundEnabled;
        int loadingVisibility;
        int secondDividerVisibility;
        boolean soundEnabled;
        int buttonRowVisibility;
        int thirdButtonVisibility;
        CharSequence title;
        int ratingVisibility;
        boolean subtitleAllCaps;
        boolean secondDividerVisible;
        int titleVisibility;
        String firstButtonText;
        String secondButtonText;
        String thirdButtonText;
        // View-model-derived values. Every inner mask includes bit 4 (view model replaced) and bit
        // 56. A null view model gives false, null or hidden for each value.
        // The view model is read by the layout's BR ids (dialog_mobile): views 3, 4 and 7 show the
        // title, the message (getText) and the rating warning (getSubtitle, shown while isLoading);
        // the spinner follows isPending, the rating bar isCustomLayout, the first/second divider
        // hasValidateWithAlternatives/hasCloseAndRetry, the beep isVisible. Local names are older.
        if ((flags & 0x1ffff93c60fffffL) != 0L) {
            // subtitleView's visibility follows hasTitle: GONE (8) when it is false, VISIBLE (0)
            // when it is true. A null view model counts as false.
            long subtitleFlags = flags & 0x100200000000010L;
            // Starts as GONE. The divider step below switches it to VISIBLE unless the top
            // divider's own bits are dirty and hasValidateWithAlternatives is false. The branch
            // taken when the divider mask is clean sets VISIBLE outright.
            firstDividerVisibility = 8;
            if (subtitleFlags != 0L) {
                boolean subtitleShown;
                if (dialogViewModel != null) {
                    subtitleShown = dialogViewModel.hasTitle();
                } else {
                    subtitleShown = false;
                }
                if (subtitleFlags != 0L) {
                    extraFlags |= subtitleShown ? 256L : 128L;
                }
                if (!subtitleShown) {
                    subtitleVisibility = 8;
                } else {
                    subtitleVisibility = 0;
                }
            } else {
                subtitleVisibility = 0;
            }
            // subtitleView2 is shown while isLoading is true. Otherwise it becomes INVISIBLE (4),
            // not GONE, so the layout does not shift.
            long secondSubtitleFlags = flags & 0x110000000000010L;
            if (secondSubtitleFlags != 0L) {
                boolean secondSubtitleShown;
                if (dialogViewModel != null) {
                    secondSubtitleShown = dialogViewModel.isLoading();
                } else {
                    secondSubtitleShown = false;
                }
                if (secondSubtitleFlags != 0L) {
                    extraFlags |= secondSubtitleShown ? 4194304L : 2097152L;
                }
                if (!secondSubtitleShown) {
                    secondSubtitleVisibility = 4;
                } else {
                    secondSubtitleVisibility = 0;
                }
            } else {
                secondSubtitleVisibility = 0;
            }
            // subtitleView's text comes from getTitle, and is null without a view model.
            subtitle = (flags & 0x100080000000010L) != 0L && dialogViewModel != null ? dialogViewModel.getTitle() : null;
            // The close button is read whenever its label or visibility may change. Slot 0 is
            // moved to it, so property changes of the new object arrive as localFieldId 0 and the
            // previous object stops reporting here. A null button unregisters the slot.
            if ((flags & 0x1000000000003f1L) != 0L) {
                DialogButtonState secondButton = dialogViewModel != null ? dialogViewModel.getCloseButton() : null;
                updateRegistration(0, secondButton);
                if ((flags & 0x1000000000001f1L) != 0L) {
                    String buttonText;
                    boolean retry;
                    boolean close;
                    boolean ok;
                    if (secondButton != null) {
                        buttonText = secondButton.getLabel();
                        retry = secondButton.isRetryButton();
                        close = secondButton.isCloseButton();
                        ok = secondButton.isValidateButton();
                    } else {
                        close = false;
                        ok = false;
                        buttonText = null;
                        retry = false;
                    }
                    // The label candidates are offered in order: the button's own label with no
                    // condition, then the close, retry and ok strings, each only when
                    // isCloseButton, isRetryButton or isValidateButton is true.
                    // ConditionalTextBuilder.getText decides which candidate the button shows. The
                    // strings are loaded from offerButton's resources.
                    ConditionalTextBuilder textBuilder = ConditionalTextBuilder.create();
                    textBuilder.ifMatches(Boolean.TRUE, buttonText);
                    textBuilder.ifMatches(close, this.offerButton.getResources().getString(R.string.close));
                    textBuilder.ifMatches(retry, this.offerButton.getResources().getString(R.string.retry));
                    textBuilder.ifMatches(ok, this.offerButton.getResources().getString(R.string.ok));
                    secondButtonText = textBuilder.getText();
                } else {
                    secondButtonText = null;
                }
                // offerButton is GONE unless a close button exists and its isConfigured returns
                // true.
                long secondVisibleFlags = flags & 0x100000000000211L;
                if (secondVisibleFlags != 0L) {
                    boolean visible;
                    if (secondButton != null) {
                        visible = secondButton.isConfigured();
                    } else {
                        visible = false;
                    }
                    if (secondVisibleFlags != 0L) {
                        if (visible) {
                            extraFlags |= 1L;
                        } else {
                            flags |= 0x8000000000000000L;
                        }
                    }
                    if (!visible) {
                        secondButtonVisibility = 8;
                    } else {
                        secondButtonVisibility = 0;
                    }
                } else {
                    secondButtonVisibility = 0;
                }
            } else {
                secondButtonText = null;
                secondButtonVisibility = 0;
            }
            // titleView's all-caps setting comes from isTextAllCaps.
            if ((flags & 0x100800000000010L) != 0L && dialogViewModel != null) {
                titleAllCaps = dialogViewModel.isTextAllCaps();
            } else {
                titleAllCaps = false;
            }
            // loadingBar is VISIBLE only while isPending is true, and GONE otherwise or without a
            // view model.
            long loadingFlags = flags & 0x102000000000010L;
            if (loadingFlags != 0L) {
                boolean loading;
                if (dialogViewModel != null) {
                    loading = dialogViewModel.isPending();
                } else {
                    loading = false;
                }
                if (loadingFlags != 0L) {
                    extraFlags |= loading ? 1024L : 512L;
                }
                if (!loading) {
                    loadingVisibility = 8;
                } else {
                    loadingVisibility = 0;
                }
            } else {
                loadingVisibility = 0;
            }
            // titleView, the view at index 4, is shown only while hasText is true.
            long titleFlags = flags & 0x101000000000010L;
            if (titleFlags != 0L) {
                boolean titleShown;
                if (dialogViewModel != null) {
                    titleShown = dialogViewModel.hasText();
                } else {
                    titleShown = false;
                }
                if (titleFlags != 0L) {
                    extraFlags |= titleShown ? 65536L : 32768L;
                }
                if (!titleShown) {
                    titleVisibility = 8;
                } else {
                    titleVisibility = 0;
                }
            } else {
                titleVisibility = 0;
            }
            if ((flags & 0x100000000007c12L) != 0L) {
                // Same steps as for the close button: the retry button moves slot 1, builds
                // cancelButton's label from cancelButton's resources, and sets its visibility from
                // isConfigured.
                DialogButtonState thirdButton = dialogViewModel != null ? dialogViewModel.getRetryButton() : null;
                updateRegistration(1, thirdButton);
                if ((flags & 0x100000000003c12L) != 0L) {
                    boolean retry;
                    String buttonText;
                    boolean close;
                    boolean ok;
                    if (thirdButton != null) {
                        retry = thirdButton.isRetryButton();
                        buttonText = thirdButton.getLabel();
                        close = thirdButton.isCloseButton();
                        ok = thirdButton.isValidateButton();
                    } else {
                        retry = false;
                        buttonText = null;
                        close = false;
                        ok = false;
                    }
                    ConditionalTextBuilder textBuilder = ConditionalTextBuilder.create();
                    textBuilder.ifMatches(Boolean.TRUE, buttonText);
                    textBuilder.ifMatches(close, this.cancelButton.getResources().getString(R.string.close));
                    textBuilder.ifMatches(retry, this.cancelButton.getResources().getString(R.string.retry));
                    textBuilder.ifMatches(ok, this.cancelButton.getResources().getString(R.string.ok));
                    thirdButtonText = textBuilder.getText();
                } else {
                    thirdButtonText = null;
                }
                // cancelButton is GONE unless a retry button exists and is configured.
                long thirdVisibleFlags = 0x100000000004012L & flags;
                if (thirdVisibleFlags != 0L) {
                    boolean visible;
                    if (thirdButton != null) {
                        visible = thirdButton.isConfigured();
                    } else {
                        visible = false;
                    }
                    if (thirdVisibleFlags != 0L) {
                        flags |= visible ? 4611686018427387904L : 2305843009213693952L;
                    }
                    if (!visible) {
                        thirdButtonVisibility = 8;
                    } else {
                        thirdButtonVisibility = 0;
                    }
                } else {
                    thirdButtonVisibility = 0;
                }
            } else {
                thirdButtonText = null;
                thirdButtonVisibility = 0;
            }
            // titleView's text comes from getText.
            if ((0x100400000000010L & flags) != 0L && dialogViewModel != null) {
                title = dialogViewModel.getText();
            } else {
                title = null;
            }
            // getType is read when the type, icon or beep bits are dirty, and also when the theme
            // changes (bit 3), because the icon also depends on the theme.
            if ((flags & 0x100038000000018L) != 0L && dialogViewModel != null) {
                dialogType = dialogViewModel.getType();
            } else {
                dialogType = null;
            }
            // With a null view model, isCustomType counts as false, so rounding is enabled.
            roundEnabled = (flags & 0x100040000000010L) != 0L ? !(dialogViewModel != null ? dialogViewModel.isCustomType() : false) : false;
            // ratingBar is VISIBLE only while isCustomLayout is true.
            long ratingFlags = flags & 0x104000000000010L;
            if (ratingFlags != 0L) {
                boolean ratingShown;
                if (dialogViewModel != null) {
                    ratingShown = dialogViewModel.isCustomLayout();
                } else {
                    ratingShown = false;
                }
                if (ratingFlags != 0L) {
                    extraFlags |= ratingShown ? 262144L : 131072L;
                }
                if (!ratingShown) {
                    ratingVisibility = 8;
                } else {
                    ratingVisibility = 0;
                }
            } else {
                ratingVisibility = 0;
            }
            // hasCloseAndRetry is read whenever the bottom divider or any button background may
            // change. It feeds the bottom divider, the three button backgrounds and the fallback
            // after this block.
            if ((flags & 0x1c00013c6000018L) != 0L) {
                if (dialogViewModel != null) {
                    secondDividerVisible = dialogViewModel.hasCloseAndRetry();
                } else {
                    secondDividerVisible = false;
                }
                if ((flags & 0x140000000000010L) != 0L) {
                    flags |= secondDividerVisible ? 1152921504606846976L : 576460752303423488L;
                }
                if ((flags & 0x1c0001006000018L) != 0L) {
                    if (secondDividerVisible) {
                        extraFlags |= 0x100000L;
                    } else {
                        extraFlags |= 0x80000L;
                    }
                }
                // bottomDivider becomes GONE only when its own bits are dirty and hasCloseAndRetry
                // is false.
                if ((flags & 0x140000000000010L) != 0L && !secondDividerVisible) {
                    secondDividerVisibility = 8;
                } else {
                    secondDividerVisibility = 0;
                }
            } else {
                secondDividerVisible = false;
                secondDividerVisibility = 0;
            }
            // The beep takes two inputs: isVisible, read here, and the dialog type read above.
            soundEnabled = (flags & 0x100018000000010L) != 0L && dialogViewModel != null ? dialogViewModel.isVisible() : false;
            // buttonRow is shown only while hasButtons is true.
            long buttonRowFlags = flags & 0x120000000000010L;
            if (buttonRowFlags != 0L) {
                boolean buttonsShown;
                if (dialogViewModel != null) {
                    buttonsShown = dialogViewModel.hasButtons();
                } else {
                    buttonsShown = false;
                }
                if (buttonRowFlags != 0L) {
                    extraFlags |= buttonsShown ? 64L : 32L;
                }
                if (!buttonsShown) {
                    buttonRowVisibility = 8;
                } else {
                    buttonRowVisibility = 0;
                }
            } else {
                buttonRowVisibility = 0;
            }
            if ((flags & 0x1000000000f8014L) != 0L) {
                // The validate button follows the same steps on slot 2 and drives connectButton's
                // label, loaded from connectButton's resources, and its visibility.
                DialogButtonState firstButton = dialogViewModel != null ? dialogViewModel.getValidateButton() : null;
                updateRegistration(2, firstButton);
                if ((flags & 0x100000000078014L) != 0L) {
                    boolean close;
                    boolean ok;
                    String buttonText;
                    boolean retry;
                    if (firstButton != null) {
                        close = firstButton.isCloseButton();
                        ok = firstButton.isValidateButton();
                        buttonText = firstButton.getLabel();
                        retry = firstButton.isRetryButton();
                    } else {
                        close = false;
                        buttonText = null;
                        ok = false;
                        retry = false;
                    }
                    ConditionalTextBuilder textBuilder = ConditionalTextBuilder.create();
                    textBuilder.ifMatches(Boolean.TRUE, buttonText);
                    textBuilder.ifMatches(close, this.connectButton.getResources().getString(R.string.close));
                    textBuilder.ifMatches(retry, this.connectButton.getResources().getString(R.string.retry));
                    textBuilder.ifMatches(ok, this.connectButton.getResources().getString(R.string.ok));
                    firstButtonText = textBuilder.getText();
                } else {
                    firstButtonText = null;
                }
                // connectButton is GONE unless a validate button exists and is configured.
                long firstVisibleFlags = 0x100000000080014L & flags;
                if (firstVisibleFlags != 0L) {
                    boolean visible;
                    if (firstButton != null) {
                        visible = firstButton.isConfigured();
                    } else {
                        visible = false;
                    }
                    if (firstVisibleFlags != 0L) {
                        flags |= visible ? 288230376151711744L : 144115188075855872L;
                    }
                    if (!visible) {
                        firstButtonVisibility = 8;
                    } else {
                        firstButtonVisibility = 0;
                    }
                } else {
                    firstButtonVisibility = 0;
                }
            } else {
                firstButtonText = null;
                firstButtonVisibility = 0;
            }
            // subtitleView's all-caps setting comes from isTitleAllCaps.
            subtitleAllCaps = (0x100100000000010L & flags) != 0L && dialogViewModel != null ? dialogViewModel.isTitleAllCaps() : false;
            // DialogIcons.resolveIcon receives the type, the view model's icon (null without a
            // view model) and the theme, which may itself be null.
            iconDrawable = (0x100028000000018L & flags) != 0L
                    ? DialogIcons.resolveIcon(dialogType, dialogViewModel != null ? dialogViewModel.getIcon() : null, mapThemeResources) : null;
            // Reads the top divider's state and adds the remaining offerButton background
            // candidates.
            long dividerFlags = flags & 0x1c00003c0000018L;
            if (dividerFlags != 0L) {
                if (dialogViewModel != null) {
                    firstDividerVisible = dialogViewModel.hasValidateWithAlternatives();
                } else {
                    firstDividerVisible = false;
                }
                long firstDividerFlags = flags & 0x180000000000010L;
                if (firstDividerFlags != 0L) {
                    extraFlags |= firstDividerVisible ? 4L : 2L;
                }
                if (dividerFlags != 0L) {
                    extraFlags |= firstDividerVisible ? 16384L : 8192L;
                }
                // Adds the bottom-right supplier when hasValidateWithAlternatives is true and the
                // bottom-left supplier when hasCloseAndRetry is true. When the theme step did not
                // create the builder it is null, and nothing is added.
                if (secondButtonBackgroundBuilder != null) {
                    secondButtonBackgroundBuilder.ifMatches(firstDividerVisible, withFirstDividerSource);
                } else {
                    secondButtonBackgroundBuilder = null;
                }
                if (secondButtonBackgroundBuilder != null) {
                    secondButtonBackgroundBuilder.ifMatches(secondDividerVisible, withSecondDividerSource);
                } else {
                    secondButtonBackgroundBuilder = null;
                }
                if (firstDividerFlags == 0L || firstDividerVisible) {
                    firstDividerVisibility = 0;
                }
            } else {
                secondButtonBackgroundBuilder = null;
                firstDividerVisibility = 0;
                firstDividerVisible = false;
            }
            // subtitleView2's text comes from getSubtitle.
            secondSubtitle = (flags & 0x108000000000010L) != 0L && dialogViewModel != null ? dialogViewModel.getSubtitle() : null;
        } else {
            thirdButtonText = null;
            title = null;
            subtitleAllCaps = false;
            firstDividerVisible = false;
            secondDividerVisible = false;
            loadingVisibility = 0;
            thirdButtonVisibility = 0;
            dialogType = null;
            secondSubtitle = null;
            iconDrawable = null;
            roundEnabled = false;
            subtitleVisibility = 0;
            firstDividerVisibility = 0;
            secondSubtitleVisibility = 0;
            subtitle = null;
            ratingVisibility = 0;
            secondDividerVisibility = 0;
            soundEnabled = false;
            buttonRowVisibility = 0;
            secondButtonText = null;
            firstButtonVisibility = 0;
            firstButtonText = null;
            titleVisibility = 0;
            secondButtonBackgroundBuilder = null;
            titleAllCaps = false;
            secondButtonVisibility = 0;
        }
        // Extra bit 0x80000 is set above only when hasCloseAndRetry was read and was false. In
        // that case whether any divider is visible depends on hasValidateWithAlternatives, which
        // the divider step may have skipped, so it is read here. Example: only theme property 188
        // (bit 25) changed; the divider mask misses bit 25, but the connectButton background mask
        // below includes it and needs both flags.
        if ((extraFlags & 0x80000L) != 0L) {
            if (dialogViewModel != null) {
                firstDividerVisible = dialogViewModel.hasValidateWithAlternatives();
            }
            if ((flags & 0x180000000000010L) != 0L) {
                extraFlags |= !firstDividerVisible ? 2L : firstDividerFlag;
            }
            if ((flags & 0x1c00003c0000018L) != 0L) {
                extraFlags |= !firstDividerVisible ? 8192L : middleBackgroundFlag;
            }
        }
        // anyDividerVisible is true when either divider flag is true, and it chooses the outer
        // buttons' backgrounds. Example: hasCloseAndRetry false and hasValidateWithAlternatives
        // true give true, so connectButton gets the bottom-left background and cancelButton the
        // bottom-right one.
        boolean anyDividerVisible;
        if ((flags & 0x1c0001006000018L) != 0L) {
            if (secondDividerVisible) {
                anyDividerVisible = true;
            } else {
                anyDividerVisible = firstDividerVisible;
            }
            // For cancelButton, extra bit 0x10 asks for the bottom-right drawable and bit 8 asks
            // for the corner drawable.
            if ((flags & 0x1c0001004000018L) != 0L) {
                if (anyDividerVisible) {
                    extraFlags |= 0x10L;
                } else {
                    extraFlags |= 8L;
                }
            }
            // For connectButton, extra bit 4096 asks for the bottom-left drawable and bit 2048
            // asks for the corner drawable.
            if ((flags & 0x1c0000006000018L) != 0L) {
                extraFlags |= anyDividerVisible ? 4096L : 2048L;
            }
        } else {
            anyDividerVisible = false;
        }
        long secondBackgroundFlags = flags & 0x1c00003c0000018L;
        Drawable secondButtonBackground;
        if (secondBackgroundFlags != 0L) {
            // From here on, secondDividerVisible means that both divider flags are true. The
            // bottom divider's visibility was already computed from the original value, so it is
            // not affected.
            if (!firstDividerVisible) {
                secondDividerVisible = false;
            }
            if (secondButtonBackgroundBuilder != null) {
                // The state-list candidate applies only when both dividers are visible.
                secondButtonBackgroundBuilder.ifMatches(secondDividerVisible, withBothDividersSource);
            } else {
                secondButtonBackgroundBuilder = null;
            }
            if (secondButtonBackgroundBuilder != null) {
                // When the builder is null, offerButton's background is set to null.
                secondButtonBackground = secondButtonBackgroundBuilder.getDrawable();
            } else {
                secondButtonBackground = null;
            }
        } else {
            secondButtonBackground = null;
        }
        Drawable thirdButtonBackground;
        Drawable cornerBackground;
        Drawable firstButtonBackground;
        // Fetches only the drawables requested by the markers above: bottom-right for cancelButton
        // and bottom-left for connectButton when a divider is visible, the shared corner drawable
        // when none is. A null theme yields null for each.
        if ((extraFlags & 0x1818L) != 0L) {
            thirdButtonBackground = (extraFlags & 0x10L) != 0L && mapThemeResources != null
                    ? mapThemeResources.getDialogBottomRightBackground() : null;
            if ((extraFlags & 0x808L) != 0L && mapThemeResources != null) {
                cornerBackground = mapThemeResources.getDialogBottomCornerBackground();
            } else {
                cornerBackground = null;
            }
            firstButtonBackground = (extraFlags & 0x1000L) != 0L && mapThemeResources != null
                    ? mapThemeResources.getDialogBottomLeftBackground() : null;
        } else {
            firstButtonBackground = null;
            thirdButtonBackground = null;
            cornerBackground = null;
        }
        long thirdBackgroundFlags = flags & 0x1c0001004000018L;
        // With no divider visible, both outer buttons use the same corner drawable. Example: both
        // flags false set markers 8 and 2048, so only getDialogBottomCornerBackground is called,
        // and its result goes to cancelButton and then to connectButton.
        if (thirdBackgroundFlags != 0L) {
            if (!anyDividerVisible) {
                thirdButtonBackground = cornerBackground;
            }
        } else {
            thirdButtonBackground = null;
        }
        long firstBackgroundFlags = flags & 0x1c0000006000018L;
        if (firstBackgroundFlags != 0L) {
            if (!anyDividerVisible) {
                firstButtonBackground = cornerBackground;
            }
        } else {
            firstButtonBackground = null;
        }
        // From here each setter repeats the mask used to compute its value, so a view is touched
        // only when one of its inputs or bit 56 is dirty.
        if ((flags & 0x100400000000010L) != 0L) {
            TextViewBinding.setTextIfChanged(this.titleView, title);
        }
        // TextView.setAllCaps exists from API level 14, hence the build check. The same check
        // guards subtitleView below.
        if ((flags & 0x100800000000010L) != 0L && ViewDataBinding.getBuildSdkInt() >= 14) {
            this.titleView.setAllCaps(titleAllCaps);
        }
        if ((0x100000000400008L & flags) != 0L) {
            this.titleView.setTextColor(textColor);
            this.subtitleView.setTextColor(textColor);
        }
        if ((0x101000000000010L & flags) != 0L) {
            this.titleView.setVisibility(titleVisibility);
        }
        if (firstBackgroundFlags != 0L) {
            this.connectButton.setBackground(firstButtonBackground);
        }
        // Set up once, on the initial full rebind.
        if ((0x100000000000000L & flags) != 0L) {
            // The three buttons get their callbacks through
            // TextViewUtils.setClickListenerWithBeep. contentFrame gets the outside-click callback
            // through a plain setOnClickListener.
            TextViewUtils.setClickListenerWithBeep(this.connectButton, this.firstButtonCallback);
            TextViewUtils.setClickListenerWithBeep(this.offerButton, this.secondButtonCallback);
            TextViewUtils.setClickListenerWithBeep(this.cancelButton, this.thirdButtonCallback);
            this.contentFrame.setOnClickListener(this.onClickCallback);
        }
        if ((0x100000000078014L & flags) != 0L) {
            // The label from the validate button, or one of the close, retry or ok strings.
            this.connectButton.setText(firstButtonText);
        }
        if ((0x100000008000008L & flags) != 0L) {
            this.connectButton.setTextColor(negativeTextColor);
        }
        if ((0x100000000080014L & flags) != 0L) {
            this.connectButton.setVisibility(firstButtonVisibility);
        }
        if ((flags & 0x100000010000008L) != 0L) {
            this.connectButton.setTextColorPressed(negativePressedColor);
        }
        if (secondBackgroundFlags != 0L) {
            // Either the drawable from the builder or null, as worked out above.
            this.offerButton.setBackground(secondButtonBackground);
        }
        if ((flags & 0x1000000000001f1L) != 0L) {
            this.offerButton.setText(secondButtonText);
        }
        if ((0x100000400000008L & flags) != 0L) {
            this.offerButton.setTextColor(neutralTextColor);
        }
        if ((flags & 0x100000000000211L) != 0L) {
            this.offerButton.setVisibility(secondButtonVisibility);
        }
        if ((flags & 0x100000800000008L) != 0L) {
            this.offerButton.setTextColorPressed(neutralPressedColor);
        }
        if (thirdBackgroundFlags != 0L) {
            this.cancelButton.setBackground(thirdButtonBackground);
        }
        if ((0x100000000003c12L & flags) != 0L) {
            this.cancelButton.setText(thirdButtonText);
        }
        if ((0x100002000000008L & flags) != 0L) {
            this.cancelButton.setTextColor(positiveTextColor);
        }
        if ((0x100000000004012L & flags) != 0L) {
            this.cancelButton.setVisibility(thirdButtonVisibility);
        }
        if ((0x100004000000008L & flags) != 0L) {
            this.cancelButton.setTextColorPressed(positivePressedColor);
        }
        if ((flags & 0x102000000000010L) != 0L) {
            this.loadingBar.setVisibility(loadingVisibility);
        }
        if ((flags & 0x100080000000010L) != 0L) {
            TextViewBinding.setTextIfChanged(this.subtitleView, subtitle);
        }
        if ((0x100100000000010L & flags) != 0L && ViewDataBinding.getBuildSdkInt() >= 14) {
            this.subtitleView.setAllCaps(subtitleAllCaps);
        }
        if ((flags & 0x100200000000010L) != 0L) {
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        if ((0x100000000100008L & flags) != 0L) {
            ViewBindingAdapter.setBackground(this.contentFrame, Converters.convertColorToDrawable(overlayColor));
        }
        if ((0x100018000000010L & flags) != 0L) {
            // Called on every full rebind and whenever the view model object or its beep-related
            // properties change, so it can run more than once for the same dialog. DialogSounds
            // decides from the two arguments what is played.
            DialogSounds.playDialogBeep(soundEnabled, dialogType);
        }
        if ((0x100000001000008L & flags) != 0L) {
            this.buttonRow.setBackground(buttonRowBackground);
        }
        if ((0x120000000000010L & flags) != 0L) {
            this.buttonRow.setVisibility(buttonRowVisibility);
        }
        if ((0x100000020000008L & flags) != 0L) {
            // Both dividers share the separator color, each as its own ColorDrawable.
            ViewBindingAdapter.setBackground(this.topDivider, Converters.convertColorToDrawable(separatorColor));
            ViewBindingAdapter.setBackground(this.bottomDivider, Converters.convertColorToDrawable(separatorColor));
        }
        if ((flags & 0x180000000000010L) != 0L) {
            this.topDivider.setVisibility(firstDividerVisibility);
        }
        if ((flags & 0x140000000000010L) != 0L) {
            this.bottomDivider.setVisibility(secondDividerVisibility);
        }
        if ((0x100028000000018L & flags) != 0L) {
            // The icon resolved from the type, the view model's icon and the theme, or null
            // without them.
            this.roundImage.setImageDrawable(iconDrawable);
        }
        if ((0x100040000000010L & flags) != 0L) {
            // Rounding is on unless isCustomType returns true.
            this.roundImage.setRoundEnable(roundEnabled);
        }
        if ((0x100000000200008L & flags) != 0L) {
            this.buttonContainer.setBackground(containerBackground);
        }
        if ((0x108000000000010L & flags) != 0L) {
            TextViewBinding.setTextIfChanged(this.subtitleView2, secondSubtitle);
        }
        if ((flags & 0x100000000800008L) != 0L) {
            this.subtitleView2.setTextColor(errorColor);
        }
        if ((flags & 0x110000000000010L) != 0L) {
            this.subtitleView2.setVisibility(secondSubtitleVisibility);
        }
        if ((0x100000000000010L & flags) != 0L) {
            // Hands the view model to RatingBarBinder on each full rebind and whenever the view
            // model object is replaced or reports a whole-object change. Changes of single
            // properties do not repeat this call.
            RatingBarBinder.bindRatingListener(this.ratingBar, dialogViewModel);
        }
        if ((flags & 0x104000000000010L) != 0L) {
            this.ratingBar.setVisibility(ratingVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0 && this.dirtyFlagsExtra == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 72057594037927936L;
            this.dirtyFlagsExtra = 0;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                DialogViewModel dialogViewModel = this.welcomePresenter;
                if (dialogViewModel != null) {
                    DialogButtonState dialogButtonState = dialogViewModel.getValidateButton();
                    if (dialogButtonState != null) {
                        dialogButtonState.runAction();
                    }
                }
            } else if (sourceId == 3) {
                DialogViewModel dialogViewModel3 = this.welcomePresenter;
                if (dialogViewModel3 != null) {
                    DialogButtonState dialogButtonState3 = dialogViewModel3.getCloseButton();
                    if (dialogButtonState3 != null) {
                        dialogButtonState3.runAction();
                    }
                }
            } else if (sourceId == 4) {
                DialogViewModel dialogViewModel4 = this.welcomePresenter;
                if (dialogViewModel4 != null) {
                    DialogButtonState dialogButtonState4 = dialogViewModel4.getRetryButton();
                    if (dialogButtonState4 != null) {
                        dialogButtonState4.runAction();
                    }
                }
            }
        } else {
            DialogViewModel dialogViewModel2 = this.welcomePresenter;
            if (dialogViewModel2 != null) {
                dialogViewModel2.onOutsideClick();
            }
        }
    }
}
