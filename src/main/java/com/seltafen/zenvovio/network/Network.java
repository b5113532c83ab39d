/*
 * Lazily creates, per process, three Volley request queues and one image loader, and keeps them in
 * static fields. Every queue is built from appContext, which only initialize sets. The API queue
 * comes from Volley's default factory. The other two are built by newQueue, each with its own
 * disk-cache folder and fixed thread count. The image loader fetches through the API queue. Each
 * creating getter is synchronized on the class, so concurrent first calls still make one instance
 * each.
 */
package com.seltafen.zenvovio.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.io.File;

/**
 * The app's Volley queues, set up once from the application context. The API queue carries the
 * app's calls; the single-thread queue runs one request at a time (search suggestions and
 * filters, which cancel by tag); the HTTP-client queue keeps payment lead posts apart from the
 * rest. The image loader keeps recent bitmaps in memory.
 */
public final class Network {

    /**
     * Set only by initialize. Every queue creation and isNetworkAvailable read it.
     */
    private static Context appContext;
    private static RequestQueue apiRequestQueue;
    private static RequestQueue singleThreadRequestQueue;
    private static RequestQueue httpClientRequestQueue;
    public static ImageLoader imageLoader;

    private Network() {
    }

    public static synchronized void initialize(Context context) {
        // Prefers the application context and falls back to the given one when that is null. It
        // then creates the API queue and image loader at once, so later getters only return them.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        getApiRequestQueue();
        getImageLoader();
    }

    public static synchronized RequestQueue getApiRequestQueue() {
        if (apiRequestQueue == null) {
            apiRequestQueue = Volley.newRequestQueue(appContext);
        }
        return apiRequestQueue;
    }

    /**
     * getAPIRequestQueue, getApiRequestQueueInstance and getRequestQueue all return the same API
     * queue instance.
     */
    public static RequestQueue getAPIRequestQueue() {
        return getApiRequestQueue();
    }

    public static RequestQueue getApiRequestQueueInstance() {
        return getApiRequestQueue();
    }

    public static RequestQueue getRequestQueue() {
        return getApiRequestQueue();
    }

    public static synchronized RequestQueue getSingleThreadRequestQueue() {
        if (singleThreadRequestQueue == null) {
            // One network dispatcher thread, so requests on this queue are performed one after
            // another.
            singleThreadRequestQueue = newQueue("volley-single", 1);
        }
        return singleThreadRequestQueue;
    }

    public static synchronized RequestQueue getHttpClientRequestQueue() {
        if (httpClientRequestQueue == null) {
            // Two dispatcher threads and a disk cache in its own folder, separate from the other
            // queues.
            httpClientRequestQueue = newQueue("volley-http", 2);
        }
        return httpClientRequestQueue;
    }

    public static synchronized ImageLoader getImageLoader() {
        if (imageLoader == null) {
            // Image requests go out on the API queue and share its threads with the API calls.
            imageLoader = new ImageLoader(getApiRequestQueue(), new ImageLoader.ImageCache() {
                // sizeOf is not overridden, so LruCache counts entries: at most 20 bitmaps, with
                // the least recently used evicted first.
                private final LruCache<String, Bitmap> cache = new LruCache<>(20);

                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return imageLoader;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both yield false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Pairs a disk cache named cacheName under the app cache directory with an
     * HttpURLConnection-based stack and the given number of dispatchers. start() launches the
     * dispatchers; without it, queued requests would never run.
     */
    private static RequestQueue newQueue(String cacheName, int threads) {
        RequestQueue queue = new RequestQueue(new DiskBasedCache(new File(appContext.getCacheDir(), cacheName)),
                new BasicNetwork(new HurlStack()), threads);
        queue.start();
        return queue;
    }
}
