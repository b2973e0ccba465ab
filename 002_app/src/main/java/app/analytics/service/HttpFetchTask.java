/*
 * Performs one HTTP request to a fixed URL on a worker thread and hands status, error, body and
 * headers to a FetchResultTask posted on the measurement scheduler. Once the connection is
 * attempted, the finally block disconnects and delivers, so the callback side receives one result
 * per run. When reading fails, that result has a null body and the exception, and it keeps any
 * status already read.
 */
package app.analytics.service;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public final class HttpFetchTask implements Runnable {
  public final String method;
  public final ServiceCallback callback;
  public final URL url;
  public final RequestConfig requestConfig;

  public HttpFetchTask(ServiceCallback bind, String m, URL url, RequestConfig conf) {
    n.z.v_2.y(m);
    n.z.v_2.H(url);
    n.z.v_2.H(conf);
    this.url = url;
    this.requestConfig = conf;
    this.method = m;
    this.callback = bind;
  }

  @Override
  public final void run() {
    ((AppMeasurementContext) this.callback).checkState();
    HttpURLConnection connection = null;
    Exception error = null;
    byte[] content = null;
    Map<String, List<String>> headers = null;
    int status = 0;
    try {
      URLConnection urlConnection = url.openConnection();
      if (!(urlConnection instanceof HttpURLConnection)) {
        throw new IOException("Failed to obtain HTTP connection");
      }
      connection = (HttpURLConnection) urlConnection;
      connection.setDefaultUseCaches(false);
      // Connecting waits up to 60 s and each read up to 61 s before throwing, which lands in the
      // IOException branch.
      connection.setConnectTimeout(60000);
      connection.setReadTimeout(61000);
      // Redirects are not followed, so a 3xx response is delivered with its own status and
      // headers.
      connection.setInstanceFollowRedirects(false);
      connection.setDoInput(true);
      status = connection.getResponseCode();

      headers = connection.getHeaderFields();
      ByteArrayOutputStream stream = null;
      InputStream source = null;
      byte[] data;
      try {
        stream = new ByteArrayOutputStream();
        // For a status of 400 or more HttpURLConnection throws here, so a 404 arrives as status
        // 404 with the IOException, headers set and body null.
        source = connection.getInputStream();
        byte[] chunk = new byte[1024];

        int read;
        while((read = source.read(chunk)) > 0) {
          stream.write(chunk, 0, read);
        }
        data = stream.toByteArray();
      } finally {
          if(source != null){
              source.close();
          }
      }
      // The body only counts once the stream has been closed without error.
      content = data;
    } catch (IOException err) {
        error = err;
    } finally {

      if(connection != null) {
          connection.disconnect();
        }
      deliverResult(status, error, content, headers);
    }
  }

  public final void deliverResult(final int code, final Exception err, final byte[] content, final Map<String, List<String>> headers) {
      Object service = callback;
      Runnable res = new FetchResultTask(this, code, err, content, headers);
      ((AppMeasurementContext)service).measurement.scheduler().post(res);
  }
}
