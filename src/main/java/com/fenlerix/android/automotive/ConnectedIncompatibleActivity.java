/*
 * Full-screen, immersive screen that tells the user an automotive mode is unavailable, with the
 * message chosen by a MessageType taken from the launching intent. It listens for module
 * connection changes through the application, and for activation broadcasts, only between onResume
 * and onPause. It finishes when the module disconnects, when no module is activated on resume, or
 * when the option becomes active while its message is shown. For OPTION_NOT_ACTIVATED only, it
 * then restarts the main activity in a cleared task.
 */
package com.fenlerix.android.automotive;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenlerix.android.activity.DispatchingUserEventsActivity;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.frontend.R;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.coyote.automotive.AutomotiveModuleConnectionListener;

public class ConnectedIncompatibleActivity extends DispatchingUserEventsActivity implements AutomotiveModuleConnectionListener, AutomotiveModuleActivationBroadcastReceiver.AutomotiveModuleActivationListener {

    /**
     * Travels between intents as a Serializable extra under the key MESSAGE_TYPE. Only the first
     * two values get a text in onCreate; the permission values keep the layout's own text.
     */
    public enum MessageType {
        OPTION_NOT_ACTIVATED,
        NEED_TO_CONNECT,
        PERMISSION_READ_PHONE_STATE_DENIED,
        PERMISSION_PHONE_POSITION_DENIED
    }

    private TextView messageView;

    private MessageType messageType;

    /**
     * Manages module activation events.
     */
    private AutomotiveModuleActivationBroadcastReceiver activationReceiver;

    /**
     * The receiver is created once for each activity and is registered and unregistered with the
     * lifecycle; it holds this activity only weakly.
     */
    public ConnectedIncompatibleActivity() {
        activationReceiver = new AutomotiveModuleActivationBroadcastReceiver(this);
    }

    /**
     * Writes the same MESSAGE_TYPE extra that start and onCreate use, for callers that build their
     * own intent.
     */
    public static void putMessageType(Intent intent, MessageType type) {
        intent.putExtra("MESSAGE_TYPE", type);
    }

    @Override
    public void onModuleConnected() {
    }

    @Override
    public void onModuleDisconnected() {
        // Any disconnect closes the screen, whatever message it shows.
        closeAndRedirect();
    }

    @Override
    public void onRecognitionAvailabilityChanged(boolean canStartRecognition) {

    }

    @Override
    public void onModuleActivationChanged(String moduleName, boolean isActive) {
        if(isActive && messageType == MessageType.OPTION_NOT_ACTIVATED) {
            // Option has just been activated => restart
            closeAndRedirect();
        }
    }

    @Override
    public void onForegroundChanged(boolean inForeground) {
        if (messageType == MessageType.OPTION_NOT_ACTIVATED) {
            // Only the option-not-activated message has a foreground variant: the drive text is
            // shown while in the foreground, the plain text otherwise.
            messageView.setText(inForeground ? R.string.mirrorlink_not_activated_drive : R.string.mirrorlink_not_activated);
        }
    }

    /**
     * Left empty so the back key cannot dismiss this screen; it closes only through
     * closeAndRedirect.
     */
    @Override
    public void onBackPressed() {
        // Nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ml_unavailable);

        Bundle b = getIntent().getExtras();
        // Without extras messageType stays null, and the switch below then throws on the null
        // enum, so every launch must carry MESSAGE_TYPE.
        if (b != null) {
            messageType = (MessageType) b.getSerializable("MESSAGE_TYPE");
        }
        ViewGroup root = (ViewGroup) findViewById(android.R.id.content);

        // IMMERSIVE
        int uiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        root.setSystemUiVisibility(uiVisibility);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Clearing FORCE_NOT_FULLSCREEN keeps it from overriding the FLAG_FULLSCREEN that was just
        // added.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        messageView = (TextView) findViewById(R.id.ml_text_incompatible);
        switch (messageType) {
            case NEED_TO_CONNECT:
                messageView.setText(R.string.mirrorlink_account_disconnect);
                break;
            case OPTION_NOT_ACTIVATED:
                messageView.setText(R.string.mirrorlink_not_activated);
                break;
        }
    }

    @Override
    protected void onPause() {
        // Mirrors onResume, so no connection or activation callbacks reach the activity while it
        // is paused.
        ICoyoteNewApplication context = (ICoyoteNewApplication) getApplication();
        context.unregisterConnectionListener(this);
        CustomLocalBroadcastManager.getInstance().unregisterReceiver(activationReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ICoyoteNewApplication context = (ICoyoteNewApplication) getApplication();
        context.registerConnectionListener(this);
        CustomLocalBroadcastManager.getInstance().registerReceiver(activationReceiver, AutomotiveModuleActivationBroadcastReceiver.createIntentFilter());

        // Checked after registering, so a screen resumed with no activated module closes straight
        // away.
        if (!(context).getAutomotiveController().isAnyModuleActivated()) {
            closeAndRedirect();
        }
    }

    /**
     * Starts {@link ConnectedIncompatibleActivity} in a new task.
     *
     * @param messageType Type of message to display to the user.
     */
    public static void start(MessageType messageType) {
        messageType.name();

        Application application = CoyoteApplication.getInstance();

        Intent intent = new Intent(application, ConnectedIncompatibleActivity.class);
        intent.putExtra("MESSAGE_TYPE", messageType);
        // NEW_TASK is required because the activity is started from the Application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    /**
     * Finishes this activity and, for the option-not-activated message, reopens the main activity.
     */
    private void closeAndRedirect() {
        // Close activity
        this.finish();

        if ((messageType == MessageType.OPTION_NOT_ACTIVATED)) {
            // Reopen the main activity
            Intent coyoteIntent = new Intent(getApplication(), ((CoyoteApplication) getApplication()).getMainActivityClass());
            // CLEAR_TASK together with NEW_TASK discards the task's existing activities, so the
            // main activity starts as the only activity in its task.
            coyoteIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(coyoteIntent);
        }
    }
}
