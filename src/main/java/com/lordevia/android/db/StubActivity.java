/*
 * Minimal activity whose whole content is one empty TextView, so it shows a blank screen while
 * keeping DispatchingUserEventsActivity's inherited behaviour.
 */
package com.lordevia.android.db;

import android.os.Bundle;
import android.widget.TextView;

import com.fenlerix.android.activity.DispatchingUserEventsActivity;

public class StubActivity extends DispatchingUserEventsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        setContentView(textView);
    }
}
