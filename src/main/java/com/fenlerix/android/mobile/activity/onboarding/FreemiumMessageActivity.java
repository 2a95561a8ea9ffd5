package com.fenlerix.android.mobile.activity.onboarding;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fenlerix.android.R;
import com.fenlerix.android.activity.BaseMessageActivity;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.databinding.StartupSecurityMessageFreemiumBinding;

public class FreemiumMessageActivity extends BaseMessageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        CoyoteApplication coyoteApplication = (CoyoteApplication)getApplication();

        StartupSecurityMessageFreemiumBinding messageBinding = DataBindingUtil.setContentView(this, R.layout.startup_security_message_freemium);

        messageBinding.setVariable(66, coyoteApplication.getThemeViewModel());

        // The whole root view acts as the confirm button.
        messageBinding.getRoot().setOnClickListener(v -> onConfirmClicked(v));
    }

    @Override
    public void refreshMessages() {
        finish();
    }

    private void onConfirmClicked(View confirmButton) {
        // Disabling the view first blocks a second tap from calling refreshMessages() again while finish()
        // is still pending.
        confirmButton.setEnabled(false);
        refreshMessages();
    }

}
