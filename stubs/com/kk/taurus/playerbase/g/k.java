// Stand-in for PlayerBase's OnReceiverEventListener (shrunk name g.k): events the covers send out.
package com.kk.taurus.playerbase.g;

import android.os.Bundle;

public interface k {
    /** onReceiverEvent. */
    void a(int eventCode, Bundle bundle);
}
