/*
 * Holds the content and state of one dialog and tells its DialogModelListeners when it opens and
 * when it ends. show() marks it visible and calls onDialogDismissed() on each listener, which
 * DialogResultRouter and DialogViewModel handle as the open event. dismiss() and cancel() clear
 * visibility and dispatch a result; dispatchResult() notifies and then drops every registered
 * listener, so each receives at most one result unless it is added again. Ratings are kept in
 * progress, and evaluateRating() gates a positive click by emitting on resultSubject.
 */
package app.dialog;

import android.graphics.drawable.Drawable;

import com.fenlerix.androidCommons.services.dialog.DialogModelListener;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.utils.collections.SafelyIterableArrayList;

import app.config2.RatingState;
import app.measure.Duration2;

import dialog.Dialog2;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Iterator;

public final class DialogModelImpl implements Dialog2 {
    private String title;
    private String text;
    private boolean pending;
    private boolean sticky;
    private boolean fullscreen;
    private boolean customLayout;
    private Drawable icon;
    private DialogType type;
    private boolean visible;
    /**
     * Null means no timed close; the builder sets it from its duration.
     */
    private Duration2 route = null;
    private SafelyIterableArrayList listeners = new SafelyIterableArrayList();
    private String neutralText;
    private String negativeText;
    private String positiveText;
    /**
     * Default only; DialogBuilderImpl.create() always overwrites it.
     */
    private boolean dismissable = true;
    private boolean cancelled;
    private String subtitle;
    private boolean blocking;
    /**
     * Emits TRUE when a rating is asked for; a PublishSubject delivers only to subscribers present
     * at emission, such as the DialogViewModel built on this model.
     */
    private PublishSubject resultSubject = PublishSubject.create();
    private RatingState ratingState;
    /**
     * Holds the rating from setRating(); exactly 0.0f counts as no rating.
     */
    private float progress = 0.0f;

    public final void show() {
        // A second show() while visible notifies nobody, so listeners get one open callback per
        // visible period.
        if (!this.visible) {
            this.visible = true;
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((DialogModelListener) it.next()).onDialogDismissed();
            }
        }
    }

    /**
     * Returns false only when a rating state is set and progress is exactly 0.0f. Example: with
     * RatingState.DEFAULT and setRating(3f) the result is true; with no rating yet it emits TRUE
     * on resultSubject and returns false.
     */
    public final boolean evaluateRating() {
        // A rating dialog cannot be confirmed while no rating has been given.
        if (this.ratingState != null) {
            boolean noRating;
            if (this.progress == 0.0f) {
                noRating = true;
            } else {
                noRating = false;
            }
            if (noRating) {
                emitRatingRequest();
                return Boolean.FALSE.booleanValue();
            }
            return Boolean.TRUE.booleanValue();
        }
        return Boolean.TRUE.booleanValue();
    }

    @Override
    public final void cancel() {
        // The cancelled flag is set even for a hidden dialog, but a CANCELLED result goes out only
        // when the dialog was visible.
        this.cancelled = true;
        DialogModelListener.DialogModelResult dialogModelResult = DialogModelListener.DialogModelResult.CANCELLED;
        if (this.visible) {
            this.visible = false;
            dispatchResult(dialogModelResult);
        }
    }

    public final void dismiss(DialogModelListener.DialogModelResult result) {
        // A hidden dialog ignores dismiss, so a timeout firing after an outside click produces no
        // second result.
        if (!this.visible) {
            return;
        }
        this.visible = false;
        dispatchResult(result);
    }

    public final void dispatchResult(DialogModelListener.DialogModelResult dialogModelResult) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((DialogModelListener) it.next()).onDialogResult(dialogModelResult);
        }
        // Listeners are dropped after the result, so anything added later only hears the next show
        // and result.
        this.listeners.clear();
    }

    public final void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public final void setBlocking(boolean blocking) {
        this.blocking = blocking;
    }

    public final void setRatingState(RatingState ratingState) {
        this.ratingState = ratingState;
    }

    public final void setCustomLayout(boolean customLayout) {
        this.customLayout = customLayout;
    }

    public final void setRating(float rating) {
        this.progress = rating;
    }

    public final void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public final void clearPending() {
        this.pending = false;
    }

    public final void setRoute(Duration2 route) {
        this.route = route;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void emitRatingRequest() {
        this.resultSubject.onNext(Boolean.TRUE);
    }

    @Override
    public final float getProgress() {
        return this.progress;
    }

    @Override
    public final void addModelListener(DialogModelListener dialogModelListener) {
        // Each call appends, and the list is emptied by every dispatchResult().
        this.listeners.add(dialogModelListener);
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    public final DialogType getType() {
        return this.type;
    }

    public final CharSequence getText() {
        return this.text;
    }

    public final String getNegativeText() {
        return this.negativeText;
    }

    public final String getNeutralText() {
        return this.neutralText;
    }

    @Override
    public final boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public final boolean isVisible() {
        return this.visible;
    }

    public final String getPositiveText() {
        return this.positiveText;
    }

    public final Duration2 getRoute() {
        return this.route;
    }

    public final CharSequence getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final boolean isDismissable() {
        return this.dismissable;
    }

    public final boolean isCustomLayout() {
        return this.customLayout;
    }

    public final boolean isFullscreen() {
        return this.fullscreen;
    }

    public final boolean isPending() {
        return this.pending;
    }

    public final boolean isSticky() {
        return this.sticky;
    }

    public final Observable<Boolean> getResultSubject() {
        return this.resultSubject;
    }

    public final void setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
    }

    public final void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public final void setType(DialogType type) {
        this.type = type;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    public final void setNeutralText(String neutralText) {
        this.neutralText = neutralText;
    }
}
