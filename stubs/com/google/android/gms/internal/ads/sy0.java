// Stand-in for the Play Core task (R8 placed it here as sy0): i lock, h complete, k result,
// j listener queue; e() successful, c() result, a(listener) adds a completion listener, g() flushes.
package com.google.android.gms.internal.ads;

public final class sy0 {
    public final Object i = new Object();
    public boolean h;
    public Object k;
    public Exception error;
    public final Object j = new fh1();

    public boolean e() {
        synchronized (i) {
            return h && error == null;
        }
    }

    public Object c() {
        synchronized (i) {
            return k;
        }
    }

    public void a(Object listener) {
        ((fh1) j).a(listener);
        g();
    }

    public void g() {
        synchronized (i) {
            if (!h) return;
        }
        ((fh1) j).b(this);
    }
}
