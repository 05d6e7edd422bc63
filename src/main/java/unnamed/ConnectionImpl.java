package unnamed;

import java.io.IOException;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * The {@link HttpConnection} that {@link ConnectionFactory} hands out: each setting goes to a jsoup
 * connection, which fetches and parses the page.
 */
class ConnectionImpl implements HttpConnection {
  private final Connection connection;

  private ConnectionImpl(String url) {
    connection = Jsoup.connect(url);
  }

  static HttpConnection connect(String url) {
    return new ConnectionImpl(url);
  }

  @Override
  public HttpConnection setUrl(String url) {
    connection.url(url);
    return this;
  }

  @Override
  public HttpConnection setUserAgent(String userAgent) {
    connection.userAgent(userAgent);
    return this;
  }

  @Override
  public HttpConnection setTimeout(int millis) {
    connection.timeout(millis);
    return this;
  }

  @Override
  public HttpConnection setReferrer(String referrer) {
    connection.referrer(referrer);
    return this;
  }

  @Override
  public Document execute() throws IOException {
    return connection.get();
  }
}
