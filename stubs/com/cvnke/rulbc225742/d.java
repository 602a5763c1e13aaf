// Stand-in for the Airpush ad SDK (an ad service, not rebuilt here): the listener it tells of its ads.
package com.cvnke.rulbc225742;

public interface d {
    enum a {
        NO_FILL
    }

    // an ad of this type is cached
    void a(c.a adType);

    void a();

    // no ad could be had
    void a(a reason, String message);

    // the shown ad is closed
    void c();

    void b();

    void d();
}
