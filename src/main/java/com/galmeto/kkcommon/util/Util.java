package com.galmeto.kkcommon.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The live SDK's shared helpers: opening a live room.
 */
public class Util {
    /** The room screen, looked up by name: the room UI is a part of its own. */
    public static final String ROOM_ACTIVITY = "com.galmeto.meshow.room.RoomActivity";
    public static final String EXTRA_ROOM_ID = "roomId";
    public static final String EXTRA_ACTOR_ID = "actorId";
    public static final String EXTRA_ROOM_SOURCE = "roomSource";
    public static final String EXTRA_STREAM_TYPE = "streamType";

    /**
     * @throws ClassNotFoundException when the room screen is not in the app
     */
    public static Intent createRoomIntent(Context context, long roomId, long actorId, int roomSource,
                                          int streamType, Bundle extras) throws ClassNotFoundException {
        Intent intent = new Intent(context, Class.forName(ROOM_ACTIVITY));
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_ACTOR_ID, actorId);
        intent.putExtra(EXTRA_ROOM_SOURCE, roomSource);
        intent.putExtra(EXTRA_STREAM_TYPE, streamType);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    public static void startRoomActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
