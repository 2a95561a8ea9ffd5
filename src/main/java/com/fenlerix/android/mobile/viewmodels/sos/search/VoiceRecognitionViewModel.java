/*
 * Bindable view model that runs voice search. It checks the record-audio permission and starts the
 * speech processor. It then reacts to the processor's callbacks by toggling the listening flag,
 * showing or dismissing dialogs through VoiceRecognitionUiHandler, and writing the recognised text
 * into the search page's query. The constructor registers the instance as the processor's
 * listener, so callbacks reach it from then on. The cancel buttons of the handler's dialogs call
 * back into stopRecognition, which stops the processor and dismisses the tracked dialog.
 */
package com.fenlerix.android.mobile.viewmodels.sos.search;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.fenlerix.android.jump.activity.settings.PermissionHelper2;
import com.fenlerix.android.jump.activity.settings.SupportedPermission;
import com.fenlerix.androidCommons.viewModel.search.SearchPageViewModel;
import com.fenlerix.coyote.services.search.SpeechRecognizerProcessor;
import com.fenlerix.coyote.services.search.SpeechRecognizerProcessor$SpeechRecognizerListener;
import com.fenlerix.utils.VoidAction;

import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VoiceRecognitionViewModel extends BaseObservable implements
        SpeechRecognizerProcessor$SpeechRecognizerListener {

    private final Logger logger = LoggerFactory.getLogger(VoiceRecognitionViewModel.class);

    private final SearchPageViewModel searchViewModel;
    private final VoidAction fallbackAction;
    private PermissionHelper2 permissionHelper;
    private VoiceRecognitionUiHandler uiHandler;
    private SpeechRecognizerProcessor speechProcessor;

    public VoiceRecognitionViewModel(SearchPageViewModel searchViewModel,
            SpeechRecognizerProcessor voiceRecognizerProcessor, VoiceRecognitionUiHandler uiHandler, PermissionHelper2 permissionHelper, VoidAction fallbackAction) {
        this.searchViewModel = searchViewModel;
        this.permissionHelper = permissionHelper;
        this.uiHandler = uiHandler;
        speechProcessor = voiceRecognizerProcessor;
        this.fallbackAction = fallbackAction;
        speechProcessor.setSpeechVoiceRecognitionListener(this);
    }

    /**
     * Exposed to data binding through getListening. It is set true by the running callback and
     * false by onStop.
     */
    private boolean listening;

    @Bindable
    public final boolean getListening() {
        return listening;
    }

    /**
     * Stopping first ends any session still running and closes its dialog before the processor
     * starts again, so a second start restarts instead of overlapping.
     */
    private void startRecognition() {
        stopRecognition();
        speechProcessor.startSpeechRecognition();
    }

    private void stopRecognition() {
        logger.debug("stopSpeechRecognition");
        speechProcessor.stopSpeechRecognition();
        uiHandler.dismissDialog();
    }

    /**
     * If the permission is already granted, recognition starts at once. Otherwise the request runs
     * asynchronously and its result picks the path.
     */
    public final void startVoiceRecognition() {
        if (permissionHelper.isPermissionGranted(SupportedPermission.RECORD_AUDIO)) {
            startRecognition();
        } else {
            permissionHelper.requestPermissions(Collections.singletonList(SupportedPermission.RECORD_AUDIO),
                    permissionRequestResult -> {
                switch (permissionRequestResult) {
                    // REQUEST_NOT_ALLOWED runs the caller-supplied fallback. REFUSED does nothing.
                    // ALL_GRANTED starts recognition as if the permission had already been held.
                    case REQUEST_NOT_ALLOWED:
                        fallbackAction.execute();
                        break;
                    case REFUSED:
                        break;
                    case ALL_GRANTED:
                        startRecognition();
                        break;
                    default:
                        // Any other result value throws inside the permission callback instead of
                        // being ignored.
                        throw new IllegalStateException("Unknown permission result : "+permissionRequestResult);
                }
            });
        }
    }

    @Override
    public void onSpeechRecognitionStarting() {
        logger.debug("onSpeechRecognitionStarting");
    }

    @Override
    public void onStop() {
        logger.debug("onStop");
        uiHandler.dismissDialog();
        // Clearing the flag notifies bound views that listening has ended, after the dialog is
        // already closed.
        setListening(false);
    }

    @Override
    public void onStart() {
        logger.debug("onStart");
    }

    private void setListening(boolean listening) {
        this.listening = listening;
        // Notifies data-binding observers that the property with this id changed, so bound views
        // re-read it.
        notifyPropertyChanged(521);
    }

    @Override
    public void onSpeechRecognitionRunning() {
        logger.debug("onSpeechRecognitionRunning");
        setListening(true);
        // Passing stopRecognition as the cancel action means the dialog's close button stops the
        // processor and dismisses the dialog.
        uiHandler.showStartedDialog(this::stopRecognition);
    }

    @Override
    public void onResult(String result) {
        logger.debug("onResult");
        // The recognised text replaces the search query. Closing the dialog is left to onStop.
        searchViewModel.setQuery(result);
    }

    @Override
    public void onError(int error) {
        logger.debug("onError");
        // Only closes the dialog. The listening flag is left unchanged unless onStop follows.
        uiHandler.handleError(error);
    }

    @Override
    public void onAlertBeingDisplayed() {
        // The question dialog's close button also stops recognition.
        uiHandler.showQuestionDialog(this::stopRecognition);
    }
}
