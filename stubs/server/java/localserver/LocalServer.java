// Local replacement server: stands in for the app backend, the net-disk REST API and the net-disk OAuth
// sign-in page, with its state in memory and its data from stubs/server/seed.json (see README.md).
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * An in-memory HTTP server that serves the app's client API, the net-disk REST calls and the OAuth
 * page. The constructor reads seed.json once. Each request then passes through handle, which takes
 * the instance lock, and route, which dispatches on method and path to one handler per endpoint.
 * Users, sessions, records, cards, uploads and net-disk trees live only in the fields below and
 * are lost when the JVM exits.
 */
public class LocalServer {

    /**
     * Used only to backdate seeded study records by whole days.
     */
    private static final long DAY_MS = 24L * 3600 * 1000;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Source for session tokens, net-disk tokens, SMS codes and download signs.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * startedUrl and running are set together at the end of a successful start, so both stay null
     * until then.
     */
    private static String startedUrl;
    private static LocalServer running;

    /** Starts the server once per JVM on 127.0.0.1 and a free port; returns its base URL ("http://127.0.0.1:PORT/"). */
    public static synchronized String start() {
        // Later calls return the first URL and do not bind a second server.
        if (startedUrl != null) return startedUrl;
        try {
            File dir = new File("stubs/server");
            // Looks for seed.json in stubs/server under the working directory first. Otherwise it
            // uses the localserver.dir property, or the working directory when that property is
            // unset. If seed.json is missing there too, the constructor's IOException becomes the
            // IllegalStateException below.
            if (!new File(dir, "seed.json").isFile()) dir = new File(System.getProperty("localserver.dir", "."));
            // Port 0 lets the OS choose a free port, and a backlog of 0 means the system default.
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            // The port is read back after binding, so the base URL carries the real port.
            String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            LocalServer server = new LocalServer(dir, base);
            // One context at "/" sends every path to handle, which does its own routing.
            http.createContext("/", server::handle);
            // Request threads are daemons, so open connections do not keep the JVM alive.
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "localserver");
                t.setDaemon(true);
                return t;
            }));
            // started from a daemon thread, so its dispatcher thread is a daemon too and a test JVM can exit
            Thread starter = new Thread(http::start, "localserver-start");
            starter.setDaemon(true);
            starter.start();
            // Waits until HttpServer.start has returned, so the server is listening before the URL
            // is handed out.
            starter.join();
            startedUrl = base;
            running = server;
            return base;
        } catch (IOException | InterruptedException e) {
            // Binding or seed-reading failures are rethrown unchecked, and startedUrl stays null,
            // so a later call tries again.
            throw new IllegalStateException("local server: " + e, e);
        }
    }

    /** For tests: the SMS code last issued for the phone (it is also logged), null when none. */
    public static String smsCode(String phone) {
        // start() must have run first; before that, running is null and this line throws
        // NullPointerException.
        synchronized (running) {
            return running.smsCodes.get(phone);
        }
    }

    /**
     * Prints the base URL and the sign-in URL, then blocks.
     */
    public static void main(String[] args) throws InterruptedException {
        String base = start();
        System.out.println("Local server: " + base);
        System.out.println("OAuth sign-in: " + base + "oauth/2.0/authorize (optional /<parent phone> picks the net disk)");
        // Joining the current thread never returns, which keeps the JVM running even though every
        // server thread is a daemon.
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- state

    static class User {
        int id;
        String phone, password, childrenName, nickname, avatar;
        boolean member, parent, netDiskEmpty;
        List<String> noTrainings = new ArrayList<>(); // content types the parent has no trainings of
    }

    static class Record {
        int id, userId, resourceContentId, duration, currentFrameTime;
        String resourceContentType, fileName, studySessionNo;
        long startTime, endTime; // endTime 0 = still open
    }

    /**
     * interval and dueDay are counted in days. A lastReviewDay of Long.MIN_VALUE means never
     * reviewed, and this value can never equal today's epoch day in studyList.
     */
    static class Card {
        int id, userId, interval;
        String word, cnDescription, enDescription, ttsUrl;
        List<String> images = new ArrayList<>();
        long dueDay, lastReviewDay = Long.MIN_VALUE; // epoch days
    }

    /**
     * fsId comes from one counter shared by all disks, so fsIndex can resolve any node. owner is
     * the owning parent's phone.
     */
    static class Node {
        long fsId;
        String name, file, thumb, owner;
        int duration;
        List<Node> children; // null for a file
    }

    static class Upload {
        byte[] data;
        String contentType;
    }

    /**
     * A body that is null or empty is sent with no body at all. location is set only for the OAuth
     * redirect.
     */
    static class Resp {
        int status;
        String type;
        byte[] body;
        String location;

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /**
     * One section of a multipart/form-data body, as cut out by multipart.
     */
    static class Part {
        String name, filename, contentType;
        byte[] data;
    }

    private final File dir;
    private final String base;
    private final JsonObject seed;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    /**
     * Session token to user id. Tokens are removed only by logout, so a user may hold several
     * valid sessions.
     */
    private final Map<String, Integer> sessions = new HashMap<>();
    /**
     * Phone to the last code issued. A new request replaces the old code, and a successful SMS
     * sign-in removes it.
     */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<Record> records = new ArrayList<>();
    private final List<Card> cards = new ArrayList<>();
    private final List<JsonObject> trainings = new ArrayList<>();
    /**
     * Keyed by the word lower-cased with Locale.ROOT, the same form lower() produces for lookups.
     */
    private final Map<String, JsonObject> dictionary = new LinkedHashMap<>();
    private final List<String[]> imageEntries = new ArrayList<>(); // {keyword, url}
    /**
     * Upload name ("upload-N" plus extension) to its bytes, served under files/ ahead of files on
     * disk.
     */
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, Node> netDisks = new HashMap<>(); // parent phone -> root "/"
    private final Map<String, String> netDiskTokens = new HashMap<>(); // token -> parent phone
    /**
     * Every node of every net disk by fs id, filled by node().
     */
    private final Map<Long, Node> fsIndex = new HashMap<>();
    /**
     * Record ids start at 1 and card ids at 5001. A missing id read as 0 therefore never matches
     * either kind.
     */
    private int nextRecordId = 1, nextCardId = 5001, nextUpload = 1;
    private long nextFsId = 100001;

    LocalServer(File dir, String base) throws IOException {
        this.dir = dir;
        this.base = base;
        // Parses the whole seed at once and keeps it, because cardConfig, versions and the netDisk
        // tree are read from it later per request.
        this.seed = JsonParser.parseString(new String(Files.readAllBytes(new File(dir, "seed.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("parents")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsInt();
            u.phone = str(o, "phone");
            u.password = str(o, "password");
            u.childrenName = str(o, "childrenName");
            u.nickname = str(o, "nickname");
            // Relative seed paths are made absolute against this server's base URL; see abs.
            u.avatar = abs(str(o, "avatar"));
            // Flags missing from the seed default to false.
            u.member = o.has("member") && o.get("member").getAsBoolean();
            u.netDiskEmpty = o.has("netDiskEmpty") && o.get("netDiskEmpty").getAsBoolean();
            if (o.has("noTrainings")) u.noTrainings = strings(o.getAsJsonArray("noTrainings"));
            u.parent = true;
            users.put(u.id, u);
        }
        for (JsonElement e : seed.getAsJsonArray("children")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsInt();
            // Children use the key childName in the seed, but the value goes into the same
            // childrenName field parents use.
            u.childrenName = str(o, "childName");
            u.avatar = abs(str(o, "avatar"));
            users.put(u.id, u);
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("studyRecords")) {
            JsonObject o = e.getAsJsonObject();
            Record r = new Record();
            r.id = nextRecordId++;
            r.userId = o.get("userId").getAsInt();
            r.resourceContentType = str(o, "resourceContentType");
            r.resourceContentId = o.has("resourceContentId") ? o.get("resourceContentId").getAsInt() : 0;
            r.fileName = str(o, "fileName");
            r.studySessionNo = "seed-" + r.id;
            r.duration = o.get("duration").getAsInt();
            r.currentFrameTime = o.get("currentFrameTime").getAsInt();
            int daysAgo = o.get("daysAgo").getAsInt();
            // Midnight, local time, of the day daysAgo days back.
            long dayStart = LocalDate.now().minusDays(daysAgo).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            // The record ends one minute before the same clock time daysAgo days back, but never
            // starts before that day's midnight. For example, with daysAgo 2 and duration 600 at
            // 00:05 now, the raw start would fall on the previous calendar day. It is clamped to
            // midnight, so DAYS/WEEK/MONTH windows count it on its own day.
            r.startTime = Math.max(dayStart, now - daysAgo * DAY_MS - (r.duration + 60) * 1000L);
            // A nonzero endTime marks seeded records as ended, so they count in durations and
            // rankings.
            r.endTime = r.startTime + r.duration * 1000L;
            records.add(r);
        }
        for (JsonElement e : seed.getAsJsonArray("trainings")) {
            // The copy keeps the parsed seed unchanged while URLs are made absolute in the served
            // entries.
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("coverOssPath", abs(str(t, "coverOssPath")));
            JsonObject f = t.getAsJsonObject("clientUserResourceFile");
            f.addProperty("ossPath", abs(str(f, "ossPath")));
            if (f.has("subtitle")) f.addProperty("subtitle", abs(str(f, "subtitle")));
            trainings.add(t);
        }
        for (JsonElement e : seed.getAsJsonArray("dictionary")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("ttsUrl", abs(str(d, "ttsUrl")));
            d.add("images", absArray(d.getAsJsonArray("images")));
            // The dictionary must be loaded before the flashcards below, because newCard fills
            // each card's descriptions from it.
            dictionary.put(str(d, "word").toLowerCase(Locale.ROOT), d);
        }
        long today = LocalDate.now().toEpochDay();
        for (JsonElement e : seed.getAsJsonArray("flashcards")) {
            JsonObject o = e.getAsJsonObject();
            Card c = newCard(o.get("userId").getAsInt(), str(o, "word"), strings(absArray(o.getAsJsonArray("images"))));
            c.interval = o.get("interval").getAsInt();
            // dueInDays may be 0 or negative, which makes the card due today.
            c.dueDay = today + o.get("dueInDays").getAsInt();
            // With interval 3 and dueInDays 1, the last review lands two days ago. An interval of
            // 0 keeps the card marked never reviewed.
            if (c.interval > 0) c.lastReviewDay = c.dueDay - c.interval;
        }
        for (JsonElement e : seed.getAsJsonArray("imageSearch")) {
            JsonObject o = e.getAsJsonObject();
            // Each image becomes its own {keyword, url} entry, so one keyword can yield several
            // search hits.
            for (JsonElement img : o.getAsJsonArray("images")) {
                imageEntries.add(new String[]{str(o, "keyword"), abs(img.getAsString())});
            }
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            // The raw path without its leading slash, for example "client/api/parent/detail".
            String path = ex.getRequestURI().getRawPath().substring(1);
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            // The body is read before the lock is taken, so a slow upload does not block other
            // requests.
            byte[] body = readAll(ex.getRequestBody());
            // Every handler reads and changes the shared maps and counters, so routing runs one
            // request at a time under the instance lock.
            synchronized (this) {
                // A '+' is escaped first so that it stays a plus in path segments. URLDecoder
                // would otherwise turn it into a space.
                resp = route(ex, ex.getRequestMethod(), decode(path.replace("+", "%2B")), q, body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            resp = error(500, e.toString());
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + resp.status);
        if (resp.type != null) ex.getResponseHeaders().set("Content-Type", resp.type);
        if (resp.location != null) ex.getResponseHeaders().set("Location", resp.location);
        // -1 tells HttpServer there is no response body.
        if (resp.body == null || resp.body.length == 0) {
            ex.sendResponseHeaders(resp.status, -1);
        } else {
            ex.sendResponseHeaders(resp.status, resp.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(resp.body);
            }
        }
        ex.close();
    }

    private Resp route(HttpExchange ex, String m, String p, Map<String, String> q, byte[] body) {
        // Paths up to the client/api check need no session. files/ and the net-disk routes rely on
        // access tokens or nothing.
        if (p.startsWith("files/") && m.equals("GET")) return serveFile(p.substring("files/".length()));
        if (p.startsWith("netdisk/file/") && m.equals("GET")) return netDiskDownload(p.substring("netdisk/file/".length()), q);
        // Anything after the authorize path, such as "/<phone>", is passed on to choose the disk
        // owner.
        if (p.startsWith("oauth/2.0/authorize") && m.equals("GET")) return authorize(p.substring("oauth/2.0/authorize".length()), q);
        if (p.equals("oauth/2.0/login_success")) {
            return new Resp(200, "text/html; charset=utf-8",
                    utf8("<html><head><title>login_success</title></head><body><p>授权成功</p></body></html>"));
        }
        if (p.startsWith("rest/2.0/xpan/")) return netDisk(m, p.substring("rest/2.0/xpan/".length()), q, body);
        if (p.equals("foundation/api/version/getNowVersion")) return versions(q.get("platform"));
        // From here on, paths are taken relative to client/api/.
        if (!p.startsWith("client/api/")) return error(404, "no such path");
        String api = p.substring("client/api/".length());

        if (m.equals("GET") && api.startsWith("parent/getValidCodeByPhone/")) {
            String phone = api.substring("parent/getValidCodeByPhone/".length());
            // Six digits with leading zeros, for example 42 becomes "000042".
            String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
            smsCodes.put(phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            return empty();
        }
        if (m.equals("POST") && api.equals("loginByPassword")) {
            JsonObject a = json(body);
            User u = userByPhone(str(a, "phone"));
            // An unknown phone and a wrong password give the same error.
            if (u == null || !u.password.equals(str(a, "password"))) return error(400, "手机号或密码错误");
            return login(u);
        }
        if (m.equals("POST") && api.equals("loginBySms")) {
            JsonObject a = json(body);
            String phone = str(a, "phone");
            // A request without a phone finds no code and fails like a wrong code.
            String code = phone == null ? null : smsCodes.get(phone);
            if (code == null || !code.equals(str(a, "code"))) return error(400, "验证码错误");
            // A code works only once.
            smsCodes.remove(phone);
            User u = userByPhone(phone);
            if (u == null) { // a first sign-in by SMS registers the phone
                u = new User();
                // The new id is one above the highest existing id, so ids 1, 2 and 1005 give 1006.
                // With no users at all it is 1001.
                u.id = 1 + users.keySet().stream().mapToInt(Integer::intValue).max().orElse(1000);
                u.phone = phone;
                u.nickname = phone;
                u.childrenName = "";
                u.parent = true;
                users.put(u.id, u);
            }
            return login(u);
        }

        // Every route below needs a valid SESSION_ID cookie.
        User user = sessionUser(ex);
        if (user == null) return error(401, "not signed in");
        // Method and path together form the key, so "POST flashcard" and "PUT flashcard" reach
        // different handlers.
        String key = m + " " + api;
        switch (key) {
            case "GET parent/detail": {
                JsonObject o = new JsonObject();
                o.addProperty("id", user.id);
                o.addProperty("childrenName", user.childrenName);
                o.addProperty("nickname", user.nickname);
                o.addProperty("phone", user.phone);
                o.addProperty("avatar", user.avatar);
                o.addProperty("member", user.member);
                return ok(o);
            }
            case "GET logout":
                sessions.remove(sessionToken(ex));
                return empty();
            case "POST trainingList/list":
                return trainingList(user, json(body));
            case "GET flashcard/translate": {
                // lower() trims and lower-cases, and a missing word becomes "", which no entry
                // has.
                JsonObject d = dictionary.get(lower(q.get("word")));
                if (d == null) { // a word the dictionary lacks: the entry with the word and no data
                    d = new JsonObject();
                    d.addProperty("word", q.get("word"));
                }
                return ok(d);
            }
            case "GET flashcard/byWord": {
                Card c = cardByWord(user, q.get("word"));
                // A word without a card gives an empty object rather than a 404.
                return ok(c == null ? new JsonObject() : cardJson(c));
            }
            case "GET flashcard/translatable":
                return ok(dictionary.containsKey(lower(q.get("word"))));
            case "POST flashcard":
                return addCard(user, json(body));
            case "PUT flashcard":
                return updateCard(user, json(body));
            case "GET flashcard/config":
                // The seed's cardConfig is sent unchanged.
                return ok(seed.get("cardConfig"));
            case "GET flashcard/studyList":
                return studyList(user);
            case "POST flashcard/review":
                return review(user, json(body));
            case "GET flashcard/image/search": {
                // A missing or empty keyword becomes "", which every keyword contains, so all
                // images are returned.
                String kw = lower(q.get("keyword"));
                // The set drops repeated URLs and keeps them in the order first found.
                Set<String> urls = new LinkedHashSet<>();
                for (String[] entry : imageEntries) {
                    if (entry[0] != null && entry[0].toLowerCase(Locale.ROOT).contains(kw)) urls.add(entry[1]);
                }
                return ok(urls);
            }
            case "POST flashcard/image/upload":
                return upload(ex, body);
            case "POST studyRecord/startRecord":
                return startRecord(user, json(body));
            case "POST studyRecord/endRecord":
                return endRecord(user, json(body));
            case "GET studyRecord/studyDuration": {
                int sum = 0;
                for (Record r : records) {
                    // Only ended records of this user count, and only those with exactly the given
                    // session number. Without a number the sum is 0.
                    if (r.userId == user.id && r.endTime > 0 && r.studySessionNo != null
                            && r.studySessionNo.equals(q.get("studySessionNo"))) sum += r.duration;
                }
                return ok(sum);
            }
            case "GET study/rank-list":
                return rankList(user, q.get("rankType"), q.get("resourceContentType"));
            default:
                // Unmatched keys fall through to the prefix routes below.
                break;
        }
        if (m.equals("GET") && api.startsWith("userFile/subtitle/")) {
            // An id that does not parse becomes -1 and so finds no file.
            JsonObject f = fileById(parseInt(api.substring("userFile/subtitle/".length())));
            if (f == null) return error(404, "no such file");
            String url = str(f, "subtitle");
            // The subtitle URL is sent as plain text, or an empty body when the file has none.
            return new Resp(200, "text/plain; charset=utf-8", utf8(url == null ? "" : url));
        }
        return error(404, "no such path");
    }

    // ---------------------------------------------------------------- sign-in

    private Resp login(User u) {
        // 16 random bytes give a 32-character token. It is returned in the JSON body, and the
        // client must send it back as the SESSION_ID cookie for sessionToken to find it.
        String token = randomHex(16);
        sessions.put(token, u.id);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        return ok(o);
    }

    private String sessionToken(HttpExchange ex) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return null;
        for (String h : headers) {
            // Every Cookie header is searched, and the first SESSION_ID pair wins.
            for (String c : h.split(";")) {
                String s = c.trim();
                if (s.startsWith("SESSION_ID=")) return s.substring("SESSION_ID=".length());
            }
        }
        return null;
    }

    private User sessionUser(HttpExchange ex) {
        // A request with no cookie looks up a null key, which a HashMap answers with null, so it
        // counts as not signed in.
        Integer id = sessions.get(sessionToken(ex));
        return id == null ? null : users.get(id);
    }

    private User userByPhone(String phone) {
        for (User u : users.values()) {
            // Only parents match, and with duplicate phones the first in insertion order wins.
            if (u.parent && u.phone != null && u.phone.equals(phone)) return u;
        }
        return null;
    }

    private Resp versions(String platform) {
        JsonObject all = seed.getAsJsonObject("versions");
        JsonArray out = new JsonArray();
        // An unknown or missing platform gives an empty array, not an error.
        if (platform != null && all.has(platform)) {
            for (JsonElement e : all.getAsJsonArray(platform)) {
                JsonObject v = e.getAsJsonObject().deepCopy();
                v.addProperty("url", abs(str(v, "url")));
                out.add(v);
            }
        }
        return ok(out);
    }

    // ---------------------------------------------------------------- trainings and study records

    private Resp trainingList(User user, JsonObject args) {
        String type = str(args, "contentType");
        String parent = str(args, "parentTreeCode");
        // An empty parentTreeCode is treated like none, meaning the top level.
        if (parent != null && parent.isEmpty()) parent = null;
        Record latest = null;
        for (Record r : records) {
            if (r.userId == user.id && type != null && type.equals(r.resourceContentType)
                    && (latest == null || r.startTime >= latest.startTime)) latest = r;
        }
        JsonArray out = new JsonArray();
        // Parents whose noTrainings lists this type get an empty list.
        if (user.noTrainings.contains(type)) return ok(out);
        for (JsonObject t : trainings) {
            String tParent = str(t, "parentTreeCode");
            // An entry is listed only if its type matches and its parentTreeCode equals the
            // requested one. Top-level requests match only entries that have no parentTreeCode.
            if (type == null || !type.equals(str(t, "contentType"))
                    || !(parent == null ? tParent == null : parent.equals(tParent))) continue;
            JsonObject f = t.getAsJsonObject("clientUserResourceFile");
            int fileId = f.get("id").getAsInt();
            boolean isDir = f.has("dir") && f.get("dir").getAsBoolean();
            int fileCount = 1;
            // A directory's count is the number of entries whose parentTreeCode is its treeCode,
            // of any type. A plain file counts as 1.
            if (isDir) {
                fileCount = 0;
                for (JsonObject c : trainings) {
                    if (str(f, "treeCode").equals(str(c, "parentTreeCode"))) fileCount++;
                }
            }
            Record lastEnded = null;
            for (Record r : records) {
                // The resume position comes from the ended record of this file with the latest
                // endTime. It is 0 when the file was never finished.
                if (r.userId == user.id && r.endTime > 0 && type.equals(r.resourceContentType) && r.resourceContentId == fileId
                        && (lastEnded == null || r.endTime >= lastEnded.endTime)) lastEnded = r;
            }
            JsonObject file = new JsonObject();
            file.addProperty("id", fileId);
            file.addProperty("fileName", str(f, "fileName"));
            file.addProperty("fileExt", str(f, "fileExt"));
            file.addProperty("ossPath", str(f, "ossPath"));
            file.addProperty("duration", f.has("duration") ? f.get("duration").getAsInt() : 0);
            file.addProperty("treeCode", str(f, "treeCode"));
            file.addProperty("dir", isDir);
            JsonObject o = new JsonObject();
            o.addProperty("id", t.get("id").getAsInt());
            o.addProperty("contentType", type);
            o.addProperty("coverOssPath", str(t, "coverOssPath"));
            o.addProperty("currentFrameTime", lastEnded == null ? 0 : lastEnded.currentFrameTime);
            o.addProperty("watching", latest != null && latest.resourceContentId == fileId);
            o.addProperty("fileCount", fileCount);
            o.add("clientUserResourceFile", file);
            out.add(o);
        }
        return ok(out);
    }

    private JsonObject fileById(int id) {
        for (JsonObject t : trainings) {
            JsonObject f = t.getAsJsonObject("clientUserResourceFile");
            if (f.get("id").getAsInt() == id) return f;
        }
        return null;
    }

    private Resp startRecord(User user, JsonObject a) {
        // Only the type is required. The new record stays open, with endTime 0, until endRecord.
        if (str(a, "resourceContentType") == null) return error(400, "resourceContentType missing");
        Record r = new Record();
        r.id = nextRecordId++;
        r.userId = user.id;
        r.resourceContentType = str(a, "resourceContentType");
        r.resourceContentId = a.has("resourceContentId") ? a.get("resourceContentId").getAsInt() : 0;
        r.fileName = str(a, "fileName");
        r.studySessionNo = str(a, "studySessionNo");
        r.startTime = System.currentTimeMillis();
        records.add(r);
        return ok(recordJson(r));
    }

    private Resp endRecord(User user, JsonObject a) {
        // A missing id reads as 0, which no record has, so the answer is 404.
        int id = a.has("id") ? a.get("id").getAsInt() : 0;
        for (Record r : records) {
            if (r.id == id && r.userId == user.id) {
                r.endTime = System.currentTimeMillis();
                // Whole seconds, truncated, so 90.9 s becomes 90. Ending the same record again
                // overwrites its end, duration and position.
                r.duration = (int) ((r.endTime - r.startTime) / 1000);
                r.currentFrameTime = a.has("currentFrameTime") ? a.get("currentFrameTime").getAsInt() : 0;
                return ok(recordJson(r));
            }
        }
        return error(404, "no such record");
    }

    private JsonObject recordJson(Record r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("resourceContentType", r.resourceContentType);
        o.addProperty("resourceContentId", r.resourceContentId);
        o.addProperty("fileName", r.fileName);
        o.addProperty("studySessionNo", r.studySessionNo);
        o.addProperty("startTime", r.startTime);
        // Open records are sent without endTime, duration and currentFrameTime.
        if (r.endTime > 0) {
            o.addProperty("endTime", r.endTime);
            o.addProperty("duration", r.duration);
            o.addProperty("currentFrameTime", r.currentFrameTime);
        }
        return o;
    }

    private Resp rankList(User me, String rankType, String type) {
        LocalDate today = LocalDate.now();
        LocalDate from;
        // DAYS starts at today's midnight, WEEK at Monday of this week and MONTH at the first of
        // the month. ALL has no lower bound.
        if ("DAYS".equals(rankType)) from = today;
        else if ("WEEK".equals(rankType)) from = today.with(DayOfWeek.MONDAY);
        else if ("MONTH".equals(rankType)) from = today.withDayOfMonth(1);
        else if ("ALL".equals(rankType)) from = null;
        else return error(400, "rankType must be DAYS, WEEK, MONTH or ALL");
        long since = from == null ? Long.MIN_VALUE : from.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        Map<Integer, Integer> seconds = new HashMap<>();
        // Every user, children included, starts at 0, so users with no records still appear in the
        // ranking.
        for (User u : users.values()) seconds.put(u.id, 0);
        for (Record r : records) {
            // Only ended records that started inside the window count, and only those of known
            // users.
            if (r.endTime <= 0 || r.startTime < since || !seconds.containsKey(r.userId)) continue;
            // A missing or empty type counts every record. Otherwise the record's type must equal
            // the requested type, or that type with the prefix string in the code put in front.
            if (type != null && !type.isEmpty() && !type.equals(r.resourceContentType)
                    && !("BAIDU_" + type).equals(r.resourceContentType)) continue;
            seconds.put(r.userId, seconds.get(r.userId) + r.duration);
        }
        List<User> ranked = new ArrayList<>(users.values());
        // Most seconds first, then lower id. With A at 300 s and id 2, B at 300 s and id 1, and C
        // at 0, the order is B, A, C.
        ranked.sort(Comparator.comparing((User u) -> -seconds.get(u.id)).thenComparing(u -> u.id));
        JsonArray list = new JsonArray();
        JsonObject out = new JsonObject();
        out.addProperty("id", me.id);
        out.addProperty("avatar", me.avatar);
        out.addProperty("childName", me.childrenName);
        for (int i = 0; i < ranked.size(); i++) {
            User u = ranked.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", u.id);
            o.addProperty("avatar", u.avatar);
            o.addProperty("childName", u.childrenName);
            o.addProperty("duration", seconds.get(u.id));
            o.addProperty("rankNo", i + 1);
            list.add(o);
            // The caller's own rank and total are copied to the top level as well.
            if (u.id == me.id) {
                out.addProperty("currentRankNo", i + 1);
                out.addProperty("currentDuration", seconds.get(u.id));
            }
        }
        out.add("rankListList", list);
        return ok(out);
    }

    // ---------------------------------------------------------------- flash cards

    private Card newCard(int userId, String word, List<String> images) {
        Card c = new Card();
        c.id = nextCardId++;
        c.userId = userId;
        // A new card is due today. Without images it keeps the empty list from Card.
        c.dueDay = LocalDate.now().toEpochDay();
        setWord(c, word);
        if (images != null) c.images = images;
        cards.add(c);
        return c;
    }

    private void setWord(Card c, String word) {
        c.word = word;
        JsonObject d = dictionary.get(lower(word));
        // A word missing from the dictionary leaves the descriptions and ttsUrl null.
        c.cnDescription = d == null ? null : str(d, "cnDescription");
        c.enDescription = d == null ? null : str(d, "enDescription");
        c.ttsUrl = d == null ? null : str(d, "ttsUrl");
    }

    private Card cardByWord(User user, String word) {
        for (Card c : cards) {
            // The match ignores case, so "Apple" finds the card for "apple"; the first match in
            // insertion order wins.
            if (c.userId == user.id && c.word != null && c.word.equalsIgnoreCase(word)) return c;
        }
        return null;
    }

    private Card cardById(User user, JsonObject a) {
        // A missing id reads as 0, below the first card id, so it finds nothing.
        int id = a.has("id") ? a.get("id").getAsInt() : 0;
        for (Card c : cards) {
            if (c.id == id && c.userId == user.id) return c;
        }
        return null;
    }

    private JsonObject cardJson(Card c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("word", c.word);
        o.addProperty("cnDescription", c.cnDescription);
        o.addProperty("enDescription", c.enDescription);
        o.addProperty("ttsUrl", c.ttsUrl);
        o.add("images", GSON.toJsonTree(c.images));
        return o;
    }

    private Resp addCard(User user, JsonObject a) {
        String word = str(a, "word");
        if (word == null || word.trim().isEmpty()) return error(400, "word missing");
        // A missing imagesUrl gives null, which below means keep the current images.
        List<String> images = strings(a.getAsJsonArray("imagesUrl"));
        Card c = cardByWord(user, word.trim());
        // Adding a word that already has a card, ignoring case, does not make a second card. Only
        // the images change, and only if imagesUrl was given.
        if (c == null) newCard(user.id, word.trim(), images);
        else if (images != null) c.images = images;
        return empty();
    }

    private Resp updateCard(User user, JsonObject a) {
        Card c = cardById(user, a);
        if (c == null) return error(404, "no such card");
        List<String> images = strings(a.getAsJsonArray("imagesUrl"));
        if (images != null) c.images = images;
        String word = str(a, "word");
        if (word != null && !word.trim().isEmpty()) setWord(c, word.trim());
        // reset makes the card never reviewed again, with interval 0, and due today.
        if (a.has("reset") && a.get("reset").getAsBoolean()) {
            c.interval = 0;
            c.dueDay = LocalDate.now().toEpochDay();
            c.lastReviewDay = Long.MIN_VALUE;
        }
        return empty();
    }

    private Resp studyList(User user) {
        long today = LocalDate.now().toEpochDay();
        JsonArray due = new JsonArray();
        int read = 0;
        for (Card c : cards) {
            if (c.userId != user.id) continue;
            // Cards reviewed today count as read and are not listed again, even when due. Other
            // cards are listed once dueDay is today or earlier.
            if (c.lastReviewDay == today) read++;
            else if (c.dueDay <= today) due.add(cardJson(c));
        }
        JsonObject o = new JsonObject();
        o.add("flashcards", due);
        o.addProperty("flashcardReadToday", read);
        // The total is due plus read, so 3 due and 2 reviewed today give 5.
        o.addProperty("flashcardToday", due.size() + read);
        return ok(o);
    }

    private Resp review(User user, JsonObject a) {
        Card c = cardById(user, a);
        if (c == null) return error(404, "no such card");
        String result = str(a, "reviewResult");
        // DIFFICULT sets 1 day, NORMAL at least 2, and EASY doubles with a minimum of 4. From
        // interval 3, NORMAL keeps 3 and EASY gives 6. From 0, EASY gives 4.
        if ("DIFFICULT".equals(result)) c.interval = 1;
        else if ("NORMAL".equals(result)) c.interval = Math.max(2, c.interval);
        else if ("EASY".equals(result)) c.interval = Math.max(4, c.interval * 2);
        else return error(400, "reviewResult must be EASY, NORMAL or DIFFICULT");
        long today = LocalDate.now().toEpochDay();
        c.lastReviewDay = today;
        // The card is due interval days after today. Reviewing again the same day starts from the
        // interval just set.
        c.dueDay = today + c.interval;
        return empty();
    }

    private Resp upload(HttpExchange ex, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, Part> parts = multipart(body, type);
        Part file = parts.get("file");
        // A body without a boundary, or without a part named file, gives 400.
        if (file == null) return error(400, "multipart part 'file' missing");
        String ext = "";
        // The extension is taken from the last dot, unless the name starts with that dot, and
        // lower-cased, so "Photo.PNG" gives ".png" and "README" gives "".
        if (file.filename != null && file.filename.lastIndexOf('.') > 0) {
            ext = file.filename.substring(file.filename.lastIndexOf('.')).toLowerCase(Locale.ROOT);
        }
        String name = "upload-" + (nextUpload++) + ext;
        Upload up = new Upload();
        up.data = file.data;
        up.contentType = file.contentType;
        uploads.put(name, up);
        // The URL points at serveFile, which finds the upload in memory by this name.
        String url = base + "files/" + name;
        Part keyword = parts.get("keyword");
        // A keyword part makes the upload findable through flashcard/image/search.
        if (keyword != null) imageEntries.add(new String[]{new String(keyword.data, StandardCharsets.UTF_8), url});
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        return ok(o);
    }

    // ---------------------------------------------------------------- net disk and its OAuth page

    private Resp authorize(String rest, Map<String, String> q) {
        // Only token-style requests with a client_id are accepted.
        if (!"token".equals(q.get("response_type")) || q.get("client_id") == null) {
            return new Resp(400, "text/html; charset=utf-8", utf8("<html><body>invalid request</body></html>"));
        }
        // The phone comes from the path segment after authorize, or else from the account query
        // parameter.
        String phone = rest.startsWith("/") && rest.length() > 1 ? rest.substring(1) : q.get("account");
        // Without an account, the first user in insertion order owns the disk. The constructor
        // inserts parents before children. A given phone must belong to a parent.
        User owner = phone == null ? users.values().iterator().next() : userByPhone(phone);
        if (owner == null) return new Resp(400, "text/html; charset=utf-8", utf8("<html><body>unknown account</body></html>"));
        // Builds the owner's disk on first use, so it exists before any REST call with the new
        // token.
        netDisk(owner);
        String token = randomHex(16);
        // Nothing removes net-disk tokens, so each one stays valid for the life of the process.
        netDiskTokens.put(token, owner.phone);
        System.out.println("net-disk token for " + owner.phone + ": " + token);
        String redirect = q.get("redirect_uri");
        // A missing redirect_uri, or "oob", leads to this server's login_success page.
        String target = redirect == null || redirect.equals("oob") ? base + "oauth/2.0/login_success" : redirect;
        Resp r = new Resp(302, "text/html; charset=utf-8", null);
        // The token goes in the URL fragment after '#', which a browser does not send to the
        // target server.
        r.location = target + "#expires_in=2592000&access_token=" + token + "&session_secret=" + randomHex(8)
                + "&scope=basic+netdisk";
        return r;
    }

    private Node netDisk(User owner) {
        // Each parent gets one tree, built on first use and kept by phone, so later creates
        // persist between calls.
        Node root = netDisks.get(owner.phone);
        if (root == null) {
            root = node(owner.phone, "/", true);
            // Parents flagged netDiskEmpty get a root with no children. Everyone else gets their
            // own copy of the seed tree with fresh fs ids.
            if (!owner.netDiskEmpty) {
                for (JsonElement e : seed.getAsJsonArray("netDisk")) root.children.add(copyTree(owner.phone, e.getAsJsonObject()));
            }
            netDisks.put(owner.phone, root);
        }
        return root;
    }

    private Node node(String owner, String name, boolean isDir) {
        Node n = new Node();
        n.fsId = nextFsId++;
        n.owner = owner;
        n.name = name;
        // Only directories get a child list, and a null list is what marks a node as a file
        // throughout.
        if (isDir) n.children = new ArrayList<>();
        fsIndex.put(n.fsId, n);
        return n;
    }

    private Node copyTree(String owner, JsonObject o) {
        // A seed entry with a children array becomes a directory, even when the array is empty.
        Node n = node(owner, str(o, "name"), o.has("children"));
        n.file = str(o, "file");
        n.thumb = str(o, "thumb");
        n.duration = o.has("duration") ? o.get("duration").getAsInt() : 0;
        if (o.has("children")) {
            for (JsonElement c : o.getAsJsonArray("children")) n.children.add(copyTree(owner, c.getAsJsonObject()));
        }
        return n;
    }

    private Node find(Node root, String path) {
        Node n = root;
        // Empty segments are skipped, so null, "" and "/" give the root and "/a//b/" means a/b.
        // The result is null when a segment is missing or passes through a file.
        for (String seg : (path == null ? "/" : path).split("/")) {
            if (seg.isEmpty()) continue;
            Node next = null;
            if (n.children != null) {
                // Without a break, the last child of a repeated name wins.
                for (Node c : n.children) if (c.name.equals(seg)) next = c;
            }
            if (next == null) return null;
            n = next;
        }
        return n;
    }

    private Resp netDisk(String m, String api, Map<String, String> q, byte[] body) {
        Map<String, String> form = new HashMap<>(q);
        // POST form fields are merged over the query, so the body wins on duplicate names.
        if (m.equals("POST")) form.putAll(params(new String(body, StandardCharsets.UTF_8)));
        String phone = netDiskTokens.get(form.get("access_token"));
        JsonObject out = new JsonObject();
        // Net-disk errors are sent as an errno in a 200 response, never as an HTTP error status.
        if (phone == null) {
            out.addProperty("errno", -6);
            return ok(out);
        }
        Node root = netDisk(userByPhone(phone));
        String method = form.get("method");
        if (api.equals("file") && "list".equals(method)) {
            Node d = find(root, form.get("dir"));
            // Listing a missing path or a file gives errno -9.
            if (d == null || d.children == null) {
                out.addProperty("errno", -9);
                return ok(out);
            }
            JsonArray list = new JsonArray();
            for (Node c : d.children) {
                JsonObject o = new JsonObject();
                o.addProperty("fs_id", c.fsId);
                o.addProperty("server_filename", c.name);
                o.addProperty("isdir", c.children != null ? 1 : 0);
                list.add(o);
            }
            out.addProperty("errno", 0);
            out.add("list", list);
            return ok(out);
        }
        if (api.equals("file") && "create".equals(method) && m.equals("POST")) {
            String path = form.get("path");
            // Only directory creation with an absolute path is supported, and anything else gives
            // errno 2. An existing path gives -8.
            if (!"1".equals(form.get("isdir")) || path == null || !path.startsWith("/")) out.addProperty("errno", 2);
            else if (find(root, path) != null) out.addProperty("errno", -8);
            else {
                Node n = root;
                // Missing directories along the path are created one level at a time, so "/a/b"
                // creates both a and b when neither exists. The fs id returned is that of the last
                // one.
                for (String seg : path.split("/")) {
                    if (seg.isEmpty()) continue;
                    Node next = find(n, seg);
                    if (next == null) n.children.add(next = node(phone, seg, true));
                    n = next;
                }
                out.addProperty("errno", 0);
                out.addProperty("fs_id", n.fsId);
                out.addProperty("path", path);
            }
            return ok(out);
        }
        if (api.equals("multimedia") && "filemetas".equals(method)) {
            JsonArray list = new JsonArray();
            // fsids is a JSON array of ids. When absent it is treated as empty.
            for (JsonElement e : JsonParser.parseString(form.get("fsids") == null ? "[]" : form.get("fsids")).getAsJsonArray()) {
                Node n = fsIndex.get(e.getAsLong());
                // Unknown ids and nodes of another owner are skipped silently.
                if (n == null || !phone.equals(n.owner)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("fs_id", n.fsId);
                o.addProperty("server_filename", n.name);
                if (n.children == null) {
                    // The sign value is random and netDiskDownload does not check it. That route
                    // needs access_token in the query instead.
                    o.addProperty("dlink", base + "netdisk/file/" + n.fsId + "?sign=" + randomHex(8));
                    o.addProperty("duration", n.duration);
                    JsonObject thumbs = new JsonObject();
                    // The thumb comes from the node's own thumb, or, for an image file, the file
                    // itself. Otherwise thumbs stays an empty object.
                    String thumb = n.thumb != null ? abs(n.thumb) : contentType(n.name).startsWith("image/") ? abs(n.file) : null;
                    if (thumb != null) thumbs.addProperty("url1", thumb);
                    o.add("thumbs", thumbs);
                }
                list.add(o);
            }
            out.addProperty("errno", 0);
            out.add("list", list);
            return ok(out);
        }
        out.addProperty("errno", 2);
        return ok(out);
    }

    private Resp netDiskDownload(String fsId, Map<String, String> q) {
        String phone = netDiskTokens.get(q.get("access_token"));
        // A non-numeric id parses to -1, which finds no node and gives 403 like a bad token.
        Node n = fsIndex.get((long) parseInt(fsId));
        if (phone == null || n == null || !phone.equals(n.owner)) return error(403, "access_token invalid");
        if (n.file == null) return error(404, "no such file");
        // Only the last path segment of the node's file is used, so it must name a file in the
        // files folder or an upload.
        Resp r = serveFile(n.file.substring(n.file.lastIndexOf('/') + 1));
        // The type follows the node's name, not the stored file's name.
        if (r.status == 200) r.type = contentType(n.name);
        return r;
    }

    // ---------------------------------------------------------------- files

    private Resp serveFile(String name) {
        Upload up = uploads.get(name);
        if (up != null) {
            // An upload's own type is kept unless it is missing or generic, in which case it is
            // taken from the name.
            String type = up.contentType == null || up.contentType.startsWith("application/octet-stream")
                    ? contentType(name) : up.contentType;
            return new Resp(200, type, up.data);
        }
        File f = new File(new File(dir, "files"), name);
        // Only plain names directly inside the files folder are served. Anything with a slash, a
        // backslash or a leading dot gives 404.
        if (name.contains("/") || name.contains("\\") || name.startsWith(".") || !f.isFile()) return error(404, "no such file");
        try {
            return new Resp(200, contentType(name), Files.readAllBytes(f.toPath()));
        } catch (IOException e) {
            return error(500, e.toString());
        }
    }

    static String contentType(String name) {
        // The text after the last dot, lower-cased, so "Clip.MP4" gives video/mp4. A name without
        // a dot is taken whole and falls to the default.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "pdf": return "application/pdf";
            case "mp4": return "video/mp4";
            case "mp3": return "audio/mpeg";
            case "txt": return "text/plain; charset=utf-8";
            case "apk": return "application/vnd.android.package-archive";
            default: return "application/octet-stream";
        }
    }

    static Map<String, Part> multipart(byte[] body, String contentType) {
        Map<String, Part> parts = new HashMap<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return parts;
        // The boundary parameter is cut at the next ';' and stripped of quotes.
        String boundary = contentType.substring(b + "boundary=".length()).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            // "--" right after a delimiter marks the closing boundary. Otherwise the 2 bytes
            // skipped next are the CRLF that ends the delimiter line.
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            // A part with no next delimiter or no blank line ends parsing, and the parts found so
            // far are kept.
            if (next < 0 || headerEnd < 0 || headerEnd > next) break;
            Part part = new Part();
            for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    part.name = headerParam(line, "name");
                    part.filename = headerParam(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring("content-type:".length()).trim();
                }
            }
            // The data runs from after the blank line to just before the CRLF that precedes the
            // next delimiter. In "--XY\r\nContent-Disposition: form-data;
            // name=\"k\"\r\n\r\ncat\r\n--XY--", part k holds "cat".
            part.data = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            // Parts without a name are dropped, and a repeated name keeps the later part.
            if (part.name != null) parts.put(part.name, part);
            pos = next;
        }
        return parts;
    }

    private static String headerParam(String header, String key) {
        for (String p : header.split(";")) {
            String s = p.trim();
            // Matches "name=" but not "filename=", because each piece is matched at its start.
            if (s.startsWith(key + "=")) return s.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- helpers

    private String abs(String url) {
        // "files/a.png" becomes the base URL plus "files/a.png". Absolute http(s) URLs and null
        // pass through unchanged.
        return url == null || url.startsWith("http://") || url.startsWith("https://") ? url : base + url;
    }

    private JsonArray absArray(JsonArray a) {
        JsonArray out = new JsonArray();
        // A missing array gives an empty one.
        if (a != null) for (JsonElement e : a) out.add(abs(e.getAsString()));
        return out;
    }

    private static List<String> strings(JsonArray a) {
        // null means not given, which callers treat as leave the images unchanged.
        if (a == null) return null;
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        // A missing key or a JSON null gives null. A non-primitive value throws.
        return e == null || e instanceof JsonNull ? null : e.getAsString();
    }

    private static String lower(String s) {
        // null becomes "", so dictionary lookups and keyword matches work without null checks.
        return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            // Text that is not a number becomes -1, which no file, card or node id equals.
            return -1;
        }
    }

    private static JsonObject json(byte[] body) {
        // An empty body or a JSON value that is not an object gives an empty object. Malformed
        // JSON throws and ends up as a 500 in handle.
        if (body.length == 0) return new JsonObject();
        JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            // A name without '=' maps to "". A repeated name keeps its last value.
            if (eq < 0) out.put(decode(pair), "");
            else out.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // A malformed percent escape leaves the text undecoded rather than failing the
            // request.
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        // Two hex digits per byte, so 16 bytes give 32 characters.
        for (byte x : b) sb.append(String.format(Locale.ROOT, "%02x", x & 0xff));
        return sb.toString();
    }

    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * serializeNulls is off in GSON, so members set to null, such as a missing card description,
     * are left out of the output. Other objects, such as a Set, an Integer or a Boolean, are
     * serialized by Gson.
     */
    private static Resp ok(Object json) {
        return new Resp(200, "application/json; charset=utf-8",
                utf8(json instanceof JsonElement ? GSON.toJson((JsonElement) json) : GSON.toJson(json)));
    }

    private static Resp empty() {
        // A 200 with no body and no Content-Type.
        return new Resp(200, null, null);
    }

    /**
     * The HTTP status is repeated in the JSON body together with the message.
     */
    private static Resp error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return new Resp(status, "application/json; charset=utf-8", utf8(GSON.toJson(o)));
    }
}
