package com.zalmelio.connotations.android.main.bean;

/**
 * Posted by a feed when a refresh starts or stops, so the home tab's refresh icon spins meanwhile.
 */
public class AutoRefreshEvent {
    private final boolean stopped;
    private final boolean started;

    public AutoRefreshEvent(boolean stopped, boolean started) {
        this.stopped = stopped;
        this.started = started;
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isStarted() {
        return started;
    }
}
