/*
 * Shows overlay tutorial items on top of an activity's content view and removes them again.
 * displayTuto builds a themed OverlayTutoView on the UI thread and adds it over the whole content
 * area. The view reports back through onTutoClosed, which removes it and forwards the close to the
 * application's CoyoteOverlayTutoService. tutoView holds the view currently shown, and either
 * interruptTuto or the close callback clears it.
 */
package com.fenlerix.android.n3;

import android.app.Activity;
import android.view.ViewGroup;

import com.lordevia.tutohelper.controller.OverlayTutoService;
import com.lordevia.tutohelper.model.OverlayTutoItem;
import com.lordevia.tutohelper.view.OverlayTutoView;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.controller.Controller;
import com.fenlerix.android.tutooverlay.CoyoteOverlayTutoService;
import com.fenlerix.theme.UIResourceManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MainActivityTutorialManager implements OverlayTutoService.TutoInterface, OverlayTutoView.OverlayTutoViewListener, Controller {

	private Activity activity;
	/**
	 * The overlay currently on screen. It is set inside the posted UI-thread block of displayTuto
	 * and cleared on interrupt or close.
	 */
	private OverlayTutoView tutoView;
	private static Logger logger = LoggerFactory.getLogger(MainActivityTutorialManager.class);

	public MainActivityTutorialManager(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void displayTuto(final OverlayTutoItem item) {
		// A null item is ignored and nothing is shown.
		if (item==null) {
			return;
		}
		logger.debug("displayTuto "+item.getTutoId());
		// Android views may only be touched on the UI thread, so building and attaching the
		// overlay is posted there.
		activity.runOnUiThread(() -> {
			// Initialize an overlay view
			tutoView = new OverlayTutoView(activity);
			ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);

			// MATCH_PARENT in both directions makes the overlay cover the whole content area.
			ViewGroup.MarginLayoutParams containerParams = new ViewGroup.MarginLayoutParams(
					ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT);

			rootView.addView(tutoView, containerParams);
			CoyoteApplication application = (CoyoteApplication) activity.getApplication();
			UIResourceManager resourceManager = application.getUIResourceManager();

			// Arrow, popover background and colours are looked up by name from the application's
			// UIResourceManager.
			tutoView.setArrowDrawable(resourceManager.getDrawable("TutorialArrowImage"));
			tutoView.setPopOverBackgroundDrawable(resourceManager.getDrawable("TutorialOverlayPopupImage"));
			tutoView.setTitleTextColor(resourceManager.getColor("TutorialTitleColor"));
			tutoView.setDescriptionTextColor(resourceManager.getColor("TutorialDescriptionColor"));
			tutoView.setLayerColor(resourceManager.getColor("OverlayTutorialBackgroundColor"));
			tutoView.show(item);
			// The listener is registered after show(item). onTutoClosed is the path that removes
			// the view from the root again.
			tutoView.setListener(this);
		});
	}

	@Override
	public final void interruptTuto() {
		if (tutoView != null) {
			tutoView.interrupt();
		}
		// The reference is cleared whether or not a view existed.
		this.tutoView = null;

	}

	@Override
	public final void onTutoClosed(OverlayTutoView view, String tutoType, OverlayTutoView.CloseType closeType) {
		// Close and dispose view from everywhere
		ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
		// Removes the view that reported closing, not the tutoView field, so this still works
		// after interruptTuto has already cleared the field.
		rootView.removeView(view);
		this.tutoView = null;
		CoyoteOverlayTutoService tutoService =((CoyoteApplication) activity.getApplication()).getServiceRepository().get(CoyoteOverlayTutoService.class);
		// The service receives the closed view, its tutorial type and how it was closed.
		tutoService.handleTutoClosed(view,tutoType,closeType);
	}

}
