/*
 * Inflates a quick-panel binder through the application's navigation view factory and passes the
 * presenter, page navigator, listener and menu provider on to it. The shown flag and the current
 * NavigationPresenter move together: show() resumes the presenter and hides the quick panel, and
 * hide() pauses it and shows the quick panel again. The menu provider is cached so that it reaches
 * whichever quick panel the binder exposes, in whatever order the setters are called.
 */
@file:OptIn(org.koin.core.annotation.KoinInternal::class)

package com.fenlerix.navigation.views.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.lifecycle.LifecycleBinder
import app.maincontainer.Action
import app.navigation2.NavigationPresenter
import app.pages.PageNavigator
import app.status.EnabledProvider
import app.ui.panel.QuickPanelBinder
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.navigation.app.NavigationApplicationModuleFactory
import app.scope.KoinComponent
import org.koin.core.component.KoinScopeComponent

class TopPanel : FrameLayout, KoinComponent {
    private lateinit var view : QuickPanelBinder
    private var guidanceBarViewModel: NavigationPresenter? = null
    private var shown: Boolean = false
    private var quickPanel: QuickPanel? = null
    private var menuViewProvider: Action? = null

    constructor(context: Context?) : super(context!!) {
        createView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        createView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {
        createView()
    }

    /**
     * Runs from every constructor; the lifecycle owner comes from this view's own scope when it is
     * a KoinScopeComponent, otherwise from the root scope.
     */
    private fun createView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val NavigationApplicationModuleFactory = (context.applicationContext as CoyoteApplication).moduleFactory as NavigationApplicationModuleFactory
        val scope  = (this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope
        val lifecycleBinder = scope.get<LifecycleBinder>()
        view   = NavigationApplicationModuleFactory.navigationViewFactory.inflateTopPanel(inflater, this, lifecycleBinder.owner)
    }

    /**
     * Without a presenter only the flag changes and the quick panel is left as it is.
     */
    fun hide() {
        shown = false
        guidanceBarViewModel?.let {
            it.onPause()
            quickPanel?.showPanel()
        }
    }

    fun show() {
        guidanceBarViewModel?.let {
            it.onResume()
            quickPanel?.hidePanel()
        }
        shown = true
    }

    fun setGuidanceBarViewModel(guidanceBarViewModel: NavigationPresenter?) {
        // The old presenter is paused only while the panel is shown and only when a different
        // instance arrives; the check uses identity, so an equal but separate object still counts
        // as new.
        if (shown && this.guidanceBarViewModel !== guidanceBarViewModel) {
            this.guidanceBarViewModel?.onPause()
        }
        this.guidanceBarViewModel = guidanceBarViewModel
        this.view.setDisplayModel(guidanceBarViewModel)

        // The quick panel is read again from the binder after each model change, so the cached
        // menu provider is pushed to it here.
        this.quickPanel = this.view.quickPanel;
        val panel = this.quickPanel
        menuViewProvider?.let { provider ->
            panel?.setMenuViewProvider(provider)
        }

        // Re-apply the shown state to the newly attached view model
        if(shown)
        {
            show()
        }
    }

    fun setMainPagesController(mainPagesController: PageNavigator?) {
        mainPagesController?.let {
            view.setPanelState(it)
        }
    }

    fun setMapsUpdateViewModel(mapsUpdateViewModel: EnabledProvider?) {
        view.setPanelListener(mapsUpdateViewModel)
    }

    /**
     * Cached so that setGuidanceBarViewModel can apply it to a quick panel obtained later; a null
     * provider is stored but not forwarded.
     */
    fun setMenuViewProvider(menuViewProvider: Action?) {
        this.menuViewProvider = menuViewProvider
        menuViewProvider?.let { provider ->
            this.quickPanel?.setMenuViewProvider(provider)
        }
    }
}
