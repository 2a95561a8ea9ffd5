/*
 * Drives Android speech recognition through a state machine on its own handler thread. Public
 * calls and recognizer callbacks go through updateState, which filters the transition, notifies
 * the listener through the state's reflected listener method, and posts the state to the thread's
 * handler, where StateCallback invokes the state's reflected process method. SpeechRecognizer
 * calls are posted to the main looper. When a Bluetooth headset is connected but the audio service
 * is not, processStart switches the stored bluetooth profile to HSP and processStop restores the
 * saved one. States requested before the looper is ready are held and replayed in
 * onLooperPrepared.
 */
package com.fenlerix.android.mobile.speechRecognition;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.lordevia.service.android.Settings;
import com.fenlerix.audio.services.BluetoothAudioService;
import com.fenlerix.coyote.services.search.SpeechRecognizerProcessor;
import com.fenlerix.coyoteInfrastructure.services.SettingsService;
import com.fenlerix.coyoteInfrastructure.utils.NSHandlerThread;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public class AndroidSpeechRecognizerProcessor extends NSHandlerThread implements SpeechRecognizerProcessor {
    private static final String TAG = AndroidSpeechRecognizerProcessor.class.getSimpleName();
    private static final String INFO_ERROR = "info_error";
    private static final String INFO_RESULT = "info_result";
    /**
     * Error code sent when results are missing or empty; it reaches the listener through onError
     * like recognizer error codes.
     */
    private static final int ERROR_NO_RESULT = 0;

    private final Context mApplicationContext;
    private SpeechRecognizer mSpeechRecognizer;
    /**
     * Last state accepted by updateState; it changes when the message is sent, before the handler
     * thread processes it.
     */
    private SpeechRecognitionState mState;
    private Handler mHandler;
    private Handler mMainHandler;
    private SpeechRecognizerListener mListener;

    private BluetoothAudioService mBluetoothAudioService;
    private SettingsService mSettingsService;
    private Settings.BluetoothProfile mSavedBTProfile;

    /**
     * Only the latest state requested before mHandler exists is kept; earlier ones are
     * overwritten.
     */
    private SpeechRecognitionState mStartingState;
    private Bundle mStartingBundle;

    public AndroidSpeechRecognizerProcessor(Context applicationContext, BluetoothAudioService bluetoothAudioService, SettingsService settingsService) {
        super(TAG);
        mApplicationContext = applicationContext;
        mBluetoothAudioService = bluetoothAudioService;
        mSettingsService = settingsService;
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(applicationContext);
        mSpeechRecognizer.setRecognitionListener(new LocalSpeechRecognizerListener());
        mState = SpeechRecognitionState.STOP;
        // SpeechRecognizer calls are posted through this handler to run on the main thread, while
        // process methods run on this handler thread.
        mMainHandler = new Handler(Looper.getMainLooper());
        // just sanity check for start / stop process
        start();
    }

    /**
     * Each state names a public no-argument method of this class to run on the handler thread and
     * a SpeechRecognizerListener method to notify; a null or unmatched name leaves that Method
     * null and the step is skipped. RESULT and ERROR run stopSpeechRecognition, which requests
     * STOP after the listener has the result.
     */
    enum SpeechRecognitionState {
        STOP ("processStop", "onStop"),
        START ("processStart", "onStart"),
        ONGOING_ALERT (null, "onAlertBeingDisplayed"),
        STARTING_RECOGNITION ("processStartingRecognition", "onSpeechRecognitionStarting"),
        RUNNING_RECOGNITION (null, "onSpeechRecognitionRunning"),
        RESULT ("stopSpeechRecognition", "onResult", String.class),
        ERROR ("stopSpeechRecognition", "onError", int.class),
        DESTROYED ("processDestroy", null);

        Method mNotify;
        Method mProcess;

        SpeechRecognitionState(String processMethodName, String notifyMethodName) {
            this(processMethodName, notifyMethodName, null);
        }

        SpeechRecognitionState(String processMethodName, String notifyMethodName, Class<?> notifyArgClass) {
            createNotifyMethod(notifyMethodName, notifyArgClass);
            createProcessMethod(processMethodName);
        }

        private void createNotifyMethod(String methodName, Class<?> argClass) {
            mNotify = null;
            if (methodName == null) {
                return;
            }
            try {
                if (argClass == null) {
                    mNotify = SpeechRecognizerListener.class.getMethod(methodName);
                } else {
                    // For ERROR the lookup uses int.class, so it matches a listener method with a
                    // primitive int parameter; invoke unboxes the Integer passed later.
                    mNotify = SpeechRecognizerListener.class.getMethod(methodName,
                            argClass);
                }
            } catch (NoSuchMethodException e) {
            }
        }

        private void createProcessMethod(String methodName) {
            mProcess = null;
            if (methodName == null) {
                return;
            }
            try {
                // getMethod finds only public methods, which is why processStart and the other
                // targets are public.
                mProcess = AndroidSpeechRecognizerProcessor.class.getMethod(methodName);
            } catch (NoSuchMethodException e) {
            }
        }

        public void notify(SpeechRecognizerListener listener) {
            notify (listener, null);
        }

        /**
         * A null result selects the no-argument invoke; exceptions thrown inside the listener
         * method are swallowed and never reach updateState.
         */
        public void notify(SpeechRecognizerListener listener, Object result) {
            if (mNotify == null) {
                return;
            }
            try {
                if (result == null) {
                    mNotify.invoke(listener);
                } else {
                    mNotify.invoke(listener, result);
                }
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }

        /**
         * Called on the handler thread by StateCallback; exceptions thrown by the process method
         * are swallowed the same way.
         */
        public void process(AndroidSpeechRecognizerProcessor androidSpeechRecognizerProcessor) {
            if (mProcess == null) {
                return;
            }
            try {
                mProcess.invoke(androidSpeechRecognizerProcessor);
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    private void process(SpeechRecognitionState state) {
        state.process(this);
    }

    /**
     * Unpacks the bundle per state: RESULT reads the string under INFO_RESULT, ERROR the int under
     * INFO_ERROR, and others pass no argument. Runs on the caller's thread inside updateState,
     * before the state is queued.
     */
    private void notify(SpeechRecognitionState state, Bundle data) {
        switch (state) {
            case RESULT:
                state.notify(mListener, data.getString(INFO_RESULT));
                break;
            case ERROR:
                state.notify(mListener, data.getInt(INFO_ERROR));
                break;
            default:
                state.notify(mListener);
                break;
        }
    }

    /**
     * Rejects every transition out of DESTROYED, any repeat of the current state, and ERROR while
     * stopped; for example, with mState at STOP a recognizer error is dropped and a second
     * stopSpeechRecognition does nothing.
     */
    private boolean checkState(SpeechRecognitionState previousState, SpeechRecognitionState newState) {
        boolean updateNeeded = true;
        if (previousState == SpeechRecognitionState.DESTROYED) {
            updateNeeded = false;
        } else if (newState == previousState) {
            updateNeeded = false;
        } else if (newState == SpeechRecognitionState.ERROR && previousState == SpeechRecognitionState.STOP) {
            updateNeeded = false;
        }
        return updateNeeded;
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
        // Holds the same lock as updateState, so a concurrent request is either buffered before
        // this block and replayed here, or runs after and finds mHandler set.
        synchronized (this) {
            mHandler = new Handler(getLooper(), new StateCallback());
            // The replay goes through updateState, which now has mHandler and sends it, after
            // checking it again against mState.
            if (mStartingState != null) {
                //process delayed state
                updateState(mStartingState, mStartingBundle);
                mStartingState = null;
                mStartingBundle = null;
            }
        }
    }

    @Override
    public void setSpeechVoiceRecognitionListener(SpeechRecognizerListener listener) {
        mListener = listener;
    }

    @Override
    public void startSpeechRecognition() {
        updateState(SpeechRecognitionState.START);
    }

    @Override
    public void stopSpeechRecognition() {
        updateState(SpeechRecognitionState.STOP);
    }

    @Override
    public void release() {
        updateState(SpeechRecognitionState.DESTROYED);
    }

    private void updateState(SpeechRecognitionState state) {
        updateState(state, null);
    }

    /**
     * Synchronized because requests come from client threads, recognizer callbacks and process
     * methods on the handler thread. The listener is notified before the message is queued, and
     * mState updates at send time, so the next check sees the new state before it is processed.
     * Example: startSpeechRecognition from STOP notifies onStart and queues START; processStart
     * then requests STARTING_RECOGNITION.
     */
    private synchronized void updateState(SpeechRecognitionState state, Bundle data) {
        if (checkState(mState, state)) {
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                if (msg != null) {
                    notify(state, data);
                    msg.obj = state;
                    mHandler.sendMessage(msg);
                    mState = state;
                }
            } else {
                // first sanity check launch so need to store state and will be processed when handler begins
                mStartingState = state;
                mStartingBundle = data;
            }
        }
    }

    /**
     * True when the default adapter reports HEADSET or A2DP connected; any exception, such as a
     * null adapter on a device without Bluetooth, yields false.
     */
    private boolean isBluetoothConnected() {
        boolean bluetoothHeadsetConnected = false;
        try {
            bluetoothHeadsetConnected = (BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(android.bluetooth.BluetoothProfile.HEADSET) == BluetoothAdapter.STATE_CONNECTED ||
                    BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(android.bluetooth.BluetoothProfile.A2DP) == BluetoothAdapter.STATE_CONNECTED);
        } catch (Exception exception) {
            //Bluetooth not supported
        }
        return bluetoothHeadsetConnected;
    }

    /**
     * Saves the stored bluetooth_profile, read as UNDEFINED when unset, so processStop can restore
     * it, then requests STARTING_RECOGNITION from this handler thread.
     */
    public void processStart() {
        mSavedBTProfile = Settings.BluetoothProfile.get(
                mSettingsService.getInt("bluetooth_profile",
                        Settings.BluetoothProfile.UNDEFINED.getValue()));
        if (isBluetoothConnected()) {
            if (!mBluetoothAudioService.isConnected()) {
                //no hfp configuration, bt headset connected, override bluetooth profile to be able to use microphone of the headset before service starts
                mSettingsService.setInt("bluetooth_profile",
                        Settings.BluetoothProfile.HSP.getValue());
            }
        }
        updateState(SpeechRecognitionState.STARTING_RECOGNITION);
    }

    /**
     * Asks for free-form recognition with at most one result; startListening is posted so
     * SpeechRecognizer methods are called on the main thread.
     */
    public void processStartingRecognition() {
        final Intent recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, mApplicationContext.getPackageName());
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        mMainHandler.post(() -> mSpeechRecognizer.startListening(recognizerIntent));
    }

    /**
     * Restores the profile only if it now differs from the saved one; mSavedBTProfile stays set,
     * so a later stop compares against the same value.
     */
    public void processStop() {
        mMainHandler.post(() -> mSpeechRecognizer.stopListening());
        if (mSavedBTProfile != null && mSavedBTProfile != Settings.BluetoothProfile.get(mSettingsService.getInt("bluetooth_profile", Settings.BluetoothProfile.UNDEFINED.getValue()))) {
            mSettingsService.setInt("bluetooth_profile",
                    mSavedBTProfile.getValue());
        }
    }

    /**
     * Stops, then blocks this handler thread until the main thread has cancelled and destroyed the
     * recognizer, and only then quits the looper. An interrupt ends the wait early and quit still
     * runs. With mState at DESTROYED, checkState refuses every later request.
     */
    public void processDestroy() {
        processStop();
        CountDownLatch syncLatch = new CountDownLatch(1);
        mMainHandler.post(() -> cleanSpeechRecognizer(syncLatch));
        try {
            syncLatch.await();
        } catch (InterruptedException e) {
            //do nothing
        }
        quit();
    }

    //to be as close as possible to the destruction of the android speech recognizer
    private void cleanSpeechRecognizer(CountDownLatch syncLatch) {
        mSpeechRecognizer.cancel();
        mSpeechRecognizer.stopListening();
        mSpeechRecognizer.destroy();
        syncLatch.countDown();
    }

    /**
     * Turns recognizer callbacks into state requests: readiness becomes RUNNING_RECOGNITION, end
     * of speech STOP, errors ERROR with the code, and results RESULT or ERROR.
     */
    private class LocalSpeechRecognizerListener implements RecognitionListener {
        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onEndOfSpeech() {
            // After this STOP, a later onResults still reaches the listener because checkState
            // allows RESULT from STOP, but a later onError is dropped.
            updateState(SpeechRecognitionState.STOP);
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onError(int error) {
            Bundle data = new Bundle();
            data.putInt(INFO_ERROR, error);
            updateState(SpeechRecognitionState.ERROR, data);
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onReadyForSpeech(Bundle params) {
            updateState(SpeechRecognitionState.RUNNING_RECOGNITION);
        }

        @Override
        public void onResults(Bundle results) {
            // Takes the first entry only; a missing list, empty list or empty string becomes ERROR
            // with ERROR_NO_RESULT, which is dropped if the state is already STOP.
            ArrayList<String> theResult = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            String bestResult = null;
            if (theResult != null && theResult.size() > 0) {
                bestResult = theResult.get(0);
            }
            Bundle data = new Bundle();
            if ((bestResult == null) || bestResult.isEmpty()) {
                data.putInt(INFO_ERROR, ERROR_NO_RESULT);
                updateState(SpeechRecognitionState.ERROR, data);
            } else {
                data.putString(INFO_RESULT, bestResult);
                updateState(SpeechRecognitionState.RESULT, data);
            }
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }
    }

    /**
     * Runs on the handler thread and calls the process method of the state carried in msg.obj;
     * returning false lets the Handler's own handleMessage run as well.
     */
    private class StateCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            SpeechRecognitionState state = (SpeechRecognitionState) msg.obj;
            // process change
            process(state);
            return false;
        }
    }
}
