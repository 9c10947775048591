// Stand-in for PlayerBase's OnPlayerEventListener (shrunk name c.e), with the event codes the app and its covers read.
package com.kk.taurus.playerbase.c;

import android.os.Bundle;

public interface e {
    int DATA_SOURCE_SET = -99001, START = -99004, PAUSE = -99005, STOP = -99007, READY = -99015, COMPLETE = -99016,
            TIMER_UPDATE = -99019;

    /** onPlayerEvent. */
    void b(int eventCode, Bundle bundle);
}
