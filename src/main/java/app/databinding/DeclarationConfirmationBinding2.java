/*
 * Drives a confirmation panel from two observed inputs: a DrasaTroViewModel for state and actions,
 * and a MapThemeResources for colors and drawables. Setters and onFieldChange only OR bits into
 * dirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits in one step, reads both inputs, and writes only to views whose masks meet the pending
 * bits. Bit 0x8000 is the full-refresh bit that invalidateAll sets and that every view mask
 * includes, so the first pass after construction writes every view. Presses on the
 * AutoAcceptButtonBar come back through four PositionExecutable callbacks into onExecute, which
 * forwards them to the view model.
 */
package app.databinding;

import alert.MapThemeResources;
import alert.icon.DrasaTroViewModel;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewpager.widget.ViewPager;

import app.listeners.PositionExecutable;
import app.sos.theme.ViewPagerSetup;
import com.fenlerix.android.R;
import com.fenlerix.android.view.AutoAcceptButtonBar;
import app.binding.BindingTags;

/**
 * Binds an DrasaTroViewModel and its MapThemeResources to an AutoAcceptButtonBar, a
 * ViewPager and a frame. Each bit of dirtyFlags marks one changed input. executeBindings only
 * updates views whose mask meets the bits pending at that pass.
 */
public final class DeclarationConfirmationBinding2 extends AlertBarBinding implements PositionExecutable.ExecuteCallback {
    /**
     * Starts at -1 so every bit reads as pending, but the constructor's invalidateAll replaces it
     * with the single full-refresh bit 0x8000. Bits 0x1 to 0x4000 come from the inputs. Higher
     * bits are only ORed into the local copy inside executeBindings, where they record which
     * branch of a condition was taken.
     */
    private long dirtyFlags = -1L;
    private final PercentFrameLayout frameLayout;
    private final ViewPager pager;
    private final FrameLayout autoAcceptFrame;
    /**
     * Each callback carries a fixed id that onExecute switches on: right 4, left 2, left auto 1,
     * right auto 3. All four are handed to the bar on each full-refresh pass.
     */
    private final PositionExecutable rightCallback;
    private final PositionExecutable leftCallback;
    private final PositionExecutable leftAutoCallback;
    private final PositionExecutable rightAutoCallback;

