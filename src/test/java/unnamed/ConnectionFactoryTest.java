/*
 * Checks that ConnectionFactory.connect sends the user agent and referrer it is given and parses
 * the reply into a jsoup Document. A JDK HttpServer on a free loopback port records both headers
 * from its handler and answers with a fixed HTML page. The test then compares the parsed title and
 * body text with that page, and the recorded headers with what was set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.jsoup.nodes.Document;
import org.junit.Test;

public class ConnectionFactoryTest {

    @Test
    public void fetchesThePageWithTheGivenHeaders() throws Exception {
        // Atomic references because the handler runs on the server's thread while the test thread
        // reads the values.
        AtomicReference<String> agent = new AtomicReference<>();
        AtomicReference<String> referrer = new AtomicReference<>();
        // Port 0 lets the system pick a free port, read back later through getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/page", exchange -> {
            agent.set(exchange.getRequestHeaders().getFirst("User-Agent"));
            referrer.set(exchange.getRequestHeaders().getFirst("Referer"));
            byte[] body = "<html><head><title>Walls</title></head><body><p>Blue sky</p></body></html>"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Document document = ConnectionFactory.connect("http://127.0.0.1:" + server.getAddress().getPort() + "/page")
                    .setUserAgent("SecurityApp/1.0")
                    .setReferrer("http://example.org/start")
                    .setTimeout(5000)
                    .execute();

            assertEquals("Walls", document.title());
            assertEquals("Blue sky", document.body().text());
            assertEquals("SecurityApp/1.0", agent.get());
            assertEquals("http://example.org/start", referrer.get());
        } finally {
            // stop(0) closes at once instead of waiting for exchanges still running.
            server.stop(0);
        }
    }
}
