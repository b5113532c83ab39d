// Stand-in for Firebase Performance's URL instrumentation
// (com.google.firebase.perf.network.FirebasePerfUrlConnection, firebase-perf), which Maven Central
// does not serve. There is no Performance backend to report timings to, so the connection is
// returned as it is.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static URLConnection instrument(URLConnection connection) {
        return connection;
    }
}
