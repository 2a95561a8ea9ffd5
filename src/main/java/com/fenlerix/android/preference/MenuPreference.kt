/*
 * Preference row drawn through a factory-supplied menu layout bound to a small observable model,
 * and clicks on it become broadcast menu events. onCreateView builds the model from the title and
 * enabled state, swaps in the factory view when there is one, and adds click and detach listeners.
 * setValue updates the model's value text. onClick records the click, plays a click beep and sends
 * a MenuEventIntent carrying the fragment, key and title resource through the local broadcast
 * manager.
 */
package com.fenlerix.android.preference

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.Preference
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import app.audio2.BeepPlayer
import lifecycle.LifecycleTracker
import app.resources4.LayoutIds
import com.fenlerix.android.app.CustomLocalBroadcastManager
import com.fenlerix.android.ui.intent.MenuEventIntent
import com.fenlerix.audio.utils.BeepEnum
import org.koin.java.KoinJavaComponent

open class MenuPreference : Preference {

    /**
     * Every event goes through broadcastEvent, so each one plays the click beep before it is sent.
     */
    companion object MenuLauncher {
        private fun broadcastEvent(intent: Intent) {
            KoinJavaComponent.get(BeepPlayer::class.java).playBeep(BeepEnum.CLICK, null)
            CustomLocalBroadcastManager.getInstance().sendBroadcast(intent)
        }
        /**
         * Sends a menu event with no fragment attached.
         */
        fun sendMenuEvent(context: Context) {
            broadcastEvent(MenuEventIntent(null))
        }
        @JvmStatic
        fun dispatch(context: Context, intent: Intent) {
            broadcastEvent(intent)
        }
        /**
         * Calls onClick directly, skipping the enabled check used by the row's own click listener.
         */
        @JvmStatic fun handleClick(preference: MenuPreference) = preference.onClick()
    }

    /**
     * Null until onCreateView runs, so setValue calls made before then do nothing.
     */
    private var model: MenuItemState? = null

    interface MenuState : Observable {
        val title: String
        val value: String
        val isEnabled: Boolean
    }

    // Bindable model of the menu row
    private class MenuItemState(
        override val title: String,
        override val isEnabled: Boolean
    ) : BaseObservable(), MenuState {
        override var value: String = ""
            private set
        /**
         * Notifying observers makes the bound layout refresh the value text.
         */
        fun setValueText(value: String) {
            this.value = value
            notifyPropertyChanged(1023)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        layoutResource = LayoutIds.preference_container
    }
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    fun setValue(text: String) {
        model?.setValueText(text)
    }

    /**
     * A null text falls back to defaultValue.
     */
    fun setValue(text: String?, defaultValue: String) {
        model?.setValueText(text ?: defaultValue)
    }

    open fun onShown() {}

    open fun onHidden() {}

    /**
     * Creates the view from the preference view factory, or keeps the default one.
     *
     * @param parent parent viewgroup
     */
    final override fun onCreateView(parent: ViewGroup): View {
        var view = super.onCreateView(parent)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val factory = KoinJavaComponent.get(PreferenceViewFactory::class.java)
        val lifeCycleTracker = KoinJavaComponent.get(LifecycleTracker::class.java)

        lifeCycleTracker.trackCreate()
        // A new model is made on each onCreateView, so value text set on an earlier model is not
        // carried over.
        model = MenuItemState(title.toString(), isEnabled)
        val menuView = factory.createMenuView(inflater, parent, model!!)
        // When the factory returns null, the superclass view is kept.
        if (menuView != null) {
            view = menuView
        }

        view.addOnAttachStateChangeListener(MenuAttachListener(view, this))
        view.setOnClickListener {
            // Clicks on a disabled row are ignored.
            if (isEnabled) {
                onClick()
            }
        }

        return view
    }

    /**
     * Adds the key and title resource so the intent built in onClick carries them.
     */
    override fun getExtras(): Bundle {
        return super.getExtras().apply {
            putString(Intent.EXTRA_UID, key)
            putInt(Intent.EXTRA_TITLE, titleRes)
        }
    }

    override fun onClick() {
        KoinJavaComponent.get(LifecycleTracker::class.java).trackClick()

        dispatch(context, MenuEventIntent(fragment).putExtras(extras))
    }

    override fun onBindView(view: View) {
        super.onBindView(view)

        // Views without a data binding are left as the superclass bound them.
        val binding: ViewDataBinding = DataBindingUtil.getBinding(view) ?: return
        binding.executePendingBindings()
    }

    /**
     * Can be used to specify how the menu notifies that it is a new menu or not
     * @param isNew indicates whether menu is new or not
     */
    fun setIsNewMenu(isNew: Boolean) {
        model?.notifyPropertyChanged(618)
    }

    /**
     * Only the manual brightness preference follows the state of its dependency.
     */
    final override fun onDependencyChanged(dependency: Preference, disableDependent: Boolean) {
        // For this key, enabled follows disableDependent as passed; any other key ignores
        // dependency changes.
        if (key == "manual_brightness") {
            isEnabled = disableDependent
        }
    }
}
