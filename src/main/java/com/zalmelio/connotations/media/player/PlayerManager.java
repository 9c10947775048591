/*
 * Keeps one lazily built PlayerView behind a synchronized singleton and moves it between the
 * containers callers supply. getPlayer builds the view, its three covers and two forwarding
 * callbacks on first use. attachContainer rebinds a MutableContextWrapper to the container's
 * context, reparents the view and optionally sets a source. destroy tears the view down so that
 * the next getPlayer rebuilds it. The listener lists live on the manager rather than the view, so
 * they survive that rebuild, and many public methods simply delegate to one another.
 */
package com.zalmelio.connotations.media.player;

import android.content.MutableContextWrapper;
import android.view.ViewGroup;

import com.kk.taurus.playerbase.c.e;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.g.ReceiverGroup;
import com.kk.taurus.playerbase.g.k;
import com.kk.taurus.playerbase.widget.PlayerView;
import com.zalmelio.connotations.MyApplication;
import com.zalmelio.connotations.cover.CompleteCover;
import com.zalmelio.connotations.cover.ErrorCover;
import com.zalmelio.connotations.cover.LoadingCover;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one video player, shared by every screen: it moves between the containers it is given, carries the loading,
 * error and complete covers, and passes its events to the listeners the screens add.
 */
public class PlayerManager {

    /** How the player is shown: inline in a list, or full screen. */
    public static class Config {
        /**
         * listMode starts true and fullScreen starts false. Config has only setters, so nothing in
         * this class reads them.
         */
        private boolean listMode = true;
        private boolean fullScreen;

        public void setListMode(boolean listMode) {
            this.listMode = listMode;
        }

        public void setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
        }
    }

    private static PlayerManager instance;

    private final Config config = new Config();
    /**
     * Kept on the manager so they outlive a destroy and rebuild of the view. The add methods skip
     * duplicates.
     */
    private final List<e> playerListeners = new ArrayList<>();
    private final List<k> receiverListeners = new ArrayList<>();
    private MutableContextWrapper context;
    private PlayerView player;
    private ReceiverGroup receiverGroup;

    public static synchronized PlayerManager getInstance() {
        if (instance == null) instance = new PlayerManager();
        return instance;
    }

    /** The player, made with its covers on first use. */
    public PlayerView getPlayer() {
        if (player == null) {
            // Starts on the application context. Because the covers and the view are created with
            // this wrapper, swapping its base later changes the context they all see.
            context = new MutableContextWrapper(MyApplication.getInstance());
            receiverGroup = new ReceiverGroup();
            // These keys are the ones getCover looks up, so renaming "complete_cover" here means
            // changing getCover too.
            receiverGroup.addReceiver("loading_cover", new LoadingCover(context));
            receiverGroup.addReceiver("error_cover", new ErrorCover(context));
            receiverGroup.addReceiver("complete_cover", new CompleteCover(context));
            player = new PlayerView(context);
            player.setReceiverGroup(receiverGroup);
            player.setOnPlayerEventListener((eventCode, bundle) -> {
                // Iterates over a copy, so a listener that adds or removes listeners during
                // dispatch causes no ConcurrentModificationException. The same holds for the
                // receiver callback below.
                for (e listener : new ArrayList<>(playerListeners)) listener.b(eventCode, bundle);
            });
            player.setOnReceiverEventListener((eventCode, bundle) -> {
                for (k listener : new ArrayList<>(receiverListeners)) listener.a(eventCode, bundle);
            });
        }
        return player;
    }

    public ReceiverGroup getReceiverGroup() {
        // Called for its side effect: it builds the player, and receiverGroup with it, when none
        // exists yet.
        getPlayer();
        return receiverGroup;
    }

    public CompleteCover getCover() {
        // Relies on the key registered in getPlayer. The cast fails if a receiver of another class
        // is put under that key.
        return (CompleteCover) getReceiverGroup().getReceiver("complete_cover");
    }

    public Config getConfig() {
        return config;
    }

    /** Shows the player in the container, the covers then acting in its context; a source starts it from the beginning, null keeps what is playing. */
    public void attachContainer(ViewGroup container, DataSource source) {
        PlayerView view = getPlayer();
        // The base is switched even when the view already sits in this container, so the covers
        // always act in the newest container's context.
        context.setBaseContext(container.getContext());
        if (view.getParent() != container) {
            // A view may have only one parent, so it leaves its old container first. If it is
            // already in this container, nothing is re-added.
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (source != null) view.setDataSource(source);
    }

    /**
     * play, playInContainer, attachTo and setPlayView are all plain aliases of attachContainer.
     */
    public void play(ViewGroup container, DataSource source) { attachContainer(container, source); }

    public void playInContainer(ViewGroup container, DataSource source) { attachContainer(container, source); }

    public void attachTo(ViewGroup container, DataSource source) { attachContainer(container, source); }

    public void setPlayView(ViewGroup container, DataSource source) { attachContainer(container, source); }

    public DataSource getDataSource() {
        return getPlayer().getDataSource();
    }

    public int getState() {
        return getPlayer().a();
    }

    public boolean isPlaying() {
        return getPlayer().isPlaying();
    }

    public boolean isInPlaybackState() {
        return getPlayer().isInPlaybackState();
    }

    public void pause() {
        getPlayer().pause();
    }

    public void resume() {
        getPlayer().resume();
    }

    public void stop() {
        getPlayer().stop();
    }

    public void stopPlayback() { stop(); }

    public void reset() {
        getPlayer().reset();
    }

    /** Stops, drops the source and takes the player out of its container; the next play starts afresh. */
    public void destroy() {
        PlayerView view = getPlayer();
        // destroy is called before the view is detached. Nulling player makes the next getPlayer
        // build a new view, cover set and wrapper. Calling destroy before any use first builds a
        // player just to destroy it.
        view.destroy();
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        player = null;
    }

    public void release() { destroy(); }

    public void releasePlayer() { destroy(); }

    public void addPlayerEventListener(e listener) {
        // contains uses equals, so adding the same listener twice keeps one entry. Removing an
        // absent listener does nothing.
        if (!playerListeners.contains(listener)) playerListeners.add(listener);
    }

    public void removePlayerEventListener(e listener) {
        playerListeners.remove(listener);
    }

    public void addReceiverEventListener(k listener) {
        if (!receiverListeners.contains(listener)) receiverListeners.add(listener);
    }

    public void removeReceiverEventListener(k listener) {
        receiverListeners.remove(listener);
    }

    /**
     * The overloads choose a list by the argument's static type: the e overloads feed
     * playerListeners and the k overloads feed receiverListeners.
     */
    public void addListener(e listener) { addPlayerEventListener(listener); }

    public void removeListener(e listener) { removePlayerEventListener(listener); }

    public void addListener(k listener) { addReceiverEventListener(listener); }

    public void removeListener(k listener) { removeReceiverEventListener(listener); }

    public void addEventListener(k listener) { addReceiverEventListener(listener); }

    public void removeEventListener(k listener) { removeReceiverEventListener(listener); }
}
