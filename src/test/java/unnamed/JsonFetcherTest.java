/*
 * Checks JsonFetcher.getJsonFromUrl against a JDK HttpServer that is started before each test on a
 * free loopback port and stopped after it. /feed returns a JSON object and /missing returns 404;
 * any other path returns 200 with text that is not JSON. The fetcher must return the parsed object
 * for the first and null for both failures.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class JsonFetcherTest {
    private HttpServer server;
    /**
     * Base URL holding the chosen port; it can be built only after the server has started.
     */
    private String base;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = (path.equals("/feed") ? "{\"data\":[{\"image_url\":\"a.png\"}]}" : "not json")
                    .getBytes(StandardCharsets.UTF_8);
            // Only /missing gets 404; any other path, such as /text, gets 200 with the non-JSON
            // body.
            exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void parsesAServedObject() throws Exception {
        JSONObject json = new JsonFetcher().getJsonFromUrl(base + "/feed");
        assertEquals("a.png", json.getJSONArray("data").getJSONObject(0).getString("image_url"));
    }

    @Test
    public void givesNullForAnErrorStatusOrABodyThatIsNotJson() {
        assertNull(new JsonFetcher().getJsonFromUrl(base + "/missing"));
        assertNull(new JsonFetcher().getJsonFromUrl(base + "/text"));
    }
}
