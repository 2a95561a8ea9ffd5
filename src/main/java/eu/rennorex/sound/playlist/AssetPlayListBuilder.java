/*
 * Copies the assets named in a FilePlayList, in order, into one temp file in the cache directory,
 * then replaces the list with that file's path and marks it concatenated. addPath replaces the
 * list with a single name plus extension.
 */
package eu.rennorex.sound.playlist;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetPlayListBuilder extends AbstractPlayListBuilder {

    private Context context;

    public AssetPlayListBuilder(Context ctx) {
        this.context = ctx.getApplicationContext();
    }

    protected final void concatenateAssetsToTempFile(FilePlayList list, String extensionAudioFile) {
        try {
            File file = File.createTempFile("sound", extensionAudioFile, (context.getCacheDir()));
            FileOutputStream fos = new FileOutputStream(file);
            try {
            // Starting at index -1 with three items, next() returns items 0, 1 and 2, then isLast
            // stops the loop. An empty list stops at once and leaves an empty file.
            while (!list.isLast()) {
                InputStream is = this.openAsset(list.next());
                try {
                int count = 0;
                while (count != -1) {
                    byte[] buffer = new byte[1024];
                    count = is.read(buffer);
                    // read returns -1 at the end of the stream, which ends the loop; only positive
                    // counts are written.
                    if (count > 0) {
                        fos.write(buffer, 0, count);
                    }
                }
                fos.flush();
                } finally {
                    is.close();
                }
            }
            } finally {
                fos.close();
            }
            // remove all files list and leave this file only.
            list.replaceWith(file.getAbsolutePath());
        } catch (IOException e) {
            // On failure the list is not replaced, though its index may already have advanced.
            e.printStackTrace();
        }
    }

    protected InputStream openAsset(String assetName) throws IOException {
        return context.getAssets().open(assetName);
    }

    protected static void addPath(FilePlayList list, String fileName, String fileExtension) {
        // This also sets the concatenated flag, so FileSoundPlayer opens the result as a plain
        // file path.
        list.replaceWith(fileName + fileExtension);
    }
}
