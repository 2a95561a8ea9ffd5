/*
 * Maps a security message to the Android string resource shown for it, covering three of the
 * messages.
 */
package com.fenlerix.android.mobile.app;

import com.fenlerix.android.R;
import com.fenlerix.android.jump.activity.utils.StringKeyProvider;
import com.fenlerix.app.message.SecurityMessage;

public class MobileStringKeyProvider implements StringKeyProvider {
    @Override
    public int getMessageStringRes(SecurityMessage message) {
        switch (message) {
            case INFO_HAVE_A_BREAK:
                return R.string.splash_have_a_break;
            case INFO_FASTEN_YOUR_BELT:
                return R.string.splash_fasten_your_belt;
            case INFO_ARE_YOU_BREAK:
                return R.string.splash_car_distance;
            default:
                // Any other message gives 0, which is Android's null resource id.
                return 0;
        }
    }
}
