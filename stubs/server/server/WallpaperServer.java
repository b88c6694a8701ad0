/*
 * Stand-in for the app's wallpaper backend, which cannot be reached here: the BlackWall/API/*.php
 * endpoints, the admin delete/disable endpoints, the worker's /api/auto_changer_wallpaper.php and
 * the media tree under the image base URL (logic.img_path). All requests are POST forms; answers
 * are built from stubs/server/data.json, with users, likes, tokens and removals kept in memory per
 * instance; a login whose user_id names no user, from a known device_id, answers with that device's
 * user. Images are solid-colour PNGs made at run time (one colour per file name), live videos are
 * stubs/server/live.mp4. Point the app at it with -Dapi.base=<baseUrl()>.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** Replacement wallpaper server: {@code start(port)}, {@code baseUrl()}, {@code stop()}. */
public final class WallpaperServer {
    /**
     * PAGE caps every paged list and the double list at 12 items per answer; SECTION caps each
     * home row at 10.
     */
    private static final int PAGE = 12, SECTION = 10;
    /** Keys of a wallpaper as the app reads them; data.json's kind, downloads and likes stay here. */
    private static final String[] OUT = {"img_id", "img_path", "vid_path", "category_id", "author", "source_link", "license", "tags"};
    /**
     * media() takes everything before the last slash as the folder and needs an exact match here,
     * trailing slash included: "Category/Stock/a.png" gives folder "Category/Stock/", while
     * "Stock/a.png" or a path with no slash matches nothing.
     */
    private static final Set<String> MEDIA_DIRS = Set.of("Small/", "UHD/", "Live/img/", "Live/vid/", "Category/", "Category/Stock/",
            "Category/small/", "Category/new/", "Category/Banner/", "Category/new_img/", "double_thumb/");

    /**
     * Login and home deep-copy the parts of data they change, so data.json's content stays the
     * same for the life of the server.
     */
    private final JsonObject data;
    /**
     * Every .mp4 request gets these same bytes, whatever the file name.
     */
    private final byte[] video;
    /**
     * Keyed by img_id in data.json order, which is the order lists keep when no sort filter
     * applies; a repeated img_id replaces the earlier entry but keeps its place.
     */
    private final Map<String, JsonObject> walls = new LinkedHashMap<>(), doubles = new LinkedHashMap<>();
    /**
     * Disabled ids stay in walls but are skipped by lists, likes and removal; nothing takes an id
     * out of this set again.
     */
    private final Set<String> disabled = new HashSet<>();
    /**
     * devices maps a device_id to the user of its latest login, which lets login fall back to that
     * user.
     */
    private final Map<String, User> users = new HashMap<>(), devices = new HashMap<>();
    /**
     * changerTurn counts auto-changer calls per device_id; colours gives each image file name its
     * number from fileNames, which media() uses both to admit a file and to pick its colour.
     */
    private final Map<String, Integer> changerTurn = new HashMap<>(), colours = new HashMap<>();
    /**
     * media() runs on pool threads outside the synchronized api(), so the PNG cache, keyed by the
     * full request path, has to be a concurrent map.
     */
    private final Map<String, byte[]> media = new ConcurrentHashMap<>();
    private final Random random = new Random();
    /**
     * Handler threads are daemons, so they do not on their own keep the JVM running.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "wallpaper-server");
        t.setDaemon(true);
        return t;
    });
    private final HttpServer http;
    /**
     * Next id handed out when a login has no user_id; login skips ids that are already taken.
     */
    private int nextUser = 1001;
    /** Values that this instance's login answers put over data.json's logic (a test turns ads or features on). */
    public final Map<String, String> logic = new ConcurrentHashMap<>();

    /**
     * In-memory state for one user_id; the liked sets keep the order of liking, which login's
     * "_"-joined id lists show.
     */
    private static final class User {
        final String id;
        String token = "";
        final Set<String> likedStatic = new LinkedHashSet<>(), likedLive = new LinkedHashSet<>();
        final List<String> keywords = new ArrayList<>();

        User(String id) {
            this.id = id;
        }
    }

