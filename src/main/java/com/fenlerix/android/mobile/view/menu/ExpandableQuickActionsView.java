/*
 * Quick-actions menu view that animates between three layouts: closed, opened, and opened with a
 * volume warning. All three layouts are inflated, but only the closed root is attached. The other
 * two serve only as sources of ConstraintSets, which updateState applies to that root, matching
 * views by id. Theme and view model go to all three bindings, but only once both have been set.
 * Every state change runs inside one shared fade-and-bounds transition.
 */
package com.fenlerix.android.mobile.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.fenlerix.android.R;

import alert.MapThemeResources;

import app.account.VolumeMenuViewModel;

public class ExpandableQuickActionsView extends FrameLayout {
    private ConstraintLayout rootLayout;
    private ViewDataBinding closedBinding;
    private ViewDataBinding openedBinding;
    private ViewDataBinding openedWarningBinding;
    private ConstraintSet closedConstraints = new ConstraintSet();
    private ConstraintSet openedConstraints = new ConstraintSet();
    private ConstraintSet warningConstraints = new ConstraintSet();
    /**
     * Shared by every state change: disappearing views fade out while bounds changes animate at
     * the same time.
     */
    private TransitionSet transitionSet = new TransitionSet();

    /**
     * Both flags start false, matching the closed layout attached first, so an initial
     * updateState(false, false) changes nothing.
     */
    private boolean expanded;
    private boolean volumeWarningVisible;

    private MapThemeResources theme;
    private VolumeMenuViewModel viewModel;

    public ExpandableQuickActionsView(Context context) {
        super(context);
        initViews(context);
    }

    public ExpandableQuickActionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ExpandableQuickActionsView(Context context, AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Common transition
        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);
        transitionSet.addTransition(new Fade(Fade.OUT));
        transitionSet.addTransition(new ChangeBounds());
        // Targets every View subclass, so all children of the root take part in the transition.
        transitionSet.addTarget(View.class);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        closedBinding = DataBindingUtil.inflate(layoutInflater,R.layout.menu_quick_actions_closed_mobile, this, false);
        openedBinding = DataBindingUtil.inflate(layoutInflater, R.layout.menu_quick_actions_opened_mobile, this, false);
        openedWarningBinding = DataBindingUtil.inflate(layoutInflater, R.layout.menu_quick_actions_opened_volume_warning_mobile, this, false);
        // Only this root is ever shown. The cloned opened and warning constraints are applied to
        // it by view id, so those layouts must use the same ids.
        rootLayout = (ConstraintLayout)closedBinding.getRoot();
        addView(rootLayout);
        closedConstraints.clone((ConstraintLayout)closedBinding.getRoot());
        openedConstraints.clone((ConstraintLayout)openedBinding.getRoot());
        warningConstraints.clone((ConstraintLayout)openedWarningBinding.getRoot());
    }

    /**
     * Until both setters have run, each one only stores its field; the bindings are filled when
     * the second value arrives.
     */
    private void applyBindings() {
        // 956: theme variable id, 561: view model variable id
        if (theme != null && viewModel != null) {
            closedBinding.setVariable(956, theme);
            closedBinding.setVariable(561, viewModel);
            openedBinding.setVariable(956, theme);
            openedBinding.setVariable(561, viewModel);
            openedWarningBinding.setVariable(956, theme);
            openedWarningBinding.setVariable(561, viewModel);
        }
    }

    public final void updateState(boolean expanded, boolean volumeWarningVisible) {
        // The fields are stored even when nothing changed. When collapsed, the warning flag still
        // counts: going from (false, false) to (false, true) reapplies the closed constraints with
        // a transition.
        boolean needsLayoutUpdate = (expanded != this.expanded || volumeWarningVisible != this.volumeWarningVisible);
        this.expanded = expanded;
        this.volumeWarningVisible = volumeWarningVisible;
        if (!needsLayoutUpdate) {
            return;
        }
        // The transition must start before applyTo, so it captures the current bounds as the start
        // state of the animation.
        TransitionManager.beginDelayedTransition(rootLayout, transitionSet);
        if (expanded) {
            if (volumeWarningVisible) {
                warningConstraints.applyTo(rootLayout);
            } else {
                openedConstraints.applyTo(rootLayout);
            }
        } else {
            closedConstraints.applyTo(rootLayout);
        }
    }

    public void setTheme(MapThemeResources theme) {
        this.theme = theme;
        applyBindings();
    }

    public void setViewModel(VolumeMenuViewModel viewModel) {
        this.viewModel = viewModel;
        applyBindings();
    }
}
