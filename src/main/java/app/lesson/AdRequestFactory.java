package app.lesson;

import b1.c_2;

public final class AdRequestFactory {

  /**
   * Each call builds a new request from an unconfigured builder.
   */
  public static c_2 create() {
    return new c_2.a_2().a();
  }
}
