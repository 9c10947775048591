// Stand-in for PlayerBase's GroupValue (shrunk name g.j): values the covers of one group share, with update listeners.
package com.kk.taurus.playerbase.g;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class j {
    /** IGroupValueUpdateListener: a() names the keys it follows, a(key, value) hears each update of them. */
    public interface a_2 {
        String[] a();

        void a(String key, Object value);
    }

    private final Map<String, Boolean> values = new HashMap<>();
    private final List<a_2> listeners = new ArrayList<>();

    /** putBoolean: stores the value and tells the listeners that follow the key. */
    public void a(String key, boolean value) {
        values.put(key, value);
        for (a_2 listener : new ArrayList<>(listeners)) {
            if (Arrays.asList(listener.a()).contains(key)) listener.a(key, value);
        }
    }

    /** getBoolean: false when unset. */
    public boolean b(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    /** registerOnGroupValueUpdateListener. */
    public void a(a_2 listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }
}
