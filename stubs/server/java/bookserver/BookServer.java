// Stand-in for the book server the app reads its books from, which can't be had here. It serves
// the small data set in books.json (and one cover image) over HTTP on this machine, computing
// every answer from that data and the request. An unknown book or rank answers 404 with code 0.
// Run: main, on the port in the system property "bookserver.port" (8089, the app's default). The
// latest app version is the system property "bookserver.version", by default the asking app's own.
package bookserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Random;
import java.util.Set;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Each request goes through handle: a /cover/ path whose bid names a known book gets the PNG
 * bytes, and any other path is routed by answer, where chapters, chapter and config return bare
 * JSON while every other known path is wrapped in an object with code 1. A lookup that finds
 * nothing throws NoSuchElementException, which handle turns into the 404 body, so an unknown cover
 * bid fails there too. Book lists come from select, which keeps the books matching each non-empty
 * filter and sorts them descending, either by followers as a string zero-padded to nine digits or
 * by the update or grade string. Chapter text is drawn from a Random seeded with the link's hash,
 * so a link gives the same text each time.
 */
public class BookServer {
    private static final int PAGE_SIZE = 20;
    private static final Gson GSON = new Gson();

    private final JsonObject data;
    private final List<JsonObject> books = new ArrayList<>();
    private final byte[] cover;

    public BookServer() throws IOException {
        try (InputStream json = BookServer.class.getResourceAsStream("books.json");
             InputStream png = BookServer.class.getResourceAsStream("cover.png")) {
            data = JsonParser.parseReader(new InputStreamReader(json, UTF_8)).getAsJsonObject();
            cover = png.readAllBytes();
        }
        data.getAsJsonArray("books").forEach(book -> books.add(book.getAsJsonObject()));
    }

    public static void main(String[] args) throws IOException {
        int port = new BookServer().start(Integer.getInteger("bookserver.port", 8089));
        System.out.println("Book server stand-in on http://localhost:" + port + "/");
    }

