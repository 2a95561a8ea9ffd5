/*
 * Binds a profile screen to a ProfileViewModel. The view model's lists fill the spinners, labels
 * toggle with whether those lists are empty, selection listeners forward picks to the model, and a
 * footer shows a status LiveData. The close command reaches the included top bar as its primary
 * action. Setters and onFieldChange set bits in dirtyFlags: 0x1, 0x4, 0x8 and 0x10 for observed
 * sources, 0x2 for the top bar, 0x20 form, 0x40 view model, 0x80 close action. executeBindings
 * recomputes each part whose mask overlaps them. The top bar is invalidated, owned and executed
 * along with this binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.bindingadapters.TextViewBinding;
import app.resources4.LayoutIds;
import app.resources4.StringResources;
import app.resources4.ViewIds;
import app.ui.listeners.TextViewUtils;
import asset.copy.Command;
import asset.copy.Consumer;
import app.binding.BindingTags;
import com.fenlerix.android.viewmodels.profile.ProfileItemBinding;
import com.fenlerix.android.viewmodels.profile.ProfileViewModel;
import livedata.StringListLiveData;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingListViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds the profile screen: three spinners fed from the view model, their labels, a footer status
 * text and an included top bar. Each input owns one bit of dirtyFlags. 0x100 means rebind
 * everything, which is why every mask in executeBindings includes it.
 */
