/*
 * Abstract base binding that holds one MenuStatusBarView and the download-state and theme models;
 * subclasses implement the two setters that store and bind them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.downloads.OfflineMapsDownloadViewModel;

import com.fenlerix.android.mobile.view.menu.MenuStatusBarView;

public abstract class MenuStatusBarBinding2 extends ViewDataBinding {
    public final MenuStatusBarView statusBarView;
    protected OfflineMapsDownloadViewModel stateInfo;
    protected MapThemeResources theme;

    protected MenuStatusBarBinding2(Object o, View view, MenuStatusBarView statusBarView) {
        // Reserves 4 observable slots for updateRegistration calls.
        super(o, view, 4);
        this.statusBarView = statusBarView;
    }

    public abstract void setStateInfo(OfflineMapsDownloadViewModel offlineMapsDownloadViewModel);

    public abstract void setTheme(MapThemeResources resources);
}
