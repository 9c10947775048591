// Stand-in for PlayerBase's ReceiverGroup: the covers of one player, the values they share and the way their events go out.
package com.kk.taurus.playerbase.g;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReceiverGroup {
    private final j groupValue = new j();
    private final Map<String, b_2> covers = new LinkedHashMap<>();
    l stateGetter;
    private k eventSink;

    /** getGroupValue. */
    public j a() {
        return groupValue;
    }

    public void addReceiver(String key, b_2 cover) {
        covers.put(key, cover);
        cover.group = this;
        cover.c();
    }

    public b_2 getReceiver(String key) {
        return covers.get(key);
    }

    public List<b_2> getReceivers() {
        return new ArrayList<>(covers.values());
    }

    /** Called by the player that shows this group: its state, and where the covers' events go. */
    public void setHost(l stateGetter, k eventSink) {
        this.stateGetter = stateGetter;
        this.eventSink = eventSink;
    }

    public void dispatchPlayerEvent(int eventCode, Bundle bundle) {
        for (b_2 cover : getReceivers()) cover.a(eventCode, bundle);
    }

    public void dispatchErrorEvent(int eventCode, Bundle bundle) {
        for (b_2 cover : getReceivers()) cover.b(eventCode, bundle);
    }

    void notifyReceiverEvent(b_2 from, int eventCode, Bundle bundle) {
        for (b_2 cover : getReceivers()) {
            if (cover != from) cover.c(eventCode, bundle);
        }
        if (eventSink != null) eventSink.a(eventCode, bundle);
    }
}
