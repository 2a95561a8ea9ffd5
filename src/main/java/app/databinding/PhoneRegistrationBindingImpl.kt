/*
 * Binds the phone registration form's views to three observable models (a
 * PhoneRegistrationViewModel, a LoginViewModel2 held as regionModel, a MapThemeResources held as
 * downloaderModel) and to an observable country-name list, plus three plain variables, and sends
 * view events back to them. Setters and onFieldChange only record what changed as bits in
 * mDirtyFlags and call requestRebind. executeBindings later copies and clears those bits,
 * recomputes only the values whose bits are set, and pushes them into the views. Text edits return
 * through four InverseBindingListener objects. Clicks, an editor action and an animation end are
 * wrapped in numbered listener objects whose numbers select a branch in onItemClick, onPosition or
 * onExecute.
 */
package app.databinding

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import alert.MapThemeResources
import app.bindingadapters.TextViewBinding
import app.lifecycle4.LoginViewModel2
import app.listeners.PositionClickListener
import app.listeners.PositionExecutable
import app.listeners.PositionRunnable
import app.ui.editor.EditorActionBinder
import app.ui.listeners.TextViewUtils
import map.perspective.TermsLinkFactory

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.lordevia.helper.DialingCode
import com.fenlerix.android.R
import com.fenlerix.android.animator.model.AnimationDescriptorList
import com.fenlerix.android.lottie.view.LottieSequenceAnimationView
import com.fenlerix.android.mobile.phoneRegistration.DialingCodeBinding
import com.fenlerix.android.mobile.phoneRegistration.DialingCodeItemBinder
import com.fenlerix.android.mobile.utils.RequestState
import com.fenlerix.android.mobile.viewmodels.login.CountryItemBinder
import com.fenlerix.android.mobile.viewmodels.phoneRegistration.PhoneRegistrationViewModel
import com.fenlerix.android.mobile.viewmodels.phoneRegistration.TextInputEditTextPhoneNumber
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters
import me.tatarka.bindingcollectionadapter2.OnItemBind

/**
 * Passes the superclass its views from fixed slots of the mapped bindings array; slots 28 and
 * 31–34 are id-only separator views listed in sViewsWithIds. Implements all three position
 * callback interfaces, so this one object receives every click, the editor action and the
 * animation end.
 */
class PhoneRegistrationBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : PhoneRegistrationFormBinding(
    bindingComponent,
    root,
    bindings[13] as ImageView?,
    bindings[1] as ConstraintLayout?,
    bindings[20] as RecyclerView?,
    bindings[4] as TextView?,
    bindings[7] as ImageView?,
    bindings[5] as ImageView?,
    bindings[16] as RecyclerView?,
    bindings[6] as TextView?,
    bindings[22] as LottieSequenceAnimationView?,
    bindings[8] as TextView?,
    bindings[11] as TextInputLayout?,
    bindings[2] as Button?,
    bindings[33] as View?,
    bindings[31] as View?,
    bindings[28] as View?,
    bindings[32] as View?,
    bindings[34] as View?,
    bindings[14] as TextView?
), PositionClickListener.ClickCallback, PositionExecutable.ExecuteCallback, PositionRunnable.PositionCallback {

    /**
     * mapBindings walks the inflated root once and fills a 35-slot array. Slots 0–22 hold the
     * views this class binds, and 23–34 hold the id-only views listed below; the private
     * constructor then casts them by slot.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 35, null, sViewsWithIds)
    )

    /**
     * Maps each id-only view's resource id to its slot in the array built by mapBindings. These
     * slot numbers must not collide with slots 0–22, which the bound views use.
     */
    companion object {
        // views that have an id but no binding expression
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.guidelineLeft, 23)
            sViewsWithIds.put(R.id.guidelineRight, 24)
            sViewsWithIds.put(R.id.button_prompt, 25)
            sViewsWithIds.put(R.id.registerTitle, 26)
            sViewsWithIds.put(R.id.registerSubtitle, 27)
            // Slots 28 and 31–34 are also handed to the superclass constructor, so their numbers
            // must stay in step with the casts there.
            sViewsWithIds.put(R.id.separatorLogin, 28)
            sViewsWithIds.put(R.id.phoneTextInputLayout, 29)
            sViewsWithIds.put(R.id.emailTextInputLayout, 30)
            sViewsWithIds.put(R.id.separatorEmail, 31)
            sViewsWithIds.put(R.id.separatorPassword, 32)
            sViewsWithIds.put(R.id.separatorCountry, 33)
            sViewsWithIds.put(R.id.separatorPhoneNumber, 34)
        }
    }

    // views
    private val passwordEditText: TextInputEditText

    /**
     * Slot 12. It shows regionModel.password and writes edits back through setPassword, and its
     * editor action reaches submit through onItemBinding.
     */
    private val emailEditText: TextInputEditText

    /**
     * Slot 15. Its visibility follows the phone view model's country-list flag, and its background
     * is the theme's country list background.
     */
    private val firstLayout: ConstraintLayout

    /**
     * Slot 17. A click runs case 9, which passes the current dialing code back to selectCountry.
     */
    private val firstIcon: ImageView

    /**
     * Slot 18. It is visible only while regionModel.passwordVisible is true.
     */
    private val secondLayout: ConstraintLayout

    /**
     * Slot 19. A click runs case 10.
     */
    private val secondIcon: ImageView

    /**
     * Slot 21. It is visible and clickable only while regionModel.inProgress is true.
     */
    private val thirdLayout: ConstraintLayout

    /**
     * Slot 3. It shows the theme's down arrow, and a click toggles password visibility (case 2).
     */
    private val thirdIcon: ImageView

    /**
     * Slot 9. It is two-way bound to the phone number, and its accepted digits come from the view
     * model's digitsFilter.
     */
    private val phoneEditText: TextInputEditTextPhoneNumber

    // callbacks

    private val onConnectClick: PositionClickListener

    private val onSecondIconClick: PositionClickListener

    /**
     * Set as animationView's end action. It is built with 11 and handled by onExecute, which does
     * not read the number.
     */
    private val onAnimationEnd: PositionExecutable

    /**
     * Bound to emailEditText's editor action. It is built with 7 and ends in onPosition, which
     * calls submit.
     */
    private val onItemBinding: PositionRunnable

    private val onLinkClick: PositionClickListener

    private val onFirstIconClick: PositionClickListener

    private val onCheckClick: PositionClickListener

    /**
     * Attached to firstIcon rather than firstLayout, and runs case 9.
     */
    private val onFirstLayoutClick: PositionClickListener

    private val onThirdIconClick: PositionClickListener

    private val onPrimaryClick: PositionClickListener

    /**
     * Attached to actionButton; case 1 submits the region model.
     */
    private val onBackClick: PositionClickListener

    // inverse binding: statusText -> selectCountry
    private val statusTextListener = object : InverseBindingListener {
        // Runs when statusText's text changes; the watcher is attached in executeBindings. It
        // reads the current text and hands it to regionModel.selectCountry. With no regionModel
        // set, the edit is dropped, not queued.
        override fun onChange() {
            val text = TextViewBinding.getTextString(statusText)
            val loginViewModel = regionModel
            if (loginViewModel != null) {
                loginViewModel.selectCountry(text)
            }
        }
    }

    // inverse binding: passwordEditText -> setEmail
    private val passwordTextListener = object : InverseBindingListener {
        // Fires on edits to passwordEditText. That view displays the view model's email, so the
        // text goes to setEmail. A null regionModel drops the edit.
        override fun onChange() {
            val text = TextViewBinding.getTextString(passwordEditText)
            val loginViewModel = regionModel
            if (loginViewModel != null) {
                loginViewModel.setEmail(text)
            }
        }
    }

    // inverse binding: emailEditText -> setPassword
    private val emailTextListener = object : InverseBindingListener {
        // Fires on edits to emailEditText. That view displays the view model's password, so the
        // text goes to setPassword. A null regionModel drops the edit.
        override fun onChange() {
            val text = TextViewBinding.getTextString(emailEditText)
            val loginViewModel = regionModel
            if (loginViewModel != null) {
                loginViewModel.setPassword(text)
            }
        }
    }

    // inverse binding: phoneEditText -> onPhoneNumberChanged
    private val phoneTextListener = object : InverseBindingListener {
        // Plain this inside this object means the listener itself, so the label is needed to reach
        // the binding's property. The phone field's text is forwarded to onPhoneNumberChanged, or
        // dropped when no phone view model is set.
        override fun onChange() {
            val phoneNumber = TextViewBinding.getTextString(phoneEditText)
            val phoneRegistrationViewModel = this@PhoneRegistrationBindingImpl.phoneRegistrationViewModel
            if (phoneRegistrationViewModel != null) {
                phoneRegistrationViewModel.onPhoneNumberChanged(phoneNumber)
            }
        }
    }

    // dirty flag
    private var mDirtyFlags = -0x1L

    /**
     * Property initializers above run first, so mDirtyFlags starts with all bits set;
     * invalidateAll at the end of this block then replaces that value. The block clears each
     * mapped view's layout tag and registers this binding on the root under the library's
     * dataBinding tag, so the binding can be looked up from the view. It builds every listener
     * before the first rebind is requested.
     */
    init {
        progressImage.setTag(null)
        container.setTag(null)
        listView.setTag(null)
        statusText.setTag(null)
        iconLeft.setTag(null)
        iconRight.setTag(null)
        packagesList.setTag(null)
        headerText.setTag(null)
        animationView.setTag(null)
        subtitleText.setTag(null)
        (bindings[0] as ScrollView).setTag(null)
        passwordEditText = bindings[10] as TextInputEditText
        passwordEditText.setTag(null)
        emailEditText = bindings[12] as TextInputEditText
        emailEditText.setTag(null)
        firstLayout = bindings[15] as ConstraintLayout
        firstLayout.setTag(null)
        firstIcon = bindings[17] as ImageView
        firstIcon.setTag(null)
        secondLayout = bindings[18] as ConstraintLayout
        secondLayout.setTag(null)
        secondIcon = bindings[19] as ImageView
        secondIcon.setTag(null)
        thirdLayout = bindings[21] as ConstraintLayout
        thirdLayout.setTag(null)
        thirdIcon = bindings[3] as ImageView
        thirdIcon.setTag(null)
        phoneEditText = bindings[9] as TextInputEditTextPhoneNumber
        phoneEditText.setTag(null)
        inputLayout.setTag(null)
        actionButton.setTag(null)
        footerText.setTag(null)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Each number matches a case in onItemClick (1–6, 8–10), onPosition (7) or onExecute (11).
        // Changing a number means changing its branch as well.
        onConnectClick = PositionClickListener(this, 6)
        onSecondIconClick = PositionClickListener(this, 10)
        onAnimationEnd = PositionExecutable(this, 11)
        onItemBinding = PositionRunnable(this, 7)
        onLinkClick = PositionClickListener(this, 4)
        onFirstIconClick = PositionClickListener(this, 8)
        onCheckClick = PositionClickListener(this, 5)
        onFirstLayoutClick = PositionClickListener(this, 9)
        onThirdIconClick = PositionClickListener(this, 2)
        onPrimaryClick = PositionClickListener(this, 3)
        onBackClick = PositionClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Any set bit means executeBindings still has work left. That includes the all-bits start
     * value and the invalidateAll bit.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Overwrites the flags rather than ORing into them. 0x40000000 is part of every mask in
     * executeBindings, so this one bit recomputes every value and resets every view. It is also
     * the only bit that attaches listeners and text watchers.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40000000L
        }
        requestRebind()
    }

    /**
     * Dispatches by the local id given to updateRegistration: 0 is the phone view model, 1
     * regionModel, 2 downloaderModel, and 3 the country-name list registered in executeBindings.
     * Returning true tells the library a rebind is needed; unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangePhoneRegistrationPhoneRegistrationViewModel(observable as PhoneRegistrationViewModel?, fieldId)
            }
            1 -> {
                return onChangeRegionModelRegionModel(observable as LoginViewModel2?, fieldId)
            }
            2 -> {
                return onChangeDownloaderModelDownloaderModel(observable as MapThemeResources?, fieldId)
            }
            3 -> {
                return onChangeLoginViewModelBindingItemBinding(observable as ObservableArrayList<*>?, fieldId)
            }
        }
        return false
    }

    /**
     * fieldId 0 is the data binding library's whole-object id and marks the same bit the setter
     * uses. Each other known property id gets its own bit: 181→0x80, 671→0x100, 626→0x200,
     * 183→0x400, 182→0x800. executeBindings then refreshes only the views that read that property.
     * Unlisted ids are ignored and return false.
     */
    private fun onChangePhoneRegistrationPhoneRegistrationViewModel(PhoneRegistrationViewModel: PhoneRegistrationViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 181) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        } else if (fieldId == 671) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        } else if (fieldId == 626) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        } else if (fieldId == 183) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        } else if (fieldId == 182) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    /**
     * Same scheme for regionModel, with bits 0x1000–0x40000. Example: property 379 sets 0x20000,
     * which only the 0x40020002 mask in executeBindings tests. So only thirdLayout's visibility
     * and clickability are updated.
     */
    private fun onChangeRegionModelRegionModel(RegionModel: LoginViewModel2?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        } else if (fieldId == 1017) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        } else if (fieldId == 1020) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        } else if (fieldId == 667) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
            }
            return true
        } else if (fieldId == 121) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000L
            }
            return true
        } else if (fieldId == 135) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10000L
            }
            return true
        } else if (fieldId == 379) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20000L
            }
            return true
        } else if (fieldId == 713) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40000L
            }
            return true
        }
        return false
    }

    /**
     * Theme property bits run from 0x80000 to 0x20000000. Bits 0x4000000 and 0x8000000 (ids 863
     * and 864) appear only in the terms-checkbox mask 0x4c008006, so they refresh only the checked
     * or unchecked drawable.
     */
    private fun onChangeDownloaderModelDownloaderModel(DownloaderModel: MapThemeResources?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 639) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80000L
            }
            return true
        } else if (fieldId == 307) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100000L
            }
            return true
        } else if (fieldId == 309) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200000L
            }
            return true
        } else if (fieldId == 640) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400000L
            }
            return true
        } else if (fieldId == 458) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800000L
            }
            return true
        } else if (fieldId == 466) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000000L
            }
            return true
        } else if (fieldId == 638) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000000L
            }
            return true
        } else if (fieldId == 863) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000000L
            }
            return true
        } else if (fieldId == 864) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000000L
            }
            return true
        } else if (fieldId == 134) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10000000L
            }
            return true
        } else if (fieldId == 970) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20000000L
            }
            return true
        }
        return false
    }

    /**
     * The list is registered under local id 3 in executeBindings. Any whole-list notification sets
     * 0x8, which feeds the 0x4000002a adapter mask, so listView's adapter is rebound. Non-zero ids
     * return false.
     */
    private fun onChangeLoginViewModelBindingItemBinding(LoginViewModelBindingItemBinding: ObservableArrayList<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            else -> return false
        }
        return true
    }

    /**
     * Each variable id matches the id its setter passes to notifyPropertyChanged. Any other id
     * leaves state untouched and returns false, so the caller knows the variable does not belong
     * to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (69 == variableId) {
            setPhoneRegistrationViewModel(variable as PhoneRegistrationViewModel?)
        } else if (708 == variableId) {
            setRegionModel(variable as LoginViewModel2?)
        } else if (956 == variableId) {
            setDownloaderModel(variable as MapThemeResources?)
        } else if (67 == variableId) {
            setAnimationDescriptors(variable as AnimationDescriptorList?)
        } else if (136 == variableId) {
            setLoginViewModel(variable as CountryItemBinder?)
        } else if (187 == variableId) {
            setPhoneRegistrationState(variable as DialingCodeBinding?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Not observed: only replacing the list sets 0x10. Changes inside the same list object are not
     * seen.
     */
    override fun setAnimationDescriptors(AnimationDescriptors: AnimationDescriptorList?) {
        animationDescriptors = AnimationDescriptors
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(67)
        requestRebind()
    }

    /**
     * updateRegistration runs before the field is stored, so the binding listens to the new object
     * under local id 0. Bit 0x1 is in every phone-related mask, so all phone values are reread on
     * the next pass.
     */
    override fun setPhoneRegistrationViewModel(localPhoneRegistrationViewModel: PhoneRegistrationViewModel?) {
        updateRegistration(0, localPhoneRegistrationViewModel)
        phoneRegistrationViewModel = localPhoneRegistrationViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(69)
        requestRebind()
    }

    /**
     * Plain variable that supplies only the item binding for listView. Its bit 0x20 feeds just the
     * 0x4000002a adapter mask.
     */
    override fun setLoginViewModel(LoginViewModel: CountryItemBinder?) {
        loginViewModel = LoginViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(136)
        requestRebind()
    }

    /**
     * Supplies the dialing-code item binder. Bit 0x40 belongs to the 0x40000841 mask, which
     * rebuilds packagesList's adapter.
     */
    override fun setPhoneRegistrationState(PhoneRegistrationState: DialingCodeBinding?) {
        phoneRegistrationState = PhoneRegistrationState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(187)
        requestRebind()
    }

    /**
     * Bit 0x2 is in every region mask and also in the terms, theme-group, adapter and footer
     * masks. Replacing this model therefore refreshes all of them.
     */
    override fun setRegionModel(localRegionModel: LoginViewModel2?) {
        updateRegistration(1, localRegionModel)
        regionModel = localRegionModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(708)
        requestRebind()
    }

    /**
     * Bit 0x4 reaches every theme value, the terms checkbox and the footer text, which is built
     * from both models.
     */
    override fun setDownloaderModel(localDownloaderModel: MapThemeResources?) {
        updateRegistration(2, localDownloaderModel)
        downloaderModel = localDownloaderModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(956)
        requestRebind()
    }

    /**
     * Single handler for all click listeners; id is the number each listener was built with. Every
     * branch reads the model field at click time and does nothing when it is null. Ids 2 and 3
     * both toggle password visibility, and 4 and 5 both toggle the country list. Ids with no
     * branch, such as 7, do nothing here.
     */
    override fun onItemClick(id: Int) {
        var loginViewModel: LoginViewModel2?
        var phoneRegistrationViewModel: PhoneRegistrationViewModel?
        when (id) {
            // From actionButton (onBackClick).
            1 -> {
                loginViewModel = regionModel
                if (loginViewModel != null) {
                    loginViewModel.submit()
                }
            }
            // From subtitleText (onConnectClick).
            6 -> {
                loginViewModel = regionModel
                if (loginViewModel != null) {
                    loginViewModel.showLogin()
                }
            }
            // From firstIcon; the currently selected dialing code is passed back into
            // selectCountry.
            9 -> {
                phoneRegistrationViewModel = this.phoneRegistrationViewModel
                if (phoneRegistrationViewModel != null) {
                    phoneRegistrationViewModel.selectCountry(phoneRegistrationViewModel.getSelectedDialingCode())
                }
            }
            // From secondIcon; regionModel.countryName is written back through its own setter.
            10 -> {
                loginViewModel = regionModel
                if (loginViewModel != null) {
                    loginViewModel.setCountryName(loginViewModel.countryName)
                }
            }
            // From statusText (onPrimaryClick).
            3 -> {
                loginViewModel = regionModel
                if (loginViewModel != null) {
                    loginViewModel.togglePasswordVisibility()
                }
            }
            // From thirdIcon (onThirdIconClick).
            2 -> {
                loginViewModel = regionModel
                if (loginViewModel != null) {
                    loginViewModel.togglePasswordVisibility()
                }
            }
            // From progressImage (onFirstIconClick), which shows the terms checkbox drawable.
            8 -> {
                loginViewModel = regionModel
                if (loginViewModel != null) {
                    loginViewModel.toggleTermsAccepted()
                }
            }
            // From iconLeft (onCheckClick).
            5 -> {
                phoneRegistrationViewModel = this.phoneRegistrationViewModel
                if (phoneRegistrationViewModel != null) {
                    phoneRegistrationViewModel.toggleCountryList()
                }
            }
            // From headerText (onLinkClick).
            4 -> {
                phoneRegistrationViewModel = this.phoneRegistrationViewModel
                if (phoneRegistrationViewModel != null) {
                    phoneRegistrationViewModel.toggleCountryList()
                }
            }
        }
    }

    /**
     * End action of animationView; the which argument is not read.
     */
    override fun onExecute(which: Int) {
        val loginViewModel = regionModel
        if (loginViewModel != null) {
            loginViewModel.onLoginFinished()
        }
    }

    /**
     * Editor action of emailEditText. It submits the same way as the action button's case 1.
     */
    override fun onPosition() {
        val loginViewModel = regionModel
        if (loginViewModel != null) {
            loginViewModel.submit()
        }
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so flags raised while this runs are kept for
     * the next pass, then reads each variable once into a local. The work has two phases: compute
     * the values of every group whose mask matches, then apply each value to its views only when
     * that value's own mask matches. Every mask includes 0x40000000, so a full invalidation passes
     * all of them.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val phoneRegistrationViewModel = this.phoneRegistrationViewModel
        val regionModel = regionModel
        val downloaderModel = downloaderModel
        val animationDescriptors = animationDescriptors
        val loginViewModel = loginViewModel
        val dialingCode = phoneRegistrationState

        // phone registration view model values
        val phoneRegistrationViewModelSelectedDialingCodeDialingCode: String?
        val phoneRegistrationViewModelDigitsFilter: TextInputEditTextPhoneNumber.NumberDigitsAccepted?
        val phoneRegistrationViewModelAvailableDialingCodes: List<*>?
        val phoneRegistrationViewModelPhoneNumber: String?
        val doCountryListShow: Int
        // The outer mask unites all phone-related bits: the model (0x1), phoneRegistrationState
        // (0x40) and properties 0x80–0x800. A value whose inner mask misses stays null or 0. It is
        // never applied, because the matching setter below tests the same mask.
        if (dirtyFlags and 0x40000fc1L != 0L) {
            if (dirtyFlags and 0x40000081L != 0L) {
                // A null model or a null selection both yield a null code string.
                val phoneRegistrationViewModelSelectedDialingCode: DialingCode? =
                    if (phoneRegistrationViewModel != null) phoneRegistrationViewModel.getSelectedDialingCode() else null
                phoneRegistrationViewModelSelectedDialingCodeDialingCode =
                    if (phoneRegistrationViewModelSelectedDialingCode != null) phoneRegistrationViewModelSelectedDialingCode.dialingCode else null
            } else {
                phoneRegistrationViewModelSelectedDialingCodeDialingCode = null
            }
            // Example: property 626 sets 0x200, so only the digits filter is reread and reapplied.
            phoneRegistrationViewModelDigitsFilter =
                if (dirtyFlags and 0x40000201L != 0L && phoneRegistrationViewModel != null) phoneRegistrationViewModel.digitsFilter else null
            // Reread when the model, property 182 or phoneRegistrationState changes, since the
            // dialing-code adapter needs both the list and the binder.
            phoneRegistrationViewModelAvailableDialingCodes =
                if (dirtyFlags and 0x40000841L != 0L && phoneRegistrationViewModel != null) phoneRegistrationViewModel.availableDialingCodes else null
            // The nested test repeats the outer one. It records the side taken in a high bit of
            // the local copy only (0x1000000000 for visible, 0x800000000 for hidden), never in
            // mDirtyFlags.
            if (dirtyFlags and 0x40000401L != 0L) {
                val phoneRegistrationViewModelIsCountryListVisible = phoneRegistrationViewModel?.isCountryListVisible ?: false
                if (dirtyFlags and 0x40000401L != 0L) {
                    dirtyFlags = if (phoneRegistrationViewModelIsCountryListVisible)
                        dirtyFlags or 0x1000000000L
                    else
                        dirtyFlags or 0x800000000L
                }
                // Example: isCountryListVisible true gives View.VISIBLE for firstLayout; false, or
                // a null model, gives View.GONE.
                doCountryListShow = if (phoneRegistrationViewModelIsCountryListVisible) View.VISIBLE else View.GONE
            } else {
                // 0 is only a placeholder. firstLayout's setter uses the same 0x40000401 test, so
                // this value is never applied.
                doCountryListShow = 0
            }
            phoneRegistrationViewModelPhoneNumber =
                if (dirtyFlags and 0x40000101L != 0L && phoneRegistrationViewModel != null) phoneRegistrationViewModel.phoneNumber else null
        } else {
            phoneRegistrationViewModelPhoneNumber = null
            phoneRegistrationViewModelSelectedDialingCodeDialingCode = null
            phoneRegistrationViewModelDigitsFilter = null
            phoneRegistrationViewModelAvailableDialingCodes = null
            doCountryListShow = 0
        }

        // region model values
        val regionModelTermsAccepted: Boolean
        val regionModelCountryNames: ObservableArrayList<*>?
        val regionModelIsFormValid: Boolean
        val regionModelCountryName2: String?
        val regionModelIsInProgress: Boolean
        val regionModelIsPasswordVisibleViewVISIBLEViewGONE: Int
        val viewIsInProgressViewVISIBLEViewGONE: Int
        val regionModelEmail: String?
        val regionModelPassword: String?
        val regionModelRequestStateTag: String?
        if (dirtyFlags and 0x4c07f02eL != 0L) {
            // In progress means requestState equals RequestState.IN_PROGRESS. The tag "loading"
            // then goes to animationView.setCurrentAnimation; any other state, or a null model,
            // sends null.
            if (dirtyFlags and 0x40040002L != 0L) {
                val regionModelRequestStateIsInProgress =
                    (if (regionModel != null) regionModel.requestState else null) == RequestState.IN_PROGRESS
                if (dirtyFlags and 0x40040002L != 0L) {
                    dirtyFlags = if (regionModelRequestStateIsInProgress)
                        dirtyFlags or 0x100000000L
                    else
                        dirtyFlags or 0x80000000L
                }
                regionModelRequestStateTag = if (regionModelRequestStateIsInProgress) "loading" else null
            } else {
                regionModelRequestStateTag = null
            }
            regionModelEmail =
                if (dirtyFlags and 0x40002002L != 0L && regionModel != null) regionModel.email else null
            // inProgress drives thirdLayout. True gives VISIBLE and clickable; false or a null
            // model gives GONE and not clickable.
            if (dirtyFlags and 0x40020002L != 0L) {
                regionModelIsInProgress = if (regionModel != null) regionModel.inProgress else false
                if (dirtyFlags and 0x40020002L != 0L) {
                    dirtyFlags = if (regionModelIsInProgress)
                        dirtyFlags or 0x10000000000L
                    else
                        dirtyFlags or 0x8000000000L
                }
                viewIsInProgressViewVISIBLEViewGONE = if (regionModelIsInProgress) View.VISIBLE else View.GONE
            } else {
                viewIsInProgressViewVISIBLEViewGONE = 0
                regionModelIsInProgress = false
            }
            regionModelCountryName2 =
                if (dirtyFlags and 0x40001002L != 0L && regionModel != null) regionModel.countryName else null
            // Read only when bit 0x2 or the full-invalidation bit is set, that is, when
            // regionModel is replaced or reports a whole-object change (fieldId 0). No single
            // property id maps to this value.
            regionModelIsFormValid =
                if (dirtyFlags and 0x40000002L != 0L && regionModel != null) regionModel.isFormValid() else false
            regionModelPassword =
                if (dirtyFlags and 0x40004002L != 0L && regionModel != null) regionModel.password else null
            // The terms test includes the theme bits 0x4, 0x4000000 and 0x8000000 as well as
            // 0x8000 and 0x2, because the checkbox image needs both the flag and the theme's
            // drawables. The side taken is stored as 0x4000000000 (accepted) or 0x2000000000 (not
            // accepted) for the drawable lookup below.
            if (dirtyFlags and 0x4c008006L != 0L) {
                regionModelTermsAccepted = if (regionModel != null) regionModel.termsAccepted else false
                if (dirtyFlags and 0x4c008006L != 0L) {
                    dirtyFlags = if (regionModelTermsAccepted)
                        dirtyFlags or 0x4000000000L
                    else
                        dirtyFlags or 0x2000000000L
                }
            } else {
                regionModelTermsAccepted = false
            }
            // Rebuilt when regionModel, its list (0x8) or loginViewModel (0x20) changes.
            if (dirtyFlags and 0x4000002aL != 0L) {
                regionModelCountryNames = if (regionModel != null) regionModel.countryNames else null
                // Registers the list under local id 3, so whole-list notifications come back
                // through onFieldChange and set 0x8. A null list is registered as null.
                updateRegistration(3, regionModelCountryNames)
            } else {
                regionModelCountryNames = null
            }
            // Example: passwordVisible true gives VISIBLE for secondLayout; false or a null model
            // gives GONE.
            if (dirtyFlags and 0x40010002L != 0L) {
                val regionModelIsPasswordVisible = if (regionModel != null) regionModel.passwordVisible else false
                if (dirtyFlags and 0x40010002L != 0L) {
                    dirtyFlags = if (regionModelIsPasswordVisible)
                        dirtyFlags or 0x400000000L
                    else
                        dirtyFlags or 0x200000000L
                }
                regionModelIsPasswordVisibleViewVISIBLEViewGONE = if (regionModelIsPasswordVisible) View.VISIBLE else View.GONE
            } else {
                regionModelIsPasswordVisibleViewVISIBLEViewGONE = 0
            }
        } else {
            regionModelPassword = null
            regionModelCountryName2 = null
            regionModelRequestStateTag = null
            regionModelEmail = null
            regionModelCountryNames = null
            regionModelIsInProgress = false
            regionModelIsPasswordVisibleViewVISIBLEViewGONE = 0
            viewIsInProgressViewVISIBLEViewGONE = 0
            regionModelTermsAccepted = false
            regionModelIsFormValid = false
        }

        // theme values
        val downloaderModelArrowDown: Drawable?
        val downloaderModelOnboardingBackgroundGradient: Drawable?
        val downloaderModelOnboardingCountryListBackground: Drawable?
        val downloaderModelOnboardingActionTextColors: ColorStateList?
        val downloaderModelGenericPrimaryButtonTextColors: ColorStateList?
        val downloaderModelSearchCancelSelector: Drawable?
        val downloaderModelPrimaryButtonRegisterBackground: Drawable?
        val textColor: Int
        val hintTextColor: Int
        // Theme group: each value has its own property bit plus 0x4. A missing model leaves the
        // drawables null and the colors 0.
        if (dirtyFlags and 0x73f80006L != 0L) {
            downloaderModelOnboardingActionTextColors =
                if (dirtyFlags and 0x42000004L != 0L && downloaderModel != null) downloaderModel.onboardingActionTextColors else null
            hintTextColor =
                if (dirtyFlags and 0x40800004L != 0L && downloaderModel != null) downloaderModel.loginHintColor else 0
            downloaderModelGenericPrimaryButtonTextColors =
                if (dirtyFlags and 0x40200004L != 0L && downloaderModel != null) downloaderModel.genericPrimaryButtonTextColors else null
            downloaderModelOnboardingCountryListBackground =
                if (dirtyFlags and 0x50000004L != 0L && downloaderModel != null) downloaderModel.onboardingCountryListBackground else null
            downloaderModelOnboardingBackgroundGradient =
                if (dirtyFlags and 0x40080004L != 0L && downloaderModel != null) downloaderModel.onboardingBackgroundGradient else null
            // Loaded from the theme by resource id rather than read from a property. It is
            // refreshed only when the model is replaced, on full invalidation, or when bit
            // 0x400000 (property 640) is set.
            downloaderModelArrowDown =
                if (dirtyFlags and 0x40400004L != 0L && downloaderModel != null) downloaderModel.getDrawable(R.drawable.onboarding_arrow_down) else null
            downloaderModelSearchCancelSelector =
                if (dirtyFlags and 0x60000004L != 0L && downloaderModel != null) downloaderModel.searchCancelSelector else null
            downloaderModelPrimaryButtonRegisterBackground =
                if (dirtyFlags and 0x40100004L != 0L && downloaderModel != null) downloaderModel.primaryButtonRegisterBackground else null
            textColor =
                if (dirtyFlags and 0x41000004L != 0L && downloaderModel != null) downloaderModel.loginTextColor else 0
        } else {
            downloaderModelArrowDown = null
            downloaderModelOnboardingBackgroundGradient = null
            downloaderModelOnboardingCountryListBackground = null
            downloaderModelOnboardingActionTextColors = null
            downloaderModelGenericPrimaryButtonTextColors = null
            downloaderModelSearchCancelSelector = null
            downloaderModelPrimaryButtonRegisterBackground = null
            textColor = 0
            hintTextColor = 0
        }

        // Shares the 0x4000002a mask with regionModelCountryNames, so listView's adapter always
        // gets its item binding and its list from the same pass.
        val loginViewModelBindingItemBinding: OnItemBind<*>? =
            if (dirtyFlags and 0x4000002aL != 0L && loginViewModel != null) loginViewModel.itemBinding else null
        // Taken from phoneRegistrationState, not from the phone view model, but gated by the same
        // 0x40000841 mask as the list it renders.
        val dialingCodeBinder: DialingCodeItemBinder? =
            if (dirtyFlags and 0x40000841L != 0L && dialingCode != null) dialingCode.binder else null

        // terms checkbox drawables
        val downloaderModelCheckedBackground: Drawable?
        val downloaderModelUncheckedBackground: Drawable?
        if (dirtyFlags and 0x6000000000L != 0L) {
            // Only the drawable for the side recorded in the high bits is loaded; the other stays
            // null. Example: termsAccepted true sets 0x4000000000, so only settings_box_checked is
            // fetched and shown.
            downloaderModelCheckedBackground =
                if (dirtyFlags and 0x4000000000L != 0L && downloaderModel != null) downloaderModel.getDrawable(R.drawable.settings_box_checked) else null
            downloaderModelUncheckedBackground =
                if (dirtyFlags and 0x2000000000L != 0L && downloaderModel != null) downloaderModel.getDrawable(R.drawable.settings_box_unchecked) else null
        } else {
            downloaderModelCheckedBackground = null
            downloaderModelUncheckedBackground = null
        }
        val regionModelTermsAcceptedBackground: Drawable? = if (dirtyFlags and 0x4c008006L != 0L) {
            if (regionModelTermsAccepted) downloaderModelCheckedBackground else downloaderModelUncheckedBackground
        } else {
            null
        }
        // progressImage shows the checkbox state, and a click toggles it (case 8).
        if (dirtyFlags and 0x4c008006L != 0L) {
            progressImage.setImageDrawable(regionModelTermsAcceptedBackground)
        }
        // Runs only on full invalidation. Listeners, touch feedback and text watchers are attached
        // once and stay in place through later partial rebinds.
        if (dirtyFlags and 0x40000000L != 0L) {
            progressImage.setOnClickListener(this.onFirstIconClick)
            statusText.setOnClickListener(this.onPrimaryClick)
            TextViewUtils.setTouchFeedback(statusText)
            TextViewBinding.setTextWatcher(statusText, this.statusTextListener)
            iconLeft.setOnClickListener(this.onCheckClick)
            TextViewUtils.setTouchFeedback(iconLeft)
            headerText.setOnClickListener(this.onLinkClick)
            TextViewUtils.setTouchFeedback(headerText)
            animationView.setEndAnimationAction(this.onAnimationEnd)
            animationView.setForcePlay(false)

            // Builds the underlined text from two string resources joined by a vertical bar.
            TextViewUtils.setUnderlinedText(subtitleText, subtitleText.resources.getString(R.string.welcome_btn_connect)
                    + " | " + subtitleText.resources.getString(R.string.login_operator_offer_btn))

            subtitleText.setOnClickListener(this.onConnectClick)
            TextViewBinding.setTextWatcher(passwordEditText, this.passwordTextListener)
            // Ties emailEditText's editor action to onItemBinding, which ends in onPosition and
            // submit.
            EditorActionBinder.bindEditorAction(emailEditText, this.onItemBinding)
            TextViewBinding.setTextWatcher(emailEditText, this.emailTextListener)
            firstIcon.setOnClickListener(this.onFirstLayoutClick)
            secondIcon.setOnClickListener(this.onSecondIconClick)
            thirdIcon.setOnClickListener(this.onThirdIconClick)
            TextViewUtils.setTouchFeedback(thirdIcon)
            TextViewBinding.setTextWatcher(phoneEditText, this.phoneTextListener)
            actionButton.setOnClickListener(this.onBackClick)
        }
        if (dirtyFlags and 0x40080004L != 0L) {
            container.background = downloaderModelOnboardingBackgroundGradient
        }
        // The casts widen the element type for the adapter helper. The item binding and list
        // computed above are passed, and the remaining options are null.
        if (dirtyFlags and 0x4000002aL != 0L) {
            BindingRecyclerViewAdapters.setAdapter(
                listView,
                BindingCollectionAdapters.toItemBinding(loginViewModelBindingItemBinding as OnItemBind<Any?>?),
                regionModelCountryNames as List<Any?>?,
                null, null, null, null
            )
        }

        // headerText uses the hint color for both its hint and its text.
        if (dirtyFlags and 0x40800004L != 0L) {
            statusText.setHintTextColor(hintTextColor)
            headerText.setHintTextColor(hintTextColor)
            headerText.setTextColor(hintTextColor)
            emailEditText.setHintTextColor(hintTextColor)
        }
        // Shows regionModel.countryName; typing in statusText flows back through
        // statusTextListener to selectCountry.
        if (dirtyFlags and 0x40001002L != 0L) {
            TextViewBinding.setTextIfChanged(statusText, regionModelCountryName2)
        }
        // phoneEditText also uses the text color for its hint.
        if (dirtyFlags and 0x41000004L != 0L) {
            statusText.setTextColor(textColor)
            passwordEditText.setTextColor(textColor)
            emailEditText.setTextColor(textColor)
            phoneEditText.setHintTextColor(textColor)
            phoneEditText.setTextColor(textColor)
        }
        if (dirtyFlags and 0x40400004L != 0L) {
            iconLeft.setImageDrawable(downloaderModelArrowDown)
            thirdIcon.setImageDrawable(downloaderModelArrowDown)
        }
        // The flag icon and the dialing-code text share the 0x40000081 mask.
        if (dirtyFlags and 0x40000081L != 0L) {
            // flag icon for the selected dialing code, hidden when there is none
            val phoneRegistrationViewModelSelectedDialingIcon: Int
            // Compares the selected code string with each listed DialingCode's dialingCode in
            // order, and the first equal one wins. Example: a selection equal to
            // DialingCode.FR.dialingCode gives ic_flag_fr. A string that matches none of the
            // eleven gives -1.
            phoneRegistrationViewModelSelectedDialingIcon = if (phoneRegistrationViewModelSelectedDialingCodeDialingCode == DialingCode.AT.dialingCode) {
                R.drawable.ic_flag_at
            } else if (phoneRegistrationViewModelSelectedDialingCodeDialingCode == DialingCode.BE.dialingCode) {
                R.drawable.ic_flag_be
            } else if (phoneRegistrationViewModelSelectedDialingCodeDialingCode == DialingCode.DE.dialingCode) {
                R.drawable.ic_flag_de
            } else if (phoneRegistrationViewModelSelectedDialingCodeDialingCode == DialingCode.ES.dialingCode) {
                R.drawable.ic_flag_es
            } else if (phoneRegistrationViewModelSelectedDialingCodeDialingCode == DialingCode.FR.dialingCode) {
                R.drawable.ic_flag_fr
            } else if (phoneRegistrationViewModelSelectedDialingCodeDialingCode == DialingCode.GB.dialingCode) {
                R.drawable.ic_flag_gb
            } else if (phoneRegistrationViewModelSelectedDialingCodeDialingCode == DialingCode.IT.dialingCode) {
                R.drawable.ic_flag_it
            } else if (phoneRegistrationViewModelSelectedDialingCodeDialingCode == DialingCode.LU.dialingCode) {
                R.drawable.ic_flag_lu
            } else if (phoneRegistrationViewModelSelectedDialingCodeDialingCode == DialingCode.NL.dialingCode) {
                R.drawable.ic_flag_nl
            } else if (phoneRegistrationViewModelSelectedDialingCodeDialingCode == DialingCode.PL.dialingCode) {
                R.drawable.ic_flag_pl
            } else if (phoneRegistrationViewModelSelectedDialingCodeDialingCode == DialingCode.PT.dialingCode) {
                R.drawable.ic_flag_pt
            } else {
                -1
            }

            // -1 hides iconRight instead of loading a resource; any match makes it visible and
            // sets the image.
            if (phoneRegistrationViewModelSelectedDialingIcon == -1) {
                iconRight.visibility = View.GONE
            } else {
                iconRight.visibility = View.VISIBLE
                iconRight.setImageResource(phoneRegistrationViewModelSelectedDialingIcon)
            }
            // headerText shows the raw code string, and a click toggles the country list (case 4).
            TextViewBinding.setTextIfChanged(headerText, phoneRegistrationViewModelSelectedDialingCodeDialingCode)
        }
        // The list and the binder come from two sources, so a change to either rebuilds the
        // adapter.
        if (dirtyFlags and 0x40000841L != 0L) {
            BindingRecyclerViewAdapters.setAdapter(
                packagesList,
                BindingCollectionAdapters.toItemBinding(dialingCodeBinder as OnItemBind<Any?>?),
                phoneRegistrationViewModelAvailableDialingCodes as List<Any?>?,
                null, null, null, null
            )
        }
        // Example: a new AnimationDescriptorList sets 0x10, and only this call runs.
        if (dirtyFlags and 0x40000010L != 0L) {
            animationView.setAnimations(animationDescriptors)
        }
        // Receives "loading" while in progress, otherwise null.
        if (dirtyFlags and 0x40040002L != 0L) {
            animationView.setCurrentAnimation(regionModelRequestStateTag)
        }
        // passwordEditText displays regionModel.email, in line with its watcher, which writes back
        // through setEmail.
        if (dirtyFlags and 0x40002002L != 0L) {
            TextViewBinding.setTextIfChanged(passwordEditText, regionModelEmail)
        }
        // emailEditText displays regionModel.password, in line with setPassword in its watcher.
        if (dirtyFlags and 0x40004002L != 0L) {
            TextViewBinding.setTextIfChanged(emailEditText, regionModelPassword)
        }

        // Both layouts get the theme's country list background.
        if (dirtyFlags and 0x50000004L != 0L) {
            firstLayout.background = downloaderModelOnboardingCountryListBackground
            secondLayout.background = downloaderModelOnboardingCountryListBackground
        }
        if (dirtyFlags and 0x40000401L != 0L) {
            firstLayout.visibility = doCountryListShow
        }
        // firstIcon and secondIcon share the search cancel selector.
        if (dirtyFlags and 0x60000004L != 0L) {
            firstIcon.setImageDrawable(downloaderModelSearchCancelSelector)
            secondIcon.setImageDrawable(downloaderModelSearchCancelSelector)
        }
        if (dirtyFlags and 0x40010002L != 0L) {
            secondLayout.visibility = regionModelIsPasswordVisibleViewVISIBLEViewGONE
        }
        // thirdLayout is clickable only while it is shown.
        if (dirtyFlags and 0x40020002L != 0L) {
            thirdLayout.visibility = viewIsInProgressViewVISIBLEViewGONE
            thirdLayout.setClickable(regionModelIsInProgress)
        }
        if (dirtyFlags and 0x40000101L != 0L) {
            TextViewBinding.setTextIfChanged(phoneEditText, phoneRegistrationViewModelPhoneNumber)
        }
        // A null filter leaves the previous numberDigitsAccepted in place.
        if (dirtyFlags and 0x40000201L != 0L) {
            phoneRegistrationViewModelDigitsFilter?.let { phoneEditText.numberDigitsAccepted = it }
        }

        // Tints the input layout's password toggle with the theme's action text colors.
        if (dirtyFlags and 0x42000004L != 0L) {
            inputLayout.setPasswordVisibilityToggleTintList(downloaderModelOnboardingActionTextColors)
        }
        // actionButton is enabled only when isFormValid is true; a null model disables it.
        if (dirtyFlags and 0x40000002L != 0L) {
            actionButton.isEnabled = regionModelIsFormValid
        }
        if (dirtyFlags and 0x40100004L != 0L) {
            actionButton.background = downloaderModelPrimaryButtonRegisterBackground
        }
        if (dirtyFlags and 0x40200004L != 0L) {
            actionButton.setTextColor(downloaderModelGenericPrimaryButtonTextColors)
        }

        // Rebuilt whenever either model is replaced. LinkMovementMethod lets the clickable spans
        // in the created text respond to taps.
        if (dirtyFlags and 0x40000006L != 0L) {
            footerText.setText(TermsLinkFactory.create(footerText.resources, regionModel, downloaderModel))
            footerText.setMovementMethod(LinkMovementMethod.getInstance())
        }
    }
}
