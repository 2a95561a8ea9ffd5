/*
 * Base for settings rows that show a title and a value through data binding. onCreateView creates
 * a BindingModel seeded with the preference title and asks PreferenceViewFactory for the view,
 * keeping the default view if the factory returns null. It then registers the subclass listeners
 * and unregisters them when that view detaches. setTitle and setValue write into the model, which
 * notifies the bound layout; calls made before the first view is created are dropped because the
 * model is still null.
 */
package com.fenlerix.android.preference

import android.content.Context
import android.preference.Preference
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import com.fenlerix.android.app.CoyoteApplication
import app.scope.KoinComponent
import org.koin.core.component.get
import resources.R

abstract class ValuePreference @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : Preference(context, attrs, defStyle), KoinComponent {

    /**
     * Belongs to the most recent view. Detach callbacks compare their own model against this one
     * to tell whether their view is still current.
     */
    private var bindingModel: BindingModel? = null
    /**
     * True between a registration and its unregistration. It stops a recreated view from
     * registering the same listeners twice.
     */
    private var attached = false

    init {
        layoutResource = R.layout.preference_container
    }

    override fun onBindView(view: View) {
        super.onBindView(view)
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(view)
        if (binding != null) {
            // Applies pending title and value changes at once, so the rebound view does not
            // briefly show stale text.
            binding.executePendingBindings()
        }
    }

    final override fun onCreateView(parent: ViewGroup?): View {
        val application = context.applicationContext as CoyoteApplication
        // listeners of a previously created view are still registered
        if (attached) {
            unregisterListeners()
        }
        var view = super.onCreateView(parent)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val bindingModel = BindingModel(title.toString())
        this.bindingModel = bindingModel
        val instantiatedView = get<PreferenceViewFactory>().createValueView(inflater, parent, bindingModel)
        // If the factory returns null, the layout inflated by super from preference_container is
        // kept.
        view = instantiatedView ?: view
        registerListeners()
        attached = true
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                if (view === v) {
                    v.removeOnAttachStateChangeListener(this)
                    // If a newer onCreateView has replaced bindingModel, the newer view owns the
                    // registration. For example, view A is created, then view B re-registers; when
                    // A later detaches the models differ, so B keeps its listeners.
                    if (this@ValuePreference.bindingModel === bindingModel) {
                        unregisterListeners()
                        attached = false
                    }
                }
            }

            override fun onViewAttachedToWindow(v: View) {}
        })
        // Taps go to onClick only while the row is enabled. A disabled row ignores them.
        view.setOnClickListener {
            if (isEnabled) {
                onClick()
            }
        }
        return view
    }

    protected abstract fun registerListeners()
    protected abstract fun unregisterListeners()

    /**
     * Null or empty titles become "". This override does not call super, so the Preference title
     * is unchanged, and the next onCreateView seeds the model from that stored title again.
     */
    override fun setTitle(title: CharSequence?) {
        setTitle(if (TextUtils.isEmpty(title)) "" else title.toString())
    }

    override fun setTitle(titleResId: Int) {
        val title = context.getString(titleResId)
        setTitle(title)
    }

    final fun setValue(value: String?, defaultValue: String) {
        // A null or empty value is replaced by defaultValue; for example, setValue(null, "N/A")
        // shows "N/A".
        setValue(if (TextUtils.isEmpty(value)) defaultValue else value!!)
    }

    final fun setTitle(title: String) {
        bindingModel?.setTitleText(title)
    }

    final fun setValue(value: String) {
        bindingModel?.setValueText(value)
    }

    /**
     * Holds the texts the layout binds to. The title starts from the constructor argument and the
     * value starts as "--" until a subclass sets one.
     */
    private class BindingModel(title: String) : BaseObservable(), BindingState {

        private var titleText: String = title
        private var valueText: String = "--"

        fun setTitleText(text: String) {
            titleText = text
            // binding id of the title
            notifyPropertyChanged(962)
        }

        fun setValueText(text: String) {
            valueText = text
            // binding id of the value
            notifyPropertyChanged(1023)
        }

        override fun getTitle(): String {
            return titleText
        }

        override fun getValue(): String {
            return valueText
        }

    }

    interface BindingState : Observable {
        fun getTitle(): String
        fun getValue(): String
    }

}
