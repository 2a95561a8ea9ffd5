/*
 * Shows a single-choice list of preference entries taken from the fragment arguments and saves the
 * value of the row the user taps. onCreate reads the key, labels, values, current value and
 * optional enabled flags. onViewCreated wires the list's click and selection listeners and calls
 * updateAdapter, which maps the current value to a position and builds one row per label. Each row
 * forwards its click to the list, so onItemClicked resolves the value, asks shouldSelect and, if
 * allowed, saves it and broadcasts a menu event. onStop and onStart carry the list's stored
 * selection across a stop so focus comes back to the same row.
 */
package com.fenlerix.android.preference

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import app.preferences.SettingsViewFactory
import app.settings.TitledActionViewModel
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.jump.activity.JumpActivityHandler
import com.fenlerix.android.jump.activity.settings.SettingsActivity
import app.scope.KoinComponent
import org.koin.core.component.get

open class ListPreferenceFragment : PromptPreferenceFragment(), TitledActionViewModel.ActionListener, KoinComponent {

    // Preference key, read from the fragment arguments
    private var key: String? = null

    /**
     * Contract the row layout binds to: the label text and whether this row is the current choice.
     */
    interface CheckableItem : Observable {
        val title: String
        val isChecked: Boolean
    }

    /**
     * Inflates a fresh row through the settings view factory on every getView call and ignores
     * convertView; context and sequences must be non-null because of the !! in the superclass
     * call.
     */
    private class ListItemAdapter(
        context: Context?,
        sequences: Array<CharSequence?>?,
        private val selectedPosition: Int,
        private val items: PreferenceListView,
        private val enabledFlags: BooleanArray?
    ) : ArrayAdapter<CharSequence?>(context!!, 0, sequences!!) {
        override fun getView( position: Int, convertView: View?, parent: ViewGroup): View {
            val state: CharSequence? = getItem(position)
            val title: String = state?.toString() ?: ""
            // The checked state is fixed when the adapter is built, so a click does not move the
            // check mark until a new adapter is set.
            val checked = selectedPosition == position

            val itemState = ItemState(title, checked)

            val application = context.applicationContext as CoyoteApplication
            val factory = application.moduleFactory.viewModelFactory.createSupportFactory()
            val inflater = LayoutInflater.from(context)
            val view = (factory as SettingsViewFactory).inflatePreferenceItem(
                inflater,
                parent,
                itemState
            )
            // Forward the click to the list view, as if the row had been clicked there
            view.setOnClickListener {
                // Routes the row click through the list so its onItemClickListener, and therefore
                // onItemClicked, handles it with this position.
                items.performItemClick(view, position, view.id.toLong())
            }

            // Represent the underlying enabled status of the item as per the enabled flags
            if (enabledFlags != null) {
                // enabledFlags must have at least as many entries as there are labels, or this
                // indexing throws.
                view.isEnabled = enabledFlags[position]
                // Disabled rows are drawn at 30% opacity, enabled rows fully opaque.
                view.alpha = if (enabledFlags[position]) 1.0f else 0.3f
            }
            return view
        }

    }


    // Bindable model of a single list item
    private class ItemState(override val title: String,
                            override val isChecked: Boolean
    ) : BaseObservable(), CheckableItem

    /**
     * Assigned in onViewCreated; onStart and setEntries read it, so touching it before the view
     * exists throws.
     */
    protected lateinit var mList: PreferenceListView
    private var selectedIndex: Int = NONE
    /**
     * False until the first onItemSelected callback; after that every selection change is treated
     * as user navigation.
     */
    private var userSelecting = false
    /**
     * Set when a remembered selection is restored, so the next user move scrolls with the target
     * row pinned to the top.
     */
    private var pendingScroll = false
    /**
     * Copy of the list's stored selection kept across onStop and onStart; -1 means nothing is
     * remembered.
     */
    private var storedSelection = -1
    var entries: Array<CharSequence?>? = null
        private set
    var entryValues: Array<CharSequence?>? = null
        private set
    var value: CharSequence? = null
        private set
    private var enabledFlags: BooleanArray? = null

    /**
     * Goes back when shown inside the settings screen
     */
    final override fun onPrimary() {
        val activity = activity
        if (activity != null && activity is SettingsActivity) {
            activity.onBackPressed()
        }
    }

    /**
     * Opens the main menu
     */
    final override fun onSecondary() {
        val activity = activity
        if(activity == null){
            return
        }
        if (activity is SettingsActivity) {
            activity.openMainMenu()
        } else {
            get<JumpActivityHandler>().openMainMenu(activity)
        }
    }

    /**
     * Derive the availability of the preference based on whether appropriate values exist for entries and entry values.
     *
     * @return `true` if no associated entry information exists, `false` otherwise.
     */
    val isEmpty: Boolean
        get() = (entries == null || entries!!.isEmpty() || entryValues == null
                || entryValues!!.isEmpty())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        val context = requireContext()

