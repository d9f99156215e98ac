// Stand-in for the classroom platform server (not the real one): a small in-memory server that
// answers the REST endpoints the app calls (JDK HttpServer, {code,msg,data} envelope) and runs an
// embedded MQTT broker for lesson events. Routes are a path -> handler table filled by the
// endpoint groups (AccountApi, FileApi, Broker); later groups add themselves in start().
package stubs.platform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import stubs.platform.Http.ApiError;
import stubs.platform.Http.Handler;
import stubs.platform.Http.Reply;
import stubs.platform.Http.Req;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PlatformServer {
    final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;
    private Broker broker;
    private FileApi files;
    private LessonApi lessons;
    private String host;

    private PlatformServer(Store store) {
        this.store = store;
    }

    /** Starts HTTP on host:port (0 = a free port) and the broker on a free port, seeded from the default seed file. */
    public static PlatformServer start(String host, int port) throws IOException {
        return start(host, port, 0, defaultSeed());
    }

    public static PlatformServer start(String host, int port, int brokerPort, Path seed) throws IOException {
        PlatformServer s = new PlatformServer(Store.load(seed));
        s.host = host;
        s.files = new FileApi(s.store, s);
        s.files.register(s.routes);
        new AccountApi(s.store, s).register(s.routes);
        new StudentApi(s.store, s, seed).register(s.routes);
        s.lessons = new LessonApi(s.store, s, seed);
        s.lessons.register(s.routes);
        new VideoLiveApi(s.store, s, seed).register(s.routes);
        new CoursewareApi(s.store, s, seed).register(s.routes);
        new TeacherCourseApi(s.store, s, seed).register(s.routes);
        s.broker = new Broker(host, brokerPort);
        s.broker.register(s.routes, s.store);
        s.registerWebLoginPage();
        s.http = HttpServer.create(new InetSocketAddress(host, port), 0);
        s.pool = Executors.newCachedThreadPool();
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::dispatch);
        s.http.start();
        return s;
    }

    /** The text a user types into the login screen's server field, e.g. "127.0.0.1:40123". */
    public String baseUrl() {
        return host + ":" + http.getAddress().getPort();
    }

    public int brokerPort() {
        return broker.port;
    }

    /** Topic prefix handed out by getMQTTConnectConfigInfo; lesson topics are preTopic + "/" + lessonId + MQTT_END. */
    public String preTopic() {
        return store.preTopic;
    }

    /**
     * Publishes a lesson event (UTF-8 JSON) on the broker, as the teacher's console would; what the
     * console ends on the platform (a test, a question, the lesson) is recorded first.
     */
    public void publish(String topic, String json) {
        synchronized (store) {
            lessons.record(topic, json);
        }
        broker.publish(topic, json);
    }

    /** The last SMS code sent to this phone number, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** A fresh one-time WeChat code that wxMoveLogin maps to the user with this userId. */
    public String issueWxCode(String userId) {
        synchronized (store) {
            if (!store.users.containsKey(userId)) throw new IllegalArgumentException("no user " + userId);
            String code = "wx" + UUID.randomUUID().toString().replace("-", "");
            store.oneShotWxCodes.put(code, userId);
            return code;
        }
    }

    /** A new QR-login id, as the PC web page would show it (scanned and confirmed through scanLogin). */
    public String newScanUuid() {
        synchronized (store) {
            String uuid = UUID.randomUUID().toString();
            store.scanUuids.put(uuid, "");
            return uuid;
        }
    }

    /** The userId that confirmed this QR-login id, "" while waiting, null when unknown. */
    public String scanLoginUser(String uuid) {
        synchronized (store) {
            return store.scanUuids.get(uuid);
        }
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        if (broker != null) broker.stop();
    }

    String fileUrl(Store.FileRec f) {
        return "http://" + baseUrl() + "/" + FileApi.FILES + f.id + "/"
                + URLEncoder.encode(f.name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** The PC web page's side of scan-login: web/qrlogin/new gives a uuid, web/qrlogin/state?uuid tells who confirmed it. */
    private void registerWebLoginPage() {
        routes.put("web/qrlogin/new", r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            String uuid = UUID.randomUUID().toString();
            store.scanUuids.put(uuid, "");
            d.put("uuid", uuid);
            d.put("qr", "http://" + baseUrl() + "/web/qrlogin?uuid=" + uuid);
            return Reply.ok(d);
        });
        routes.put("web/qrlogin/state", r -> {
            String state = store.scanUuids.get(r.param("uuid"));
            if (state == null) return Reply.fail(1003, "二维码已失效");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("uuid", r.param("uuid"));
            d.put("userId", state);
            return Reply.ok(d);
        });
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try (ex) {
            Reply reply;
            Req req = new Req(ex);
            boolean head = "HEAD".equals(req.method);
            if (req.path.startsWith(FileApi.FILES) && ("GET".equals(req.method) || head)) {
                synchronized (store) {
                    reply = files.serve(req.path);
                }
                if (reply == null) reply = new Reply(404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            } else {
                Handler h = routes.get(req.path);
                if (h == null) {
                    System.err.println("[platform-server] no endpoint for " + req.method + " /" + req.path);
                    reply = Reply.envelope(404, 404, "no such endpoint: /" + req.path, null);
                } else {
                    try {
                        synchronized (store) {
                            reply = h.handle(req);
                        }
                    } catch (ApiError e) {
                        reply = Reply.fail(e.code, e.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        reply = Reply.envelope(500, 500, "server error: " + e, null);
                    }
                }
            }
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(reply.bytes.length));
            ex.sendResponseHeaders(reply.status, head || reply.bytes.length == 0 ? -1 : reply.bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                if (!head) out.write(reply.bytes);
            }
        }
    }

    /** -Dplatform.seed=PATH, else stubs/platform-server/seed.properties found from the working directory upwards. */
    static Path defaultSeed() {
        String prop = System.getProperty("platform.seed");
        if (prop != null && !prop.isEmpty()) return Paths.get(prop);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path p = dir.resolve("stubs/platform-server/seed.properties");
            if (Files.isRegularFile(p)) return p;
        }
        throw new IllegalStateException("stubs/platform-server/seed.properties not found; pass -Dplatform.seed=PATH");
    }

    /** Args: [httpPort [brokerPort [seedFile]]]; 0 or none = free ports. Runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        int brokerPort = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        Path seed = args.length > 2 ? Paths.get(args[2]) : defaultSeed();
        PlatformServer s = start("127.0.0.1", port, brokerPort, seed);
        System.out.println("Classroom platform stand-in running.");
        System.out.println("Type into the login screen's server field: " + s.baseUrl());
        System.out.println("MQTT broker: tcp://127.0.0.1:" + s.brokerPort() + "  (topic prefix " + s.preTopic() + ")");
        System.out.println("Seed: " + seed);
        CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            s.stop();
            done.countDown();
        }));
        done.await();
    }
}
