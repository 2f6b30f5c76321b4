/*
 * Exercises the library DownloadManager wrapper on top of the system download service, which
 * Robolectric's shadow records. The test resets the singleton, allows at most two tasks and
 * registers add-fail and finish listeners. It then checks refusals for a duplicate and an
 * over-limit task, the title, description, notification mode and destination of each request, and
 * the reports caused by the system completion broadcast. Finally it checks that stopDownload and
 * onDestory remove system requests and that a manager fetched afterwards still reports finished
 * downloads.
 */
package com.gy.mbaselibrary.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.quanoto.gjbd.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class DownloadManagerTest extends AppTest {
    /**
     * Loopback addresses: nothing is fetched, and the shadow only records the enqueued requests.
     */
    private static final String VIDEO = "http://127.0.0.1/files/lesson.mp4", APK = "http://127.0.0.1/files/app.apk";

    private static void complete(Application app, long id) {
        // Imitates the system's completion broadcast for one id; one millisecond passes so the
        // registered receiver runs.
        app.sendBroadcast(new Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, id));
        passTime(Duration.ofMillis(1));
    }

    @Test
    public void tasksAreEnqueuedLimitedReportedAndFinishedByTheSystemBroadcast() throws Exception {
        // The static singleton is cleared through reflection, so init(2) and the new listeners
        // apply and no state from another test is kept.
        Field single = DownloadManager.class.getDeclaredField("manager");
        single.setAccessible(true);
        single.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        List<String> events = new ArrayList<>();
        DownloadManager.init(2);
        DownloadManager manager = DownloadManager.getManager(app)
                .setAddFailListener((url, mes) -> events.add(mes))
                .setFinishListener((url, path) -> events.add(url + " @" + path));
        new DownloadManager.Builder(app).setUrl(VIDEO).setNotify(true).setTitle("第一课").setMes("下载中").starTask();
        new DownloadManager.Builder(app).setUrl(APK).starTask();
        new DownloadManager.Builder(app).setUrl(VIDEO).starTask();
        new DownloadManager.Builder(app).setUrl("http://127.0.0.1/files/c.zip").starTask();
        // The third task repeats VIDEO while it is running, and the fourth would be a third task
        // past the limit of 2, so only two requests reach the system.
        assertEquals(List.of("此任务正在进行中", "下载任务最大为2个"), events);

        ShadowDownloadManager system = shadowOf((android.app.DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(2, system.getRequestCount());
        long videoId = 0, apkId = 0;
        // The ids the shadow assigns are not assumed; the first few are scanned and matched by
        // URI.
        for (long id = 0; id < 4; id++) {
            android.app.DownloadManager.Request request = system.getRequest(id);
            if (request != null && VIDEO.equals(shadowOf(request).getUri().toString())) videoId = id;
            if (request != null && APK.equals(shadowOf(request).getUri().toString())) apkId = id;
        }
        ShadowDownloadManager.ShadowRequest video = Shadow.extract(system.getRequest(videoId));
        ShadowDownloadManager.ShadowRequest apk = Shadow.extract(system.getRequest(apkId));
        assertEquals("第一课", video.getTitle().toString());
        assertEquals("下载中", video.getDescription().toString());
        assertEquals(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, video.getNotificationVisibility());
        assertEquals(android.app.DownloadManager.Request.VISIBILITY_HIDDEN, apk.getNotificationVisibility());
        String videoName = video.getDestination().getLastPathSegment();
        // Video files are named title, then digits, then the extension; the untitled apk gets
        // digits and then its own name, in a per-type folder under SxtmDownload.
        assertTrue(videoName, videoName.matches("第一课\\d+\\.?mp4"));
        assertTrue(apk.getDestination().getLastPathSegment().matches("\\d+app\\.apk"));
        assertTrue(apk.getDestination().getPath().contains("/SxtmDownload/apk/"));

        events.clear();
        // An unknown id 99 reports nothing; the video's id reports its URL and the full path under
        // the public Downloads folder.
        complete(app, 99);
        complete(app, videoId);
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/SxtmDownload/video/" + videoName;
        assertEquals(List.of(VIDEO + " @" + path), events);
        // Completion frees the URL, so the same video is accepted again, and the system request
        // count rises from 2 to 3.
        new DownloadManager.Builder(app).setUrl(VIDEO).starTask();
        assertEquals(3, system.getRequestCount());

        // stopDownload removes the system request for that URL, and onDestory removes one more.
        manager.stopDownload(APK);
        assertEquals(2, system.getRequestCount());
        manager.onDestory();
        assertEquals(1, system.getRequestCount());

        // After onDestory, a manager fetched again still receives completion broadcasts and calls
        // its new finish listener.
        List<String> again = new ArrayList<>();
        DownloadManager.getManager(app).setFinishListener((url, p) -> again.add(url));
        new DownloadManager.Builder(app).setUrl(APK).starTask();
        long newApkId = 0;
        for (long id = apkId + 1; id < 10; id++) {
            android.app.DownloadManager.Request request = system.getRequest(id);
            if (request != null && APK.equals(shadowOf(request).getUri().toString())) newApkId = id;
        }
        complete(app, newApkId);
        assertEquals(List.of(APK), again);
    }
}
