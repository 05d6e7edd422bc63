package unnamed;

/**
 * Static entry point. It hands the URL straight to ConnectionImpl.connect and adds nothing of its
 * own.
 */
public class ConnectionFactory {
  /**
   * Creates a connection for the given URL.
   */
  public static HttpConnection connect(String url){
    return ConnectionImpl.connect(url);
  }
}
