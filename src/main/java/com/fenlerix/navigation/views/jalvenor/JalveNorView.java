package com.fenlerix.navigation.views.jalvenor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.navigation.app.NavigationApplicationModuleFactory;
import app.events2.EventHandler;
import app.lifecycle.LifecycleBinder;
import org.koin.java.KoinJavaComponent;
import jalvenor.JalvenorPresenter;
import viewmodel.DrawerViewModel;

import com.fenlerix.android.app.CoyoteApplication;

/**
 * Complete view for JalveNor purpose. Contain the presenter for the jalvenor part.
 */
public class JalveNorView extends FrameLayout {

    private EventHandler presenter;

    /**
     * Runs from every constructor. The jalvenor presenter creates its view under this layout and
     * returns the handler that later receives the drawer view model.
     */
    private void initialize() {
        CoyoteApplication application = (CoyoteApplication) getContext().getApplicationContext();
        LayoutInflater inflater = (LayoutInflater) application.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LifecycleOwner owner = KoinJavaComponent.get(LifecycleBinder.class).getOwner();

        presenter = ((JalvenorPresenter) ((NavigationApplicationModuleFactory) application.getModuleFactory())
                .getNavigationViewFactory().createJalvenorPresenter()).createView(inflater, this, owner);
    }

    public JalveNorView(Context context) {
        super(context);
        initialize();
    }

    public JalveNorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public JalveNorView(Context context,
                        AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Set the presented for JalveNor view
     * @param presentable DrawerViewModel
     */
    public void setJalveNorViewModel(DrawerViewModel presentable) {
        // The drawer view model is passed as an event to the handler created in initialize; it is
        // not null-checked here.
        presenter.handleEvent(presentable);
    }

}
