// Stand-in for PlayerBase's BundlePool (shrunk name c.a_2): hands out a bundle for an event.
package com.kk.taurus.playerbase.c;

import android.os.Bundle;

public class a_2 {
    /** obtain: an empty bundle. */
    public static Bundle a() {
        return new Bundle();
    }
}
