/*
 * Shows a placeholder screen: after the base activity's own creation steps run, the content is one
 * empty TextView.
 */
package com.fenlerix.android.db;

import android.os.Bundle;
import android.widget.TextView;

import com.fenlerix.android.activity.DispatchingUserEventsActivity;

public class StubActivity extends DispatchingUserEventsActivity {

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new TextView(this));
    }
}
