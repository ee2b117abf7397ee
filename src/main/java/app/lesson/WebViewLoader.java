/*
 * Encodes a string to bytes with the given charset, Base64-encodes those bytes with the given
 * flags, and passes the result to WebView.loadData together with the caller's MIME type and
 * encoding.
 */
package app.lesson;

import android.util.Base64;
import android.webkit.WebView;

import java.nio.charset.Charset;

/**
 * Utility class that loads the data of {@link WebView}.
 */
public final class WebViewLoader {

  public static void loadEncodedData(
      final String data,
      final Charset charset,
      final int base64Mode,
      final WebView webView,
      final String mime,
      final String encoding) {

    final byte[] rawData = data.getBytes(charset);
    final String base64Data = Base64.encodeToString(rawData, base64Mode);
    webView.loadData(base64Data, mime, encoding);
  }
}
