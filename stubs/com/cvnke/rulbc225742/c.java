// Stand-in for the Airpush ad SDK (an ad service, not rebuilt here): its static settings and ad types.
package com.cvnke.rulbc225742;

public class c {
    static int requestCode;
    static String appId;
    static boolean on;
    static int delay;

    public enum a {
        smartwall
    }

    public static void a(int requestCode) {
        c.requestCode = requestCode;
    }

    public static void a(String appId) {
        c.appId = appId;
    }

    public static void a(boolean on) {
        c.on = on;
    }

    public static void b(int delay) {
        c.delay = delay;
    }
}
