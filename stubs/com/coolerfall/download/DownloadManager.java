// Stand-in for the coolerfall HTTP download manager (com.coolerfall.download), which is not
// served. It really downloads: a fixed pool of threads takes requests by priority, GETs the URL
// with HttpURLConnection into "<dest>.tmp" (resuming a partial one), renames it to the
// destination on success, retries failed attempts, cancels per id, and posts the listener's
// callbacks to the main Looper.
package com.coolerfall.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class DownloadManager {

    private static final int BUFFER_SIZE = 8192;
    private static final long PROGRESS_INTERVAL_MS = 100;
    private static final long RETRY_DELAY_MS = 1000;
    private static final int MAX_REDIRECTS = 5;

    private final ThreadPoolExecutor executor;
    private final Map<Integer, Task> tasks = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final AtomicLong sequence = new AtomicLong();

    public DownloadManager() {
        this(3);
    }

    public DownloadManager(int threadPoolSize) {
        executor = new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 0L, TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue<Runnable>(), new ThreadFactory() {
            private final AtomicInteger count = new AtomicInteger();

            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "download-" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
    }

    /**
     * Queues the request and returns its id (given here when none was set), or -1 when a download
     * with that id is already queued or running.
     */
    public int add(DownloadRequest request) {
        if (request.downloadId == -1) {
            request.downloadId = nextId.getAndIncrement();
        }
        Task task = new Task(request, sequence.getAndIncrement());
        if (tasks.putIfAbsent(request.downloadId, task) != null) {
            return -1;
        }
        executor.execute(task);
        return request.downloadId;
    }

    /** True while the download is queued or running. */
    public boolean isDownloading(int downloadId) {
        return tasks.containsKey(downloadId);
    }

    /** Stops the download; its listener hears nothing more. The partial .tmp file is kept. */
    public void cancel(int downloadId) {
        Task task = tasks.remove(downloadId);
        if (task != null) {
            task.cancelled = true;
            executor.remove(task);
        }
    }

    public void release() {
        for (Integer id : tasks.keySet()) {
            cancel(id);
        }
        executor.shutdownNow();
    }

    private final class Task implements Runnable, Comparable<Task> {
        final DownloadRequest request;
        final long seq;
        volatile boolean cancelled;
        int statusCode;

        Task(DownloadRequest request, long seq) {
            this.request = request;
            this.seq = seq;
        }

        @Override
        public int compareTo(Task other) {
            int byPriority = other.request.priority.ordinal() - request.priority.ordinal();
            return byPriority != 0 ? byPriority : Long.compare(seq, other.seq);
        }

        @Override
        public void run() {
            final int id = request.downloadId;
            for (int attempt = 0; ; attempt++) {
                if (cancelled) {
                    return;
                }
                statusCode = 0;
                try {
                    final String path = download();
                    if (finish()) {
                        post(new Callback() {
                            public void call(DownloadListener l) {
                                l.onSuccess(id, path);
                            }
                        });
                    }
                    return;
                } catch (final Exception e) {
                    if (cancelled) {
                        return;
                    }
                    // 416: the partial file does not fit the remote one; it was dropped, so retry.
                    boolean clientError = statusCode >= 400 && statusCode < 500 && statusCode != 416;
                    if (attempt < request.retryTime && !clientError) {
                        post(new Callback() {
                            public void call(DownloadListener l) {
                                l.onRetry(id);
                            }
                        });
                        try {
                            Thread.sleep(RETRY_DELAY_MS);
                        } catch (InterruptedException ie) {
                            return;
                        }
                        continue;
                    }
                    if (finish()) {
                        final int code = statusCode;
                        post(new Callback() {
                            public void call(DownloadListener l) {
                                l.onFailure(id, code, String.valueOf(e.getMessage()));
                            }
                        });
                    }
                    return;
                }
            }
        }

        /** Leaves the active list; false when cancel got there first. */
        private boolean finish() {
            return tasks.remove(request.downloadId, this) && !cancelled;
        }

        private String download() throws IOException {
            final int id = request.downloadId;
            File dest = new File(request.destFilePath);
            File tmp = new File(request.destFilePath + ".tmp");
            File parent = dest.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long existing = tmp.length();
            HttpURLConnection conn = open(new URL(request.url), existing);
            try {
                statusCode = conn.getResponseCode();
                if (statusCode != HttpURLConnection.HTTP_OK && statusCode != HttpURLConnection.HTTP_PARTIAL) {
                    if (statusCode == 416) {
                        tmp.delete();
                    }
                    throw new IOException("HTTP " + statusCode + " " + conn.getResponseMessage());
                }
                boolean append = statusCode == HttpURLConnection.HTTP_PARTIAL;
                long written = append ? existing : 0;
                long length = contentLength(conn);
                final long total = length < 0 ? -1 : written + length;
                post(new Callback() {
                    public void call(DownloadListener l) {
                        l.onStart(id, total);
                    }
                });
                InputStream in = conn.getInputStream();
                OutputStream out = new FileOutputStream(tmp, append);
                try {
                    byte[] buffer = new byte[BUFFER_SIZE];
                    long lastProgress = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (cancelled) {
                            throw new IOException("cancelled");
                        }
                        out.write(buffer, 0, n);
                        written += n;
                        long now = System.currentTimeMillis();
                        if (now - lastProgress >= PROGRESS_INTERVAL_MS) {
                            lastProgress = now;
                            postProgress(id, written, total);
                        }
                    }
                } finally {
                    out.close();
                    in.close();
                }
                if (total >= 0 && written != total) {
                    throw new IOException("incomplete download: " + written + " of " + total + " bytes");
                }
                postProgress(id, written, total);
                if (dest.exists() && !dest.delete() || !tmp.renameTo(dest)) {
                    throw new IOException("cannot move " + tmp + " to " + dest);
                }
                return dest.getPath();
            } finally {
                conn.disconnect();
            }
        }

        /** GET with a Range header when part of the file is already there; follows redirects. */
        private HttpURLConnection open(URL url, long existing) throws IOException {
            for (int i = 0; ; i++) {
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(20000);
                conn.setReadTimeout(20000);
                conn.setInstanceFollowRedirects(false);
                if (existing > 0) {
                    conn.setRequestProperty("Range", "bytes=" + existing + "-");
                }
                int code = conn.getResponseCode();
                String location = conn.getHeaderField("Location");
                if (code / 100 != 3 || location == null || i >= MAX_REDIRECTS) {
                    return conn;
                }
                conn.disconnect();
                url = new URL(url, location);
            }
        }

        private long contentLength(HttpURLConnection conn) {
            String value = conn.getHeaderField("Content-Length");
            try {
                return value == null ? -1 : Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                return -1;
            }
        }

        private void postProgress(final int id, final long written, final long total) {
            post(new Callback() {
                public void call(DownloadListener l) {
                    l.onProgress(id, written, total);
                }
            });
        }

        /** Runs the callback on the main thread unless the download was cancelled meanwhile. */
        private void post(final Callback callback) {
            final DownloadListener listener = request.listener;
            if (listener == null) {
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) {
                        callback.call(listener);
                    }
                }
            });
        }
    }

    private interface Callback {
        void call(DownloadListener listener);
    }
}