    /** Starts listening on the loopback address; port 0 takes a free port. Returns the port. */
    public int start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        int status = 200;
        byte[] body;
        try {
            body = path.startsWith("/cover/") && book(path.substring(7).replace(".png", "")) != null ? cover
                    : answer(path, query(exchange.getRequestURI().getRawQuery()), host).toString().getBytes(UTF_8);
        } catch (NoSuchElementException e) {
            status = 404;
            body = obj("code", 0, "msg", e.getMessage()).toString().getBytes(UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", body == cover ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement answer(String path, Map<String, String> q, String host) {
        switch (path) {
            case "/book/chapters": return chapters(book(q.get("bid")));
            case "/book/chapter": return chapter(book(q.get("bid")), q.get("link"));
            case "/config": return config(q.get("version"));
        }
        JsonObject answer = obj("code", 1);
        switch (path) {
            case "/book/info" -> answer.add("data", bookJson(book(q.get("bid")), host));
            case "/book/author" -> answer.add("data", list(books.stream()
                    .filter(book -> str(book, "author").equals(q.get("author"))).toList(), host));
            case "/book/popular" -> answer.add("data", list(select("", q.get("site"), q.get("category"), "", ""), host));
            case "/book/comments" -> comments(book(q.get("bid")), answer);
            case "/category" -> answer.add("catelogueData", categories(host));
            case "/category/books" -> {
                List<JsonObject> all = select(q.get("gender"), q.get("site"), q.get("cate"), "", "");
                int offset = Math.min(Integer.parseInt(q.getOrDefault("offset", "0")), all.size());
                answer.add("data", list(all.subList(offset, Math.min(offset + PAGE_SIZE, all.size())), host));
            }
            case "/discover" -> answer.add("data", obj("books", discover(q.get("gender"), host)));
            case "/rank" -> answer.add("data", rankLists());
            case "/rank/books" -> answer.add("data", list(select(rank(q.get("id"))), host));
            case "/search" -> answer.add("data", list(search(q.get("keyword")), host));
            case "/search/hot" -> answer.add("data", hotWords(Integer.parseInt(q.getOrDefault("page", "0"))));
            case "/search/keywords" -> answer.add("data", keywords(q.get("keyword")));
            default -> throw new NoSuchElementException("no such request " + path);
        }
        return answer;
    }

    private JsonObject book(String bid) {
        return books.stream().filter(book -> str(book, "bid").equals(bid)).findFirst()
                .orElseThrow(() -> new NoSuchElementException("no such book " + bid));
    }

    private static String site(JsonObject book) {
        return str(book, "bid").substring(0, str(book, "bid").indexOf('_'));
    }

    private static String cover(JsonObject book, String host) {
        return host + "cover/" + str(book, "bid") + ".png";
    }

    /** A book as every answer gives it; cread counts followers, lieying counts them in 10 000s. */
    private static JsonObject bookJson(JsonObject book, String host) {
        JsonObject json = obj("site", site(book), "cover", cover(book, host),
                "chapter_num", book.getAsJsonArray("chapters").size());
        for (String key : new String[]{"bid", "title", "author", "category", "status", "update", "grade", "intro"}) {
            json.addProperty(key, str(book, key));
        }
        int followers = book.get("followers").getAsInt();
        json.addProperty("follow_num", String.valueOf(site(book).equals("cread") ? followers : followers / 10000));
        return json;
    }

    private static JsonArray list(List<JsonObject> books, String host) {
        JsonArray array = new JsonArray();
        books.forEach(book -> array.add(bookJson(book, host)));
        return array;
    }

    /** The books matching each non-empty filter, most followed first (or latest update, best grade). */
    private List<JsonObject> select(String gender, String site, String cate, String status, String sort) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject book : books) {
            if (empty(gender) || gender.equals(str(book, "gender")))
                if (empty(site) || site.equals(site(book)))
                    if (empty(cate) || cate.equals(str(book, "category")))
                        if (empty(status) || status.equals(str(book, "status"))) found.add(book);
        }
        found.sort(Comparator.comparing((JsonObject book) -> "update".equals(sort) || "grade".equals(sort)
                ? str(book, sort) : String.format("%09d", book.get("followers").getAsInt())).reversed());
        return found;
    }

    private List<JsonObject> select(JsonObject rule) {
        return select(str(rule, "gender"), str(rule, "site"), str(rule, "cate"), str(rule, "status"), str(rule, "sort"));
    }

    private JsonObject rank(String id) {
        for (JsonElement rank : data.getAsJsonArray("ranks")) {
            if (str(rank.getAsJsonObject(), "id").equals(id)) return rank.getAsJsonObject();
        }
        throw new NoSuchElementException("no such rank " + id);
    }

    /** The titled ranks of each site and gender, as "site_gender". */
    private JsonArray rankLists() {
        Map<String, JsonArray> lists = new LinkedHashMap<>();
        for (JsonElement element : data.getAsJsonArray("ranks")) {
            JsonObject rank = element.getAsJsonObject();
            if (rank.has("site")) {
                lists.computeIfAbsent(str(rank, "site") + "_" + str(rank, "gender"), key -> new JsonArray())
                        .add(obj("id", str(rank, "id"), "title", str(rank, "title")));
            }
        }
        JsonArray answer = new JsonArray();
        lists.forEach((gender, list) -> answer.add(obj("gender", gender, "list", list)));
        return answer;
    }

    /** One category per gender, name and site, with the covers of its first three books. */
    private JsonArray categories(String host) {
        JsonArray answer = new JsonArray();
        int id = 1;
        for (String gender : new String[]{"male", "female"}) {
            Map<String, List<String>> covers = new LinkedHashMap<>();
            for (JsonObject book : select(gender, "", "", "", "")) {
                covers.computeIfAbsent(str(book, "category") + "," + site(book), key -> new ArrayList<>()).add(cover(book, host));
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, List<String>> entry : covers.entrySet()) {
                String[] nameAndSite = entry.getKey().split(",");
                list.add(obj("id", id++, "name", nameAndSite[0], "info", nameAndSite[1],
                        "covers", String.join(",", entry.getValue().subList(0, Math.min(3, entry.getValue().size())))));
            }
            answer.add(obj("gender", gender, "list", list));
        }
        return answer;
    }

    /** The discover sections of a gender; a section marked "all" takes the books of both. */
    private JsonArray discover(String gender, String host) {
        JsonArray sections = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("discover")) {
            JsonObject section = element.getAsJsonObject();
            List<JsonObject> found = select(section.has("all") ? "" : gender, "", "", "", str(section, "sort"));
            sections.add(obj("title", str(section, "title"),
                    "bookList", list(found.subList(0, Math.min(section.get("size").getAsInt(), found.size())), host)));
        }
        return sections;
    }

    /** Books whose title, author, category or tags contain the keyword. */
    private List<JsonObject> search(String keyword) {
        return books.stream().filter(book -> !empty(keyword) && String.join("|", str(book, "title"), str(book, "author"),
                str(book, "category"), str(book, "tags")).toLowerCase().contains(keyword.toLowerCase())).toList();
    }

    /** Batch number page of six hot words, going round the list. */
    private JsonArray hotWords(int page) {
        JsonArray words = data.getAsJsonArray("hotWords");
        JsonArray answer = new JsonArray();
        for (int i = 0; i < 6; i++) {
            answer.add(obj("text", words.get((page * 6 + i) % words.size()).getAsString()));
        }
        return answer;
    }

    /** Up to ten titles, authors and hot words that contain what was typed. */
    private JsonArray keywords(String keyword) {
        Set<String> found = new LinkedHashSet<>();
        books.forEach(book -> found.addAll(List.of(str(book, "title"), str(book, "author"))));
        data.getAsJsonArray("hotWords").forEach(word -> found.add(word.getAsString()));
        JsonArray answer = new JsonArray();
        found.stream().filter(text -> !empty(keyword) && text.contains(keyword)).limit(10)
                .forEach(text -> answer.add(obj("text", text)));
        return answer;
    }

    /** A book's comments, most liked first. */
    private void comments(JsonObject book, JsonObject answer) {
        JsonArray given = data.getAsJsonObject("comments").getAsJsonArray(str(book, "bid"));
        List<JsonObject> comments = new ArrayList<>();
        if (given != null) given.forEach(comment -> comments.add(comment.getAsJsonObject()));
        comments.sort(Comparator.comparingInt((JsonObject comment) -> comment.get("up").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject comment : comments) {
            list.add(obj("content", str(comment, "text"), "createTime", str(comment, "time"),
                    "thumbupCount", comment.get("up").getAsInt(), "user", obj("nickName", str(comment, "user"))));
        }
        answer.addProperty("count", list.size());
        answer.add("list", list);
    }

    /** Chapter n of a book is titled "第n章 name" and linked as "bid/n". */
    private static JsonArray chapters(JsonObject book) {
        JsonArray names = book.getAsJsonArray("chapters");
        JsonArray answer = new JsonArray();
        for (int n = 1; n <= names.size(); n++) {
            answer.add(obj("title", "第" + n + "章 " + names.get(n - 1).getAsString(), "link", str(book, "bid") + "/" + n));
        }
        return answer;
    }

    /** The chapter's text: thirty paragraphs drawn from the sentences, the same on every request. */
    private JsonObject chapter(JsonObject book, String link) {
        for (JsonElement chapter : chapters(book)) {
            if (!str(chapter.getAsJsonObject(), "link").equals(link)) continue;
            JsonArray sentences = data.getAsJsonArray("sentences");
            Random random = new Random(link.hashCode());
            StringBuilder body = new StringBuilder();
            for (int paragraph = 0; paragraph < 30; paragraph++) {
                body.append("\u3000\u3000");
                for (int count = 2 + random.nextInt(3); count > 0; count--) {
                    body.append(sentences.get(random.nextInt(sentences.size())).getAsString());
                }
                body.append('\n');
            }
            return obj("title", str(chapter.getAsJsonObject(), "title"), "body", body.toString());
        }
        throw new NoSuchElementException("no such chapter " + link);
    }

    /** The ads count, and the update prompt for a version that sorts before the latest one. */
    private JsonObject config(String version) {
        JsonObject config = data.getAsJsonObject("config");
        String latest = System.getProperty("bookserver.version", String.valueOf(version));
        JsonObject answer = obj("ads", config.get("ads"), "t_update", String.valueOf(version).compareTo(latest) < 0);
        for (String key : new String[]{"title", "content", "btn", "package"}) {
            answer.addProperty("t_" + key, str(config, key));
        }
        return answer;
    }

    /** A JSON object of the given keys and values. */
    private static JsonObject obj(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return object;
    }

    private static String str(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : "";
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return query;
    }
}
