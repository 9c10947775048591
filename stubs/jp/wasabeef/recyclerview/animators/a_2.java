// Stand-in for recyclerview-animators' item animator (jp.wasabeef.recyclerview.animators, shrunk
// name a_2): holders that are AnimateViewHolders run their own add and remove animations, the
// others get DefaultItemAnimator's.
package jp.wasabeef.recyclerview.animators;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder;

public class a_2 extends DefaultItemAnimator {
    private final List<RecyclerView.ViewHolder> pendingAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingRemoves = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> running = new ArrayList<>();

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // The library's animators give such holders their own add and remove animation, not
        // DefaultItemAnimator's.
        if (!(holder instanceof AnimateViewHolder)) {
            return super.animateAdd(holder);
        }
        endAnimation(holder);
        ((AnimateViewHolder) holder).preAnimateAddImpl(holder);
        pendingAdds.add(holder);
        return true;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof AnimateViewHolder)) {
            return super.animateRemove(holder);
        }
        endAnimation(holder);
        ((AnimateViewHolder) holder).preAnimateRemoveImpl(holder);
        pendingRemoves.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        super.runPendingAnimations();
        for (RecyclerView.ViewHolder holder : pendingRemoves) {
            run(holder, false);
        }
        // Custom adds start at the same moment as the removals. DefaultItemAnimator, and the
        // library's BaseItemAnimator modelled on it, hold adds back until removals, moves and
        // changes have had their time.
        for (RecyclerView.ViewHolder holder : pendingAdds) {
            run(holder, true);
        }
        pendingRemoves.clear();
        pendingAdds.clear();
    }

    private void run(final RecyclerView.ViewHolder holder, final boolean add) {
        final ViewPropertyAnimatorCompat animation = ViewCompat.animate(holder.itemView);
        ViewPropertyAnimatorListener listener = new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(View view) {
                if (!running.remove(holder)) {
                    return;
                }
                animation.setListener(null);
                view.setAlpha(1);
                if (add) {
                    dispatchAddFinished(holder);
                } else {
                    dispatchRemoveFinished(holder);
                }
                if (!isRunning()) {
                    dispatchAnimationsFinished();
                }
            }
        };
        running.add(holder);
        // ViewCompat.animate gives the holder this same animation, so its end reaches the listener.
        animation.setDuration(add ? getAddDuration() : getRemoveDuration()).setListener(listener);
        if (add) {
            dispatchAddStarting(holder);
            ((AnimateViewHolder) holder).animateAddImpl(holder, listener);
        } else {
            dispatchRemoveStarting(holder);
            ((AnimateViewHolder) holder).animateRemoveImpl(holder, listener);
        }
        // Ends the run also when the holder animates nothing.
        animation.start();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        if (pendingAdds.remove(item) || pendingRemoves.remove(item)) {
            item.itemView.setAlpha(1);
            dispatchAnimationFinished(item);
        }
        if (running.contains(item)) {
            ViewCompat.animate(item.itemView).cancel();
        }
        super.endAnimation(item);
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdds)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingRemoves)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(running)) {
            ViewCompat.animate(holder.itemView).cancel();
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return super.isRunning() || !pendingAdds.isEmpty() || !pendingRemoves.isEmpty() || !running.isEmpty();
    }
}
