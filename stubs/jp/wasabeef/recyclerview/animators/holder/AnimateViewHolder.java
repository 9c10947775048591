// Stand-in for recyclerview-animators' AnimateViewHolder (jp.wasabeef.recyclerview.animators.holder):
// a view holder that runs its own add and remove animations.
package jp.wasabeef.recyclerview.animators.holder;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;

public interface AnimateViewHolder {
    /** Sets the view's state before it is animated in. */
    void preAnimateAddImpl(RecyclerView.ViewHolder holder);

    void preAnimateRemoveImpl(RecyclerView.ViewHolder holder);

    /**
     * Animates the view in through ViewCompat.animate(itemView); the animator has set the listener
     * on it, so its end reaches the animator.
     */
    void animateAddImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener);

    void animateRemoveImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener);
}
