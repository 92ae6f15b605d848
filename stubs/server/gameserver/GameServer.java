// Stand-in for the game's server (not rebuilt here), for runs and tests: answers /realNameState,
// /getVersion and /getVersionConfig on 127.0.0.1 from its own settings per gameid, read from the
// posted JSON, and 404 for a gameid or path it doesn't know. Point Consts.SERVER_URL at url().
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameServer {
    /** What the server answers for one game. */
    public static class Game {
        public volatile boolean realNameOpen;
        public volatile String version;
        public volatile String url;

        public Game(boolean realNameOpen, String version, String url) {
            this.realNameOpen = realNameOpen;
            this.version = version;
            this.url = url;
        }
    }

    public final Map<String, Game> games = new ConcurrentHashMap<>();
    /** The paths asked, in order. */
    public final List<String> asked = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public GameServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        asked.add(path);
        String reply = null;
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Game game = games.get(request.optString("gameid"));
            if (game != null && path.equals("/realNameState")) {
                reply = new JSONObject().put("realNameOpen", game.realNameOpen).toString();
            } else if (game != null && (path.equals("/getVersion") || path.equals("/getVersionConfig"))) {
                JSONObject config = new JSONObject().put("version", game.version).put("url", game.url);
                reply = new JSONObject().put("config", config).toString();
            }
        } catch (JSONException e) {
            reply = null;
        }
        byte[] body = (reply == null ? "not found" : reply).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
