/*
 * Coordinates several downloads through the system download service, keyed by URL, with one shared
 * completion receiver. getManager creates a single instance and registers the receiver.
 * startDownlaod, called directly or through Builder.starTask, rejects duplicate URLs and requests
 * beyond the static limit; otherwise it creates a DownloadManagerUtil, stores it under its URL and
 * enqueues it. Progress from each util is forwarded together with its URL. On completion, the
 * receiver maps the system download id back to its util, drops it from the map and reports the URL
 * and path. onDestory unregisters the receiver, cancels every pending task and discards the
 * instance.
 */
package com.gy.mbaselibrary.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

/**
 * 下载封装
 * 1-用于不考虑下载地址的下载，即下载什么地址都可以下载
 * 2-可控制下载任务的多少，单单下载apk，最多设置3存储，如果下载视频单个文件，可设大一点
 * 3-可对下载任务结束，对任务的进行过程进行监控
 * 4-上次使用注意添加权限
 */
public class DownloadManager {
    private DownLoadBroadcast downLoadBroadcast;
    private Context context;
    private static DownloadManager manager;
    /**
     * Holds only tasks still in progress. Entries leave on completion, stopDownload or onDestory,
     * which frees a slot for the limit check.
     */
    private Map<String, DownloadManagerUtil> downMap = new HashMap<>();//下载任务管理,url作key
    private AddFailListener addFailListener;
    /**
     * Upper bound on concurrent tasks, shared by every instance; defaults to 5.
     */
    private static int size=5;
    /**
     * Affects only later startDownlaod calls; tasks already in the map stay even if the new limit
     * is lower.
     */
    public static void init(int setSize){
        size=setSize;
    }
    /**
     * Process-wide instance until onDestory: the Context from the first call is kept and the
     * receiver is registered once, and Contexts passed later are ignored.
     */
    public static synchronized DownloadManager getManager(Context mContext) {
        if (manager == null) {
            manager = new DownloadManager();
            manager.context = mContext;
            manager.registerBroadcast();
        }
        return manager;
    }

    //建造者模式，方便使用
    public static class Builder {
        private Context context;
        private String url;
        private boolean isNotify; //是否通知栏显示
        private String title;//通知栏标题
        private String mes;//通知栏消息

        public Builder(Context context) {
            this.context = context;
        }

        private Builder() {

        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public boolean isNotify() {
            return isNotify;
        }

        public Builder setNotify(boolean notify) {
            isNotify = notify;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getMes() {
            return mes;
        }

        public Builder setMes(String mes) {
            this.mes = mes;
            return this;
        }

        /**
         * Goes through the singleton, so listeners set earlier on the manager apply. title and mes
         * reach the request only after setNotify(true), because otherwise startDownlaod picks the
         * no-argument download.
         */
        public DownloadManager starTask() {
            DownloadManager manager = getManager(context);
            manager.startDownlaod(url,isNotify,title,mes);
            return manager;
        }
    }



    //用于页面销毁时处理
    public void onDestory() {
        unregisterBroadcast();
        // Each task is removed from the system service before the map is cleared. A later
        // getManager returns a new instance without the listeners set on this one.
        for (Map.Entry<String, DownloadManagerUtil> entry : downMap.entrySet()) {
            entry.getValue().clearCurrentTask();
        }
        downMap.clear();
        // The next getManager builds a new instance that registers its receiver again.
        manager = null;
    }

    //添加任务失败时回调
    public interface AddFailListener {
        /**
         * 失败的url
         * @param url
         * @param mes 失败原因
         */
        void addFail(String url, String mes);
    }

    /**
     * Setters return this so they can chain after getManager. They are stored on the singleton and
     * apply to every task it runs.
     */
    public DownloadManager setAddFailListener(AddFailListener addFailListener) {
        this.addFailListener = addFailListener;
        return this;
    }

    public interface UpdateListener {
        void update(String url, float progress);
    }

    private UpdateListener updateListener;

    public DownloadManager setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
        return this;
    }

    public interface FinishListener {
        void finish(String url, String path);
    }

    private FinishListener finishListener;

    public DownloadManager setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
        return this;
    }

    /**
     * Example: with the limit at 5 and five URLs in the map, a sixth URL is reported as
     * "下载任务最大为5个" through addFailListener and nothing starts. With no addFailListener set, the
     * rejection is silent.
     */
    public void startDownlaod(final String url, boolean isNotify, String title, String mes) {
        if (downMap.containsKey(url)) {
            if (addFailListener != null) {
                addFailListener.addFail(url, "此任务正在进行中");
            }
            return;
        }
        if (downMap.size()>=size) {
            if (addFailListener != null) {
                addFailListener.addFail(url, "下载任务最大为"+size+"个");
            }
            return;
        }
        if(downMap.size()<size){
            if(!downMap.containsKey(url)){
                DownloadManagerUtil downloadManagerUtil = new DownloadManagerUtil(context, url);
                downloadManagerUtil.setUpdateListener(new DownloadManagerUtil.UpdateListener() {
                    @Override
                    public void update(long downloadId, float progress) {
                        if (updateListener != null) {
                            // The util reports by download id; this closure adds the URL and
                            // truncates the percentage, so 42.7 arrives as 42.0.
                            updateListener.update(url, (int) progress);
                        }
                    }
                });
                // The entry is stored before download enqueues the request, so a repeated call
                // with the same URL is already rejected.
                downMap.put(url, downloadManagerUtil);
                if (isNotify) {
                    downloadManagerUtil.download(title, mes);
                } else {
                    downloadManagerUtil.download();
                }
            }
        }
    }

    public void stopDownload(String url) {
        if (downMap.containsKey(url)) {
            // An unknown URL is a no-op. A known one is cancelled in the system service and
            // removed, freeing its slot.
            downMap.get(url).clearCurrentTask();
            downMap.remove(url);
        }
    }


    private class DownLoadBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long downId = intent.getLongExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            switch (intent.getAction()) {
                case android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                    // The system id from the broadcast is the only link back to the task, since
                    // the map is keyed by URL.
                    DownloadManagerUtil util = findById(downId);
                    // 非本管理器的任务
                    if (util == null) {
                        break;
                    }
                    // Removing the entry frees a slot before the finish callback runs, so the
                    // callback can start another download.
                    downMap.remove(util.getUrl());
                    if (finishListener != null) {
                        finishListener.finish(util.getUrl(), util.getPath());
                    }
                    break;
                case android.app.DownloadManager.ACTION_NOTIFICATION_CLICKED:
                    break;
            }
        }
    }

    /**
     * Scans the active tasks one by one. Returns null when the id belongs to a download this
     * manager did not start or has already dropped.
     */
    private DownloadManagerUtil findById(long downId) {
        for (Map.Entry<String, DownloadManagerUtil> entry : downMap.entrySet()) {
            if (entry.getValue().getDownloadId() == downId) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Uses the Context from the first getManager call. It is registered once per instance and
     * paired with unregisterBroadcast in onDestory.
     */
    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        filter.addAction(android.app.DownloadManager.ACTION_NOTIFICATION_CLICKED);
        downLoadBroadcast = new DownLoadBroadcast();
        context.registerReceiver(downLoadBroadcast, filter);
    }

    private void unregisterBroadcast() {
        // The null check and reset stop a second onDestory on the same instance from unregistering
        // twice.
        if (downLoadBroadcast != null) {
            context.unregisterReceiver(downLoadBroadcast);
            downLoadBroadcast = null;
        }
    }
}
