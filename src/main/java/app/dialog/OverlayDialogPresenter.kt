/*
 * Shows dialogs in two ways. wrap puts a DialogModelImpl into a DialogViewModel, shows it through
 * a DialogOverlay on the DialogProvider and then notifies the host callbacks. wrapForActivity,
 * prepareDialog and displayDialogOnActivity instead build a plain AlertDialog on an Activity and
 * feed button and cancel events back into the model. The two builder methods use the application's
 * resources and the app profile's popup closing delay. Dependencies are fetched from the getScope
 * scope on each call.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.view.WindowManager
import app.activityrequest.RequestDispatcher
import app.concurrent.scheduling.TaskScheduler
import app.measure.Duration2
import app.scope.ScopedComponent
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel
import com.fenlerix.android.view.dialog.DefaultDialogBuilder
import com.fenlerix.android.view.dialog.DefaultDialogModel
import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService
import com.fenlerix.androidCommons.services.dialog.DialogDisplayService
import com.fenlerix.androidCommons.services.dialog.DialogModel
import com.fenlerix.androidCommons.services.dialog.DialogModelListener.DialogModelResult
import com.fenlerix.utils.commons.Duration
import com.fenlerix.utils.collections.SafelyIterableArrayList
import dialog.Dialog2
import dialog.DialogBuilder
import dialog.DialogFactory
import dialog.DialogHost
import dialog.DialogProvider
import org.koin.core.annotation.KoinInternal
import org.koin.core.scope.KoinScopeComponent
import org.koin.core.scope.Scope

/**
 * Factory used to create dialogs and show them as overlays or inside an activity. It also serves the
 * older dialog API (DialogService): its builder makes the older models, shown on the current activity.
 */
class OverlayDialogPresenter(
        private val application: CoyoteApplication?,
        private val mOverlayService: DialogProvider) : DialogFactory, ScopedComponent, DialogDisplayService {

    /**
     * Set by wrap to the model it most recently showed as an overlay; each call replaces it.
     */
    private var currentDialog: DialogViewModel? = null

    /**
     * Host callbacks whose onEvent runs once per wrap call, after the overlay is shown.
     */
    private val dialogListeners = SafelyIterableArrayList<DialogHost.Callback>()

    @SuppressLint("CheckResult")
    override fun wrap(dialogModel: Dialog2): Dialog2 {
        val taskScheduler = getScope().get<TaskScheduler>()
        // Throws ClassCastException unless the Dialog2 is a DialogModelImpl.
        currentDialog = DialogViewModel(taskScheduler, dialogModel as DialogModelImpl)
        // The panel factory is null when there is no application or when any step of the safe-call
        // chain yields null.
        DialogOverlay(
                mOverlayService,
                application?.getModuleFactory()?.getViewModelFactory()?.createPanelFactory(),
                currentDialog!!).show()

        dialogListeners.forEach {
            it.onEvent()
        }
        // Returns the model it received, so callers keep their own reference.
        return dialogModel
    }

    override fun getDialogBuilder(): DialogBuilder? {
        // Without an application there are no resources or theme to build with, so no builder is
        // made.
        if (application == null) return null
        // The profile delay becomes a Long count of milliseconds, so a value of 3000 gives a 3000
        // ms Duration2.
        val popupClosingDelayMs = getScope().get<ValriLin>().getAppProfileModel().getPopupClosingDelayMs()
        val requestDispatcher = getScope().get<RequestDispatcher>()
        return DialogBuilderImpl(
            application.resources,
            application.getThemeViewModel(),
            Duration2.ofMillis(popupClosingDelayMs.toLong()),
            requestDispatcher
        )
    }

    override fun createBuilder(): com.fenlerix.androidCommons.services.dialog.DialogBuilder? {
        if (application == null) return null
        val popupClosingDelayMs = getScope().get<ValriLin>().getAppProfileModel().getPopupClosingDelayMs()
        // Unlike getDialogBuilder, the theme comes from the scope's MobileThemeViewModel, and no
        // RequestDispatcher is passed.
        return DefaultDialogBuilder(application.resources, getScope().get<MobileThemeViewModel>(), Duration.ofMillis(popupClosingDelayMs.toLong()))
    }

    // The older overlay's view factory is out with its binding: the older model goes on the current activity.
    override fun prepareDialog(dialog: DialogModel): DialogModel {
        // Throws a NullPointerException if the lifecycle service reports no current activity.
        return displayDialogOnActivity(dialog, getScope().get<AndroidApplicationLifecycleService>().getActivity()!!)
    }

    override fun displayDialogOnActivity(dialog: DialogModel, activity: Activity): DialogModel {
        // Only a DefaultDialogModel is accepted; any other DialogModel throws ClassCastException.
        val model = dialog as DefaultDialogModel
        val d = AlertDialog.Builder(activity)
        d.setTitle(model.getTitle())
        d.setMessage(model.getMessage())
        // A button is added only when its label is non-null, and a click reports the matching
        // result through notifyResult.
        model.getPositiveLabel()?.let { d.setPositiveButton(it) { _, _ -> model.notifyResult(DialogModelResult.POSITIVE) } }
        model.getNeutralLabel()?.let { d.setNeutralButton(it) { _, _ -> model.notifyResult(DialogModelResult.NEUTRAL) } }
        model.getNegativeLabel()?.let { d.setNegativeButton(it) { _, _ -> model.notifyResult(DialogModelResult.NEGATIVE) } }
        val alertDialog = d.create()
        // Only a dialog that shows its buttons may be cancelled by a touch outside.
        alertDialog.setCanceledOnTouchOutside(model.isShowButtons())
        alertDialog.setOnCancelListener { model.cancel() }
        alertDialog.show()
        // Visible from here, so that a cancel reaches the model's listeners.
        model.show()
        return model
    }

    override fun wrapForActivity(dialogModel: Dialog2, context: Activity) : Dialog2 {
        // No title is set here, only the text and at most two buttons.
        return (dialogModel as DialogModelImpl).let {

            val d = AlertDialog.Builder(context)
            d.setMessage(it.getText())

            it.getPositiveText()?.let { positiveText ->
                d.setPositiveButton(positiveText, DialogPositiveListener(it))
            }
            it.getNegativeText()?.let { negativeText ->
                d.setNegativeButton(negativeText, DialogNegativeListener(it))
            }

            val dialog = d.create()


            // A dismissable dialog reports outside touches and back presses as CANCELLED.
            // Otherwise both are disabled, and the user can close it only with a button.
            if (it.isDismissable()) {
                dialog.setCanceledOnTouchOutside(true)
                dialog.setOnCancelListener (DialogCancelListener(it))
            }else{
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
            }

            dialog.show()
            // After show(), the current window attributes are copied and only the width and height
            // are changed to WRAP_CONTENT, so the window sizes to its content.
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window?.attributes)
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window?.attributes = layoutParams

            dialogModel

        }

    }

    // Uses the component's own scope when it has one, the root scope otherwise
    @OptIn(KoinInternal::class)
    override fun getScope(): Scope {
        val component: Any = this
        return if (component is KoinScopeComponent) component.scope else getKoin().scopeRegistry.rootScope
    }

}
