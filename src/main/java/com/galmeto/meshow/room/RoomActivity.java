package com.galmeto.meshow.room;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.galmeto.kkcommon.util.Util;

/**
 * Stand-in for the live room screen that Util.createRoomIntent names: the room's video stream and
 * its UI are not rebuilt; this screen shows which room was opened.
 */
public class RoomActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long roomId = getIntent().getLongExtra(Util.EXTRA_ROOM_ID, 0);
        TextView roomView = new TextView(this);
        roomView.setGravity(Gravity.CENTER);
        roomView.setText("直播间 " + roomId
                + "\n来源 " + getIntent().getIntExtra(Util.EXTRA_ROOM_SOURCE, 0)
                + " · 屏幕 " + getIntent().getIntExtra(Util.EXTRA_STREAM_TYPE, 0));
        setContentView(roomView);
        setTitle("直播间 " + roomId);
    }
}
