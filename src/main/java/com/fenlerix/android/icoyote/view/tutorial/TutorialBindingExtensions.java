/*
 * Data-binding adapters that register a view with a tutorial displayer from the application's
 * TutorialDisplayerService and, through layout change listeners, decide when that displayer is
 * shown or refocused. The form and delayed adapters go through bindTutorialLayerWithForm, which
 * adds a masked layer keyed by the view's id. The radii adapter only registers the listener. Each
 * listener reads and changes the shared Tutorial lock flag and the displayer's visibility, so the
 * step it takes depends on earlier layouts.
 */
package com.fenlerix.android.icoyote.view.tutorial;

import android.databinding.BindingAdapter;
import android.os.Handler;
import android.view.View;

import com.lordevia.tutohelper.view.MaskedLayer;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.icoyote.services.tutorial.DefaultTutorialDisplayer;
import com.fenlerix.android.icoyote.services.tutorial.SimpleFormTutorialViewLayer;
import com.fenlerix.androidCommons.model.tutorial.Tutorial;
import com.fenlerix.androidCommons.services.tutorial.TutorialDisplayerService;

public class TutorialBindingExtensions {

    @BindingAdapter({"layerForm", "layerOption", "isHighlightedLayer", "isTutoTriggeredByView", "tutorial"})
    public static void bindTutorialLayerWithForm(View target, MaskedLayer.MaskForm maskFrom, MaskedLayer.MaskOption maskOption, boolean isHighlightedLayer, boolean isTutoTriggeredByView, Tutorial tutorial) {
        // A binding can run before the tutorial variable is set; a null tutorial adds no layer and
        // no listener.
        if (tutorial == null) {
            return;
        }

        new StringBuilder().append(tutorial.getId()).append(" : addTutorialLayerMaskWithForm ").append(target.getId());
        // The application context must be a CoyoteApplication and the service's displayer a
        // DefaultTutorialDisplayer, or these casts throw ClassCastException.
        CoyoteApplication coyoteApplication = ((CoyoteApplication)target.getContext().getApplicationContext());
        DefaultTutorialDisplayer displayer = (DefaultTutorialDisplayer) coyoteApplication.getServiceRepository().getService(TutorialDisplayerService.class).createDisplayer(tutorial);
        SimpleFormTutorialViewLayer p = new SimpleFormTutorialViewLayer(target, maskFrom, maskOption);
        // The key is the view id, the same value later passed to setFocusedView.
        displayer.addLayer(target.getId(), p);
        if (isHighlightedLayer) {
            // Nothing here removes the listener, so it runs on every later layout of the view, not
            // only the first.
            target.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Example with isTutoTriggeredByView true and a locked tutorial: the first
                    // layout only unlocks it, the second shows the displayer, and each later
                    // layout focuses this view. With the flag false, a locked tutorial is shown on
                    // the first layout.
                    if (tutorial.isLocked() && isTutoTriggeredByView) {
                        tutorial.setLocked(false);
                    } else if(!displayer.isVisible()) {
                        displayer.show(true);
                    } else {
                        displayer.setFocusedView(target.getId());
                    }
                }
            });
        }
    }

    @BindingAdapter({"layerForm", "layerOption", "tutorial"})
    public static void bindTutorialLayerDelayed(View target, MaskedLayer.MaskForm maskFrom, MaskedLayer.MaskOption maskOption, Tutorial tutorial) {
        // new Handler() uses the calling thread's Looper, so this must run on a thread that has
        // one; the task runs there after 1000 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both flags are false, so this path adds the layer but no listener; a null
                // tutorial is only checked now, when the task runs.
                bindTutorialLayer(target, maskFrom, maskOption, false, false, tutorial);
            }
        }, 1000);
    }


    static final void bindTutorialLayer(View target, MaskedLayer.MaskForm maskFrom, MaskedLayer.MaskOption maskOption, boolean isHighlightedLayer, boolean isTutoTriggeredByView, Tutorial tutorial) {
        bindTutorialLayerWithForm(target, maskFrom, maskOption, isHighlightedLayer, isTutoTriggeredByView, tutorial);
    }

    @BindingAdapter({"tLXRadius", "tLYRadius", "tRXRadius", "tRYRadius", "bRXRadius", "bRYRadius", "bLXRadius", "bLYRadius", "layerOption", "isTutoTriggeredByView", "tutorial"})
    public static void bindTutorialLayerWithRadii(View target, float tLXRadius, float tLYRadius, float tRXRadius, float tRYRadius, float bRXRadius, float bRYRadius, float bLXRadius, float bLYRadius, MaskedLayer.MaskOption maskOption, boolean isTutoTriggeredByView, Tutorial tutorial) {
        if (tutorial == null) {
            return;
        }
        new StringBuilder().append(tutorial.getId()).append(" : addTutorialLayerMaskWithRadii ").append(target.getId()).append(
                String.format(" tLXRadius(%f), tLYRadius(%f), tRXRadius(%f), tRYRadius(%f), bRXRadius(%f), bRYRadius(%f), bLXRadius(%f), bLYRadius(%f)",
                        tLXRadius, tLYRadius, tRXRadius, tRYRadius, bRXRadius, bRYRadius, bLXRadius, bLYRadius));
        CoyoteApplication coyoteApplication = ((CoyoteApplication)target.getContext().getApplicationContext());
        final DefaultTutorialDisplayer displayer = (DefaultTutorialDisplayer) coyoteApplication.getServiceRepository().getService(TutorialDisplayerService.class).createDisplayer(tutorial);

        // Registered whatever the flags are, with the same three-way logic as the highlighted form
        // adapter.
        target.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (tutorial.isLocked() && isTutoTriggeredByView) {
                    tutorial.setLocked(false);
                } else if(!displayer.isVisible()) {
                    displayer.show(true);
                } else {
                    displayer.setFocusedView(target.getId());
                }
            }
        });
    }
}
