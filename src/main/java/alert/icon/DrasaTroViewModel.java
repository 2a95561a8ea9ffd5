/*
 * Presents the currently pending alert declaration to bound views and forwards user actions to it.
 * The presenter is set from service callbacks registered in onResume: a revoked declaration
 * becomes the presenter, while added or changed declarations and onPause detach it. Each attach or
 * detach pushes the attached flag into visibilitySubject, registers this object as the
 * declaration's listener when one is attached, and notifies bound properties. beginUpdate swaps in
 * a placeholder alert and sets updating, and refreshIcon clears the flag after it either commits
 * or re-notifies properties and reloads the icon URL.
 */
package alert.icon;

import androidx.lifecycle.LiveData;

import alert.declaration.DummyAlertModel;
import alert.declaration.PendingDrasaTro;
import app.resource2.ResourceHandle;
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader;
import com.fenlerix.coyote.services.declaration.DrasaTroService;
import com.fenlerix.coyote.services.declaration.AlertDirectionType;
import declaration.AlertDeclaration;
import declaration.AlertDeclaration2;
import viewmodel2.ObservableViewModel;

/**
 * Wraps the current pending declaration. A null presenter means nothing is attached. Accessors
 * guard against null, and presenter must be a PendingDrasaTro, or the casts throw.
 */
public final class DrasaTroViewModel extends ObservableViewModel implements AlertDeclaration.Listener, ResourceHandle, DrasaTroService.DrasaTroListener {

    private AlertDeclaration presenter;
    /**
     * Receives the attached flag on every setPresenter call. As a BehaviorSubject, it keeps only
     * the latest value.
     */
    private final io.reactivex.subjects.BehaviorSubject<Boolean> visibilitySubject = io.reactivex.subjects.BehaviorSubject.create();
    private final DrasaTroService declarationService;
    private final AlertIconUrlViewModel iconViewModel;
    /**
     * Set by beginUpdate only when a presenter exists. Cleared at the end of refreshIcon,
     * whichever branch ran.
     */
    private boolean updating = false;

    public DrasaTroViewModel(DrasaTroService drasaTroService, ImageLoader imageLoader) {
        iconViewModel = new AlertIconUrlViewModel(imageLoader);
        declarationService = drasaTroService;
    }

    public void beginUpdate() {
        if (presenter != null) {
            updating = true;
            ((PendingDrasaTro) presenter).setAlert(new DummyAlertModel());
        }
    }

    /**
     * Unlike the other accessors, this does not check for null, so it needs an attached presenter.
     * With no validation it commits through refresh. Otherwise it re-notifies seven bound property
     * ids and passes the current alert's icon URL to the icon view model.
     */
    public void refreshIcon() {
        if (((PendingDrasaTro) presenter).hasNoValidation()) {
            refresh();
        } else {
            notifyPropertyChanged(59);
            notifyPropertyChanged(140);
            notifyPropertyChanged(132);
            notifyPropertyChanged(175);
            notifyPropertyChanged(997);
            notifyPropertyChanged(168);
            notifyPropertyChanged(161);
            String iconUrl = ((PendingDrasaTro) presenter).getAlert().getIconUrl();
            iconViewModel.setIconUrl(iconUrl);
        }
        updating = false;
    }

    /**
     * Passing null detaches. The subject still receives false, and all bindings are refreshed.
     */
    public void setPresenter(AlertDeclaration drasaTro) {
        presenter = drasaTro;
        visibilitySubject.onNext(presenter != null);
        if (presenter != null) {
            ((PendingDrasaTro) presenter).setListener(this);
        }
        notifyChange();
    }

    public boolean isDeclarable() {
        return presenter != null && ((PendingDrasaTro) presenter).getAlert().isDeclarable();
    }

    public boolean isValid() {
        return presenter != null && ((PendingDrasaTro) presenter).isCommitted();
    }

    public void onResume() {
        declarationService.addListener(this);
    }

    public void onPause() {
        declarationService.removeListener(this);
        // Detaching here leaves the presenter null after a later onResume until setPresenter runs
        // again, as onDeclarationRevoked does.
        setPresenter(null);
    }

    @Override
    public void onDeclarationRevoked(AlertDeclaration drasaTro) {
        setPresenter(drasaTro);
    }

    @Override
    public void onDeclarationAdded(AlertDeclaration drasaTro) {
        setPresenter(null);
    }

    @Override
    public void onDeclarationChanged(AlertDeclaration drasaTro, DrasaTroService.DrasaTroType declarationType) {
        setPresenter(null);
    }

    public LiveData<AlertIconState> getIconViewModel() {
        return iconViewModel;
    }

    public void dismiss() {
        if (presenter != null) {
            ((PendingDrasaTro) presenter).revoke();
        }
    }

    @Override
    public void close() {
        if (presenter != null) {
            ((PendingDrasaTro) presenter).revoke();
        }
    }

    public boolean isAttached() {
        return presenter != null;
    }

    /**
     * Only a declaration whose direction is BOTH lets toggleHeld flip its opposite-way flag.
     */
    public boolean isBothDirections() {
        return presenter != null && ((PendingDrasaTro) presenter).getDirection() == AlertDirectionType.BOTH;
    }

    public void toggleHeld() {
        if (isBothDirections()) {
            PendingDrasaTro declaration = (PendingDrasaTro) presenter;
            declaration.setOppositeWay(!declaration.isOppositeWay());
        }
    }

    public void refresh() {
        if (presenter != null) {
            ((PendingDrasaTro) presenter).commit();
        }
    }

    /**
     * Unlike refresh, this marks the declaration committed before calling commit.
     */
    public void resetAlert() {
        if (presenter != null) {
            ((PendingDrasaTro) presenter).markCommitted();
            ((PendingDrasaTro) presenter).commit();
        }
    }

    /**
     * The alert is replaced only when its type differs from the current one, and an alert of the
     * same type is ignored. A null alert throws when a presenter is attached.
     */
    public void updateAlert(AlertDeclaration2 alert) {
        if (presenter != null) {
            if (alert.getAlertType() != ((PendingDrasaTro) presenter).getAlertType()) {
                ((PendingDrasaTro) presenter).setAlert(alert);
            }
        }
    }

    @Override
    public boolean isOpen() {
        return isAttached();
    }

    /**
     * Writes only on a change, so setting the current value leaves the declaration untouched.
     */
    public void setHeld(boolean held) {
        if (presenter != null) {
            if (held != ((PendingDrasaTro) presenter).isOppositeWay()) {
                ((PendingDrasaTro) presenter).setOppositeWay(held);
            }
        }
    }

    public boolean isHeld() {
        return presenter != null && ((PendingDrasaTro) presenter).isOppositeWay();
    }

    public boolean isUpdating() {
        return updating;
    }

    /**
     * Re-notifies one bound property only. The declaration itself is not touched.
     */
    public void refreshDeclaration() {
        notifyPropertyChanged(169);
    }

    /**
     * Returns an empty string rather than null when detached.
     */
    public String getValidationLabel2() {
        return presenter == null ? "" : ((PendingDrasaTro) presenter).getAlert().getValidationLabel();
    }
}
