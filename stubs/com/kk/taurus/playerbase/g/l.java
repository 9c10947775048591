// Stand-in for PlayerBase's PlayerStateGetter (shrunk name g.l).
package com.kk.taurus.playerbase.g;

public interface l {
    /** getState: -2 destroyed, -1 error, 0 idle, 1 source set, 2 prepared, 3 started, 4 paused, 5 stopped, 6 complete. */
    int a();

    /** isBuffering. */
    boolean b();
}
