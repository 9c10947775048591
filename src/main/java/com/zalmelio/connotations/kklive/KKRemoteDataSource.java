/*
 * Loads live-room and category data from host with plain HTTP GETs and parses the JSON with Gson.
 * fetchText reads a whole URL into a string and yields null on any failure. The recommend and
 * new-room calls format start and offset into their URLs and go through fetchRoomList.
 * fetchCataList returns null on failure, which lets KKCataListManager try again on its next call.
 */
package com.zalmelio.connotations.kklive;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class KKRemoteDataSource {

    /** The live server; the system property "live.host" points the app at another one. */
    public static String host = System.getProperty("live.host", "http://api.kktv1.com:8080");

    /**
     * Copies the stream into memory in chunks of up to 1024 bytes until read returns -1; for
     * example, 2500 bytes may arrive as 1024, 1024 and 452. This method does not close the stream,
     * so the caller must.
     */
    public static byte[] readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        return outStream.toByteArray();
    }

    /**
     * Any exception, from a malformed URL to a read error, ends in null. An empty response gives
     * an empty string. The bytes are decoded with the platform default charset.
     */
    public static String fetchText(String url) {
        InputStream inputStream = null;
        try {
            URL u = new URL(url);
            inputStream = u.openStream();
            byte[] data = readStream(inputStream);
            return new String(data);
        } catch (Exception e) {
            System.out.println("...1128..." + e.toString());
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    ;
                }
            }
        }
        return null;
    }

    /**
     * A null or empty response becomes an empty model with total 0 instead of null, so both
     * room-list callers always get an object; the chained setters return the model itself.
     */
    private static KKRoomListModel fetchRoomList(String url) {
        Log.d("kklive", "getRoomList: url=" + url);

        String json = fetchText(url);
        if (!TextUtils.isEmpty(json)) {
            return new Gson().fromJson(json, KKRoomListModel.class);
        } else {
            return new KKRoomListModel().setRoomList(new ArrayList<>()).setRoomTotal(0).setRc(1).setTagCode("1");
        }
    }

    /**
     * 获取推荐房间列表
     *
     * @param start  开始位置
     * @param offset 一次取多少个
     */
    public static KKRoomListModel fetchRecommendRooms(int start, int offset) {
        // With start 0 and offset 20 the query ends in start=0&offset=20 after host and the path.
        return fetchRoomList(String.format(host + "/meShow/external/ucrecommend?channel=YOUR_CHANNEL_ID&start=%d&offset=%d", start, offset));
    }

    /**
     * 获取首播房间列表
     *
     * @param start  开始位置
     * @param offset 一次取多少个
     */
    public static KKRoomListModel fetchNewRooms(int start, int offset) {
        return fetchRoomList(String.format(host + "/meShow/external/getNewUchot?channel=YOUR_CHANNEL_ID&start=%d&offset=%d", start, offset));
    }


    /**
     * 拉取分类列表
     */
    public static KKCataListModel fetchCataList() {
        String json = fetchText(host + "/meShow/external/cataList?channel=YOUR_CHANNEL_ID");
        if (!TextUtils.isEmpty(json)) {
            return new Gson().fromJson(json, KKCataListModel.class);
        } else {
            return null;
        }

    }

    /**
     * 拉取指定分类房间列表
     */
    public static KKRoomListModel fetchRoomListByCata(long cataId, int start, int offset) {
        String json = fetchText(String.format(host + "/meShow/external/roomList?cataId=%d&start=%d&offset=%d&channel=YOUR_CHANNEL_ID", cataId, start, offset));
        return new Gson().fromJson(json, KKRoomListModel.class);
    }


}
