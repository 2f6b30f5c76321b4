/*
 * Wraps one request to the system download service and polls its progress. The constructor creates
 * a DownloadChangeObserver, which starts a TimeUtil. Each timeMesListener callback calls
 * updateProgress, which queries the service for bytes done and total and posts them through
 * downLoadHandler, which turns them into a percentage for the UpdateListener. download or
 * download(title, mes) registers the content observer, enqueues the request and records its id and
 * target path. clearCurrentTask removes the request and stops the timer, the observer and any
 * pending messages. One instance serves one URL.
 */
package com.gy.mbaselibrary.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.gy.mbaselibrary.utils.FileUtil;
import com.gy.mbaselibrary.utils.TimeUtil;

import java.io.File;

/**
 * 自己的下载封装
 * 1-不复用，一个下载任务使用一个实例
 * 2-不可设置下载文件，不可设置下载地址
 * 3-需添加权限
 */

public class DownloadManagerUtil implements TimeUtil.TimeMesListener {
    private Context mContext;
    private long downloadId;//下载任务id
    private String url;//下载的文件地址
    /**
     * Absolute target path, set only after enqueue; null before any download call.
     */
    private String path;
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public long getDownloadId() {
        return downloadId;
    }

    private DownloadChangeObserver downloadObserver;

    public interface UpdateListener {
        void update(long downloadId, float progress);
    }

    private UpdateListener updateListener;

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public interface FinishListener {
        void finish(long downloadId);
    }

    private DownloadManagerUtil() {

    }

    public DownloadManagerUtil(Context context, String url) {
        mContext = context;
        this.url = url;
        // Built in the constructor body, after field initializers have run, so downLoadHandler is
        // already set when the observer passes it to ContentObserver. Building the observer also
        // starts the polling timer.
        downloadObserver = new DownloadChangeObserver();
    }

    //文件名自带类型
    public void download(String title, String mes) {
        registerContentObserver();
        Uri uri = Uri.parse(url);
        android.app.DownloadManager.Request req = new android.app.DownloadManager.Request(uri);
        req.setAllowedNetworkTypes(android.app.DownloadManager.Request.NETWORK_MOBILE | android.app.DownloadManager.Request.NETWORK_WIFI);
        // 设置什么网络情况下可以下载
        req.allowScanningByMediaScanner();
        req.setTitle(title);
        req.setDescription(mes);
        // 下载中及完成后通知栏可见
        req.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The millisecond timestamp keeps names distinct between calls with the same title and
        // URL.
        String name = title + System.currentTimeMillis() + FileUtil.getFileType(url);
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/SxtmDownload/video/";
        File pathFile = new File(path);
        if (!pathFile.exists()) {
            pathFile.mkdir();
        }
        File dFile = new File(path + name);
        // Clears any existing file with the same name before the request is enqueued.
        if (dFile.exists()) {
            dFile.delete();
        }
        req.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/SxtmDownload/video/" + name);
        android.app.DownloadManager dm = (android.app.DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // The returned id is what DownloadManager's receiver matches through findById and what
        // getBytesAndStatus queries.
        downloadId = dm.enqueue(req);
        setPath(path + name);
    }

    public void download() {
        registerContentObserver();
        Uri uri = Uri.parse(url);
        android.app.DownloadManager.Request req = new android.app.DownloadManager.Request(uri);
        req.setAllowedNetworkTypes(android.app.DownloadManager.Request.NETWORK_MOBILE | android.app.DownloadManager.Request.NETWORK_WIFI);
        // Unlike the titled variant, the name is the timestamp plus FileUtil.getFileName(url), it
        // is saved under apk/ and no notification is shown.
        String name = System.currentTimeMillis() + FileUtil.getFileName(url);
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/SxtmDownload/apk/";
        req.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_HIDDEN);
        req.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/SxtmDownload/apk/" + name);
        File pathFile = new File(path);
        if (!pathFile.exists()) {
            pathFile.mkdir();
        }
        File dFile = new File(path + name);
        if (dFile.exists()) {
            dFile.delete();
        }
        android.app.DownloadManager dm = (android.app.DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = dm.enqueue(req);
        setPath(path + name);
    }

    /**
     * Registered on each download call against the service's my_downloads URI. onChange is empty,
     * so progress comes from the timer, not from change events.
     */
    private void registerContentObserver() {
        if (downloadObserver != null) {
            mContext.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads")
                    , false, downloadObserver);
        }
    }

    /**
     * 清除当前任务
     */
    public void clearCurrentTask() {
        // If remove throws IllegalArgumentException, the stack trace is printed and close does not
        // run.
        android.app.DownloadManager dm = (android.app.DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        try {
            dm.remove(downloadId);
            close();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void timeStartListener(long allTime) {

    }

    @Override
    public void timeMesListener(long allTime, long shengTime, long cishu) {
        // Each TimeUtil tick polls the service once.
        updateProgress();
    }

    @Override
    public void timeFinishListener() {

    }

    /**
     * Created by the DownloadChangeObserver constructor, so it is set for every instance built
     * with the public constructor; close depends on that.
     */
    private TimeUtil timeUtil;

    /**
     * The status travels as the message object, but handleMessage reads only arg1 and arg2.
     */
    private void updateProgress() {
        int[] bytesAndStatus = getBytesAndStatus(downloadId);
        downLoadHandler.sendMessage(downLoadHandler.obtainMessage(HANDLE_DOWNLOAD,
                bytesAndStatus[0], bytesAndStatus[1], bytesAndStatus[2]));
    }

    @SuppressLint("HandlerLeak")
    public Handler downLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (updateListener != null) {
                if (HANDLE_DOWNLOAD == msg.what) {
                    // Skips missing rows and unknown totals, because getBytesAndStatus leaves -1
                    // in both. Example: 512 of 2048 bytes gives 512 * 100f / 2048 = 25.0.
                    if (msg.arg1 >= 0 && msg.arg2 > 0) {
                        updateListener.update(downloadId, msg.arg1 * 100f / msg.arg2);
                    }
                }
            }
        }
    };

    private void close() {
        // The timer is stopped before the queue is cleared, so no new poll posts a message after
        // the clear.
        timeUtil.onDestory();
        mContext.getContentResolver().unregisterContentObserver(downloadObserver);
        if (downLoadHandler != null) {
            downLoadHandler.removeCallbacksAndMessages(null);
        }
    }

    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    /**
     * The only message code downLoadHandler acts on.
     */
    public static final int HANDLE_DOWNLOAD = 1;

    // 创建时即开始定时查询下载进度
    private class DownloadChangeObserver extends ContentObserver {

        public DownloadChangeObserver() {
            super(downLoadHandler);
            timeUtil = new TimeUtil();
            timeUtil.excuse(50, DownloadManagerUtil.this);
        }

        @Override
        public void onChange(boolean selfChange) {
        }

    }

    // return {downloadBytes, totalBytes, status}
    private int[] getBytesAndStatus(long downloadId) {
        // These defaults, {-1, -1, 0}, are returned unchanged when the query finds no row for the
        // id.
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        android.app.DownloadManager.Query query = new android.app.DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        try {
            android.app.DownloadManager downloadManager = (android.app.DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(android.app.DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }
}