    public DeclarationConfirmationBinding2(DataBindingComponent bindingComponent, View view) {
        // Asks mapBindings for 4 views, and the private constructor relies on their order: 0
        // frame, 1 pager, 2 auto-accept frame, 3 button bar.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    // Takes the views found once by mapBindings
    private DeclarationConfirmationBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The bar has to reach the superclass first, because the next line reads it back through
        // the inherited autoAcceptBar field.
        super(bindingComponent, view, (AutoAcceptButtonBar) objects[3]);

        // Clearing each view's tag removes the layout marker once mapBindings has matched that
        // view.
        super.autoAcceptBar.setTag(null);
        this.frameLayout = (PercentFrameLayout) objects[0];
        this.frameLayout.setTag(null);
        this.pager = (ViewPager) objects[1];
        this.pager.setTag(null);
        this.autoAcceptFrame = (FrameLayout) objects[2];
        this.autoAcceptFrame.setTag(null);
        // Stores this binding on the root view under BindingTags.dataBinding, so the binding can
        // be looked up from the view.
        view.setTag(BindingTags.dataBinding, this);
        this.rightCallback = new PositionExecutable(this, 4);
        this.leftCallback = new PositionExecutable(this, 2);
        this.leftAutoCallback = new PositionExecutable(this, 1);
        this.rightAutoCallback = new PositionExecutable(this, 3);
        // Schedules the first complete pass; without it nothing would be written until some input
        // changed.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-refresh bit alone, means executeBindings still has
            // work to do.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, because the full-refresh bit 0x8000 alone is enough:
            // every mask in executeBindings includes it.
            this.dirtyFlags = 32768L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int n, Object object, int n2) {
        // n is the slot given to updateRegistration: slot 1 is the DrasaTroViewModel and slot 0
        // the MapThemeResources. n2 is the changed property id, with 0 meaning the whole object
        // changed. An unknown slot or id returns false and marks nothing.
        if (n != 0) {
            if (n != 1) {
                return false;
            }
            DrasaTroViewModel drasaTroViewModel = (DrasaTroViewModel)object;
            if (n2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
            } else if (n2 == 132) {
                synchronized (this) {
                    this.dirtyFlags |= 0x400L;
                }
            } else if (n2 == 997) {
                synchronized (this) {
                    this.dirtyFlags |= 0x800L;
                }
            } else if (n2 == 169) {
                synchronized (this) {
                    // Id 169 sets two bits, 0x1000 and 0x2000, so one change refreshes both the
                    // pager setup and the selected page in executeBindings.
                    this.dirtyFlags |= 0x3000L;
                }
            } else if (n2 == 140) {
                synchronized (this) {
                    this.dirtyFlags |= 0x4000L;
                }
            } else {
                return false;
            }
            return true;
        }
        // Slot 0: each theme property id maps to one bit. For example, id 162 maps to 0x8, which
        // among the view masks only the pager margin and its drawable test.
        MapThemeResources mapThemeResources = (MapThemeResources)object;
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else if (n2 == 156) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
        } else if (n2 == 162) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
        } else if (n2 == 100) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
        } else if (n2 == 167) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
        } else if (n2 == 157) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
        } else if (n2 == 166) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
        } else if (n2 == 101) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
        } else if (n2 == 8) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // Routes the generic variable ids: 956 goes to setItemViewModel and 35 to setViewModel.
        // Any other id is reported as unhandled with false.
        if (956 == n) {
            this.setItemViewModel((MapThemeResources)object);
            return true;
        }
        if (35 != n) return false;
        this.setViewModel((DrasaTroViewModel)object);
        return true;
    }

    @Override
    public final void setViewModel(DrasaTroViewModel drasaTroViewModel) {
        // Registering in slot 1 makes later property changes of this model arrive in onFieldChange
        // with n equal to 1.
        this.updateRegistration(1, drasaTroViewModel);
        super.viewModel = drasaTroViewModel;
        synchronized (this) {
            // Bit 0x2 is in every view-model mask, so a new model refreshes every
            // view-model-driven view on the next pass.
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(35);
        this.requestRebind();
    }

    @Override
    public final void setItemViewModel(MapThemeResources mapThemeResources) {
        // Slot 0 matches the MapThemeResources branch of onFieldChange. Bit 0x1 is in every themed
        // mask, so a new theme re-reads all colors and drawables.
        this.updateRegistration(0, mapThemeResources);
        super.itemViewModel = mapThemeResources;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(956);
        this.requestRebind();
    }

    @Override
    public final void onExecute(int n) {
        boolean bl = false;
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n == 4) {
                        DrasaTroViewModel drasaTroViewModel2 = super.viewModel;
                        if (drasaTroViewModel2 != null) {
                            bl = true;
                        }
                        if (bl) {
                            drasaTroViewModel2.refresh();
                        }
                    }
                } else {
                    DrasaTroViewModel drasaTroViewModel3 = super.viewModel;
                    if (drasaTroViewModel3 != null) {
                        bl = true;
                    }
                    if (bl) {
                        drasaTroViewModel3.resetAlert();
                    }
                }
            } else {
                DrasaTroViewModel drasaTroViewModel4 = super.viewModel;
                if (drasaTroViewModel4 != null) {
                    bl = true;
                }
                if (bl) {
                    drasaTroViewModel4.beginUpdate();
                }
            }
        } else {
            DrasaTroViewModel drasaTroViewModel5 = super.viewModel;
            if (drasaTroViewModel5 != null) {
                bl = true;
            }
            if (bl == false) return;
            drasaTroViewModel5.beginUpdate();
        }
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        // Copying and clearing under the lock means a change arriving while this pass runs sets
        // fresh bits and triggers a later pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MapThemeResources mapThemeResources = super.itemViewModel;
        DrasaTroViewModel drasaTroViewModel = super.viewModel;
        int separatorColor;
        Drawable leftButtonBackground;
        int progressBarColor;
        Drawable rightButtonBackground;
        int pageMargin;
        Drawable lineDash;
        int backgroundColor;
        // 0x839d is the union of every themed mask below. When none of its bits is pending, all
        // themed values keep their defaults and are never written, because each setter tests the
        // same mask.
        if ((0x839dL & dirty) != 0L) {
            if ((dirty & 0x8009L) != 0L) {
                if (mapThemeResources != null) {
                    // Example: a line dash drawable 2 px wide gives a page margin of 2, so the
                    // margin matches the drawable's width. Without a theme or a drawable the
                    // margin is 0.
                    lineDash = mapThemeResources.getDrawable(R.drawable.declaration_confirmation_line_dash);
                } else {
                    lineDash = null;
                }
                if (lineDash != null) {
                    pageMargin = lineDash.getIntrinsicWidth();
                } else {
                    pageMargin = 0;
                }
            } else {
                lineDash = null;
                pageMargin = 0;
            }
            // Each themed value is fetched only when its own property bit, the theme bit 0x1 or
            // the full-refresh bit is pending. Without a theme it falls back to 0 or null.
            separatorColor = (dirty & 0x8201L) != 0L && mapThemeResources != null ? mapThemeResources.getAddFavoriteSeparatorColor() : 0;
            leftButtonBackground = (dirty & 0x8011L) != 0L && mapThemeResources != null ? mapThemeResources.getTopLeftCornerBackground() : null;
            progressBarColor = (dirty & 0x8081L) != 0L && mapThemeResources != null ? mapThemeResources.getDeclarationValidateProgressColor() : 0;
            if ((dirty & 0x8005L) != 0L && mapThemeResources != null) {
                backgroundColor = mapThemeResources.getColor(R.color.DeclarationConfirmationBackgroundColor);
            } else {
                backgroundColor = 0;
            }
            rightButtonBackground = (dirty & 0x8101L) != 0L && mapThemeResources != null ? mapThemeResources.getTopRightCornerBackground() : null;
        } else {
            lineDash = null;
            separatorColor = 0;
            leftButtonBackground = null;
            backgroundColor = 0;
            pageMargin = 0;
            progressBarColor = 0;
            rightButtonBackground = null;
        }
        // Holds the bit recorded for a yes/no question. The later re-check block replaces it with
        // 0x10000000 in the other case.
        long textColorBit = 536870912L;
        int currentItem;
        boolean firstPageForPager;
        int firstPageSelected;
        boolean confirmEnabled;
        String rightText;
        String leftText;
        boolean yesNoQuestion;
        int rootVisibility;
        int frameVisibility;
        int pagerVisibility;
        // 0xfc63 is the union of all view-model-driven masks, and each value inside is computed
        // only when its own mask is pending.
        if ((dirty & 0xfc63L) != 0L) {
            if ((dirty & 0xc063L) != 0L) {
                if (drasaTroViewModel != null) {
                    // isValid chooses the yes/no wording and swaps the text colors, so it is read
                    // for both the text mask 0xc002 and the color mask 0xc063.
                    yesNoQuestion = drasaTroViewModel.isValid();
                } else {
                    yesNoQuestion = false;
                }
                if ((dirty & 0xc002L) != 0L) {
                    if (yesNoQuestion) {
                        // These extra bits are never stored in dirtyFlags. They only tag the local
                        // copy with the branch taken, so later tests can pick which dependent
                        // values to load.
                        dirty = dirty | 0x80000L | 0x800000L;
                    } else {
                        dirty = dirty | 0x40000L | 0x400000L;
                    }
                }
                if ((dirty & 0xc063L) != 0L) {
                    long flagged;
                    long colorBit;
                    // A yes/no question sets 0x8000000 and 0x20000000; any other question sets
                    // 0x4000000 and 0x10000000. The color block further down tests 0x3c000000,
                    // which covers all four.
                    if (yesNoQuestion) {
                        flagged = dirty | 0x8000000L;
                        colorBit = 536870912L;
                    } else {
                        flagged = dirty | 0x4000000L;
                        colorBit = 268435456L;
                    }
                    dirty = flagged | colorBit;
                }
                if ((dirty & 0xc002L) != 0L) {
                    // A yes/no question pairs no with yes; otherwise cancel is paired with
                    // confirm. Both strings are read from the bar's own resources.
                    leftText = super.autoAcceptBar.getResources().getString(yesNoQuestion ? R.string.no : R.string.cancel);
                    rightText = super.autoAcceptBar.getResources().getString(yesNoQuestion ? R.string.yes : R.string.confirm);
                } else {
                    rightText = null;
                    leftText = null;
                }
            } else {
                rightText = null;
                yesNoQuestion = false;
                leftText = null;
            }
            long pagerDirty = dirty & 0x8802L;
            // 8 is View.GONE and 0 is View.VISIBLE.
            int gone = 8;
            if (pagerDirty != 0L) {
                boolean pagerVisible;
                if (drasaTroViewModel != null) {
                    pagerVisible = drasaTroViewModel.isBothDirections();
                } else {
                    pagerVisible = false;
                }
                if (pagerDirty != 0L) {
                    long flagged;
                    long visibilityBit;
                    if (pagerVisible) {
                        flagged = dirty | 0x2000000L;
                        visibilityBit = 2147483648L;
                    } else {
                        flagged = dirty | 0x1000000L;
                        visibilityBit = 1073741824L;
                    }
                    dirty = flagged | visibilityBit;
                }
                // The pager and the auto-accept frame exclude each other. When isBothDirections
                // holds, the pager shows and the frame is gone; otherwise it is the reverse.
                if (pagerVisible) {
                    pagerVisibility = 0;
                } else {
                    pagerVisibility = 8;
                }
                if (pagerVisible) {
                    frameVisibility = 8;
                } else {
                    frameVisibility = 0;
                }
            } else {
                // When 0x8802 is not pending both values stay 0, but they are then never applied
                // because the setter tests the same mask.
                pagerVisibility = 0;
                frameVisibility = 0;
            }
            if ((dirty & 0xa002L) != 0L && drasaTroViewModel != null) {
                // isHeld is read twice: once under 0xa002 for setUp and once under 0x9002 for the
                // page index, since property id 169 sets both bits.
                firstPageForPager = drasaTroViewModel.isHeld();
            } else {
                firstPageForPager = false;
            }
            long pageDirty = dirty & 0x9002L;
            if (pageDirty != 0L) {
                if (drasaTroViewModel != null) {
                    firstPageSelected = drasaTroViewModel.isHeld() ? 1 : 0;
                } else {
                    firstPageSelected = 0;
                }
                if (pageDirty != 0L) {
                    dirty |= firstPageSelected != 0 ? 8589934592L : 4294967296L;
                }
                // Held selects page 0 and not held selects page 1. For example, isHeld true gives
                // firstPageSelected 1 and currentItem 1 ^ 1 = 0.
                currentItem = firstPageSelected ^ 1;
            } else {
                currentItem = 0;
                firstPageSelected = 0;
            }
            if ((dirty & 0xc402L) != 0L) {
                if (drasaTroViewModel != null) {
                    confirmEnabled = drasaTroViewModel.isDeclarable();
                } else {
                    confirmEnabled = false;
                }
                if ((dirty & 0x8402L) != 0L) {
                    dirty |= confirmEnabled ? 131072L : 65536L;
                }
                if ((dirty & 0xc402L) != 0L) {
                    long flagged;
                    long enabledBit;
                    if (confirmEnabled) {
                        // Only the declarable branch sets 0x200000 and 0x800000000, which the next
                        // block tests. So that block runs only when isDeclarable returned true.
                        flagged = dirty | 0x200000L;
                        enabledBit = 34359738368L;
                    } else {
                        flagged = dirty | 0x100000L;
                        enabledBit = 17179869184L;
                    }
                    dirty = flagged | enabledBit;
                }
                // The frame is hidden (8) only when 0x8402 is pending and the model is not
                // declarable. With no view model, confirmEnabled is false, so the frame is hidden
                // as well.
                rootVisibility = (dirty & 0x8402L) == 0L || confirmEnabled ? 0 : gone;
            } else {
                confirmEnabled = false;
                rootVisibility = 0;
            }
        } else {
            leftText = null;
            pagerVisibility = 0;
            frameVisibility = 0;
            confirmEnabled = false;
            rightText = null;
            rootVisibility = 0;
            yesNoQuestion = false;
            currentItem = 0;
            firstPageForPager = false;
            firstPageSelected = 0;
        }
        boolean notYesNoQuestion;
        // Re-reads isValid because yesNoQuestion may still be the false default from a branch that
        // skipped it, for example when only property id 132 changed. A null model keeps the
        // earlier value.
        if ((dirty & 0x800200000L) != 0L) {
            if (drasaTroViewModel != null) {
                yesNoQuestion = drasaTroViewModel.isValid();
            }
            if ((dirty & 0xc002L) != 0L) {
                if (yesNoQuestion) {
                    dirty = dirty | 0x80000L | 0x800000L;
                } else {
                    dirty = dirty | 0x40000L | 0x400000L;
                }
            }
            if ((dirty & 0xc063L) != 0L) {
                long flagged;
                if (yesNoQuestion) {
                    flagged = dirty | 0x8000000L;
                } else {
                    flagged = dirty | 0x4000000L;
                    textColorBit = 268435456L;
                }
                dirty = flagged | textColorBit;
            }
            if ((dirty & 0x200000L) != 0L) {
                // notYesNoQuestion feeds the right auto-accept flag, and yesNoQuestion feeds the
                // left one.
                notYesNoQuestion = !yesNoQuestion;
            } else {
                notYesNoQuestion = false;
            }
        } else {
            notYesNoQuestion = false;
        }
        long autoAcceptDirty = dirty & 0xc402L;
        boolean rightAutoAccept;
        boolean leftAutoAccept;
        if (autoAcceptDirty != 0L) {
            // At most one side auto-accepts, and only when the model is declarable. A yes/no
            // question auto-accepts on the left, any other question on the right, and neither side
            // does when confirmEnabled is false.
            rightAutoAccept = !confirmEnabled ? false : notYesNoQuestion;
            leftAutoAccept = confirmEnabled ? yesNoQuestion : false;
        } else {
            rightAutoAccept = false;
            leftAutoAccept = false;
        }
        int validateTextColor;
        int cancelTextColor;
        if ((dirty & 0x3c000000L) != 0L) {
            // Both colors are fetched whenever any of the four branch bits is set. Each of
            // 0x24000000 and 0x18000000 contains one bit from each branch.
            if ((dirty & 0x24000000L) != 0L && mapThemeResources != null) {
                cancelTextColor = mapThemeResources.getColor(R.color.DeclarationConfirmationCancelTextColor);
            } else {
                cancelTextColor = 0;
            }
            if ((dirty & 0x18000000L) != 0L && mapThemeResources != null) {
                validateTextColor = mapThemeResources.getColor(R.color.DeclarationConfirmationValidateTextColor);
            } else {
                validateTextColor = 0;
            }
        } else {
            validateTextColor = 0;
            cancelTextColor = 0;
        }
        long textColorDirty = dirty & 0xc063L;
        int rightTextColor;
        int leftTextColor;
        if (textColorDirty != 0L) {
            // The colors swap with the question type. A yes/no question gives the left button the
            // validate color and the right button the cancel color; otherwise left gets cancel and
            // right gets validate.
            rightTextColor = yesNoQuestion ? cancelTextColor : validateTextColor;
            leftTextColor = yesNoQuestion ? validateTextColor : cancelTextColor;
        } else {
            leftTextColor = 0;
            rightTextColor = 0;
        }
        // Fixed settings and the four callbacks are written only on a full refresh: a 5000 ms
        // auto-accept delay and text style 1.
        if ((dirty & 0x8000L) != 0L) {
            super.autoAcceptBar.setAutoAcceptDelayMs(5_000);
            super.autoAcceptBar.setButtonsTextStyle(1);
            super.autoAcceptBar.setLeftAutoCallback(this.leftAutoCallback);
            super.autoAcceptBar.setLeftCallback(this.leftCallback);
            super.autoAcceptBar.setRightAutoCallback(this.rightAutoCallback);
            super.autoAcceptBar.setRightCallback(this.rightCallback);
        }
        if (autoAcceptDirty != 0L) {
            super.autoAcceptBar.setLeftAutoAcceptEnabled(leftAutoAccept);
            super.autoAcceptBar.setRightAutoAcceptEnabled(rightAutoAccept);
        }
        if ((dirty & 0x8011L) != 0L) {
            super.autoAcceptBar.setLeftButtonBackground(leftButtonBackground);
        }
        if ((dirty & 0xc002L) != 0L) {
            super.autoAcceptBar.setLeftText(leftText);
            super.autoAcceptBar.setRightText(rightText);
        }
        if (textColorDirty != 0L) {
            super.autoAcceptBar.setLeftTextColor(leftTextColor);
            // The right text color takes a ColorStateList, so the single color is wrapped to apply
            // in every state.
            super.autoAcceptBar.setRightTextColor(ColorStateList.valueOf(rightTextColor));
        }
        if ((dirty & 0x8081L) != 0L) {
            super.autoAcceptBar.setProgressBarColor(progressBarColor);
        }
        if ((0x8101L & dirty) != 0L) {
            super.autoAcceptBar.setRightButtonBackground(rightButtonBackground);
        }
        if ((dirty & 0x8402L) != 0L) {
            super.autoAcceptBar.setRightEnabled(confirmEnabled);
            // Shares the 0x8402 mask with setRightEnabled because both values come from
            // isDeclarable.
            this.frameLayout.setVisibility(rootVisibility);
        }
        if ((0x8201L & dirty) != 0L) {
            super.autoAcceptBar.setSeparatorColor(separatorColor);
        }
        if ((dirty & 0x8005L) != 0L) {
            // Builds a new ColorDrawable from the background color on each themed pass.
            this.frameLayout.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirty & 0x8802L) != 0L) {
            this.pager.setVisibility(pagerVisibility);
            this.autoAcceptFrame.setVisibility(frameVisibility);
        }
        if ((dirty & 0x9002L) != 0L) {
            this.pager.setCurrentItem(currentItem);
            // Passes showSinglePage the same held flag that chose currentItem for the pager.
            ViewPagerSetup.showSinglePage(this.autoAcceptFrame, drasaTroViewModel, firstPageSelected != 0);
        }
        if ((0x8009L & dirty) != 0L) {
            this.pager.setPageMargin(pageMargin);
            // The margin and its drawable are set together from the same line dash.
            this.pager.setPageMarginDrawable(lineDash);
        }
        if ((dirty & 0xa002L) != 0L) {
            // Runs last, and only when the model, id 169 or a full refresh is pending. It receives
            // the held flag read under 0xa002.
            ViewPagerSetup.setUp(this.pager, drasaTroViewModel, firstPageForPager);
        }
    }
}
