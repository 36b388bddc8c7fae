/*
 * Holds one process-wide Volley queue with a plain HTTP stack and no response cache, creating and
 * starting it on the first call.
 */
package com.evrovan.wan.common;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

public class GameVolley {

    public static boolean isDebugMode;
    private static RequestQueue queue;

    public static synchronized RequestQueue getRequestQueue() {
        if (queue == null) {
            queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            queue.start();
        }
        return queue;
    }
}
