// Stand-in for the phone's download manager: Robolectric's, which only records what is enqueued,
// here also downloads it as a phone's does: it fetches the request's URI (http(s), e.g. from the
// stand-in server) into the request's destination file in the background, marks the download
// successful (or failed) and broadcasts DownloadManager.ACTION_DOWNLOAD_COMPLETE with its id to the
// app. Registered for every run in robolectric.properties.
package standin.host;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

@Implements(DownloadManager.class)
public class PhoneDownloadManager extends ShadowDownloadManager {
    /** Downloads still fetching (Phone.run waits for them as for the app's requests). */
    static final AtomicInteger running = new AtomicInteger();

    @Implementation
    @Override
    protected long enqueue(DownloadManager.Request request) {
        long id = super.enqueue(request);
        ShadowRequest r = Shadow.extract(request);
        r.setStatus(DownloadManager.STATUS_RUNNING);
        Context app = RuntimeEnvironment.getApplication();
        Handler main = new Handler(Looper.getMainLooper());
        running.incrementAndGet();
        new Thread(() -> {
            long size = 0;
            int status = DownloadManager.STATUS_SUCCESSFUL;
            File to = r.getDestination() != null ? new File(r.getDestination().getPath()) : new File(app.getCacheDir(), "download-" + id);
            to.getParentFile().mkdirs();
            try (InputStream in = new URL(r.getUri().toString()).openStream(); OutputStream out = new FileOutputStream(to)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; size += n) {
                    out.write(buf, 0, n);
                }
            } catch (IOException e) {
                status = DownloadManager.STATUS_FAILED;
            }
            long done = size;
            int end = status;
            main.post(() -> {
                r.setTotalSize(done);
                r.setBytesSoFar(done);
                r.setStatus(end);
                app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName())
                        .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            });
            running.decrementAndGet();
        }, "download-" + id).start();
        return id;
    }
}
