/*
 * Hosts the top area of the main screen. The main view factory inflates the panel on construction,
 * and the panel then binds a guidance bar model and exposes its embedded QuickPanel. Lifecycle
 * calls may arrive before or after the model is set. The active flag remembers a resume so that a
 * model set later is started at once, and the menu provider is handed to the QuickPanel whenever
 * both exist.
 */
package com.fenlerix.android.jump.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.n3.view.component.MenuViewProvider;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.android.viewfactory.TopPanelView;
import com.fenlerix.android.viewfactory.main.GuidanceMainViewFactory;
import com.fenlerix.androidCommons.viewModel.guidance.bar.GuidanceBarViewModel;

public class TopPanel extends FrameLayout {

    /**
     * True between resume and pause; it lets setGuidanceBarViewModel start the model immediately
     * when the panel is already running.
     */
    private boolean active;
    private MenuViewProvider menuViewProvider = null;
    private QuickPanel quickPanel;
    private GuidanceBarViewModel guidanceBarViewModel;

    private TopPanelView topPanelView;

    public TopPanel(Context context) {
        super(context);
        initView();
    }

    public TopPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TopPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Runs from every constructor, so topPanelView is never null once an instance exists. Like
     * QuickPanel, it needs a GuidanceMainViewFactory.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        topPanelView = ((GuidanceMainViewFactory)((CoyoteApplication)getContext().getApplicationContext()).getViewConfiguration().getViewFactoryProvider().getMainViewFactory()).createTopPanel( inflater,this);
    }

    /**
     * The steps run in order. Binding the model lets the view supply its QuickPanel, then a
     * provider stored earlier is forwarded, and finally the model and quick panel are started only
     * if resume already ran.
     */
    public void setGuidanceBarViewModel(GuidanceBarViewModel guidanceBarViewModel) {
        this.guidanceBarViewModel = guidanceBarViewModel;
        topPanelView.bindGuidanceBar(this.guidanceBarViewModel);
        quickPanel = topPanelView.getQuickPanel();
        if (menuViewProvider != null){
            quickPanel.setMenuViewProvider(menuViewProvider);
        }
        if (active) {
            this.guidanceBarViewModel.start();
            quickPanel.resume();
        }
    }

    /**
     * When no model is set yet, this only records that the panel is active, and
     * setGuidanceBarViewModel completes the start later.
     */
    public final void resume() {
        if (guidanceBarViewModel != null) {
            guidanceBarViewModel.start();
            quickPanel.resume();
        }
        active = true;
    }

    /**
     * Clears the flag before stopping, so a model set while paused is not started.
     */
    public final void pause() {
        active = false;
        if (guidanceBarViewModel != null) {
            guidanceBarViewModel.stop();
            quickPanel.pause();
        }
    }

    /**
     * Stored for a later setGuidanceBarViewModel, and also forwarded right away when the
     * QuickPanel already exists.
     */
    public void setMenuViewProvider(MenuViewProvider menuViewProvider){
        this.menuViewProvider = menuViewProvider;
        if(quickPanel != null){
            quickPanel.setMenuViewProvider(menuViewProvider);
        }
    }

    public void setMainPagesController(MainPagesController controller){
        topPanelView.attachPagesController(controller);
    }

}
