/*
 * Binds a loading layout holding one ShimmerFrameLayout to a view model's UI state flow, so the
 * shimmer animates and shows while products are being retrieved and stops and hides otherwise.
 * Setting the view model, or an emission from its uiState flow, sets a bit in dirtyFlags and
 * requests a rebind. executeBindings then snapshots and clears those bits, re-registers the flow,
 * reads its current value and updates the shimmer. Bits 0x2 (flow changed), 0x4 (view model set)
 * and 0x8 (invalidate all) drive the shimmer update, while bit 0x1 (theme field change) does not.
 */
package app.databinding

import alert.MapThemeResources
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import com.fenlerix.android.R
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel
import com.facebook.shimmer.ShimmerFrameLayout

class GalreRioLoadingBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : GalreRioBinding5(
    bindingComponent,
    view,
    bindings[0] as ShimmerFrameLayout
) {
    /**
     * Bit set of pending changes, guarded by synchronized(this); it starts at -1, every bit set,
     * until init calls invalidateAll, which replaces it with 0x8.
     */
    private var dirtyFlags = -1L

    init {
        loadingShimmer.setTag(null)
        // Tags the root view with this binding under the data-binding library's id, so the library
        // can find the binding from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setThemeViewModel(DetailState: MapThemeResources?) {
        // not used, ignore
    }

    /**
     * Unlike the theme, the view model is not registered for observation here; its uiState flow is
     * registered in executeBindings instead.
     */
    override fun setViewModel(ViewModel: GalreRioViewModel?) {
        mViewModel = ViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        // 991 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(991)
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any id other than 956 or 991 returns false, telling the caller this binding has no such
        // variable.
        if (956 == variableId) {
            setThemeViewModel(variable as MapThemeResources?)
        } else if (991 == variableId) {
            setViewModel(variable as GalreRioViewModel?)
        } else {
            return false
        }
        return true
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing any pending bits with 0x8, which falls inside the
            // 0xe mask in executeBindings and so forces the shimmer update.
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local id 1 is the slot the uiState flow is registered under in executeBindings, and
        // field id 0 means the whole observed object changed; any other combination returns false
        // and marks nothing dirty.
        when (localFieldId) {
            0 -> return onChangeThemeViewModel(`object` as MapThemeResources?, fieldId)
            1 -> return onChangeViewModelUiStateFlow(
                `object` as kotlinx.coroutines.flow.StateFlow<GalreRioViewModel.GalreRioUIState?>?,
                fieldId
            )
        }
        return false
    }

    private fun onChangeThemeViewModel(ThemeViewModel: MapThemeResources?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelUiStateFlow(
        ViewModelUiStateFlow: kotlinx.coroutines.flow.StateFlow<GalreRioViewModel.GalreRioUIState?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Reads and clears the bits in one locked step, so a change arriving while the views are
        // being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val flowViewModelUiStateFlow: kotlinx.coroutines.flow.StateFlow<GalreRioViewModel.GalreRioUIState?>?
        val galreRioViewModel: GalreRioViewModel? =
            mViewModel
        var viewModelUiState: GalreRioViewModel.GalreRioUIState? = null
        var flowValueProductsRetrievalInProgress = false
        if (dirtyFlags and 0xeL != 0L) {
            if (galreRioViewModel != null) {
                flowViewModelUiStateFlow = galreRioViewModel.uiState
            } else {
                flowViewModelUiStateFlow = null
            }
            // Re-registers slot 1 on every pass through this branch, so a replaced view model's
            // flow takes over, and with no view model null is registered.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, flowViewModelUiStateFlow)
            if (flowViewModelUiStateFlow != null) {
                viewModelUiState = flowViewModelUiStateFlow.value
            }
            if (viewModelUiState != null) {
                flowValueProductsRetrievalInProgress = viewModelUiState.isProductsRetrievalInProgress
            }
        }
        // Example: a flow emission with isProductsRetrievalInProgress true sets 0x2, and 0x2 and
        // 0xe is nonzero, so the shimmer starts and shows. With no view model or a null state, the
        // flag stays false and the shimmer stops and is hidden.
        if (dirtyFlags and 0xeL != 0L) {
            // The shimmer runs and is shown only while products are being retrieved
            val shimmer: ShimmerFrameLayout = loadingShimmer
            if (flowValueProductsRetrievalInProgress) {
                shimmer.startShimmer()
                shimmer.setVisibility(View.VISIBLE)
            } else {
                shimmer.stopShimmer()
                shimmer.setVisibility(View.GONE)
            }
        }
    }

    companion object {
        /**
         * Maps view ids found by mapBindings to binding-array slots 1 to 4; slot 0 is the shimmer
         * handed to the superclass, and 5 is the total count passed to mapBindings.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.img_field1, 1)
            sViewsWithIds.put(R.id.img_field2, 2)
            sViewsWithIds.put(R.id.img_field3, 3)
            sViewsWithIds.put(R.id.guideline_end, 4)
        }
    }

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds)
    )
}
