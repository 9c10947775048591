// Stand-in for PlayerBase's video view: a frame holding the covers, whose state and clock move as told; nothing is decoded.
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.c.a_2;
import com.kk.taurus.playerbase.c.e;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.g.ReceiverGroup;
import com.kk.taurus.playerbase.g.b_2;
import com.kk.taurus.playerbase.g.k;
import com.kk.taurus.playerbase.g.l;

import java.util.Collections;
import java.util.List;

public class PlayerView extends FrameLayout implements l {
    public static final int STATE_END = -2, STATE_ERROR = -1, STATE_IDLE = 0, STATE_INITIALIZED = 1, STATE_PREPARED = 2,
            STATE_STARTED = 3, STATE_PAUSED = 4, STATE_STOPPED = 5, STATE_COMPLETE = 6;
    /** Error event: the data source has no address. */
    public static final int ERROR_NO_SOURCE = -88001;
    /** Length of every playback on the stand-in clock (the app's clips are at most 15 s). */
    public static final int DURATION_MS = 15000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private int state = STATE_IDLE;
    private int position;
    private DataSource dataSource;
    private ReceiverGroup group;
    private e playerListener;
    private k receiverListener;

    public PlayerView(Context context) {
        super(context);
    }

    /** Lays the group's covers over the player, higher levels on top, and takes their requests. */
    public void setReceiverGroup(ReceiverGroup group) {
        this.group = group;
        removeAllViews();
        List<b_2> covers = group.getReceivers();
        Collections.sort(covers, (x, y) -> x.d() - y.d());
        for (b_2 cover : covers) {
            addView(cover.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        group.setHost(this, (eventCode, bundle) -> {
            if (eventCode == b_2.REQUEST_RETRY || eventCode == b_2.REQUEST_REPLAY) {
                setDataSource(dataSource);
            } else if (eventCode == b_2.REQUEST_RESUME) {
                resume();
            }
            if (receiverListener != null) receiverListener.a(eventCode, bundle);
        });
    }

    public void setOnPlayerEventListener(e listener) {
        playerListener = listener;
    }

    public void setOnReceiverEventListener(k listener) {
        receiverListener = listener;
    }

    /** Sets the source and starts it from the beginning: source set, ready, started, told on the main looper after the call returns. */
    public void setDataSource(DataSource source) {
        handler.removeCallbacksAndMessages(null);
        dataSource = source;
        position = 0;
        state = STATE_INITIALIZED;
        handler.post(() -> {
            event(e.DATA_SOURCE_SET, a_2.a());
            if (source == null || TextUtils.isEmpty(source.a())) {
                state = STATE_ERROR;
                if (group != null) group.dispatchErrorEvent(ERROR_NO_SOURCE, a_2.a());
                return;
            }
            move(STATE_PREPARED, e.READY);
            start();
        });
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public void pause() {
        if (state != STATE_STARTED) return;
        handler.removeCallbacks(tick);
        move(STATE_PAUSED, e.PAUSE);
    }

    public void resume() {
        if (state == STATE_PAUSED) start();
    }

    public void stop() {
        if (state < STATE_INITIALIZED || state == STATE_STOPPED) return;
        handler.removeCallbacksAndMessages(null);
        move(STATE_STOPPED, e.STOP);
    }

    /** Back to idle, without a source. */
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        dataSource = null;
        state = STATE_IDLE;
    }

    /** Stops and drops the source; a new source may be set afterwards. */
    public void destroy() {
        stop();
        reset();
        state = STATE_END;
    }

    public boolean isPlaying() {
        return state == STATE_STARTED;
    }

    public boolean isInPlaybackState() {
        return state >= STATE_PREPARED && state != STATE_STOPPED;
    }

    /** getState. */
    @Override
    public int a() {
        return state;
    }

    /** isBuffering: nothing is fetched, so never. */
    @Override
    public boolean b() {
        return false;
    }

    public void setMuted(boolean muted) {
    }

    /** A switch the app sets before playing on in a list; nothing here depends on it. */
    public void b(boolean on) {
    }

    private void start() {
        move(STATE_STARTED, e.START);
        handler.postDelayed(tick, 1000);
    }

    private void tick() {
        position = Math.min(position + 1000, DURATION_MS);
        Bundle bundle = a_2.a();
        bundle.putInt("int_arg1", position);
        bundle.putInt("int_arg2", DURATION_MS);
        event(e.TIMER_UPDATE, bundle);
        if (position < DURATION_MS) {
            handler.postDelayed(tick, 1000);
        } else {
            move(STATE_COMPLETE, e.COMPLETE);
        }
    }

    private void move(int newState, int eventCode) {
        state = newState;
        event(eventCode, a_2.a());
    }

    private void event(int eventCode, Bundle bundle) {
        if (group != null) group.dispatchPlayerEvent(eventCode, bundle);
        if (playerListener != null) playerListener.b(eventCode, bundle);
    }
}
