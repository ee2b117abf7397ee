/*
 * Builds a plain ad request with no extra settings on the builder.
 */
package app.lesson;

import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {

  public static AdRequest create() {
    return new AdRequest.Builder().build();
  }
}
