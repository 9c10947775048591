/*
 * Keeps the gold tab's balance, lottery count and bonus in fields, and redraws the whole tab
 * whenever any of them is set or reload is called. Drawing is skipped while the view is missing,
 * so earlier values appear once the holder is created. A tap on the bonus reports its task through
 * the shared listener, but only while the bonus status is 1.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galmeto.kkcommon.struct.TaskRewardInfo;
import com.galmeto.meshow.room.R;

/**
 * The gold tab (kk_task_summary): the balance, the lottery count and the bonus task, whose gold
 * can be taken once it is done. Values given before the view exists are shown when it is made.
 */
public abstract class GoldTaskSummaryPanel extends GoldTaskBasePresenter<GoldTaskPresenter, BaseTaskHolder> {
    private long balance;
    private int lotteryCount;
    private TaskRewardInfo bonus;
    private GoldTaskPanel2.GoldTaskCallback listener;

    public GoldTaskSummaryPanel(Context context) {
        super(context);
    }

    /** The colour of the tab's texts. */
    protected abstract int getTextColor();

    public void setListener(GoldTaskPanel2.GoldTaskCallback listener) {
        this.listener = listener;
    }

    public void setBalance(long balance) {
        this.balance = balance;
        show();
    }

    public void setLotteryCount(int lotteryCount) {
        this.lotteryCount = lotteryCount;
        show();
    }

    public void setBonus(TaskRewardInfo bonus) {
        this.bonus = bonus;
        show();
    }

    /**
     * Every value is redrawn on each call, so the setters can be called in any order.
     */
    private void show() {
        if (rootView == null) {
            return;
        }
        text(R.id.kk_task_balance).setText(context.getString(R.string.kk_task_balance, balance));
        text(R.id.kk_task_lottery).setText(context.getString(R.string.kk_task_lottery, lotteryCount));
        TextView bonusView = text(R.id.kk_task_bonus);
        // A null bonus hides the bonus line. Status 0 shows the to-do text, 1 the claim text and
        // any other value the claimed text; only status 1 leaves the line enabled.
        bonusView.setVisibility(bonus == null ? View.GONE : View.VISIBLE);
        if (bonus != null) {
            bonusView.setText(context.getString(bonus.taskStatus == 0 ? R.string.kk_task_bonus_todo
                    : bonus.taskStatus == 1 ? R.string.kk_task_bonus_claim : R.string.kk_task_bonus_claimed, bonus.reward));
            bonusView.setEnabled(bonus.taskStatus == 1);
        }
    }

    private TextView text(int id) {
        TextView view = (TextView) rootView.findViewById(id);
        // The subclass's text colour is applied again on each draw.
        view.setTextColor(getTextColor());
        return view;
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.kk_task_summary, null);
        // The bonus field is read at tap time, so a bonus set after the view was made still
        // counts.
        view.findViewById(R.id.kk_task_bonus).setOnClickListener(v -> {
            if (listener != null && bonus != null && bonus.taskStatus == 1) {
                listener.onTaskSelected(bonus.taskId);
            }
        });
        return view;
    }

    @Override
    protected BaseTaskHolder createHolder(View rootView) {
        BaseTaskHolder holder = new BaseTaskHolder(context, rootView) {
        };
        // This draws only if rootView is already set when the holder is made; otherwise the values
        // wait for the next setter or reload.
        show();
        return holder;
    }

    @Override
    protected GoldTaskPresenter createPresenter() {
        return new GoldTaskPresenter();
    }

    @Override
    public void reload() {
        show();
    }
}
