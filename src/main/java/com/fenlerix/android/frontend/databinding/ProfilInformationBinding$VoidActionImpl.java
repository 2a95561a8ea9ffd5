/*
 * Wraps a ProfileActivity as a VoidAction whose execute calls finish on it; withActivity stores
 * the activity and returns null instead of itself when given null.
 */
package com.fenlerix.android.frontend.databinding;

import com.fenlerix.android.jump.activity.ProfileActivity;
import com.fenlerix.utils.VoidAction;

public class ProfilInformationBinding$VoidActionImpl implements VoidAction {
        private ProfileActivity value;
        public final ProfilInformationBinding$VoidActionImpl withActivity(ProfileActivity activity) {
            this.value = activity;
            return (activity == null) ? null : this;
        }
        @Override
        public void execute() {
            this.value.finish();
        }
    }
