// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks, not served): builds links offline. The link service that shortens
// links is not reachable, so the "short" link is the long dynamic link itself (prefix + parameters).
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The nested builders only collect values, which buildShortDynamicLink turns into query parameters
 * on the domain prefix. The Task it returns is already complete, unlike Firebase, whose short-link
 * task finishes only after the link service answers.
 */
public final class DynamicLink {
  private DynamicLink() {}

  public static final class IosParameters {
    final String bundleId;
    final String appStoreId;

    private IosParameters(String bundleId, String appStoreId) {
      this.bundleId = bundleId;
      this.appStoreId = appStoreId;
    }

    public static final class Builder {
      private final String bundleId;
      private String appStoreId;

      public Builder(String bundleId) {
        this.bundleId = bundleId;
      }

      public Builder setAppStoreId(String appStoreId) {
        this.appStoreId = appStoreId;
        return this;
      }

      public IosParameters build() {
        return new IosParameters(bundleId, appStoreId);
      }
    }
  }

  public static final class AndroidParameters {
    final String packageName;

    private AndroidParameters(String packageName) {
      this.packageName = packageName;
    }

    public static final class Builder {
      private final String packageName;

      public Builder(String packageName) {
        this.packageName = packageName;
      }

      public AndroidParameters build() {
        return new AndroidParameters(packageName);
      }
    }
  }

  public static final class Builder {
    private Uri link;
    private String domainUriPrefix;
    private IosParameters iosParameters;
    private AndroidParameters androidParameters;

    Builder() {}

    public Builder setLink(Uri link) {
      this.link = link;
      return this;
    }

    public Builder setDomainUriPrefix(String domainUriPrefix) {
      this.domainUriPrefix = domainUriPrefix;
      return this;
    }

    public Builder setIosParameters(IosParameters iosParameters) {
      this.iosParameters = iosParameters;
      return this;
    }

    public Builder setAndroidParameters(AndroidParameters androidParameters) {
      this.androidParameters = androidParameters;
      return this;
    }

    public Task<ShortDynamicLink> buildShortDynamicLink() {
      if (domainUriPrefix == null || domainUriPrefix.isEmpty()) {
        throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
      }
      String prefix = domainUriPrefix.startsWith("https://") ? domainUriPrefix : "https://" + domainUriPrefix;
      Uri.Builder uri = Uri.parse(prefix).buildUpon();
      if (link != null) {
        uri.appendQueryParameter("link", link.toString());
      }
      if (androidParameters != null) {
        uri.appendQueryParameter("apn", androidParameters.packageName);
      }
      if (iosParameters != null) {
        uri.appendQueryParameter("ibi", iosParameters.bundleId);
        if (iosParameters.appStoreId != null) {
          uri.appendQueryParameter("isi", iosParameters.appStoreId);
        }
      }
      Uri longLink = uri.build();
      return Tasks.forResult(() -> longLink);
    }
  }
}
