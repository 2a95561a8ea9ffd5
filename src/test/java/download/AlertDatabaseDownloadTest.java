package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.mobile.StartedEngine;
import com.fenlerix.library.common.model.download.AlertDatabaseDownloadModel;
import com.fenlerix.library.common.model.download.result.AlertDatabaseDownloadResultModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * Content downloads: an alert database the engine asks for goes through Android's DownloadManager (played
 * here by the test), is checked against its MD5, extracted into the alerts directory and reported to the engine;
 * an archive whose MD5 differs is rejected.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class AlertDatabaseDownloadTest {

    private static final byte[] DATABASE = "alert database FR v12".getBytes();

    private ServiceController<? extends Service> engine;

    @After
    public void stop() {
        engine.destroy(); // else its traffic timer ticks on into the next test's app
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void aVerifiedArchiveIsExtractedIntoTheAlertsDirectory() throws Exception {
        byte[] archive = archive();
        AlertDatabaseDownloadResultModel result = download(archive, md5(archive));

        assertTrue(result.isDownloadSuccessed());
        assertArrayEquals(DATABASE, Files.readAllBytes(new File(result.getFilePath()).toPath()));
        assertEquals("alerts", new File(result.getFilePath()).getParentFile().getName());
    }

    @Test
    public void anArchiveWithAnotherMd5IsRejected() throws Exception {
        AlertDatabaseDownloadResultModel result = download(archive(), "00112233445566778899AABBCCDDEEFF");

        assertFalse(result.isDownloadSuccessed());
        assertTrue(result.getError().isMd5Error());
    }

    @SuppressWarnings("unchecked")
    private AlertDatabaseDownloadResultModel download(byte[] archive, String md5) throws Exception {
        MobileApplication app = (MobileApplication) RuntimeEnvironment.getApplication();
        PackageInfo provider = new PackageInfo(); // the system's download provider, enabled
        provider.packageName = "com.android.providers.downloads";
        shadowOf(app.getPackageManager()).installPackage(provider);
        engine = StartedEngine.start(app); // the startup sequence's engine service, started

        // The engine asks for a database through the download service the app handed it.
        KoinJavaComponent.get(DownloadController.class)
                .addAlertDatabaseDownload(new AlertDatabaseDownloadModel("https://alerts.example/FR.tgz", md5, 12, "FR", 3));

        // The system downloads it where the request says and tells the app.
        DownloadManager system = app.getSystemService(DownloadManager.class);
        DownloadManager.Request request = shadowOf(system).getRequest(0); // the first download queued
        Files.write(new File(shadowOf(request).getDestination().getPath()).toPath(), archive);
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(Looper.getMainLooper()).idle();

        Field library = app.getValriLin().getClass().getDeclaredField("valriLin");
        library.setAccessible(true);
        Object engine = library.get(app.getValriLin());
        Field results = engine.getClass().getDeclaredField("alertDatabaseDownloads"); // what the engine stand-in was told
        results.setAccessible(true);
        List<AlertDatabaseDownloadResultModel> told = (List<AlertDatabaseDownloadResultModel>) results.get(engine);
        for (int i = 0; i < 100 && told.isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals(1, told.size());
        assertEquals("ADB_FR_v12_c3", told.get(0).getAlertDatabaseDownload().getDownloadFilename());
        return told.get(0);
    }

    /** A database archive as the servers build it: the database and its raw MD5 beside it. */
    private static byte[] archive() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new GZIPOutputStream(bytes))) {
            add(tar, "alerts.db", DATABASE);
            add(tar, "alerts.db.md5", MessageDigest.getInstance("MD5").digest(DATABASE));
        }
        return bytes.toByteArray();
    }

    private static void add(TarArchiveOutputStream tar, String name, byte[] content) throws Exception {
        TarArchiveEntry entry = new TarArchiveEntry(name);
        entry.setSize(content.length);
        tar.putArchiveEntry(entry);
        tar.write(content);
        tar.closeArchiveEntry();
    }

    private static String md5(byte[] content) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(content)) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
