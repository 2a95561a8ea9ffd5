package com.fenlerix.android.n3.app;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * MediaBroadcastReceiver: the media-mounted broadcast, with its data string, is received without a
 * crash.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaBroadcastReceiverTest {

    @Test
    public void mediaMountedIsReceived() {
        new MediaBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///storage/emulated/0")));
    }
}
