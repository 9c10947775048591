// Stand-in for the KK live server that KKRemoteDataSource reads (category list, recommended, new and
// per-category room lists): a loopback okhttp3 MockWebServer over the categories and rooms a caller puts in it.
package server.live;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Point KKRemoteDataSource.host at {@link #host()}. GET /meShow/external/cataList answers
 * {rc, cataList[{cataId, cataName}]}; ucrecommend, getNewUchot and roomList?cataId= answer
 * {rc, tagCode, roomTotal, roomList[...]} with the rooms from start, at most offset of them.
 * rc 0 is served; rc 1 (tagCode "1") an unknown category.
 */
public class LiveServer {
    static final String API = "/meShow/external/";

    /** A room as the list's JSON carries it (the fields that KKRoomModel reads). */
    public static class Room {
        public long roomId;
        public int roomSource, screenType, liveStatus, onlineCount;
        public String nickname, roomTheme, poster_path_272;

        public Room(long roomId, String nickname) {
            this.roomId = roomId;
            this.nickname = nickname;
        }
    }

    static class Cata { int cataId; String cataName; }

    final MockWebServer server = new MockWebServer();
    final Gson gson = new Gson();
    final Map<Integer, Cata> categories = new LinkedHashMap<>();
    final Map<Integer, List<Room>> byCategory = new HashMap<>();
    final List<Room> recommended = new ArrayList<>(), newRooms = new ArrayList<>();

    public LiveServer start() throws IOException { return start(0); }

    public LiveServer start(int port) throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) { return handle(r); }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return this;
    }

    public void shutdown() throws IOException { server.shutdown(); }

    public String host() { return "http://127.0.0.1:" + server.getPort(); }

    public synchronized LiveServer addCategory(int cataId, String cataName) {
        Cata c = new Cata();
        c.cataId = cataId;
        c.cataName = cataName;
        categories.put(cataId, c);
        byCategory.put(cataId, new ArrayList<>());
        return this;
    }

    /** Adds the room to a category added before. */
    public synchronized LiveServer addRoom(int cataId, Room room) {
        byCategory.get(cataId).add(room);
        return this;
    }

    public synchronized LiveServer addRecommended(Room room) {
        recommended.add(room);
        return this;
    }

    public synchronized LiveServer addNew(Room room) {
        newRooms.add(room);
        return this;
    }

    synchronized MockResponse handle(RecordedRequest r) {
        HttpUrl url = r.getRequestUrl();
        String path = url.encodedPath();
        if (!"GET".equals(r.getMethod()) || !path.startsWith(API)) return new MockResponse().setResponseCode(404);
        Map<String, Object> body = new LinkedHashMap<>();
        switch (path.substring(API.length())) {
            case "cataList":
                body.put("rc", 0);
                body.put("cataList", new ArrayList<>(categories.values()));
                return json(body);
            case "ucrecommend":
                return page(recommended, url);
            case "getNewUchot":
                return page(newRooms, url);
            case "roomList":
                return page(byCategory.get(number(url, "cataId")), url);
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    MockResponse page(List<Room> rooms, HttpUrl url) {
        Map<String, Object> body = new LinkedHashMap<>();
        if (rooms == null) {
            body.put("rc", 1);
            body.put("tagCode", "1");
            body.put("roomTotal", 0);
            body.put("roomList", new ArrayList<>());
            return json(body);
        }
        int from = Math.min(Math.max(number(url, "start"), 0), rooms.size());
        int to = Math.min(from + Math.max(number(url, "offset"), 0), rooms.size());
        body.put("rc", 0);
        body.put("tagCode", "0");
        body.put("roomTotal", rooms.size());
        body.put("roomList", new ArrayList<>(rooms.subList(from, to)));
        return json(body);
    }

    static int number(HttpUrl url, String name) {
        try {
            return Integer.parseInt(url.queryParameter(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body));
    }
}
