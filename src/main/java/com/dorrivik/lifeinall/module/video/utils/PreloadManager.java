package com.dorrivik.lifeinall.module.video.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Preloads the videos of the pages next to the current one into the cache folder, one at a time,
 * and plays a video from there once it is complete. Tasks are added and removed as the pages
 * are built and dropped, and are called from the main thread.
 */
public class PreloadManager {
    /** How many pages ahead of the current one, in the scroll direction, are preloaded. */
    private static final int PRELOAD_COUNT = 2;

    private static PreloadManager sInstance;

    private final File mCacheDir;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Map<String, PreloadTask> mTasks = new LinkedHashMap<>();

    private PreloadManager(Context context) {
        mCacheDir = new File(context.getCacheDir(), "video-cache");
        mCacheDir.mkdirs();
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreloadManager(context.getApplicationContext());
        }
        return sInstance;
    }

    public void addPreloadTask(String rawUrl, int position) {
        if (rawUrl != null && !mTasks.containsKey(rawUrl)) {
            mTasks.put(rawUrl, new PreloadTask(rawUrl, position));
        }
    }

    public void removePreloadTask(String rawUrl) {
        PreloadTask task = mTasks.remove(rawUrl);
        if (task != null) task.cancelled = true;
    }

    public void removeAllPreloadTask() {
        for (PreloadTask task : mTasks.values()) task.cancelled = true;
        mTasks.clear();
    }

    /** Stops the downloads while the pages move. */
    public void pausePreload(int position, boolean isReverseScroll) {
        for (PreloadTask task : mTasks.values()) task.cancelled = true;
    }

    /** Starts the downloads of the next pages: those below position, or above it when scrolling back. */
    public void resumePreload(int position, boolean isReverseScroll) {
        for (PreloadTask task : mTasks.values()) {
            int distance = isReverseScroll ? position - task.position : task.position - position;
            if (distance > 0 && distance <= PRELOAD_COUNT && !cacheFile(task.url).exists()) {
                task.cancelled = false;
                if (!task.running) {
                    task.running = true;
                    mExecutor.execute(task);
                }
            }
        }
    }

    /** The cached file when the whole video is there, else rawUrl. */
    public String getPlayUrl(String rawUrl) {
        File file = cacheFile(rawUrl);
        return file.exists() ? file.getAbsolutePath() : rawUrl;
    }

    private File cacheFile(String rawUrl) {
        return new File(mCacheDir, Integer.toHexString(rawUrl.hashCode()));
    }

    private class PreloadTask implements Runnable {
        final String url;
        final int position;
        volatile boolean cancelled;
        volatile boolean running;

        PreloadTask(String url, int position) {
            this.url = url;
            this.position = position;
        }

        @Override
        public void run() {
            File file = cacheFile(url);
            File tmp = new File(file.getPath() + ".tmp");
            if (!cancelled) {
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while (!cancelled && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } catch (Exception e) {
                    cancelled = true;
                }
            }
            if (cancelled || !tmp.renameTo(file)) tmp.delete();
            running = false;
        }
    }
}
