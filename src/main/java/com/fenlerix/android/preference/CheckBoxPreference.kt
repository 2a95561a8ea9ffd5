package com.fenlerix.android.preference

import android.annotation.SuppressLint
import android.content.Context
import android.preference.TwoStatePreference
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import analytics.GenericEvent
import app.audio2.BeepPlayer
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.audio.utils.BeepEnum
import app.scope.KoinComponent
import org.koin.core.component.get
import app.resources4.LayoutIds
import tracking.TrackingService

/**
 * A Preference class similar to {@link android.preference.CheckBoxPreference} but specialized for our UI.
 * The check box view is created by the PreferenceViewFactory; the default preference view is used when it returns none.
 */
@SuppressLint("CheckResult")
open class CheckBoxPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        TwoStatePreference(context, attrs, defStyle), KoinComponent {



    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * State shown by the customized check box view.
     */
    interface CheckBoxState : Observable {
        val title: String
        val isChecked: Boolean
        val isEnabled : Boolean
    }

    /**
     * Mirrors title, enabled and checked for data binding. Each setter notifies its binding id so
     * the bound view updates.
     */
    private class ObservableCheckBoxState(override val title: String, private var enabled: Boolean, private var checked: Boolean) : BaseObservable(), CheckBoxState {

        override val isChecked: Boolean
            get() = checked

        override val isEnabled: Boolean
            get() = enabled

        fun setChecked(value: Boolean) {
            checked = value
            // binding id of the checked property
            notifyPropertyChanged(123)
        }

        fun setEnabled(value: Boolean) {
            enabled = value
            // binding id of the enabled property
            notifyPropertyChanged(233)
        }

    }

    init {
        layoutResource = LayoutIds.preference_container
    }

    /**
     * Stays null until onCreateView. Earlier setChecked and setEnabled calls change only the
     * preference.
     */
    private var state : ObservableCheckBoxState? = null

    // Kept here so the weakly held shared preferences listener stays alive and is registered once.
    private val syncListener by lazy { CheckBoxSyncListener(this) }

    // try to restore the boolean value as a string.
    public final override fun getPersistedBoolean(defaultReturnValue: Boolean): Boolean {
        // A value stored under another type throws ClassCastException. Then only its string form
        // "true" or "false" is accepted, and anything else, including a missing value, gives the
        // default.
        return try {
            super.getPersistedBoolean(defaultReturnValue)
        } catch (cce : ClassCastException){
            when (sharedPreferences?.all?.get(key)?.toString()) {
                "false" -> false
                "true" -> true
                else -> defaultReturnValue
            }
        }
    }


    override fun onBindView(view: View) {
        super.onBindView(view)
        // A view without data binding gives null, and then nothing more happens.
        val binding: ViewDataBinding? = androidx.databinding.DataBindingUtil.getBinding(view)
        binding?.executePendingBindings()
    }

    public override fun onClick() {
        // The standby setting is read before super.onClick() toggles the checked state.
        if ("activate_standby" == key) {
            val settings = get<SettingsRepositories>().generalSettingsRepository.generalSettings
            val event = GenericEvent("SleepMode_settings")
            event.addAttribute("activated", settings.activateStandby.get().toString())
            get<TrackingService>().track(event)
        }
        // by default sync the boolean !
        super.onClick()
        // The click beep plays for every key, after the toggle.
        get<BeepPlayer>().playBeep(BeepEnum.CLICK, null)
    }

    final override fun onCreateView(parent: ViewGroup): View {
        val v = super.onCreateView(parent)
        // Captures title, enabled and checked at view creation. The title cannot change
        // afterwards, while the other two follow the setters below.
        val state = ObservableCheckBoxState(title.toString(), isEnabled, isChecked)
        this.state = state
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val checkBoxView : View? = get<PreferenceViewFactory>().createCheckBoxView(inflater, parent, state )
        // The sync listener and the click listener go on whichever view is returned, the factory's
        // or the default.
        return (checkBoxView ?: v).apply {
            // install a shared preferences change listener
            preferenceManager.sharedPreferences.registerOnSharedPreferenceChangeListener(syncListener)
            setOnClickListener(CheckBoxClickListener (this@CheckBoxPreference))
        }
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        state?.setChecked(checked)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        state?.setEnabled(enabled)
    }
}
