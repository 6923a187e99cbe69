// Stand-in for the app's ads-config server (which can't be had here): serves the ads config, the more-apps list, their icons and a privacy page from ads-data.json.
package adsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A tiny HTTP server on 127.0.0.1 for the URLs in strings.xml:
 * <ul>
 * <li>GET  /ads/config     -> {"status":"1","message":..,"ads":{..config..}}</li>
 * <li>POST /ads/config     (form field app_id) -> the more-apps list</li>
 * <li>POST /ads/more_apps  (header app_id)     -> the more-apps list</li>
 * <li>GET  /icons/NAME     -> icons/NAME beside the data file (image/png)</li>
 * <li>GET  /privacy        -> a short HTML privacy policy</li>
 * </ul>
 * The more-apps list is {"status":"1","message":..,"APP_IMAGE":"http://127.0.0.1:PORT/icons/","data":[..]}
 * holding every catalogue app except the one whose app_id asks; a missing or empty app_id gives
 * {"status":"0","message":..}. The data file is read again on every request.
 */
public class AdsConfigServer {
    public static final int DEFAULT_PORT = 18089;
    public static final String DEFAULT_DATA_FILE = "stubs/adsserver/ads-data.json";

    private final HttpServer server;
    private final File dataFile;
    private final File iconDir;

    private AdsConfigServer(HttpServer server, File dataFile) {
        this.server = server;
        this.dataFile = dataFile.getAbsoluteFile();
        this.iconDir = new File(this.dataFile.getParentFile(), "icons");
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port) and returns at once. */
    public static AdsConfigServer start(int port, File dataFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        AdsConfigServer s = new AdsConfigServer(http, dataFile);
        http.createContext("/", s::handle);
        http.start();
        return s;
    }

    /** Stops the server at once. */
    public void stop() {
        server.stop(0);
    }

    /** The port actually bound. */
    public int port() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File data = new File(args.length > 1 ? args[1] : DEFAULT_DATA_FILE);
        AdsConfigServer s = start(port, data);
        System.out.println("AdsConfigServer on http://127.0.0.1:" + s.port() + "/ serving " + s.dataFile);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.equals("/ads/config") && method.equals("GET")) {
                JSONObject out = new JSONObject();
                out.put("status", "1");
                out.put("message", "ads config");
                out.put("ads", readData().getJSONObject("ads"));
                sendJson(ex, 200, out);
            } else if (path.equals("/ads/config") && method.equals("POST")) {
                sendJson(ex, 200, moreApps(formField(ex, "app_id")));
            } else if (path.equals("/ads/more_apps") && method.equals("POST")) {
                sendJson(ex, 200, moreApps(ex.getRequestHeaders().getFirst("app_id")));
            } else if (path.startsWith("/icons/") && method.equals("GET")) {
                String name = path.substring("/icons/".length());
                File icon = new File(iconDir, name);
                if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".") || !icon.isFile()) {
                    send(ex, 404, "text/plain; charset=utf-8", "no such icon\n".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "image/png", Files.readAllBytes(icon.toPath()));
                }
            } else if (path.equals("/privacy") && method.equals("GET")) {
                send(ex, 200, "text/html; charset=utf-8", PRIVACY_HTML.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", ("not found: " + method + " " + path + "\n").getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            try {
                JSONObject err = new JSONObject();
                err.put("status", "0");
                err.put("message", "server error: " + e);
                sendJson(ex, 500, err);
            } catch (Exception ignored) {
                ex.close();
            }
        }
    }

    /** The catalogue minus the asking app, or an error object when appId is missing or empty. */
    private JSONObject moreApps(String appId) throws Exception {
        JSONObject out = new JSONObject();
        if (appId == null || appId.trim().isEmpty()) {
            out.put("status", "0");
            out.put("message", "app_id is required");
            return out;
        }
        JSONArray apps = readData().getJSONArray("apps");
        JSONArray list = new JSONArray();
        for (int i = 0; i < apps.length(); i++) {
            JSONObject app = apps.getJSONObject(i);
            if (appId.trim().equals(app.getString("app_id"))) {
                continue;
            }
            JSONObject item = new JSONObject();
            item.put("application_name", app.getString("application_name"));
            item.put("application_link", app.getString("application_link"));
            item.put("icon", app.getString("icon"));
            list.put(item);
        }
        out.put("status", "1");
        out.put("message", "more apps");
        out.put("APP_IMAGE", "http://127.0.0.1:" + port() + "/icons/");
        out.put("data", list);
        return out;
    }

    private JSONObject readData() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
    }

    /** One field of an application/x-www-form-urlencoded body, or null. */
    private static String formField(HttpExchange ex, String name) throws IOException {
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (key.equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private static void sendJson(HttpExchange ex, int code, JSONObject body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static final String PRIVACY_HTML = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Privacy Policy</title></head>\n"
            + "<body><h1>Privacy Policy</h1>\n"
            + "<p>This is a placeholder privacy policy served by a local test stand-in.</p>\n"
            + "<p>The app does not collect personal data. Ads shown in the app may be provided by third-party ad networks, "
            + "which have their own privacy policies.</p>\n"
            + "</body></html>\n";
}
