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
 * Factory used to create dialogs and show them as overlays or inside an activity.
 */
class OverlayDialogPresenter(
        private val application: CoyoteApplication?,
        private val mOverlayService: DialogProvider) : DialogFactory, ScopedComponent {

    private var currentDialog: DialogViewModel? = null

    private val dialogListeners = SafelyIterableArrayList<DialogHost.Callback>()

    @SuppressLint("CheckResult")
    override fun wrap(dialogModel: Dialog2): Dialog2 {
        val taskScheduler = getScope().get<TaskScheduler>()
        currentDialog = DialogViewModel(taskScheduler, dialogModel as DialogModelImpl)
        // The panel factory is null when the application or its dialog configuration is absent.
        DialogOverlay(
                mOverlayService,
                application?.getModuleFactory()?.getViewModelFactory()?.createPanelFactory(),
                currentDialog!!).show()

        // Listeners are notified after the overlay is shown, once per wrapped dialog.
        dialogListeners.forEach {
            it.onEvent()
        }
        return dialogModel
    }

    override fun getDialogBuilder(): DialogBuilder? {
        // Without an application no builder can be made, so callers must handle null.
        if (application == null) return null
        val popupClosingDelayMs = getScope().get<ValriLin>().getAppProfileModel().getPopupClosingDelayMs()
        val requestDispatcher = getScope().get<RequestDispatcher>()
        return DialogBuilderImpl(
            application.resources,
            application.getThemeViewModel(),
            Duration2.ofMillis(popupClosingDelayMs.toLong()),
            requestDispatcher
        )
    }

    override fun wrapForActivity(dialogModel: Dialog2, context: Activity) : Dialog2 {
        return (dialogModel as DialogModelImpl).let {

            val d = AlertDialog.Builder(context)
            d.setMessage(it.getText())

            // A button is added only when its text is non-null, so a dialog may have no buttons.
            it.getPositiveText()?.let { positiveText ->
                d.setPositiveButton(positiveText, DialogPositiveListener(it))
            }
            it.getNegativeText()?.let { negativeText ->
                d.setNegativeButton(negativeText, DialogNegativeListener(it))
            }

            val dialog = d.create()


            // Only dismissable dialogs get a cancel listener, so only they can report CANCELLED.
            if (it.isDismissable()) {
                dialog.setCanceledOnTouchOutside(true)
                dialog.setOnCancelListener (DialogCancelListener(it))
            }else{
                dialog.setCanceledOnTouchOutside(false)
            }

            dialog.show()
            // Done after show(); copyFrom keeps the other window attributes and only the size
            // changes to wrap content.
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