        val application = context.applicationContext as CoyoteApplication
        val queue = application.moduleFactory.createDismissible()

        // Arguments must be set; a missing bundle throws here.
        key = args!!.getString(Intent.EXTRA_UID)

        queue.dismiss()

        entries = args.getCharSequenceArray("ListPreference.Entries")

        entryValues = args.getCharSequenceArray("ListPreference.Values")

        value = args.getCharSequence(Intent.EXTRA_TEXT)

        // Without this argument the flags stay null and every row keeps its default enabled look.
        enabledFlags = if (args.containsKey("ListPreference.Values.Enabled")) {
            args.getBooleanArray("ListPreference.Values.Enabled")
        } else {
            null
        }
    }

    final override fun onStart() {
        super.onStart()
        // Hands the remembered row back to the list before it is shown again.
        mList.storedSelection = storedSelection
    }

    final override fun onStop() {
        // Saved before super.onStop while the list still holds the current value.
        storedSelection = mList.storedSelection
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Tracking runs only when a key was supplied in the arguments.
        key?.let {
            trackSettingChange(it)
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Passing this as the listener routes the title bar's actions to onPrimary and
        // onSecondary.
        val model = TitledActionViewModel(this, getString(titleResId))
        val factory = application.moduleFactory.viewModelFactory.createSupportFactory() as SettingsViewFactory
        return factory.inflateSettingsList(inflater, container, model)
    }

    override fun onViewCreated( view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mList = view.findViewById<PreferenceListView>(android.R.id.list)!!

        mList.itemsCanFocus = true

        mList.choiceMode = ListView.CHOICE_MODE_SINGLE
        mList.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            onItemClicked(parent, position)
        }
        mList.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // While the user navigates, the scroll target is one row past the new selection in the
            // direction of travel: stored 3 and new 4 gives target 5, stored 4 and new 3 gives
            // target 2, so the next row stays in view.
            override fun onItemSelected(parent: AdapterView<*>?, item: View?, position: Int, id: Long) {
                if (item != null) {
                    if (userSelecting) {
                        val downward = mList.storedSelection < position
                        mList.storedSelection = position
                        val target = mList.storedSelection + if (downward) 1 else -1
                        if (pendingScroll) {
                            // The first move after a restore aligns the target to the top; later
                            // moves use a plain scroll.
                            mList.smoothScrollToPositionFromTop(target, 0, 0)
                            pendingScroll = false
                        } else {
                            mList.smoothScrollToPosition(target)
                        }
                    } else {
                        // if the item is not properly visible then use this workaround
                        if (mList.storedSelection > -1) {
                            if (mList.selectedItemPosition != mList.storedSelection) {
                                pendingScroll = true
                                mList.setSelection(mList.storedSelection)
                            }
                        } else {
                            mList.storedSelection = position
                            mList.getChildAt(position)?.apply {
                                this.requestFocus()
                            }
                        }

                        // From now on every callback takes the user branch above.
                        userSelecting = true
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }


        // The listener removes itself once the view is detached from the window
        view.addOnAttachStateChangeListener(ListAttachListener(view))

        updateAdapter()
    }

    fun onItemClicked(parent: AdapterView<*>?, position: Int) {
        // A position outside entryValues yields null, and nothing is saved.
        val name = if ( entryValues != null && position < entryValues!!.size) {
            entryValues!![position].toString()
        } else {
            null
        }
        // Subclasses can veto the value through shouldSelect before it is stored.
        if ( shouldSelect(name) && name != null) {
            setPreferenceString(name)

            // Requires the fragment to be attached to an activity.
            MenuPreference.sendMenuEvent(activity!!)

        }
    }

    /**
     * With missing or empty labels or values it returns without setting any adapter.
     */
    private fun updateAdapter() {
        if (isEmpty) {
            return
        }

        // Map the stored value onto its position in the entry values
        selectedIndex = ListPreference.indexOf(entryValues, value)

        val adapter = ListItemAdapter(activity, entries, selectedIndex, mList, enabledFlags)
        mList.adapter = adapter

        // The list's selection is moved only when a non-negative index was found.
        if (selectedIndex >= 0) {
            mList.setSelection(selectedIndex)
        }

    }

    /**
     * index must be valid for entryValues, or the lookup below throws; updateAdapter then
     * recomputes selectedIndex from the chosen value and needs the view to exist.
     */
    fun setEntries(entries: Array<CharSequence?>?, entryValues: Array<CharSequence?>, index: Int) {
        this.entries = entries
        this.entryValues = entryValues
        this.selectedIndex = index
        this.value = entryValues[selectedIndex]
        updateAdapter()
    }

    /**
     * Whether an entry is set or not depends on the specialized fragment, base shouldSelect
     * always returns true
     * @param value the value to check
     * @return whether the value may be selected
     */
    protected open fun shouldSelect(value: String?): Boolean  {
        return true
    }

    companion object {

        /**
         * Initial selectedIndex until updateAdapter computes one from the value.
         */
        const val NONE = 0
    }

}
