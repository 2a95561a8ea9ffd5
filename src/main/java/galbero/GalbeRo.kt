/*
 * Shows an expert panel inside a page view inflated at construction, and switches that panel
 * between a RoadMode view and a MapCompass view to follow the view model's componentMode. resume
 * registers a property callback and posts an UpdateTask on the main-thread handler; the task runs
 * refreshMode, which creates or swaps the two layouts held in the page container. pause and
 * destroy cancel the pending task, and pause also detaches the callback.
 */
package galbero

import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.Observable
import app.pages.PageNavigator
import app.scope.KoinComponent
import org.koin.core.component.get
import alerting2.AlertViewState
import app.expert.base.ExpertComponentBase
import com.fenlerix.androidCommons.services.lifecycle.LifecycleRegistryService
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2
import eu.rennorex.android.view.NSFrameLayout
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService
import com.fenlerix.androidCommons.view.expert.ExpertComponentMode
import com.fenlerix.navigation.views.compass.MapCompass
import com.fenlerix.navigation.views.road.RoadMode
import com.fenlerix.navigation.app.NavigationApplicationModuleFactory
import screen.ScreenView
import alertviewmodel.AlertViewModel2
import java.lang.ref.WeakReference

class GalbeRo(
    viewGroup: ViewGroup,
    alertGlobalPanelViewModel: AlertViewState,
    mainPagesController: PageNavigator,
    alertViewModel: AlertViewModel2,
    galbeRoVM: ExpertComponentBase,
    speedLimitDeclarationPanelViewModel: SpeedLimitDeclarationViewModel2
) : ScreenView, KoinComponent {

    private val context = viewGroup.context
    private val viewModel = galbeRoVM
    /**
     * The casts need an Activity context and an application whose module factory is a
     * NavigationApplicationModuleFactory; otherwise construction fails with a ClassCastException.
     */
    private val coyotePageView = ((context.applicationContext as CoyoteApplication)
        .moduleFactory as NavigationApplicationModuleFactory)
        .navigationViewFactory
        .inflateGalbeRo(
            (context as Activity).layoutInflater,
            viewGroup,
            alertGlobalPanelViewModel,
            mainPagesController,
            alertViewModel,
            galbeRoVM,
            speedLimitDeclarationPanelViewModel,
            get<LifecycleRegistryService>().lifecycleOwner
        )
    /**
     * The task and the callback hold only weak references, so a queued post or a registered
     * callback does not keep this page alive.
     */
    private val updateTask = UpdateTask(this)
    private val propertyCallback = ExpertPropertyCallback(this)

    /**
     * activeLayout is the visible layout, and spareLayout is the hidden, paused one kept for reuse
     * when the mode changes back.
     */
    private var activeLayout: NSFrameLayout? = null
    private var spareLayout: NSFrameLayout? = null
    /**
     * Null until the first refresh, so the first refresh always builds a layout.
     */
    private var componentMode: ExpertComponentMode? = null
    private var handler: Handler? = null
    private var resumed = false

    /**
     * Does nothing when the mode is unchanged. For example, mode A creates layout A; a change to B
     * creates B as the spare, then swaps them so B shows and A is hidden and paused; a change back
     * to A only swaps again.
     */
    private fun refreshMode() {
        val currentMode = viewModel.componentMode
        if (this.componentMode != currentMode) {
            // Set before createLayout, because createLayout reads componentMode to choose which
            // view to build.
            this.componentMode = currentMode
            if (activeLayout == null) {
                this.activeLayout = createLayout()
            }
            else {
                if (spareLayout == null) {
                   spareLayout = createLayout()
                }
                // swap the active and spare layouts
                val oldActiveLayout = activeLayout
                activeLayout = spareLayout
                spareLayout = oldActiveLayout
                oldActiveLayout?.visibility = View.GONE
                activeLayout?.visibility = View.VISIBLE
                spareLayout?.onPause()
            }
            // Also runs on first creation, so a new layout starts resumed.
            activeLayout?.onResume()
        }
    }

    /**
     * Index 0 places the layout beneath the container's existing children; only RoadMode gets
     * explicit full-size params.
     */
    private fun createLayout(): NSFrameLayout {
        val expertPlaceHolder = coyotePageView.container
        val layout: NSFrameLayout
        if (componentMode == ExpertComponentMode.ForecastMode) {
            layout = RoadMode(context)
            expertPlaceHolder.addView(layout, 0,
                GalbeRo.FULL_SIZE_PARAMS
            )
        } else {
            layout = MapCompass(context)
            expertPlaceHolder.addView(layout, 0)
        }
        return layout
    }

    /**
     * The handler is stored so that pause and destroy can remove this task if it has not run yet.
     */
    private fun postUpdate() {
        handler = get<ThreadDispatcherService>()
            .getHandler(ThreadDispatcherService.ThreadCallback.MAIN_THREAD)
        handler?.post(updateTask)
    }

    /**
     * Only the active layout is removed from the container, while the spare is only destroyed.
     */
    override fun destroy() {
        if (activeLayout != null) {
            coyotePageView.container.removeView(activeLayout)
            activeLayout!!.onDestroy()
        }
        spareLayout?.onDestroy()
        if (handler != null) {
            handler!!.removeCallbacks(updateTask)
            handler = null
        }
    }

    override fun pause() {
        // Cleared so that the next resume runs its full setup again.
        resumed = false
        coyotePageView.speedPanel.onPause()
        coyotePageView.scoutInfo.onPause()
        activeLayout?.onPause()
        if (handler != null) {
            handler!!.removeCallbacks(updateTask)
            handler = null
        }
        viewModel.onExpertClosed()
        // After this, view model changes no longer post updates until resume registers the
        // callback again.
        viewModel.removeOnPropertyChangedCallback(propertyCallback)
    }

    override fun resume() {
        // Repeated resume calls without a pause in between are ignored, so the callback is not
        // added twice.
        if (resumed) {
            return
        }
        resumed = true
        activeLayout?.onResume()
        coyotePageView.speedPanel.onResume()
        coyotePageView.scoutInfo.onResume()
        viewModel.addOnPropertyChangedCallback(propertyCallback)
        viewModel.onRefresh()
        // Applies the current mode right away, without waiting for a property change.
        postUpdate()
    }

    override fun getView(): View {
        return coyotePageView.overlay
    }

    companion object {
        private val FULL_SIZE_PARAMS = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private class UpdateTask(galbeRo: GalbeRo) : Runnable {
        private val pageRef: WeakReference<GalbeRo> = WeakReference(galbeRo)

        override fun run() {
            this.pageRef.get()?.refreshMode()
        }
    }

    private class ExpertPropertyCallback(galbeRo: GalbeRo) : Observable.OnPropertyChangedCallback() {
        private val pageRef: WeakReference<GalbeRo> = WeakReference(galbeRo)

        override fun onPropertyChanged(observable: Observable, changed: Int) {
            // binding property id that triggers a mode refresh
            if (changed == 236) {
                this.pageRef.get()?.postUpdate()
            }
        }
    }
}
