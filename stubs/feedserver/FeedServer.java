/* Stand-in for the app's feed server (app-server.example and wallpaper.example), which can't be had
 * here. It serves the files of a folder by request path on 127.0.0.1: /GetData/get_data_wallpaper
 * is the file GetData/get_data_wallpaper of that folder. The app reaches it through the JVM's
 * standard http.proxyHost / http.proxyPort settings; sample/ beside this file is a small feed. */
package feedserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class FeedServer {
    private final HttpServer server;

    /** Starts serving folder; port 0 takes a free one. */
    public FeedServer(final File folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            // Through a proxy the request line holds the whole URL; only its path names the file.
            File file = new File(folder, exchange.getRequestURI().getPath());
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.getResponseHeaders().set("Content-Type",
                        file.getName().endsWith(".png") ? "image/png" : "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
