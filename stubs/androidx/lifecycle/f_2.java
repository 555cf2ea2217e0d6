// Stand-in for androidx.lifecycle: an observer told when the app comes to the foreground (z) and leaves it (p).
package androidx.lifecycle;

public interface f_2 {
    void p(u_2 owner);

    void z(u_2 owner);
}
