/*
 * Stand-in for the ad-switch config server: a small HTTP server on this machine that answers
 * GET /adswitch/config?channel=N with a JSON config file, read anew for each request so that a person
 * can edit it (stubs/adswitch/ad_switch_config.json for the README's run). The manifest's
 * AD_SWITCH_CONFIG_URL points here.
 */
package adswitch;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public final class AdSwitchConfigServer {

    /** The port of the manifest's AD_SWITCH_CONFIG_URL. */
    public static final int PORT = 18571;

    private final HttpServer server;

    public AdSwitchConfigServer(Path config) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/adswitch/config", exchange -> {
            byte[] body = "GET".equals(exchange.getRequestMethod()) && Files.isRegularFile(config)
                    ? Files.readAllBytes(config) : null;
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
    }

    public AdSwitchConfigServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }
}
