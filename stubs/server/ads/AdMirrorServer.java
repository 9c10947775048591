// Stand-in for the ad configuration mirrors that AdConfigLoader reads (config.json, publicconfig.json,
// video/video.json, selfad/selfad.json, wxgzh/wxgzh.json with the thumbs, video/videoparse.jar):
// a loopback okhttp3 MockWebServer serving the files that a caller puts in it.
package server.ads;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * GET &lt;path&gt; answers the file put under that path, else 404. Point AdConfigLoader.mirrors at
 * mirror roots of this server, e.g. {@code {server.url("/a/"), server.url("/b/"), server.url("/c/")}},
 * and put the files under those roots ("/b/publicconfig.json", "/b/&lt;appFolder&gt;/config.json", ...);
 * a root that holds nothing stands for a mirror that is down.
 */
public class AdMirrorServer {
    final MockWebServer server = new MockWebServer();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public AdMirrorServer start() throws IOException { return start(0); }

    public AdMirrorServer start(int port) throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) {
                String path = r.getPath();
                if (path.indexOf('?') >= 0) path = path.substring(0, path.indexOf('?'));
                byte[] body = "GET".equals(r.getMethod()) ? files.get(path) : null;
                return body == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setBody(new Buffer().write(body));
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return this;
    }

    public void shutdown() throws IOException { server.shutdown(); }

    /** The full address of a path on this server, e.g. url("/a/") for a mirror root. */
    public String url(String path) { return "http://127.0.0.1:" + server.getPort() + path; }

    public AdMirrorServer put(String path, byte[] data) {
        files.put(path, data);
        return this;
    }

    public AdMirrorServer put(String path, String text) { return put(path, text.getBytes(StandardCharsets.UTF_8)); }

    /** Usage: AdMirrorServer port folder. Serves each file of the folder under /&lt;its relative path&gt;. */
    public static void main(String[] args) throws Exception {
        AdMirrorServer s = new AdMirrorServer().start(Integer.parseInt(args[0]));
        Path root = new File(args[1]).toPath();
        try (Stream<Path> paths = Files.walk(root)) {
            for (Path p : (Iterable<Path>) paths.filter(Files::isRegularFile)::iterator) {
                s.put("/" + root.relativize(p).toString().replace(File.separatorChar, '/'), Files.readAllBytes(p));
            }
        }
        System.out.println("ad mirror at " + s.url("/"));
        Thread.currentThread().join();
    }
}
