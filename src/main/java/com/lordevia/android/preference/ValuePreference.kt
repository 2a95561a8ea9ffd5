/*
 * Base for rows that show a title and a value. onCreateView builds a fresh observable model, has
 * the layout provider service inflate a data-bound view from it, and registers the subclass
 * listener. setTitle and setValue push text into that model, and onBindView flushes pending
 * bindings. The attached flag and the view's detach callback pair each registration with one
 * removal. Clicks reach onClick only while the preference is enabled.
 */
package com.lordevia.android.preference

import android.content.Context
import android.preference.Preference
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.frontend.R
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository

abstract class ValuePreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : Preference(context, attrs, defStyleAttr) {

    /**
     * Observable holder read by the binding through its Bindable getters. Each setter changes the
     * field and then notifies the binding.
     */
    private class TitleValueModel(title: String) : BaseObservable(), ValuePreferenceViewModel {
        private var mTitle: String = title
        /**
         * Starts as "--", so a row shows that until a subclass sets a value.
         */
        private var mValue: String = "--"

        override val title: String
            @Bindable get() = mTitle

        override val value: String
            @Bindable get() = mValue

        fun setTitle2(title: String) {
            mTitle = title
            // binding id of the title property
            this.notifyPropertyChanged(944)
        }

        fun setValue2(value: String) {
            mValue = value
            // binding id of the value property
            this.notifyPropertyChanged(1001)
        }
    }

    /**
     * Interface representing observable data for [ValuePreference].
     */
    interface ValuePreferenceViewModel: Observable {
        @get:Bindable
        val value: String

        @get:Bindable
        val title: String
    }


    /**
     * True from registerListener in onCreateView until the matching unregister on detach. It
     * prevents a second registration when the view is recreated.
     */
    private var attached: Boolean = false

    private var viewModel: TitleValueModel? = null

    init {
        layoutResource = R.layout.preference_container
    }

    protected abstract fun registerListener()

    protected abstract fun unregisterListener()


    override fun onBindView(view: View) {
        super.onBindView(view)
        // Applies pending binding updates immediately rather than waiting. A view without a
        // binding is skipped.
        DataBindingUtil.getBinding<ViewDataBinding>(view)?.executePendingBindings()
    }

    protected override fun onCreateView(parent: ViewGroup?): View? {
        val ci = context.applicationContext as CoyoteApplication
        // If an earlier view is still registered, its listener is removed first. This lets
        // onCreateView run again without registering twice.
        if (attached) {
            unregisterListener()
        }
        var view = super.onCreateView(parent)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A fresh model per view, from the base title. Until it exists, setValue does nothing.
        viewModel = TitleValueModel(title.toString())
        val inflaterService = (ci.serviceRepository as MutableServiceRepository).get(LayoutPreferenceProvider::class.java)
        val tmp = inflaterService.createValuePreferenceView(inflater, parent, viewModel!!)
        // When the provider returns null, the base Preference view is kept, but the model and
        // listener are still set up.
        if (tmp != null) {
            view = tmp
        }
        registerListener()
        attached = true
        // The model made here is captured so the detach callback can tell whether a later
        // onCreateView has replaced it.
        val createdModel = viewModel
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                if (view === v) {
                    v.removeOnAttachStateChangeListener(this)
                    // A newer view's registration is left alone.
                    if (viewModel === createdModel) {
                        unregisterListener()
                        attached = false
                    }
                }
            }
        })
        view.setOnClickListener({ v -> if (isEnabled) onClick() })
        return view
    }

    /**
     * The base title that onCreateView reads is updated as well. A null or empty title becomes
     * "".
     */
    override fun setTitle(title: CharSequence?) {
        setTitle(if (TextUtils.isEmpty(title)) "" else title.toString())
    }

    override fun setTitle(titleResId: Int) {
        setTitle(context.getString(titleResId))
    }

    fun setTitle(title: String) {
        super.setTitle(title)
        viewModel?.setTitle2(title)
    }

    fun setValue(value: String) {
        viewModel?.setValue2(value)
    }

    fun setValue(value: String?, defaultValue: String) {
        var valueLocal = defaultValue
        if (!TextUtils.isEmpty(value)) {
            valueLocal = value!!
        }
        setValue(valueLocal)
    }
}
