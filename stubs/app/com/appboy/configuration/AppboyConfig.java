// Stand-in for Braze (com.appboy, not served): the SDK configuration.
package com.appboy.configuration;

public class AppboyConfig {
  final String apiKey;
  final String defaultNotificationChannelName;
  final String defaultNotificationChannelDescription;
  final boolean handlePushDeepLinksAutomatically;
  final String pushDeepLinkBackStackActivityClassName;
  final boolean pushDeepLinkBackStackActivityEnabled;

  private AppboyConfig(Builder builder) {
    apiKey = builder.apiKey;
    defaultNotificationChannelName = builder.defaultNotificationChannelName;
    defaultNotificationChannelDescription = builder.defaultNotificationChannelDescription;
    handlePushDeepLinksAutomatically = builder.handlePushDeepLinksAutomatically;
    pushDeepLinkBackStackActivityClassName = builder.pushDeepLinkBackStackActivityClassName;
    pushDeepLinkBackStackActivityEnabled = builder.pushDeepLinkBackStackActivityEnabled;
  }

  @Override
  public String toString() {
    return "AppboyConfig{ApiKey = '" + apiKey + "', DefaultNotificationChannelName = '"
        + defaultNotificationChannelName + "', DefaultNotificationChannelDescription = '"
        + defaultNotificationChannelDescription + "', HandlePushDeepLinksAutomatically = "
        + handlePushDeepLinksAutomatically + ", PushDeepLinkBackStackActivityClassName = '"
        + pushDeepLinkBackStackActivityClassName + "', PushDeepLinkBackStackActivityEnabled = "
        + pushDeepLinkBackStackActivityEnabled + "}";
  }

  /**
   * Takes only six settings; Braze's builder has many more, such as setSessionTimeout, which this
   * stub lacks.
   */
  public static class Builder {
    private String apiKey;
    private String defaultNotificationChannelName;
    private String defaultNotificationChannelDescription;
    private boolean handlePushDeepLinksAutomatically;
    private String pushDeepLinkBackStackActivityClassName;
    private boolean pushDeepLinkBackStackActivityEnabled;

    public Builder setApiKey(String apiKey) {
      this.apiKey = apiKey;
      return this;
    }

    public Builder setDefaultNotificationChannelName(String name) {
      this.defaultNotificationChannelName = name;
      return this;
    }

    public Builder setDefaultNotificationChannelDescription(String description) {
      this.defaultNotificationChannelDescription = description;
      return this;
    }

    public Builder setHandlePushDeepLinksAutomatically(boolean handle) {
      this.handlePushDeepLinksAutomatically = handle;
      return this;
    }

    public Builder setPushDeepLinkBackStackActivityClass(Class<?> activityClass) {
      this.pushDeepLinkBackStackActivityClassName = activityClass.getName();
      return this;
    }

    public Builder setPushDeepLinkBackStackActivityEnabled(boolean enabled) {
      this.pushDeepLinkBackStackActivityEnabled = enabled;
      return this;
    }

    public AppboyConfig build() {
      return new AppboyConfig(this);
    }
  }
}
