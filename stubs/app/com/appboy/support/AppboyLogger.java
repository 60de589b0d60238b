// Stand-in for Braze (com.appboy, not served): the SDK's log level (the stand-in logs nothing).
package com.appboy.support;

public class AppboyLogger {
  public static void setLogLevel(int level) {}
}
