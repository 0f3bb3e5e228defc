// Small working replacement of the app's backend: the CMS REST API (RestApi, LocalApi), the JAKIM
// prayer-time feed (JakimApi) and Foursquare venue search (FoursquareApi), on one port of this machine.
// Answers come from the JSON files in the data directory (system property backend.data, default
// stubs/data), from state kept in memory (favourites, device tokens, visits) and from computation
// (prayer times from the sun's position, distances to mosques).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {

    private static final ZoneOffset MALAYSIA = ZoneOffset.ofHours(8);
    private static final int NEAREST_VENUES = 10;

    private interface Handler {
        Object handle(Req r) throws IOException;
    }

    /** The first group of the matched path (an id, a file name) and the decoded query parameters. */
    private record Req(String param, Map<String, String> query) {
        String q(String name) {
            return query.get(name);
        }
    }

    private record Route(String method, Pattern path, Handler handler) {}

    private record Media(byte[] bytes, String type) {}

    /**
     * A data file whose items can be marked as favourites: the category /api/mark receives for them
     * (null: each item's own "type", as the feed sends), their id key, and the keys that give a
     * favourite its title and description.
     */
    private record Kind(String file, String category, String idKey, String titleKey, String descKey) {}

    private static final Kind BAZAAR = new Kind("bazaar.json", "bazaar", "id", "event_name", "event_location");
    private static final Kind MASJID = new Kind("masjid.json", "masjid", "id", "masjid_name", "masjid_location");
    private static final Kind ARTICLE = new Kind("articles.json", "article", "id", "article_title", "article_subtitle");
    private static final Kind PROMOTION = new Kind("promotions.json", "promotion", "id", "promo_title", "promo_subtitle");
    private static final Kind MUTIARA = new Kind("mutiara.json", "mutiara_kata", "id", "title", "text");
    private static final Kind DOA = new Kind("doa.json", "doa", "id", "title", "text_arabic");
    private static final Kind RAUDHAH = new Kind("raudhah.json", "program_raudhah", "embed_code", "title", "description");
    private static final Kind PROGRAM = new Kind("rancangan.json", "program_ramadhan", "id", "title", "description");
    private static final Kind FEED = new Kind("feed.json", null, "id", "from", "title");
    private static final List<Kind> KINDS = List.of(BAZAAR, MASJID, ARTICLE, PROMOTION, MUTIARA, DOA, RAUDHAH, PROGRAM, FEED);

    /** An HTTP error status, answered with {"error": "true", "message": ...}. */
    private static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final Path data = Paths.get(System.getProperty("backend.data", "stubs/data"));
    private final Gson gson = new Gson();
    private final List<Route> routes = new ArrayList<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final HttpServer server;
    /** Marked items by "category/id", in the order they were marked. */
    private final Map<String, JsonObject> favourites = new LinkedHashMap<>();
    private final Map<String, String> deviceTokens = new ConcurrentHashMap<>();
    private final Map<String, Integer> visits = new ConcurrentHashMap<>();

    private Backend(int port) throws IOException {
        // RestApi
        route("POST", "/api/auth", this::auth);
        route("POST", "/api/activity", this::visit);
        route("GET", "/api/menu", r -> wrap("menu_list", load("menu.json")));
        route("GET", "/api/feed", r -> wrap("feed_list", items(FEED)));
        route("GET", "/api/mutiara", r -> wrap("mutiara_kata_list", items(MUTIARA)));
        route("GET", "/api/inspirasi", r -> wrap("inspirasi_list", inspirations()));
        route("GET", "/api/article", r -> wrap("inspirasi_gallery", where(items(ARTICLE), "inspiration_id", r.q("inspiration_id"))));
        route("GET", "/api/article/([^/]+)", r -> wrap("inspirasi_detail", byId(ARTICLE, r.param())));
        route("GET", "/api/promotion", this::promotions);
        route("GET", "/api/promotion/([^/]+)", r -> wrap("promo_detail", byId(PROMOTION, r.param())));
        route("GET", "/api/program/ramadhan", r -> wrap("rancangan_ramadan_list", items(PROGRAM)));
        route("GET", "/api/program/ramadhan/([^/]+)", r -> wrap("rancangan_ramadan", byId(PROGRAM, r.param())));
        route("GET", "/api/ooyala/ramadhan", r -> wrap("rancangan_ramadan_list", filter(items(PROGRAM), i -> text(i, "embed_code") != null)));
        route("GET", "/api/ooyala/video/(.+)", this::video);
        route("GET", "/api/ooyala/raudhah", this::raudhah);
        route("POST", "/api/mark", this::mark);
        route("POST", "/api/unmark", this::unmark);
        route("GET", "/api/favourite", r -> wrap("favourite_list", favouriteList()));
        route("GET", "/api/bazaar", r -> wrap("bazar_list", items(BAZAAR)));
        route("GET", "/api/bazaar/([^/]+)", r -> wrap("bazar_ramadan_detail", byId(BAZAAR, r.param())));
        route("GET", "/api/doa", r -> wrap("doa_list", items(DOA)));
        route("GET", "/api/masjid", r -> wrap("featured_masjid_list", items(MASJID)));
        route("GET", "/api/masjid/([^/]+)", r -> wrap("featured_masjid_detail", byId(MASJID, r.param())));
        // LocalApi: bare lists
        route("GET", "/api/activity", r -> items(MUTIARA));
        route("GET", "/api/radio", r -> load("radio.json"));
        // JakimApi, FoursquareApi, and the images and clip the data point at
        route("GET", "/jakim/(today|tomorrow|this_month|month)\\.json", this::prayerTimes);
        route("GET", "/foursquare/v2/venues/search", this::venues);
        route("GET", "/media/([\\w-]+\\.(?:png|mp4))", this::media);

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(executor);
    }

    public static Backend start(int port) throws IOException {
        Backend backend = new Backend(port);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    /**
     * Every request answered, as "METHOD /path?raw-query", oldest first. Kept in the system
     * properties so that tests in any Robolectric sandbox see the one list, whichever sandbox
     * started the server.
     */
    @SuppressWarnings("unchecked")
    public static List<String> received() {
        return (List<String>) System.getProperties().computeIfAbsent("backend.received", k -> Collections.synchronizedList(new ArrayList<String>()));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Backend backend = start(port);
        System.out.println("Backend on http://localhost:" + port + "/ with data from " + backend.data.toAbsolutePath());
    }

    // ---- HTTP plumbing

    private void route(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            answer = dispatch(exchange.getRequestMethod(), exchange.getRequestURI());
        } catch (Fail f) {
            status = f.status;
            answer = error(f.getMessage());
        } catch (NumberFormatException | DateTimeException e) {
            status = 400;
            answer = error(e.getMessage());
        } catch (IOException | RuntimeException e) {
            status = 500;
            answer = error(String.valueOf(e));
        }
        byte[] body;
        String type;
        if (answer instanceof Media media) {
            body = media.bytes();
            type = media.type();
        } else {
            // The data name port 8089 in image URLs; they point at this server's own port.
            body = gson.toJson((JsonElement) answer).replace("localhost:8089/", "localhost:" + server.getAddress().getPort() + "/").getBytes(UTF_8);
            type = "application/json; charset=utf-8";
        }
        System.out.println(status + " " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
        received().add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object dispatch(String method, URI uri) throws IOException {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path().matcher(uri.getPath());
            if (!m.matches()) continue;
            pathKnown = true;
            if (route.method().equals(method)) {
                return route.handler().handle(new Req(m.groupCount() > 0 ? m.group(1) : null, query(uri)));
            }
        }
        throw pathKnown ? new Fail(405, method + " not allowed on " + uri.getPath()) : new Fail(404, "no such path: " + uri.getPath());
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> query = new HashMap<>();
        if (uri.getRawQuery() == null) return query;
        for (String pair : uri.getRawQuery().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return query;
    }

    private static JsonObject ok(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", "false");
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", "true");
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", "false");
        answer.add(key, value);
        return answer;
    }

    // ---- data helpers

    private JsonElement read(String file) throws IOException {
        try (Reader reader = Files.newBufferedReader(data.resolve(file), UTF_8)) {
            return new JsonParser().parse(reader);
        }
    }

    private JsonArray load(String file) throws IOException {
        return read(file).getAsJsonArray();
    }

    /** The items of a kind, each with is_favourite telling whether it is marked now. */
    private JsonArray items(Kind kind) throws IOException {
        JsonArray items = load(kind.file());
        for (JsonElement item : items) {
            item.getAsJsonObject().addProperty("is_favourite", isMarked(key(kind, item.getAsJsonObject())));
        }
        return items;
    }

    private JsonObject byId(Kind kind, String id) throws IOException {
        JsonArray found = where(items(kind), kind.idKey(), id);
        if (found.size() == 0) throw new Fail(404, "no " + kind.file().replace(".json", "") + " with " + kind.idKey() + " " + id);
        return found.get(0).getAsJsonObject();
    }

    private static JsonArray filter(JsonArray items, Predicate<JsonObject> keep) {
        JsonArray kept = new JsonArray();
        for (JsonElement item : items) {
            if (keep.test(item.getAsJsonObject())) kept.add(item);
        }
        return kept;
    }

    /** The items whose key has the given value (any case); all of them when the value is null. */
    private static JsonArray where(JsonArray items, String key, String value) {
        return value == null ? items : filter(items, i -> value.equalsIgnoreCase(text(i, key)));
    }

    private static String text(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    // ---- resources

    private JsonArray inspirations() throws IOException {
        JsonArray articles = load(ARTICLE.file());
        JsonArray inspirations = load("inspirasi.json");
        for (JsonElement inspiration : inspirations) {
            JsonObject o = inspiration.getAsJsonObject();
            o.addProperty("total_articles", where(articles, "inspiration_id", text(o, "id")).size());
        }
        return inspirations;
    }

    /** filter names a boolean key the kept items have set (e.g. "featured"); category narrows by category. */
    private Object promotions(Req r) throws IOException {
        JsonArray list = where(items(PROMOTION), "category", r.q("category"));
        String flag = r.q("filter");
        if (flag != null) list = filter(list, i -> i.has(flag) && i.get(flag).getAsBoolean());
        return wrap("promo_list", list);
    }

    /** The stream of a programme or Raudhah video, known by its embed code: its record in video.json, naming a clip this server serves. */
    private Object video(Req r) throws IOException {
        JsonElement found = read("video.json").getAsJsonObject().get(r.param());
        if (found == null) throw new Fail(404, "no video with embed code " + r.param());
        JsonObject video = found.getAsJsonObject();
        // The clip is this server's own, so its URL names the port this server answers on.
        URI clip = URI.create(text(video, "url"));
        String url = "http://" + clip.getHost() + ":" + server.getAddress().getPort() + clip.getPath();
        video.addProperty("url", url);
        video.addProperty("file_size", Files.size(data.resolve(url.substring(url.lastIndexOf('/') + 1))));
        return wrap("ooyala_video", video);
    }

    /** Raudhah videos of a category, the one with id top_id first, the others shuffled when random, at most limit. */
    private Object raudhah(Req r) throws IOException {
        List<JsonElement> list = new ArrayList<>();
        where(items(RAUDHAH), "category", r.q("category")).forEach(list::add);
        if (Boolean.parseBoolean(r.q("random"))) Collections.shuffle(list);
        String top = r.q("top_id");
        for (int i = 0; top != null && i < list.size(); i++) {
            if (top.equals(text(list.get(i).getAsJsonObject(), "id"))) list.add(0, list.remove(i));
        }
        long limit = r.q("limit") == null ? 0 : Long.parseLong(r.q("limit"));
        JsonArray answer = new JsonArray();
        list.stream().limit(limit > 0 ? limit : list.size()).forEach(answer::add);
        return wrap("list_raudah", answer);
    }

    // ---- login, visits, favourites

    private Object auth(Req r) {
        String email = r.q("email");
        if (email == null || email.isEmpty()) throw new Fail(400, "email is required");
        String uuid = r.q("uuid") != null ? r.q("uuid") : email;
        if (r.q("device_token") != null) deviceTokens.put(uuid, r.q("device_token"));
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.addProperty("uuid", uuid);
        user.addProperty("platform", r.q("platform"));
        JsonObject answer = ok("logged in");
        answer.addProperty("token", UUID.randomUUID().toString());
        answer.add("user", user);
        return answer;
    }

    private Object visit(Req r) {
        String name = r.q("activity_name");
        if (name == null || name.isEmpty()) throw new Fail(400, "activity_name is required");
        JsonObject answer = ok("visit logged");
        answer.addProperty("visits", visits.merge(name, 1, Integer::sum));
        return answer;
    }

    private static String key(String category, String id) {
        return category + "/" + id;
    }

    private static String key(Kind kind, JsonObject item) {
        return key(kind.category() != null ? kind.category() : text(item, "type"), text(item, kind.idKey()));
    }

    private boolean isMarked(String key) {
        synchronized (favourites) {
            return favourites.containsKey(key);
        }
    }

    /**
     * Two forms: category and id of an item in the data (its title and description are taken from
     * it), or the feed form that also sends title and description.
     */
    private Object mark(Req r) throws IOException {
        String category = r.q("category"), id = r.q("id");
        if (category == null || id == null) throw new Fail(400, "category and id are required");
        JsonObject item = null;
        Kind kind = null;
        for (Kind k : KINDS) {
            for (JsonElement e : load(k.file())) {
                JsonObject o = e.getAsJsonObject();
                if (item == null && id.equals(text(o, k.idKey())) && key(category, id).equals(key(k, o))) {
                    item = o;
                    kind = k;
                }
            }
        }
        if (item == null && r.q("title") == null) throw new Fail(404, "no " + category + " with id " + id);
        JsonObject favourite = new JsonObject();
        favourite.addProperty("fav_id", id);
        favourite.addProperty("title", r.q("title") != null ? r.q("title") : text(item, kind.titleKey()));
        favourite.addProperty("description", r.q("description") != null || item == null ? r.q("description") : text(item, kind.descKey()));
        String source = item == null ? null : text(item, "source") != null ? text(item, "source") : text(item, "channel");
        favourite.addProperty("source", source != null ? source : category);
        favourite.addProperty("category", category);
        synchronized (favourites) {
            favourites.remove(key(category, id));
            favourites.put(key(category, id), favourite);
        }
        return ok("marked");
    }

    private Object unmark(Req r) {
        String category = r.q("category"), id = r.q("id");
        if (category == null || id == null) throw new Fail(400, "category and id are required");
        synchronized (favourites) {
            return ok(favourites.remove(key(category, id)) != null ? "unmarked" : "was not marked");
        }
    }

    /** Oldest first: FavoriteFragment reverses the list to show the newest first. */
    private JsonArray favouriteList() {
        JsonArray list = new JsonArray();
        synchronized (favourites) {
            favourites.values().forEach(list::add);
        }
        return list;
    }

    // ---- JAKIM prayer times

    private JsonObject zone(String code) throws IOException {
        for (JsonElement zone : load("zones.json")) {
            if (zone.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) return zone.getAsJsonObject();
        }
        throw new Fail(404, "unknown zone: " + code);
    }

    private Object prayerTimes(Req r) throws IOException {
        JsonObject zone = zone(r.q("zone"));
        boolean twelveHour = !"24-hour".equals(r.q("format"));
        LocalDate today = LocalDate.now(MALAYSIA);
        JsonObject answer = new JsonObject();
        answer.addProperty("zone", text(zone, "code"));
        switch (r.param()) {
            case "today" -> answer.add("prayer_time", day(zone, today, twelveHour));
            case "tomorrow" -> answer.add("prayer_time", day(zone, today.plusDays(1), twelveHour));
            default -> {
                YearMonth month = r.param().equals("month")
                        ? YearMonth.of(Integer.parseInt(r.q("year")), Integer.parseInt(r.q("month")))
                        : YearMonth.from(today);
                JsonArray days = new JsonArray();
                for (int d = 1; d <= month.lengthOfMonth(); d++) days.add(day(zone, month.atDay(d), twelveHour));
                answer.add("prayer_time", days);
            }
        }
        return answer;
    }

    /**
     * One day's times at the zone's reference point, in Malaysia time (UTC+8). The sun's declination
     * and the equation of time come from the usual low-precision solar formulas (good to a minute);
     * Subuh is at the sun 20 degrees below the horizon, Isyak at 18, Asar at a shadow factor of 1,
     * Syuruk and Maghrib at sunrise and sunset (-0.833 degrees). Two minutes of ihtiyat are added
     * (taken off Syuruk), and Imsak is ten minutes before Subuh.
     */
    private static JsonObject day(JsonObject zone, LocalDate date, boolean twelveHour) {
        double lat = Math.toRadians(zone.get("lat").getAsDouble()), lng = zone.get("lng").getAsDouble();
        double d = date.toEpochDay() - 10957.5 + (12 - 8) / 24.0; // days from J2000.0 to local noon
        double g = Math.toRadians(357.529 + 0.98560028 * d);
        double q = 280.459 + 0.98564736 * d;
        double l = Math.toRadians(q + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g));
        double e = Math.toRadians(23.439 - 0.00000036 * d);
        double decl = Math.asin(Math.sin(e) * Math.sin(l));
        double ra = Math.toDegrees(Math.atan2(Math.cos(e) * Math.sin(l), Math.cos(l))) / 15;
        double eqt = q / 15 - ra;
        eqt -= 24 * Math.round(eqt / 24);
        double noon = 12 + 8 - lng / 15 - eqt;
        double sun = hourAngle(-0.833, lat, decl);
        double asr = hourAngle(Math.toDegrees(Math.atan(1 / (1 + Math.tan(Math.abs(lat - decl))))), lat, decl);
        double subuh = noon - hourAngle(-20, lat, decl);
        DateTimeFormatter clock = DateTimeFormatter.ofPattern(twelveHour ? "hh:mm a" : "HH:mm", Locale.US);
        JsonObject times = new JsonObject();
        times.addProperty("date", date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        String[] names = {"imsak", "subuh", "syuruk", "zohor", "asar", "maghrib", "isyak"};
        double[] hours = {subuh, subuh, noon - sun, noon, noon + asr, noon + sun, noon + hourAngle(-18, lat, decl)};
        int[] shift = {-8, 2, -2, 2, 2, 2, 2};
        for (int i = 0; i < names.length; i++) {
            long minutes = Math.round(hours[i] * 60) + shift[i];
            times.addProperty(names[i], LocalTime.MIDNIGHT.plusMinutes(minutes).format(clock));
        }
        return times;
    }

    /** Hours from noon until the sun stands at the given altitude (degrees). */
    private static double hourAngle(double altitude, double lat, double decl) {
        double cos = (Math.sin(Math.toRadians(altitude)) - Math.sin(lat) * Math.sin(decl)) / (Math.cos(lat) * Math.cos(decl));
        return Math.toDegrees(Math.acos(cos)) / 15;
    }

    // ---- Foursquare

    /** The mosques nearest ll ("lat,lng"), each with its distance in metres, nearest first. */
    private Object venues(Req r) throws IOException {
        // Only ll is read here. The public Foursquare venue search also needs client credentials
        // and a version parameter, and narrows results by query, categoryId and limit. This stub
        // takes none of them and always answers with the nearest mosques from mosques.json, at
        // most NEAREST_VENUES.
        String[] ll = r.q("ll") == null ? new String[0] : r.q("ll").split(",");
        if (ll.length != 2) throw new Fail(400, "ll must be lat,lng");
        double lat = Double.parseDouble(ll[0].trim()), lng = Double.parseDouble(ll[1].trim());
        List<JsonObject> venues = new ArrayList<>();
        for (JsonElement e : load("mosques.json")) {
            JsonObject location = e.getAsJsonObject().getAsJsonObject("location");
            location.addProperty("distance", Math.round(metres(lat, lng, location.get("lat").getAsDouble(), location.get("lng").getAsDouble())));
            venues.add(e.getAsJsonObject());
        }
        venues.sort(Comparator.comparingLong(v -> v.getAsJsonObject("location").get("distance").getAsLong()));
        JsonArray nearest = new JsonArray();
        venues.stream().limit(NEAREST_VENUES).forEach(nearest::add);
        JsonObject meta = new JsonObject();
        // meta.code is always 200 here. Foursquare answers a bad request with its error code and
        // an errorType in meta, but this stub answers a bad ll with its own 400 body of error and
        // message, with no meta.
        meta.addProperty("code", 200);
        meta.addProperty("requestId", UUID.randomUUID().toString().replace("-", ""));
        JsonObject response = new JsonObject();
        response.add("venues", nearest);
        JsonObject answer = new JsonObject();
        answer.add("meta", meta);
        answer.add("response", response);
        return answer;
    }

    /** Great-circle (haversine) distance in metres. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    // ---- media

    private Object media(Req r) throws IOException {
        Path file = data.resolve(r.param());
        if (!Files.isRegularFile(file)) throw new Fail(404, "no media " + r.param());
        return new Media(Files.readAllBytes(file), r.param().endsWith(".png") ? "image/png" : "video/mp4");
    }
}
