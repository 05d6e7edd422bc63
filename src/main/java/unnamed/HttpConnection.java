package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.util.Collection;
import java.util.Map;

import org.jsoup.nodes.Document;

/**
 An HTTP connection, for fetching HTML documents. See {@link ConnectionFactory}.
 */
  public interface HttpConnection {

    /**
     Set the request URL to fetch

     @param url URL
     @return this Connection, for chaining
     */
    HttpConnection setUrl(String url);

    /**
     Set the request user-agent header

     @param userAgent user-agent to use
     @return this Connection, for chaining
     */
    HttpConnection setUserAgent(String userAgent);

    /**
     Set the request timeout.

     @param millis number of milliseconds before timing out
     @return this Connection, for chaining
     */
    HttpConnection setTimeout(int millis);

    /**
     Set the request referrer header

     @param referrer referrer to use
     @return this Connection, for chaining
     */
    HttpConnection setReferrer(String referrer);

    /**
     Executes the request and returns the fetched document.
     */
    Document execute() throws IOException;

    /**
     * Each method records whether a request body is permitted. GET and DELETE are marked as not
     * allowing one.
     */
    enum Method {
      GET(false),
      POST(true),
      PUT(true),
      DELETE(false),
      PATCH(true),
      ;
      private final boolean bodyAllowed;
      Method(boolean bodyAllowed) {
        this.bodyAllowed = bodyAllowed;
      }
      /** Check if this HTTP method can have a body */
      public final boolean hasBody() {
        return bodyAllowed;
      }
    }

    /**
     * One form field or file part: a key with either a string value or an input stream.
     */
    interface FileData {

      String getKey();

      String getValue();

      /** Data input stream */
      InputStream getInputStream();

      /**
       * Tells whether the entry carries its data as a stream rather than as a plain value.
       */
      boolean isFileUpload();
    }
    /**
     * The self type T lets setters on a subinterface return that subinterface, so chained calls
     * keep the narrower type.
     */
    interface RequestBase<T extends RequestBase> {

      /**
       Set the request method to use.
       @param method HTTP request method
       @return this Connection, for chaining
       */
      T setMethod(Method method);

      /**
       Get the request method to use.
       */
      Method getMethod();

      /**
       Get the request URL set.
       @return URL
       */
      URL getUrl();

      /**
       Set the request URL.
       @param url URL
       @return this Connection, for chaining
       */
      T setUrl(URL url);

      /**
       * Set a header in the request.
       * @param name       header name
       * @param value      header value
       * @return this HttpConnection, for chaining
       */
      T setHeader(String name, String value);

      /**
       Add a cookie to the request.
       @param name name of cookie to add
       @param value value of cookie to add
       @return this Connection, for chaining
       */
      T setCookie(String name, String value);

      /**
       * Get all of the request cookies.
       * @return a map of the request cookie names and values
       */
      Map<String, String> getCookies();

      /**
       * Get all of the request headers.
       * @return a map of the request header names and values
       **/
      Map<String, String> getHeaders();
    }


    /**
     * A full request configuration: size limit, proxy, redirect and error handling, TLS checking
     * and form data.
     */
    interface Request extends RequestBase<Request> {

      /**
       * Caps how many bytes of the response body are read.
       */
      Request setMaxBodySize(int bytes) ;

      Request setProxy(Proxy proxy);

      Proxy getProxy();

      /**
       Get the configured request timeout, in milliseconds.
       */
      int getTimeout();

      /**
       Get the configured max body size, in bytes.
       @see #setMaxBodySize(int)
       */
      int getMaxBodySize();

      /**
       * Whether redirects are followed automatically.
       */
      boolean isFollowRedirects();

      String getRequestBody();

      boolean isIgnoreHttpErrors();

      boolean isIgnoreContentType();

      boolean isValidateTLS();

      /**
       * Form fields and file parts sent with the request.
       */
      Collection<FileData> getData();
    }

    /**
     * A request variant whose parse() yields a jsoup Document directly.
     */
    interface HtmlRequest extends RequestBase<HtmlRequest> {
      Document parse();
    }
}
