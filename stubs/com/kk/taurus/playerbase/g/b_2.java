// Stand-in for PlayerBase's BaseCover (shrunk name g.b_2): a view laid over the player that hears its events.
package com.kk.taurus.playerbase.g;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class b_2 {
    /** Receiver events with which a cover asks the player to act; they also reach the app's receiver listeners. */
    public static final int REQUEST_RETRY = -66001, REQUEST_REPLAY = -66002, REQUEST_RESUME = -66003;

    private final Context context;
    private final View view;
    ReceiverGroup group;

    public b_2(Context context) {
        this.context = context;
        view = a(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                O_();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                b();
            }
        });
    }

    /** onCreateCoverView. */
    public abstract View a(Context context);

    /** onPlayerEvent. */
    public abstract void a(int eventCode, Bundle bundle);

    /** onErrorEvent. */
    public abstract void b(int eventCode, Bundle bundle);

    /** onReceiverEvent: an event another cover of the group sent. */
    public abstract void c(int eventCode, Bundle bundle);

    /** getCoverLevel: higher levels lie on top. */
    public abstract int d();

    /** onReceiverBind: the cover has joined a group. */
    public void c() {
    }

    /** onCoverAttachedToWindow. */
    protected void O_() {
    }

    /** onCoverDetachedToWindow. */
    protected void b() {
    }

    public View getView() {
        return view;
    }

    /** setCoverVisibility. */
    public void b(int visibility) {
        view.setVisibility(visibility);
    }

    /** findViewById. */
    public View a(int id) {
        return view.findViewById(id);
    }

    /** getGroupValue. */
    public j i() {
        return group.a();
    }

    /** getContext. */
    public Context j() {
        return context;
    }

    /** getPlayerStateGetter: null until the group is on a player. */
    public l a() {
        return group == null ? null : group.stateGetter;
    }

    /** notifyReceiverEvent. */
    public void d(int eventCode, Bundle bundle) {
        if (group != null) group.notifyReceiverEvent(this, eventCode, bundle);
    }

    /** requestRetry. */
    public void d(Bundle bundle) {
        d(REQUEST_RETRY, bundle);
    }

    /** requestReplay. */
    public void e(Bundle bundle) {
        d(REQUEST_REPLAY, bundle);
    }

    /** requestResume. */
    public void b(Bundle bundle) {
        d(REQUEST_RESUME, bundle);
    }
}
