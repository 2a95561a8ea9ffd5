/*
 * Abstract data binding base that holds a theme-resources object and a menu view model, with two
 * observable-field slots reserved in the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.account.VolumeMenuViewModel;

public abstract class ScoutLayoutBinding extends ViewDataBinding {
    protected MapThemeResources style;
    protected VolumeMenuViewModel presenter;

    protected ScoutLayoutBinding(Object obj, View view) {
        super(obj, view, 2);
    }
}
