package app.permissions;

import com.fenlerix.android.activity.ICoyoteNewApplication;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public final class ServerTimeSync {

    // The server asked for the time; the setting TIME_SERVER_PROPERTY (a system property) points the
    // request at another server, for instance a stand-in on this machine
    public static final String TIME_SERVER_PROPERTY = "time.server.url";

    /**
     * Background loop reading the "Date" header of a HEAD response until it succeeds.
     */
    private static final class SyncLoop implements Runnable {

        SyncLoop() {
        }

        @Override
        public final void run() {

            boolean done = false;
            // Retries until one response gives a parseable Date header. There is no attempt limit
            // and interrupts are swallowed, so only success ends the loop.
            while (!done) {

                HttpParams myHttpParams = new BasicHttpParams();
                // Each attempt is bounded by 5000 ms to connect and 5000 ms per read.
                HttpConnectionParams.setConnectionTimeout(myHttpParams, 5000);
                HttpConnectionParams.setSoTimeout(myHttpParams, 5000);
                HttpClient httpClient = new DefaultHttpClient(myHttpParams);
                HttpHead httpHead = new HttpHead(System.getProperty(TIME_SERVER_PROPERTY, "https://www.google.fr"));
                httpHead.setHeader("Content-Type", "application/octet-stream");
                httpHead.setHeader("connection", "close");

                try {
                    HttpResponse response = httpClient.execute(httpHead);
                    // A response with no Date header throws here and is retried like any other
                    // failure.
                    String string = response.getHeaders("Date")[0].getValue();
                    // HTTP dates use English day and month names in GMT, so Locale.US keeps
                    // parsing independent of the device locale.
                    DateFormat tf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
                    tf.setTimeZone(TimeZone.getTimeZone("GMT"));
                    Date javaDate = tf.parse(string);

                    // save as server time
                    ICoyoteNewApplication.getInstance().getValriLin().updateTimestamp(javaDate.getTime());

                    done = true;
                } catch (Exception e) {
                    // retried after the pause below
                }
                try {
                    // This pause also runs after success, so the thread ends about a second after
                    // the time is saved.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // ignore
                }
            }

        }
    }

    /**
     * Launch Updater
     */
    public static void start() {
        // Each call starts a separate, independent loop thread.
        new Thread(new SyncLoop(), "CoyThTSUpdater").start();
    }

}
