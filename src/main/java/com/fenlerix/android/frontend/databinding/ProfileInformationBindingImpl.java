/*
 * Binds a profile settings screen: a user label, country, gender and language spinners fed from a
 * view model, a label read from LiveData, and an included top bar whose back action and title it
 * sets. Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits and redoes only the reads and view updates
 * whose masks overlap them. The three spinners share one item binding and item layout, and each is
 * swapped for a placeholder text when its list is empty or absent.
 */
package com.fenlerix.android.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.frontend.R;
import com.fenlerix.android.viewmodels.profile.ProfileViewModel;
import com.fenlerix.android.viewmodels.profile.ProfileViewProvider;
import com.fenlerix.utils.VoidAction;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingListViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ProfileInformationBindingImpl extends ProfileInformationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen binding slots in total; the root in slot 0 includes the top bar layout, which
        // lands in slot 8 and is later passed to the superclass as topBar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"simple_string_top_bar"},
            new int[] {8},
            new int[] {com.fenlerix.android.frontend.R.layout.simple_string_top_bar});
        // Views that have ids but no bound expressions take slots 9 to 14, so mapBindings can
        // still place them in the array by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenlerix.android.frontend.R.id.guidelineLeft, 9);
        sViewsWithIds.put(com.fenlerix.android.frontend.R.id.guidelineRight, 10);
        sViewsWithIds.put(com.fenlerix.android.frontend.R.id.text_profile, 11);
        sViewsWithIds.put(com.fenlerix.android.frontend.R.id.poi_choice, 12);
        sViewsWithIds.put(com.fenlerix.android.frontend.R.id.restitution_id, 13);
        sViewsWithIds.put(com.fenlerix.android.frontend.R.id.scrollview_text, 14);
    }
    // listeners
    private ActionImpl mActionImpl;
    /**
     * The action holders are created lazily in executeBindings and then reused; each rebind only
     * swaps the object they forward to.
     */
    private ActionImpl1 mActionImpl1;
    private VoidActionImpl mVoidActionImpl;
    private ActionImpl2 mActionImpl2;
    /**
     * Bit meanings: 0x1 country list, 0x2 top bar, 0x4 language list, 0x8 restitution label, 0x10
     * gender list, 0x20 provider, 0x40 view model, 0x80 back action, 0x100 full refresh. The
     * constructor's invalidateAll replaces the initial -1 with 0x100.
     */
    private long mDirtyFlags = -1L;

    public ProfileInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 15-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ProfileInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, 0 to 4, matching the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.fenlerix.android.frontend.databinding.SimpleStringTopBarBinding) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // Registers the included top bar as a child binding so its pending changes are tracked
        // together with this one.
        setContainedBinding(this.topBar);
        // Clears the tags the layout used for mapBindings. The root then gets the data binding tag
        // so the binding can be looked up from its view.
        this.userText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.languageEmptyText.setTag(null);
        this.countryEmptyText.setTag(null);
        this.countrySpinner.setTag(null);
        this.genderSpinner.setTag(null);
        this.languageSpinner.setTag(null);
        this.restitutionLabelText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first full bind; no bound values are shown until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone is enough for a full pass because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        // The top bar keeps its own flags, so it has to be invalidated separately.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work means either unconsumed bits here or anything the top bar still has to
            // bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unmatched id leaves variableSet false, so the caller learns that the variable does
        // not belong to this layout.
        if (1005 == variableId) {
            setProfileViewProvider((com.fenlerix.android.viewmodels.profile.ProfileViewProvider) variable);
        }
        else if (673 == variableId) {
            setProfileViewModel((com.fenlerix.android.viewmodels.profile.ProfileViewModel) variable);
        }
        else if (84 == variableId) {
            setVoidAction((com.fenlerix.utils.VoidAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileViewProvider(@Nullable com.fenlerix.android.viewmodels.profile.ProfileViewProvider ProfileViewProvider) {
        // The field is assigned before the bit is set, so the next executeBindings reads the new
        // provider. Bit 0x20 then redoes the item binding and all three spinner adapters.
        this.mProfileViewProvider = ProfileViewProvider;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1005);
        super.requestRebind();
    }
    @Override
    public void setProfileViewModel(@Nullable com.fenlerix.android.viewmodels.profile.ProfileViewModel ProfileViewModel) {
        // Bit 0x40 is in every mask except the back action and title ones, so a new view model
        // redoes every other read.
        this.mProfileViewModel = ProfileViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(673);
        super.requestRebind();
    }
    @Override
    public void setVoidAction(@Nullable com.fenlerix.utils.VoidAction VoidAction) {
        // Bit 0x80 only affects the top bar's back action.
        this.mVoidAction = VoidAction;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included top bar needs the same owner, or its LiveData expressions would not be
        // observed.
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a registration was made under: 0, 2 and 3 for LiveData, 4 for
        // the gender list and 1 for the top bar.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileViewModelCountryList((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeTopBar((com.fenlerix.android.frontend.databinding.SimpleStringTopBarBinding) object, fieldId);
            case 2 :
                return onChangeProfileViewModelLanguageList((com.fenlerix.android.livedata.RestitutionListLiveData) object, fieldId);
            case 3 :
                return onChangeProfileViewModelRestLabelState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeProfileViewModelGenderList((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileViewModelCountryList(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> ProfileViewModelCountryList, int fieldId) {
        // Only fieldId 0, meaning the whole observed object changed, marks the bit. Returning true
        // tells the caller a rebind is needed, and the other handlers follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopBar(com.fenlerix.android.frontend.databinding.SimpleStringTopBarBinding TopBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask below tests bit 0x2; the top bar's content is refreshed through
                    // executeBindingsOn at the end of executeBindings.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileViewModelLanguageList(com.fenlerix.android.livedata.RestitutionListLiveData ProfileViewModelLanguageList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileViewModelRestLabelState(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileViewModelRestLabelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileViewModelGenderList(androidx.databinding.ObservableArrayList<java.lang.String> ProfileViewModelGenderList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock. A change arriving while views are being
            // updated then sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileViewProvider profileViewProvider = mProfileViewProvider;
        ProfileViewModel profileViewModel = mProfileViewModel;
        VoidAction voidAction = mVoidAction;
        int itemLayout = 0;
        ItemBinding itemBinding = null;
        String userLabel = null;
        String restitutionLabel = null;
        int countryEmptyVisibility = 0;
        int countrySpinnerVisibility = 0;
        int languageEmptyVisibility = 0;
        int languageSpinnerVisibility = 0;
        ActionImpl languageAction = null;
        ActionImpl1 genderAction = null;
        ActionImpl2 countryAction = null;
        List countryList = null;
        BindingListViewAdapter.ItemIds countryItemIds = null;
        ObservableArrayList<String> genderList = null;
        BindingListViewAdapter.ItemIds genderItemIds = null;
        List languageList = null;
        BindingListViewAdapter.ItemIds languageItemIds = null;
        VoidActionImpl backAction = null;

        // 0x175 covers every input of the three spinner adapters. The item layout is constant, and
        // the item binding stays null without a provider.
        if ((dirtyFlags & 0x175L) != 0) {
            itemLayout = R.layout.profile_item;
            if (profileViewProvider != null) {
                itemBinding = profileViewProvider.getItemBinding();
            }
        }
        // 0x17d is the union of all masks that depend on the view model or the provider. This
        // block is skipped when only the back action (0x80) or the top bar (0x2) changed.
        if ((dirtyFlags & 0x17dL) != 0) {
            if ((dirtyFlags & 0x161L) != 0) {
                LiveData<List<String>> countryListData = null;
                if (profileViewModel != null) {
                    countryListData = profileViewModel.getCountryList();
                    countryItemIds = profileViewModel.getCountryItemIds();
                }
                // Registering slot 0 routes later changes of this LiveData to onFieldChange case
                // 0. Passing null when there is no view model drops the earlier observation.
                updateLiveDataRegistration(0, countryListData);
                if (countryListData != null) {
                    countryList = countryListData.getValue();
                }
                if ((dirtyFlags & 0x141L) != 0) {
                    // A null LiveData, a null value and a zero size all count as empty. For
                    // example, a list of 3 countries has size 3, so the spinner is VISIBLE and the
                    // empty text GONE.
                    boolean countryListEmpty = (countryList != null ? countryList.size() : 0) == 0;
                    if (countryListEmpty) {
                        dirtyFlags |= 0x400L | 0x4000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x2000L;
                    }
                    // the placeholder text replaces the spinner while the list is empty
                    countryEmptyVisibility = countryListEmpty ? View.VISIBLE : View.GONE;
                    countrySpinnerVisibility = countryListEmpty ? View.GONE : View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0x164L) != 0) {
                LiveData languageListData = null;
                if (profileViewModel != null) {
                    languageItemIds = profileViewModel.getLanguageItemIds();
                    // Same pattern as the country list, using slot 2 and bit 0x4.
                    languageListData = profileViewModel.getLanguageList();
                }
                updateLiveDataRegistration(2, languageListData);
                if (languageListData != null) {
                    languageList = (List) languageListData.getValue();
                }
                if ((dirtyFlags & 0x144L) != 0) {
                    boolean languageListEmpty = (languageList != null ? languageList.size() : 0) == 0;
                    if (languageListEmpty) {
                        dirtyFlags |= 0x1000L | 0x10000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x8000L;
                    }
                    languageEmptyVisibility = languageListEmpty ? View.VISIBLE : View.GONE;
                    languageSpinnerVisibility = languageListEmpty ? View.GONE : View.VISIBLE;
                }
            }
            // The user label and the three selection actions depend only on the view model object
            // itself, so 0x140 includes none of the list bits.
            if ((dirtyFlags & 0x140L) != 0) {
                String userName = null;
                if (profileViewModel != null) {
                    userName = profileViewModel.getUserName();
                    if (mActionImpl == null) {
                        mActionImpl = new ActionImpl();
                    }
                    // setValue returns the same holder carrying the new view model, so each
                    // spinner keeps one listener object across rebinds.
                    languageAction = mActionImpl.setValue(profileViewModel);
                    if (mActionImpl1 == null) {
                        mActionImpl1 = new ActionImpl1();
                    }
                    genderAction = mActionImpl1.setValue(profileViewModel);
                    if (mActionImpl2 == null) {
                        mActionImpl2 = new ActionImpl2();
                    }
                    countryAction = mActionImpl2.setValue(profileViewModel);
                }
                // Builds the label as the settings_user string, a space, then the user name.
                userLabel = this.userText.getResources().getString(R.string.settings_user) + " " + userName;
            }
            if ((dirtyFlags & 0x148L) != 0) {
                LiveData restitutionLabelData = null;
                if (profileViewModel != null) {
                    restitutionLabelData = profileViewModel.getRestitutionLabel();
                }
                // Slot 3 observes the label, and changes arrive as bit 0x8.
                updateLiveDataRegistration(3, restitutionLabelData);
                if (restitutionLabelData != null) {
                    restitutionLabel = (String) restitutionLabelData.getValue();
                }
            }
            if ((dirtyFlags & 0x170L) != 0) {
                if (profileViewModel != null) {
                    genderItemIds = profileViewModel.getGenderItemIds();
                    // The gender list is an ObservableArrayList rather than LiveData. It is
                    // registered with updateRegistration in slot 4 and bound as the list itself,
                    // with no getValue.
                    genderList = profileViewModel.getGenderList();
                }
                updateRegistration(4, genderList);
            }
        }
        // backAction stays null when no VoidAction is set, and the top bar then receives null.
        if ((dirtyFlags & 0x180L) != 0 && voidAction != null) {
            if (mVoidActionImpl == null) {
                mVoidActionImpl = new VoidActionImpl();
            }
            backAction = mVoidActionImpl.setValue(voidAction);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.topBar.setVoidAction(backAction);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The title is constant, so it is only written on a full refresh.
            this.topBar.setTitle("##config");
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // The actions are applied together with the user label because all four depend only on
            // the view model. They are null when there is no view model.
            TextViewBindingAdapter.setText(this.userText, userLabel);
            DataBindingExtensions.setOnItemSelectedAction(this.countrySpinner, countryAction);
            DataBindingExtensions.setOnItemSelectedAction(this.genderSpinner, genderAction);
            DataBindingExtensions.setOnItemSelectedAction(this.languageSpinner, languageAction);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            this.languageEmptyText.setVisibility(languageEmptyVisibility);
            this.languageSpinner.setVisibility(languageSpinnerVisibility);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.countryEmptyText.setVisibility(countryEmptyVisibility);
            this.countrySpinner.setVisibility(countrySpinnerVisibility);
        }
        if ((dirtyFlags & 0x161L) != 0) {
            // All three adapters share itemBinding and itemLayout; only the list and its item id
            // source differ.
            BindingCollectionAdapters.setAdapter(this.countrySpinner, itemBinding, null, countryList, null, itemLayout, countryItemIds, null);
        }
        if ((dirtyFlags & 0x170L) != 0) {
            BindingCollectionAdapters.setAdapter(this.genderSpinner, itemBinding, null, genderList, null, itemLayout, genderItemIds, null);
        }
        if ((dirtyFlags & 0x164L) != 0) {
            BindingCollectionAdapters.setAdapter(this.languageSpinner, itemBinding, null, languageList, null, itemLayout, languageItemIds, null);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            TextViewBindingAdapter.setText(this.restitutionLabelText, restitutionLabel);
        }
        // Runs the top bar's pending bindings after its variables were set above, so it shows the
        // new back action and title in this same pass.
        executeBindingsOn(topBar);
    }

    public static class ActionImpl implements com.fenlerix.utils.Action {
        private ProfileViewModel value;
        public ActionImpl setValue(ProfileViewModel value) {
            this.value = value;
            return this;
        }
        @Override
        public void execute(Object object) {
            // The selected item's value arrives as an Object and is cast to Long, so any other
            // type throws ClassCastException. value is the view model from the last bind that had
            // one.
            this.value.onLanguageSelected((java.lang.Long) object);
        }
    }
    public static class ActionImpl1 implements com.fenlerix.utils.Action {
        private ProfileViewModel value;
        public ActionImpl1 setValue(ProfileViewModel value) {
            this.value = value;
            return this;
        }
        @Override
        public void execute(Object object) {
            // Same forwarding as the language action, for the gender spinner.
            this.value.onGenderSelected((java.lang.Long) object);
        }
    }
    public static class ActionImpl2 implements com.fenlerix.utils.Action {
        private ProfileViewModel value;
        public ActionImpl2 setValue(ProfileViewModel value) {
            this.value = value;
            return this;
        }
        @Override
        public void execute(Object object) {
            // Same forwarding, for the country spinner.
            this.value.onCountrySelected((java.lang.Long) object);
        }
    }
    public static class VoidActionImpl implements com.fenlerix.utils.VoidAction {
        private VoidAction value;
        public VoidActionImpl setValue(VoidAction value) {
            this.value = value;
            return this;
        }
        @Override
        public void execute() {
            // Forwards to the VoidAction that was current at the last bind; the top bar only holds
            // this wrapper.
            this.value.execute();
        }
    }
}
