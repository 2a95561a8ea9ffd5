/*
 * Presents the whole stored list of speed values as one RecyclerView item. setItems replaces the
 * list and asks for a full rebind. onBindViewHolder turns each integer into a SpeedLimitItem with
 * its label and hands the result to the holder. The holder pushes that list, the shared view model
 * and a lifecycle owner into the item's data binding. onCreateViewHolder resolves that owner
 * through Koin and builds the item view with the ViewFactory.
 */
package app.speedlimit.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2
import app.databinding.SpeedLimitSignBinding
import panel.PanelViewItem
import app.ui.panel.ViewFactory
import com.fenlerix.androidCommons.services.lifecycle.LifecycleRegistryService
import speedlimit.SpeedLimitItem
import app.scope.KoinComponent
import org.koin.core.component.get

class SpeedLimitPanelAdapter(private val viewFactory: ViewFactory,private val speedLimitDeclarationPanelVM: SpeedLimitDeclarationViewModel2) :
    RecyclerView.Adapter<SpeedLimitPanelAdapter.SpeedLimitPanelViewHolder>(), KoinComponent  {

    /**
     * Raw speed values. Even an empty list still yields one item, since getItemCount counts the
     * wrapping list, not its contents.
     */
    private val items = mutableListOf<Int>()

    // ─── ViewHolder ──────────────────────────────────────────────────────────
    class SpeedLimitPanelViewHolder(
        private val binding: PanelViewItem,
        private val viewFactory: ViewFactory,
        private val panelVM: SpeedLimitDeclarationViewModel2,
        private val lifecycleOwner: LifecycleOwner
        ) : RecyclerView.ViewHolder(binding.rootView) {

        fun bind(data: List<SpeedLimitItem>) {
            // If the root view carries no SpeedLimitSignBinding, getBinding returns null and this
            // bind does nothing.
            DataBindingUtil.getBinding<SpeedLimitSignBinding>(binding.rootView)?.apply {
                setItems(data)
                setSpeedLimitViewModel(panelVM)
                setLifecycleOwner(this@SpeedLimitPanelViewHolder.lifecycleOwner)
                // Applies the new values immediately rather than on the next frame, so the view
                // reflects them when bind returns.
                executePendingBindings()
            }
        }

    }

    // ─── Adapter override ────────────────────────────────────────────────────
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newList: List<Int>) {
        items.clear()
        items.addAll(newList)
        // With a single item, this rebinds that one holder against the replaced list.
        notifyDataSetChanged()
    }

    /**
     * The whole list is one page (listOf(items)): the count and onBindViewHolder both read it, so
     * positions stay consistent.
     */
    override fun getItemCount(): Int = listOf(items).size

    override fun onBindViewHolder(holder: SpeedLimitPanelViewHolder, position: Int) {
        // The count is always 1, so position is 0 and this reads the items list itself.
        val rawList = listOf(items)[position] as List<Int>
        val dataList = rawList.map {
            SpeedLimitItem(it.toSpeedLabel(), it)
        }
        holder.bind(dataList)
    }

    // 255 is shown as a crossed-out value
    private fun Int.toSpeedLabel(): String =
        if (this == 255) "///" else toString()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeedLimitPanelViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The same owner is given to the created view and to the holder, which sets it again on
        // each bind.
        val lifecycleOwner = get<LifecycleRegistryService>().lifecycleOwner
        val binding = viewFactory.createSpeedLimitItem(inflater, parent,lifecycleOwner)

        return SpeedLimitPanelViewHolder(binding,viewFactory, speedLimitDeclarationPanelVM,lifecycleOwner)
    }
}
