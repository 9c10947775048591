/*
 * Adapts a list of ranked room users to ListView rows, showing at most the first eight. setItems
 * replaces the list under a lock and notifies the view. getCount and getView read the list under
 * the same lock, and getView binds one user to a new or recycled row through ViewHolder. When
 * RankIconHelper returns an icon, positions 0 to 2 show that icon with a title badge and later
 * positions show a plain number. Tapping a row passes that user's id to the ClickListener.
 */
package com.galmeto.meshow.room.represent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.kkcommon.util.Util;
import com.galmeto.kkcommon.widget.RoundAngleImageView;
import com.galmeto.meshow.room.R;
import com.galmeto.meshow.room.helper.RankIconHelper;
import com.galmeto.meshow.struct.RoomUser;

import java.util.ArrayList;
import java.util.List;

public class RepresentAdapter extends BaseAdapter {

    private List<RoomUser> items;
    private Context context;
    /**
     * Guards items, so that setItems, getCount and getView do not interleave.
     */
    private Object lock;
    private ClickListener listener;

    public RepresentAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        this.lock = new Object();
    }

    public void setItems(List<RoomUser> items) {
        // Null or empty input is ignored, so the rows already shown stay instead of being cleared.
        if (items == null || items.size() == 0) {
            return;
        }
        synchronized (lock) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        synchronized (lock) {
            // Caps the list at eight rows. For example, 12 users show as 8 rows, and positions 8
            // to 11 are never bound.
            return items.size() > 8 ? 8 : items.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable across setItems calls.
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        synchronized (lock) {
            ViewHolder holder;
            // A recycled row carries its ViewHolder in the tag, which saves repeating the
            // findViewById lookups.
            if (null == row) {
                row = LayoutInflater.from(context).inflate(R.layout.kk_room_represent_list_item, parent, false);
                holder = new ViewHolder(row);
                row.setTag(holder);
            } else {
                holder = (ViewHolder) row.getTag();
            }

            final RoomUser user = items.get(position);

            // The helper is indexed by zero-based position. A result of -1 skips the whole block
            // below and leaves the rank views as they were.
            int rankResId = RankIconHelper.getRankIcon(position);
            if (rankResId != -1) {

                if (position < 3) {
                    //top 3
                    holder.anchorIdx.setVisibility(View.VISIBLE);
                    holder.anchorIdx.setImageResource(rankResId);
                    holder.txtAnchor.setText("");

                    // Widens the title badge to 37dp with a 5dp right margin. The other branch
                    // undoes this, because rows are recycled between positions.
                    RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) holder.titleName.getLayoutParams();
                    layout.width = Util.dp2px(37f);
                    layout.setMargins(0, 0, Util.dp2px(5f), 0);
                    holder.titleName.setLayoutParams(layout);
                    
                    // The badge style comes from user.rank, not from the position. Rank 1 gets one
                    // background and text color, and ranks 2 and 3 share another.
                    if (user.rank == 1) {
                        //第一名
                        holder.titleName.setBackgroundResource(R.drawable.kk_represent_1_bg);
                        holder.titleName.setText(user.titleName);
                        holder.titleName.setTextColor(context.getResources().getColor(R.color.kk_f8e81c));
                    } else if (user.rank == 2 || user.rank == 3) {
                        //第二、三名
                        holder.titleName.setBackgroundResource(R.drawable.kk_represent_2_bg);
                        holder.titleName.setText(user.titleName);
                        holder.titleName.setTextColor(context.getResources().getColor(R.color.kk_d9e1ff));
                    }
                } else {
                    //other
                    holder.anchorIdx.setVisibility(View.GONE);

                    // The text shows the 1-based place, so position 4 shows "5".
                    holder.txtAnchor.setText(String.valueOf(position + 1));

                    RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) holder.titleName.getLayoutParams();
                    // Width 0 collapses the badge that a recycled top-three row may still show.
                    layout.width = 0;
                    layout.setMargins(0, 0, 0, 0);
                    holder.titleName.setLayoutParams(layout);
                }
            }

            holder.name.setText(user.nickname);

            int resId;
            // Only sex 1 picks the male default avatar; every other value picks the female one.
            if (user.sex == 1) {
                /*sex, man*/
                resId = ResourceUtil.getDrawableId("kk_head_avatar_men");
            } else {
                /*sex, woman*/
                resId = ResourceUtil.getDrawableId("kk_head_avatar_women");
            }

            // The default avatar is the placeholder while the URL loads. Loading through the
            // application context keeps the request independent of any activity's lifecycle.
            if (user.avatarUrl != null) {
                Glide.with(context.getApplicationContext())
                        .load(user.avatarUrl)
                        .asBitmap()
                        .centerCrop()
                        .placeholder(resId)
                        .into(holder.avatar);
            } else {
                Glide.with(context.getApplicationContext())
                        .load(Integer.valueOf(resId))
                        .asBitmap()
                        .into(holder.avatar);
            }

            // Builds the text as label, count, then unit string.
            holder.absorbFansCount.setText(context.getResources().getString(R.string.kk_absorb_fans_count) + user.absorbFansCount +
                    context.getResources().getString(R.string.kk_person));

            holder.shareCount.setText(context.getResources().getString(R.string.kk_share_count) + user.shareCount +
                    context.getResources().getString(R.string.kk_time));

            holder.watchNum.setText(String.valueOf(user.watchNum));

            // A fresh listener on each bind makes a recycled row report the user it now shows.
            // setClickListener must have been called before a row is tapped.
            holder.itemBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.click(user.userId);
                }
            });
        }
        return row;
    }

    static class ViewHolder {
        RoundAngleImageView avatar;
        TextView name, titleName, absorbFansCount, shareCount, watchNum, txtAnchor;
        View itemBg;
        ImageView anchorIdx;

        ViewHolder(View view) {
            avatar = view.findViewById(R.id.avatar);
            name = view.findViewById(R.id.name);
            titleName = view.findViewById(R.id.title_name);
            absorbFansCount = view.findViewById(R.id.absorb_fans_count);
            shareCount = view.findViewById(R.id.share_count);
            itemBg = view.findViewById(R.id.item_bg);
            anchorIdx = view.findViewById(R.id.anchor_idx);
            watchNum = view.findViewById(R.id.watch_num);
            txtAnchor = view.findViewById(R.id.txt_anchor);
        }

    }

    public interface ClickListener {

        void click(long userId);
    }
}
