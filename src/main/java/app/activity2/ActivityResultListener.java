/*
 * Callback that ActivityHost methods take to receive a request code and the result Intent.
 */
package app.activity2;

import android.content.Intent;

public interface ActivityResultListener {

    void onActivityResult(int requestCode, Intent data);
}