    /**
     * Everything is loaded and indexed before the socket is bound, so a missing data.json or
     * live.mp4 fails construction with an IOException and no server is left running. When
     * stubs/server isn't under the working directory, the code-source location is used instead:
     * classes in target/test-classes give ../../stubs/server, the project's copy.
     */
    private WallpaperServer(int port) throws IOException {
        Path dir = Paths.get("stubs/server");
        if (!Files.isRegularFile(dir.resolve("data.json"))) {
            try { // run from elsewhere: target/test-classes -> project root
                dir = Paths.get(getClass().getProtectionDomain().getCodeSource().getLocation().toURI()).resolve("../../stubs/server").normalize();
            } catch (java.net.URISyntaxException e) {
                throw new IOException(e);
            }
        }
        data = JsonParser.parseString(Files.readString(dir.resolve("data.json"))).getAsJsonObject();
        video = Files.readAllBytes(dir.resolve("live.mp4"));
        // An entry with no img_id is stored under "".
        for (JsonElement e : data.getAsJsonArray("wallpapers")) walls.put(str(e.getAsJsonObject(), "img_id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("double")) doubles.put(str(e.getAsJsonObject(), "img_id"), e.getAsJsonObject());
        // Must run before serving: media() answers 404 for any file name that wasn't numbered
        // here.
        fileNames(data);
        // Bound to loopback only; backlog 0 leaves the queue length to the system default.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        // The executor has to be set before start(); each exchange then runs on a pool thread.
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at {@code port} (0 = any free port). */
    public static WallpaperServer start(int port) throws IOException {
        return new WallpaperServer(port);
    }

    /** {@code http://127.0.0.1:PORT/}: the value for {@code api.base}, also sent as logic.img_path. */
    public String baseUrl() {
        // Reads the bound port, so this gives the real port even when start(0) picked a free one.
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The push token kept for a user ("" when none). */
    public synchronized String token(String userId) {
        User u = users.get(userId);
        return u == null ? "" : u.token;
    }

    /**
     * stop(0) doesn't wait for open exchanges, and shutdownNow interrupts pool threads still at
     * work.
     */
    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        // Defaults to port 8080; a non-numeric argument throws NumberFormatException.
        WallpaperServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Wallpaper server at " + s.baseUrl() + " (run the app with -Dapi.base=" + s.baseUrl() + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = null;
            String type = "application/json; charset=utf-8";
            int code = 200;
            // Any .php path is treated as an API call; a path api() doesn't know returns null and
            // so becomes 404.
            if (path.endsWith(".php")) {
                if (!"POST".equals(ex.getRequestMethod())) {
                    code = 405;
                } else {
                    JsonObject r = api(path, form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                    if (r != null) body = r.toString().getBytes(StandardCharsets.UTF_8);
                }
            } else {
                // Drops the leading slash; "/" gives an empty path, which media() rejects.
                body = media(path.substring(1));
                // The content type is set even when the answer becomes 404.
                type = path.endsWith(".mp4") ? "video/mp4" : "image/png";
            }
            // A 405 keeps its code; only a missing body with code 200 turns into 404.
            if (body == null && code == 200) code = 404;
            if (body == null) body = new byte[0];
            ex.getResponseHeaders().set("Content-Type", type);
            // Length -1 tells HttpExchange there is no body; 0 would mean a chunked body.
            ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } finally {
            ex.close();
        }
    }

    /**
     * Synchronized so that requests, which arrive on several pool threads, change users, walls,
     * disabled and the counters one at a time. A missing filter gives data order, and an empty
     * category_id means every category.
     */
    private synchronized JsonObject api(String path, Map<String, String> p) {
        String filter = p.get("filter"), cat = p.getOrDefault("category_id", "");
        switch (path) {
            case "/BlackWall/API/silent_login.php": return login(p);
            case "/BlackWall/API/home_screen_final_lang.php": return home();
            case "/BlackWall/API/wallpaper_list.php":
                return page(sorted(w -> kind(w, "static") && (cat.isEmpty() || cat.equals(str(w, "category_id"))), filter), p);
            case "/BlackWall/API/ai_wallpapers.php": return page(sorted(w -> kind(w, "ai"), filter), p);
            case "/BlackWall/API/live_wallpaper_list.php": return page(sorted(w -> kind(w, "live"), filter), p);
            // Pitch-black lists always come newest first, whatever filter the app sends.
            case "/BlackWall/API/pitchblack_wallpapers.php": return page(sorted(w -> kind(w, "pitch"), "1"), p);
            case "/BlackWall/API/search_wallpapers.php": return search(p);
            case "/BlackWall/API/double_wallpaper.php": {
                // Double wallpapers follow data order and are not checked against disabled.
                Set<String> used = used(p);
                JsonArray a = new JsonArray();
                doubles.values().stream().filter(d -> !used.contains(str(d, "img_id"))).limit(PAGE).forEach(a::add);
                return list(a.size() == 0 ? null : a);
            }
            case "/BlackWall/API/set_favorite.php": return favourite(p);
            case "/BlackWall/API/get_fav_wall.php": {
                User u = user(p);
                return u == null ? reply(0, "user_id required") : favourites(u);
            }
            case "/BlackWall/API/update_device_token.php": {
                User u = user(p);
                if (u == null) return reply(0, "user_id required");
                // Without user_device_token the stored token is cleared to "".
                u.token = p.getOrDefault("user_device_token", "");
                return reply(1, "Token updated");
            }
            case "/BlackWall/API/auto_changer_wallpaper.php":
            // merge returns the device's new count, so the first call takes index 0. With 3 static
            // wallpapers, calls 1 to 4 from one device get indexes 0, 1, 2, 0. Calls without a
            // device_id share one counter, and the list is rebuilt on each call, so deleting a
            // wallpaper shifts the rotation.
            case "/api/auto_changer_wallpaper.php": { // each device gets the next wallpaper in turn
                List<JsonObject> l = sorted(w -> kind(w, "static"), null);
                if (l.isEmpty()) return list(null);
                return list(out(List.of(l.get((changerTurn.merge(p.getOrDefault("device_id", ""), 1, Integer::sum) - 1) % l.size()))));
            }
            case "/BlackWall/API/reward_wallpaper.php": {
                List<JsonObject> l = sorted(w -> kind(w, "static"), null);
                return list(l.isEmpty() ? null : out(List.of(l.get(random.nextInt(l.size())))));
            }
            // remove(id, live, delete): the live flag must agree with the wallpaper's kind, and
            // delete chooses between dropping and hiding.
            case "/BlackWall/delete_wallpaper.php": return remove(p.get("img_id"), false, true);
            case "/BlackWall/delete_live_wallpaper.php": return remove(p.get("img_id"), true, true);
            case "/BlackWall/disable_wallpaper.php": return remove(p.get("img_id"), false, false);
            case "/BlackWall/disable_live_wallpaper.php": return remove(p.get("img_id"), true, false);
            case "/BlackWall/delete_double_wallpaper.php":
                // Double wallpapers have no kind check and no disable; a missing img_id looks up
                // "" and fails.
                return doubles.remove(p.getOrDefault("img_id", "")) != null ? reply(1, "Deleted") : reply(0, "No such wallpaper");
            default: return null;
        }
    }

    private JsonObject login(Map<String, String> p) {
        String id = p.getOrDefault("user_id", ""), device = p.getOrDefault("device_id", "");
        // A login without user_id gets the next free number; the do-while skips ids a client
        // already claimed, so if "1001" exists, "1002" is tried.
        if (id.isEmpty()) do id = String.valueOf(nextUser++); while (users.containsKey(id));
        // After a language change the app sends its language code as user_id: the device's user answers.
        User u = users.containsKey(id) || !devices.containsKey(device) ? users.computeIfAbsent(id, User::new) : devices.get(device);
        if (!device.isEmpty()) devices.put(device, u);
        // A non-empty fcm_id replaces the stored token; an absent one keeps it.
        if (!p.getOrDefault("fcm_id", "").isEmpty()) u.token = p.get("fcm_id");
        JsonObject d = new JsonObject();
        d.addProperty("user_id", u.id);
        d.addProperty("country_code", str(data, "country_code"));
        d.add("category", data.get("category"));
        d.add("category_stock", data.get("category_stock"));
        // Liked ids joined by "_", such as "5_9"; no likes give "".
        d.addProperty("like_wall_id", String.join("_", u.likedStatic));
        d.addProperty("like_live_id", String.join("_", u.likedLive));
        // Copied so the per-answer changes below never reach data.json's logic.
        JsonObject logic = data.getAsJsonObject("logic").deepCopy();
        // img_path is set first, so an "img_path" entry in this.logic overrides the base URL too.
        logic.addProperty("img_path", baseUrl());
        this.logic.forEach(logic::addProperty);
        JsonObject r = reply(1, "Success");
        r.add("data", d);
        r.add("logic", logic);
        return r;
    }

    /** Home feed: featured categories first (they feed the carousel), then wallpaper rows and banners. */
    private JsonObject home() {
        JsonArray home = new JsonArray(), banners = new JsonArray(), featured = new JsonArray();
        // Only categories whose is_feature is "1" go into the carousel.
        for (JsonElement e : data.getAsJsonArray("category")) if ("1".equals(str(e.getAsJsonObject(), "is_feature"))) featured.add(e);
        for (JsonElement e : data.getAsJsonArray("banner")) {
            // Copied because the path is prefixed below; changing data itself would add the prefix
            // again on every home call.
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("path", baseUrl() + "Category/Banner/" + str(b, "path"));
            banners.add(b);
        }
        section(home, "Categories", featured);
        // Filters per row: 0 most downloaded, 1 newest, 3 most liked, each cut to SECTION; rows
        // with nothing in them are dropped by section().
        section(home, "Trending Wallpapers", out(first(sorted(w -> kind(w, "static"), "0"))));
        section(home, "Top Banner", banners);
        section(home, "Live Wallpapers", out(first(sorted(w -> kind(w, "live"), "1"))));
        section(home, "AI Wallpapers", out(first(sorted(w -> kind(w, "ai"), "3"))));
        section(home, "New Wallpapers", out(first(sorted(w -> kind(w, "static"), "1"))));
        section(home, "Stock Categories", data.getAsJsonArray("category_stock"));
        JsonObject r = reply(1, "Success");
        r.addProperty("filter_sel", "0");
        r.add("HomeData", home);
        return r;
    }

    private JsonObject search(Map<String, String> p) {
        // Matching is on the trimmed, lower-cased keyword; the saved keyword keeps its case.
        String key = p.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
        if (key.isEmpty()) return reply(0, "keyword required");
        User u = user(p);
        // Saving needs both a user_id and keyword_save of "1"; the keyword list is only ever
        // appended to.
        if (u != null && "1".equals(p.get("keyword_save"))) u.keywords.add(p.get("keyword").trim());
        // Both category lists feed one map, so if an id appears in both, the category_stock name
        // wins.
        Map<String, String> catNames = new HashMap<>();
        for (String k : new String[]{"category", "category_stock"})
            for (JsonElement e : data.getAsJsonArray(k)) catNames.put(str(e.getAsJsonObject(), "category_id"), str(e.getAsJsonObject(), "name"));
        // Only static wallpapers are searched, as a substring of tags, a comma and the category
        // name: tags "ocean" in category "Nature" give "ocean,nature", which "nat" matches.
        return page(sorted(w -> kind(w, "static") && (str(w, "tags") + "," + catNames.getOrDefault(str(w, "category_id"), "")).toLowerCase(Locale.ROOT).contains(key), null), p);
    }

    private JsonObject favourite(Map<String, String> p) {
        User u = user(p);
        String id = p.getOrDefault("img_id", "");
        // isStaticWall of "1" selects the live set; any other value selects the static one.
        boolean live = "1".equals(p.get("isStaticWall"));
        JsonObject w = walls.get(id);
        // Also fails when the kind disagrees: a live wallpaper needs isStaticWall "1", and any
        // non-live kind (static, ai, pitch) needs another value. An unknown user_id is created by
        // user(), not refused.
        if (u == null || w == null || disabled.contains(id) || kind(w, "live") != live) return reply(0, "No such user or wallpaper");
        Set<String> liked = live ? u.likedLive : u.likedStatic;
        // value "1" removes the like and anything else adds it; either way the full favourites
        // answer comes back.
        if ("1".equals(p.get("value"))) liked.remove(id);
        else liked.add(id);
        return favourites(u);
    }

    /** The user's liked wallpapers: static under "Wallpaper", live under "LiveWallpaper". */
    private JsonObject favourites(User u) {
        JsonObject r = reply(1, "Success");
        r.add("Wallpaper", visible(u.likedStatic));
        r.add("LiveWallpaper", visible(u.likedLive));
        return r;
    }

    private JsonArray visible(Set<String> ids) {
        // Ids of deleted or disabled wallpapers stay in the user's sets but are left out here.
        return out(ids.stream().filter(i -> walls.containsKey(i) && !disabled.contains(i)).map(walls::get).collect(Collectors.toList()));
    }

    /** Delete drops the wallpaper, disable hides it; either way it leaves later lists. */
    private JsonObject remove(String id, boolean live, boolean delete) {
        // A null id is looked up as "" so the map lookup cannot fail.
        JsonObject w = walls.get(id == null ? "" : id);
        // A second delete or disable of the same id fails; the static endpoints also accept ai and
        // pitch wallpapers, since they only check that the kind is not live.
        if (w == null || disabled.contains(id) || kind(w, "live") != live) return reply(0, "No such wallpaper");
        if (delete) walls.remove(id);
        else disabled.add(id);
        return reply(1, delete ? "Deleted" : "Disabled");
    }

    /** Visible wallpapers passing {@code which}; filter 0 most downloaded, 1 newest, 2 random, 3 most liked, else data order. */
    private List<JsonObject> sorted(Predicate<JsonObject> which, String filter) {
        // Built fresh from walls on every call, in data order, so callers may sort or cut it
        // freely.
        List<JsonObject> l = walls.values().stream().filter(w -> !disabled.contains(str(w, "img_id")) && which.test(w)).collect(Collectors.toList());
        switch (filter == null ? "" : filter) {
            // List.sort is stable, so wallpapers with equal downloads keep data order.
            case "0": l.sort(Comparator.comparingInt(w -> -w.get("downloads").getAsInt())); break;
            // Newest means the highest numeric img_id; this filter needs every listed img_id to
            // parse as an int.
            case "1": l.sort(Comparator.comparingInt(w -> -Integer.parseInt(str(w, "img_id")))); break;
            case "2": Collections.shuffle(l, random); break;
            case "3": l.sort(Comparator.comparingInt(w -> -likes(w))); break;
            default:
        }
        return l;
    }

    private int likes(JsonObject w) {
        String id = str(w, "img_id");
        // data.json's likes plus one for each user who liked it in either set: likes 5 and two
        // users liking it gives 7.
        return w.get("likes").getAsInt() + (int) users.values().stream().filter(u -> u.likedStatic.contains(id) || u.likedLive.contains(id)).count();
    }

    /** The next page: wallpapers not in {@code used_ids}; no "Wallpaper" key once none are left. */
    private JsonObject page(List<JsonObject> l, Map<String, String> p) {
        Set<String> used = used(p);
        // Paging works by exclusion, not offset: with 30 matches the app sends the 12 ids it has
        // and gets the next 12, then the last 6, then status 0 with no "Wallpaper" key.
        List<JsonObject> next = l.stream().filter(w -> !used.contains(str(w, "img_id"))).limit(PAGE).collect(Collectors.toList());
        return list(next.isEmpty() ? null : out(next));
    }

    private static Set<String> used(Map<String, String> p) {
        Set<String> s = new HashSet<>();
        // Quotes and spaces are stripped, so "'3', '7'" gives {"3", "7"}; a missing used_ids
        // yields {""}, which matches no non-empty id.
        for (String id : p.getOrDefault("used_ids", "").split(",")) s.add(id.replace("'", "").trim());
        return s;
    }

    private User user(Map<String, String> p) {
        String id = p.getOrDefault("user_id", "");
        // Any non-empty user_id is accepted and creates a user if unknown; an empty one gives
        // null.
        return id.isEmpty() ? null : users.computeIfAbsent(id, User::new);
    }

    private static List<JsonObject> first(List<JsonObject> l) {
        // A view over the fresh list from sorted(), holding at most SECTION items.
        return l.subList(0, Math.min(SECTION, l.size()));
    }

    private static JsonArray out(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject w : l) {
            JsonObject o = new JsonObject();
            // Only the OUT keys are sent, each as a string: a numeric 7 becomes "7" and a missing
            // key "".
            for (String k : OUT) o.addProperty(k, str(w, k));
            a.add(o);
        }
        return a;
    }

    private static void section(JsonArray home, String name, JsonArray items) {
        if (items.size() == 0) return; // the app cannot parse an empty section
        JsonObject s = new JsonObject();
        // Each section is a one-key object, its name mapping to its items.
        s.add(name, items);
        home.add(s);
    }

    private static JsonObject list(JsonArray wallpapers) {
        // null means nothing is left, which the app reads as status 0 with no "Wallpaper" key.
        if (wallpapers == null) return reply(0, "No more wallpapers");
        JsonObject r = reply(1, "Success");
        r.add("Wallpaper", wallpapers);
        return r;
    }

    private static JsonObject reply(int status, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("msg", msg);
        return r;
    }

    private static boolean kind(JsonObject w, String kind) {
        // A wallpaper with no kind matches no list.
        return kind.equals(str(w, "kind"));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // Absent or JSON null gives ""; the value is expected to be a primitive.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> m = new HashMap<>();
        for (String kv : body.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            // A pair without '=' maps to "", URL decoding turns '+' into a space, and a repeated
            // key keeps its last value: "a=1&b&c=x%20y" gives a=1, b="", c="x y".
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Numbers every image file name in the data, in order, so each gets its own colour. */
    private void fileNames(JsonElement e) {
        // Walks the whole data tree; only strings that are bare file names (no slash) ending .png,
        // .jpg or .mp4 count. putIfAbsent with the current size numbers them 0, 1, 2 in order of
        // first sight, and a repeat keeps its first number.
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x -> fileNames(x.getValue()));
        else if (e.isJsonArray()) e.getAsJsonArray().forEach(this::fileNames);
        else if (e.isJsonPrimitive() && e.getAsString().matches("[\\w.-]+\\.(png|jpg|mp4)")) colours.putIfAbsent(e.getAsString(), colours.size());
    }

    /** A file under one of the app's media folders, known from the data; null for anything else. */
    private byte[] media(String path) throws IOException {
        int slash = path.lastIndexOf('/') + 1;
        String dir = path.substring(0, slash), name = path.substring(slash);
        Integer n = colours.get(name);
        // Needs a known name, a listed folder, and .mp4 exactly when the folder is Live/vid/. A
        // .jpg name is still answered with PNG bytes, and a known name works under any media
        // folder, not only where the data puts it.
        if (n == null || !MEDIA_DIRS.contains(dir) || name.endsWith(".mp4") != dir.equals("Live/vid/")) return null;
        if (name.endsWith(".mp4")) return video;
        byte[] png = media.get(path);
        if (png == null) {
            // Stepping the hue by the golden-ratio fraction spreads neighbouring numbers apart: n
            // = 1, 2, 3 give hues 0.618, 0.236, 0.854. HSBtoRGB's top (alpha) byte is ignored by
            // png().
            int rgb = java.awt.Color.HSBtoRGB(n * 0.618034f % 1, 0.6f, 0.55f);
            boolean banner = dir.equals("Category/Banner/"), category = dir.startsWith("Category/");
            // Sizes: UHD 360x640, banner 480x180, other Category folders 200x200, everything else
            // 180x320.
            png = png(dir.equals("UHD/") ? 360 : banner ? 480 : category ? 200 : 180, dir.equals("UHD/") ? 640 : banner ? 180 : category ? 200 : 320, rgb);
            media.put(path, png);
        }
        return png;
    }

    /** A solid-colour 8-bit RGB PNG. */
    private static byte[] png(int w, int h, int rgb) throws IOException {
        // A width of 180 gives 541 bytes per row; filter type 0 means rows are stored unchanged.
        byte[] row = new byte[1 + 3 * w]; // filter byte 0, then the pixels
        for (int x = 0; x < w; x++) {
            row[1 + 3 * x] = (byte) (rgb >> 16);
            row[2 + 3 * x] = (byte) (rgb >> 8);
            row[3 + 3 * x] = (byte) rgb;
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        // Closing the deflater finishes the zlib stream; toByteArray before that would return
        // cut-off data.
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < h; y++) z.write(row);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // ByteBuffer writes big-endian, as PNG needs; then bit depth 8, colour type 2 (RGB), with
        // default compression and filter and no interlace.
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        // DeflaterOutputStream writes zlib-wrapped data, the format PNG's IDAT expects.
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    /**
     * Writes length, type, data and then a CRC over type and data only, all big-endian.
     */
    private static void chunk(ByteArrayOutputStream png, String type, byte[] content) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(content);
        DataOutputStream out = new DataOutputStream(png);
        out.writeInt(content.length);
        // writeBytes keeps the low byte of each char, which is enough for the ASCII chunk names.
        out.writeBytes(type);
        out.write(content);
        out.writeInt((int) crc.getValue());
    }
}
