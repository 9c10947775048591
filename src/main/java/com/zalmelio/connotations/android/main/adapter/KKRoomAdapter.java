/*
 * Shows live rooms in a RecyclerView and opens the tapped room through KKOpen. Room pages reach
 * the list only through addRooms and insertRooms, and both drop any page whose request id differs
 * from expectedRequestId. So a caller must call setExpectedRequestId with a new id before its
 * results arrive. Changing the id empties the list, so pages from an older request can't mix with
 * the new one. Each bind stores the row's KKRoomModel as the tag of the shader image, and
 * onRoomClick reads it back from that tag.
 */
package com.zalmelio.connotations.android.main.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.kklive.KKRoomModel;
import com.galmeto.meshow.kkopen.KKOpen;
import com.galmeto.meshow.kkopen.KKOpenRoomInfo;
import com.galmeto.meshow.kkopen.KKOpenCallback;
import com.galmeto.meshow.kkopen.KKOpenResult;

import java.util.ArrayList;
import java.util.List;

public class KKRoomAdapter extends RecyclerView.Adapter {

    /**
     * Every change to this list is followed by notifyDataSetChanged, so rows always match its
     * current contents.
     */
    List<KKRoomModel> roomList = new ArrayList<>();
    private Context context;

    /**
     * Starts at -1000, so every page is dropped until setExpectedRequestId is called with the id
     * the page will carry, unless that id happens to be -1000.
     */
    private int expectedRequestId = -1000;

    public static class KKRoomViewHolder extends RecyclerView.ViewHolder {

        public ImageView posterImage;
        public ImageView playIcon;
        public ImageView pkIcon;
        public TextView actorTagText;
        public TextView nickNameText;
        public TextView liveStatusText;
        public ImageView roomShaderImage;

        public KKRoomViewHolder(@NonNull View itemView) {
            super(itemView);
            posterImage = itemView.findViewById(R.id.ivPoster);
            playIcon = itemView.findViewById(R.id.ivPlayIcon);
            pkIcon = itemView.findViewById(R.id.ivPk);
            actorTagText = itemView.findViewById(R.id.tvActorTag);
            nickNameText = itemView.findViewById(R.id.tvNickName);
            liveStatusText = itemView.findViewById(R.id.tvLiveStatus);
            roomShaderImage = itemView.findViewById(R.id.ivRoomShader);
        }
    }

    public KKRoomAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public KKRoomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_kkroom, null);
        KKRoomViewHolder holder = new KKRoomViewHolder(view);
        // The listener is attached once per holder, and each bind replaces the tag, so a click
        // always reaches the model that was bound most recently.
        holder.roomShaderImage.setOnClickListener(v -> {onRoomClick(v);});
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        KKRoomViewHolder holder = (KKRoomViewHolder)h;
        KKRoomModel roomModel = roomList.get(position);
        holder.nickNameText.setText(roomModel.getNickname());
        if (TextUtils.isEmpty(roomModel.getRoomTheme())) {
            holder.actorTagText.setVisibility(View.GONE);
        } else {
            holder.actorTagText.setVisibility(View.VISIBLE);
            holder.actorTagText.setText(roomModel.getRoomTheme());
        }

        // A live status of 0 shows the fixed label. Any other value shows the online count as
        // text, e.g. 532 shows "532".
        if(roomModel.getLiveStatus() == 0) {
            holder.liveStatusText.setText("休息中");
        } else {
            holder.liveStatusText.setText("" + roomModel.getOnlineCount());
        }

        Glide.with(context).load(Uri.parse(roomModel.getPoster_path_272())).into(holder.posterImage);
        if (TextUtils.isEmpty(roomModel.getRoomTheme())) {
            holder.pkIcon.setVisibility(View.GONE);
        } else {
            holder.pkIcon.setVisibility(View.VISIBLE);
            Glide.with(context).load(Uri.parse(roomModel.getRoomTheme())).into(holder.pkIcon);
        }

        // onRoomClick reads this tag back, so the tag must be set on every bind of a recycled
        // holder.
        holder.roomShaderImage.setTag(roomModel);
    }

    @Override
    public int getItemCount() {
        return roomList.size();
    }

    public void onRoomClick(View view) {
            // The model comes from the tag set in onBindViewHolder, not from a list position.
            KKRoomModel room = (KKRoomModel)view.getTag();
            Log.d("KKRoomAdapter", "" + room.getRoomId());
            KKOpenCallback callback = new KKOpenCallback() {
                @Override
                public void onResult(int kkOpenKey, KKOpenResult kkOpenResult, Object value) {
                }
            };
            // The room id is an int here, so it is turned into a string by concatenating it with
            // "".
            KKOpen.getInstance().openRoom(context, new KKOpenRoomInfo(room.getRoomId() + "", room.getRoomSource(), room.getScreenType()), callback);
    }

    public KKRoomAdapter addRooms(int requestId, List<KKRoomModel> list) {
        Log.d("KKRoomAdapter", "add room list count:" + (list == null ? 0 : list.size()));
        // An empty or null page is ignored before the request id is checked, so it never changes
        // the list.
        if (list == null || list.size() == 0) {
            return this;
        }

        if (requestId != expectedRequestId) {
            return this;
        }

        // The size is checked before adding, so the list can go past 100. For example, 100 rooms
        // plus a page of 20 keeps 120, and the next page then replaces all 120.
        if (roomList.size() > 100) {
            roomList.clear();
        }

        roomList.addAll(list);
        notifyDataSetChanged();
        return this;
    }

    public KKRoomAdapter insertRooms(int requestId, List<KKRoomModel> list) {
        Log.d("KKRoomAdapter", "insert room list count:" + (list == null ? 0 : list.size()));
        if (list == null || list.size() == 0) {
            return this;
        }

        if (requestId != expectedRequestId) {
            return this;
        }

        // A refresh or a newly selected category starts the list again from its first page.
        roomList.clear();
        roomList.addAll(0, list);
        notifyDataSetChanged();
        return this;
    }

    /**
     * Giving the current id again changes nothing. A new id clears the list even before any page
     * for it has arrived.
     */
    public KKRoomAdapter setExpectedRequestId(int requestId) {
        if (requestId != expectedRequestId) {
            expectedRequestId = requestId;
            roomList.clear();
            notifyDataSetChanged();
        }
        return this;
    }

    public int getExpectedRequestId() {
        return expectedRequestId;
    }
}