public final class ProfileBinding2 extends ProfileBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Gives views that carry no expressions fixed slots, 9 to 14, so mapBindings can place them in
     * the array.
     */
    private static final SparseIntArray viewIds;

    static {
        // Fifteen slots, the same count handed to mapBindings. The top bar layout is included under slot 0
        // and lands in slot 8.
        includes = new ViewDataBinding.IncludedLayouts(15);
        includes.setIncludes(0, new String[]{"simple_string_top_bar"}, new int[]{8}, new int[]{LayoutIds.simple_string_top_bar});
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.guidelineLeft, 9);
        viewIds.put(ViewIds.guidelineRight, 10);
        viewIds.put(ViewIds.text_profile, 11);
        viewIds.put(ViewIds.poi_choice, 12);
        viewIds.put(ViewIds.restitution_id, 13);
        viewIds.put(ViewIds.scrollview_text, 14);
    }

    /**
     * The listener holders are created on first need in executeBindings and reused after that.
     * Only their view model or command is swapped.
     */
    private PhoneListener firstListener;
    private long dirtyFlags;
    private ItemListener thirdListener;
    private ActionRunnable actionListener;
    private NameListener secondListener;

    public ProfileBinding2(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 15, includes, viewIds));
    }

    // The views are mapped once and handed over here.
    private ProfileBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (ActionBindingBase) bindings[8], (TextView) bindings[1],
                (TextView) bindings[5], (TextView) bindings[3], (AppCompatSpinner) bindings[4],
                (AppCompatSpinner) bindings[2], (AppCompatSpinner) bindings[6], (TextView) bindings[7]);
        // Starts with all bits set. invalidateAll below replaces this with the full-rebind bit 0x100 alone.
        dirtyFlags = -1L;
        Guideline guidelineLeft = (Guideline) bindings[9];
        Guideline guidelineRight = (Guideline) bindings[10];
        TextView poiChoice = (TextView) bindings[12];
        TextView restitutionId = (TextView) bindings[13];
        NestedScrollView scrollView = (NestedScrollView) bindings[14];
        TextView textProfile = (TextView) bindings[11];
        setContainedBinding(topBar);
        firstLabel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        secondLabel.setTag(null);
        thirdLabel.setTag(null);
        firstSpinner.setTag(null);
        secondSpinner.setTag(null);
        thirdSpinner.setTag(null);
        footerLabel.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Also reports pending work when only the included top bar is dirty.
        return topBar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100 alone. The top bar is reset too, so both redraw fully on the next pass.
            dirtyFlags = 256L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object p1, int i1) {
        // The index i matches the slot used for registration in executeBindings. An i1 of 0 is a
        // change of the whole object, and other field ids are ignored. Returning true after
        // marking the bit lets the base class schedule a rebind.
        switch (i) {
            case 0:
                LiveData poiSource = (LiveData) p1;
                if (i1 != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 1L;
                    return true;
                }
            case 1:
                // Bit 0x2 is in none of the masks in executeBindings. It only causes a pass to
                // run, during which executeBindingsOn runs the top bar's own bindings.
                ActionBindingBase topBarBinding = (ActionBindingBase) p1;
                if (i1 != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 2L;
                    return true;
                }
            case 2:
                StringListLiveData profileItemsSource = (StringListLiveData) p1;
                if (i1 != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 4L;
                    return true;
                }
            case 3:
                LiveData statusSource = (LiveData) p1;
                if (i1 != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 8L;
                    return true;
                }
            case 4:
                ObservableArrayList phoneItemsSource = (ObservableArrayList) p1;
                if (i1 != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 16L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Forwarded so that LiveData bound inside the included top bar is observed under the same
        // owner.
        super.setLifecycleOwner(owner);
        topBar.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // 1027 is the form, 679 the view model and 82 the close command. Any other id returns
        // false, and values are cast unchecked.
        if (1027 == variableId) {
            setProfileForm((ProfileItemBinding) value);
        } else if (679 == variableId) {
            setProfileViewModel((ProfileViewModel) value);
        } else {
            if (82 != variableId) {
                return false;
            }
            setCloseAction((Command) value);
        }
        return true;
    }

    @Override
    public final void setCloseAction(Command closeAction) {
        this.closeAction = closeAction;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(82);
        requestRebind();
    }

    @Override
    public final void setProfileViewModel(ProfileViewModel profileViewModel) {
        // Bit 0x40 is in every mask except 0x180 and the title's 0x100. A new view model therefore
        // refreshes everything except the close action and the title.
        this.profileViewModel = profileViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(679);
        requestRebind();
    }

    @Override
    public final void setProfileForm(ProfileItemBinding profileItemBinding) {
        // Bit 0x20 reaches only the item-binding lookup and the three adapter blocks.
        this.profileForm = profileItemBinding;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1027);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long l;
        // Taken and cleared under the lock, so bits set during the pass wait for the next one.
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }

        final ProfileItemBinding profileItem = profileForm;
        final ProfileViewModel viewModel = profileViewModel;
        final Command closeCommand = closeAction;

        int itemLayout = 0;
        ItemBinding itemBinding = null;
        // Mask 0x175 joins the dirty bits of all three adapters, so the item layout and the form's
        // item binding are ready whenever any spinner is rebuilt. With no form, itemBinding stays
        // null.
        if ((l & 0x175L) != 0L) {
            itemLayout = LayoutIds.profile_item;
            if (profileItem != null) {
                itemBinding = profileItem.getBinding();
            }
        }
        BindingListViewAdapter.ItemIds poiIds = null;
        LiveData<List<String>> poiLiveData = null;
        List<String> poiList = null;
        int poiEmptyFlag = 0;
        int poiEmptyFlag1 = 0;
        // Runs for the view model, the form, the poi source or a full rebind. With no view model,
        // the registration is given null and poiList stays null.
        if ((l & 0x161L) != 0L) {
            if (viewModel != null) {
                poiLiveData = viewModel.getPoiListLiveData();
                poiIds = viewModel.getPoiIds();
            }

            // Slot 0 pairs with case 0 of onFieldChange, which sets bit 0x1 and so reruns this block and the
            // poi adapter.
            updateLiveDataRegistration(0, poiLiveData);

            if (poiLiveData != null) {
                poiList = poiLiveData.getValue();
            }

            if ((l & 0x141L) != 0L) {
                // A null list counts as empty. For example, an empty list makes poiEmpty true, so
                // thirdLabel gets 0 (visible) and firstSpinner gets 8 (GONE). A list of three
                // items gives the reverse.
                boolean poiEmpty = ((poiList != null ? poiList.size() : 0) == 0);
                if ((l & 0x141L) != 0L) {
                    if (poiEmpty) {
                        l |= 0x400L | 0x4000L;
                    } else {
                        l |= 0x200L | 0x2000L;
                    }
                }
                poiEmptyFlag1 = poiEmpty ? 0 : 8;
                poiEmptyFlag = poiEmpty ? 8 : 0;
            }
        }

        BindingListViewAdapter.ItemIds profileData = null;
        LiveData profileItemLiveData = null;
        List profileItemList = null;
        int secondLabelVisibility = 0;
        int thirdSpinnerVisibility = 0;
        // Same pattern for the list behind the third spinner, under mask 0x164 and observed
        // through slot 2.
        if ((l & 0x164L) != 0L) {
            if (viewModel != null) {
                profileData = viewModel.getProfileIds();
                profileItemLiveData = viewModel.getPoiItems();
            }

            // Slot 2 pairs with case 2 of onFieldChange and bit 0x4.
            updateLiveDataRegistration(2, profileItemLiveData);

            if (profileItemLiveData != null) {
                profileItemList = (List) profileItemLiveData.getValue();
            }

            if ((l & 0x144L) != 0L) {
                // Empty or null shows secondLabel and hides thirdSpinner with 8. A non-empty list
                // does the opposite.
                boolean profileItemsEmpty = ((profileItemList != null ? profileItemList.size() : 0) == 0);
                if ((l & 0x144L) != 0L) {
                    if (profileItemsEmpty) {
                        l |= 0x1000L | 0x10000L;
                    } else {
                        l |= 0x800L | 0x8000L;
                    }
                }
                secondLabelVisibility = profileItemsEmpty ? 0 : 8;
                thirdSpinnerVisibility = profileItemsEmpty ? 8 : 0;
            }
        }

        String profileName = null;
        String statusText = null;
        LiveData statusLiveData = null;
        PhoneListener phoneListener = null;
        NameListener nameListener = null;
        ItemListener itemListener = null;
        BindingListViewAdapter.ItemIds phoneItemsIds = null;
        ObservableArrayList<String> phoneItems = null;
        // Needs only the view model or a full rebind. Each holder is pointed at the current view
        // model instead of being replaced, so the spinners keep the same listener objects across
        // passes.
        if ((l & 0x140L) != 0L) {
            if (viewModel != null) {
                profileName = viewModel.getUserName();
                PhoneListener phoneHolder = firstListener;
                if (null == phoneHolder) {
                    phoneHolder = new PhoneListener();
                    firstListener = phoneHolder;
                }
                phoneListener = phoneHolder.setViewModel(viewModel);

                NameListener nameHolder = secondListener;
                if (null == nameHolder) {
                    nameHolder = new NameListener();
                    secondListener = nameHolder;
                }
                nameListener = nameHolder.setViewModel(viewModel);

                ItemListener itemHolder = thirdListener;
                if (null == itemHolder) {
                    itemHolder = new ItemListener();
                    thirdListener = itemHolder;
                }
                itemListener = itemHolder.setViewModel(viewModel);
            }

            // The prefix comes from the label's resources. With no view model, string
            // concatenation appends the text null.
            profileName = firstLabel.getResources().getString(StringResources.settings_user) + " " + profileName;
        }

        if ((l & 0x148L) != 0L) {
            // Runs for the view model, the status source or a full rebind, and only the footer
            // uses the result.
            if (viewModel != null) {
                statusLiveData = viewModel.getStatusText();
            }

            // Slot 3 pairs with case 3 of onFieldChange and bit 0x8, which reruns only this block and the
            // footer.
            updateLiveDataRegistration(3, statusLiveData);

            if (statusLiveData != null) {
                statusText = (String) statusLiveData.getValue();
            }
        }

        if ((l & 0x170L) != 0L) {
            // Collects the list and ids for the second spinner. It reruns for the phone list
            // source, the form, the view model or a full rebind.
            if (viewModel != null) {
                phoneItemsIds = viewModel.getAlertIds();
                phoneItems = viewModel.getProfileNames();
            }

            // Slot 4 goes through updateRegistration rather than updateLiveDataRegistration and pairs with case 4 of onFieldChange and bit 0x10.
            updateRegistration(4, phoneItems);
        }

        ActionRunnable actionRunner = null;
        // With no close command, actionRunner stays null. The top bar then receives null, and
        // ActionButtonsBinding hides its first text for a null primary action.
        if ((l & 0x180L) != 0L) {
            if (closeCommand != null) {
                actionRunner = actionListener;
                if (null == actionRunner) {
                    actionRunner = new ActionRunnable();
                    actionListener = actionRunner;
                }
                actionRunner = actionRunner.setAction(closeCommand);
            }
        }

        if ((l & 0x180L) != 0L) {
            topBar.setPrimaryAction(actionRunner);
        }

        if ((l & 0x100L) != 0L) {
            // The fixed title is written only on a full rebind.
            topBar.setTitle("##config");
        }

        if ((l & 0x140L) != 0L) {
            TextViewBinding.setTextIfChanged(firstLabel, profileName);
            // firstSpinner reports to ItemListener (selectPoiId), secondSpinner to NameListener
            // (selectProfile), and thirdSpinner to PhoneListener (selectPoiIndex).
            TextViewUtils.setSpinnerSelectionListener(firstSpinner, itemListener);
            TextViewUtils.setSpinnerSelectionListener(secondSpinner, nameListener);
            TextViewUtils.setSpinnerSelectionListener(thirdSpinner, phoneListener);
        }

        if ((l & 0x144L) != 0L) {
            secondLabel.setVisibility(secondLabelVisibility);
            thirdSpinner.setVisibility(thirdSpinnerVisibility);
        }

        if ((l & 0x141L) != 0L) {
            thirdLabel.setVisibility(poiEmptyFlag1);
            firstSpinner.setVisibility(poiEmptyFlag);
        }

        if ((l & 0x161L) != 0L) {
            // All three adapters share itemLayout and itemBinding, and each gets its own list and
            // ItemIds from the view model.
            BindingCollectionAdapters.setAdapter(firstSpinner, itemBinding, null, poiList, null, itemLayout, poiIds, null);
        }

        if ((l & 0x170L) != 0L) {
            BindingCollectionAdapters.setAdapter(secondSpinner, itemBinding, null, phoneItems, null, itemLayout, phoneItemsIds, null);
        }

        if ((l & 0x164L) != 0L) {
            BindingCollectionAdapters.setAdapter(thirdSpinner, itemBinding, null, profileItemList, null, itemLayout, profileData, null);
        }

        if ((l & 0x148L) != 0L) {
            TextViewBinding.setTextIfChanged(footerLabel, statusText);
        }

        // Runs after setPrimaryAction and setTitle, so the top bar applies those values in this
        // same pass.
        executeBindingsOn(topBar);
    }

    /**
     * Reused across passes; setAction swaps the wrapped command in place. executeBindings only hands it a
     * non-null command before the top bar gets it.
     */
    public static final class ActionRunnable implements Command {
        private Command action;

        public final ActionRunnable setAction(Command action) {
            this.action = action;
            return this;
        }

        @Override
        public final void execute() {
            action.execute();
        }
    }

    public static final class NameListener implements Consumer {
        /**
         * Set by executeBindings before the listener is installed on a spinner.
         */
        private ProfileViewModel viewModel;

        @Override
        public final void execute(final Object item) {
            // The item is cast to Long, so any other type throws ClassCastException, and null
            // throws on unboxing, assuming selectProfile takes a primitive.
            viewModel.selectProfile(((Long)item));
        }

        public final NameListener setViewModel(ProfileViewModel viewModel) {
            this.viewModel = viewModel;
            return this;
        }
    }

    public static final class PhoneListener implements Consumer {
        private ProfileViewModel viewModel;

        @Override
        public final void execute(final Object item) {
            // Casts the same way as NameListener before calling selectPoiIndex.
            viewModel.selectPoiIndex(((Long)item));
        }

        public final PhoneListener setViewModel(ProfileViewModel viewModel) {
            this.viewModel = viewModel;
            return this;
        }
    }

    public static final class ItemListener implements Consumer {
        private ProfileViewModel viewModel;

        @Override
        public final void execute(final Object position) {
            // Casts the same way as the other two listeners before calling selectPoiId.
            viewModel.selectPoiId(((Long)position));
        }

        public final ItemListener setViewModel(ProfileViewModel viewModel) {
            this.viewModel = viewModel;
            return this;
        }
    }
}
