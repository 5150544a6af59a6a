package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.ToDoubleFunction;

/**
 * Stand-in, on this machine, for the outside servers the app calls. It answers the
 * OpenWeatherMap paths the weather library asks (find by name or coordinates, weather and
 * forecast/daily by id, metric or imperial) from the city table cities.csv, and serves the other
 * JSON files in stubs/ by file name. start() points http.proxyHost/http.proxyPort at it.
 */
public final class StubServer {

    /** Each request's path and query, oldest first. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();

    private final HttpServer server;
    private final List<String[]> cities = new ArrayList<>();

    private StubServer() throws IOException {
        for (String line : Files.readAllLines(new File("stubs/cities.csv").toPath())) {
            if (!line.startsWith("#")) {
                cities.add(line.split(","));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start() throws IOException {
        StubServer stub = new StubServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + stub.server.getAddress().getPort());
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath(), raw = exchange.getRequestURI().getRawQuery();
        requests.add(path + "?" + raw);
        Map<String, String> q = new HashMap<>();
        for (String pair : (raw == null ? "" : raw).split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        boolean f = "imperial".equals(q.get("units"));
        String[] c = cities.stream().filter(city -> city[1].equals(q.get("id"))).findFirst().orElse(null);
        File file = new File("stubs", path.substring(path.lastIndexOf('/') + 1));
        String body = null;
        if (path.endsWith("/find")) {
            body = find(q);
        } else if (path.endsWith("/weather") && c != null) {
            // Humidity, pressure, wind, clouds and the icon are fixed in these answers, unlike the
            // live service, which reports measured values; only the name, coordinates, country,
            // condition and temperature come from the city row.
            body = format("{'coord':{'lat':%s,'lon':%s},'sys':{'country':'%s'},'name':'%s','weather':[%s],"
                    + "'main':{'temp':%.1f,'humidity':60,'pressure':1013},'wind':{'speed':3},'clouds':{'all':40}}",
                    c[3], c[4], c[2], c[0], condition(c), temp(c[5], f));
        } else if (path.endsWith("/forecast/daily") && c != null) {
            String[] days = c[9].split(" ");
            StringBuilder list = new StringBuilder();
            for (int i = 0; i < Math.min(days.length, Integer.parseInt(q.getOrDefault("cnt", "7"))); i++) {
                double min = temp(days[i].split("/")[0], f), max = temp(days[i].split("/")[1], f);
                list.append(i > 0 ? "," : "").append(format("{'dt':%d,'clouds':40,'temp':{'day':%.1f,"
                        + "'min':%.1f,'max':%.1f,'night':%.1f,'eve':%.1f,'morn':%.1f},'pressure':1013,"
                        + "'humidity':60,'weather':[%s]}", 1765800000 + i * 86400, max, min, max, min, max, min,
                        condition(c)));
            }
            body = format("{'city':{'name':'%s','coord':{'lat':%s,'lon':%s},'country':'%s','population':0},"
                    + "'list':[%s]}", c[0], c[3], c[4], c[2], list);
        } else if (path.endsWith(".json") && file.isFile()) {
            body = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        }
        byte[] out = (body != null ? body : "{\"cod\":\"404\"}").getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(body != null ? 200 : 404, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    /** Cities whose name holds q (any case), or those within 2 degrees of lat/lon, nearest first. */
    private String find(Map<String, String> q) {
        List<String[]> found = new ArrayList<>(cities);
        if (q.containsKey("q")) {
            found.removeIf(c -> q.get("q").isEmpty() || !c[0].toLowerCase(Locale.ROOT).contains(q.get("q").toLowerCase(Locale.ROOT)));
        } else {
            double lat = Double.parseDouble(q.get("lat")), lon = Double.parseDouble(q.get("lon"));
            ToDoubleFunction<String[]> distance =
                    c -> Math.hypot(Double.parseDouble(c[3]) - lat, Double.parseDouble(c[4]) - lon);
            found.removeIf(c -> distance.applyAsDouble(c) > 2);
            found.sort(Comparator.comparingDouble(distance));
        }
        StringBuilder list = new StringBuilder();
        for (String[] c : found.subList(0, Math.min(found.size(), Integer.parseInt(q.getOrDefault("cnt", "10"))))) {
            list.append(list.length() > 0 ? "," : "").append(
                    format("{'id':%s,'name':'%s','sys':{'country':'%s'}}", c[1], c[0], c[2]));
        }
        return "{\"cod\":\"200\",\"list\":[" + list + "]}";
    }

    private static String condition(String[] c) {
        return format("{'id':%s,'main':'%s','description':'%s','icon':'01d'}", c[6], c[7], c[8]);
    }

    /** JSON from a template written with single quotes. */
    private static String format(String template, Object... args) {
        return String.format(Locale.ROOT, template.replace('\'', '"'), args);
    }

    private static double temp(String celsius, boolean imperial) {
        double c = Double.parseDouble(celsius);
        return imperial ? c * 9 / 5 + 32 : c;
    }
}
