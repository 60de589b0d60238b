/*
 * Passes a chosen image Uri to the profile edit activity's openImageEditor, so picking an image
 * leads straight to the editor. As a one-argument Kotlin function it returns Unit.
 */
package app.profile.premium;

import android.net.Uri;

import com.obbetra.bora.ui.main.mypage.ModifyProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileImageUriInvoker extends Lambda<Unit> implements Function1<Uri, Unit> {
  public final ModifyProfileActivity owner;

  public ProfileImageUriInvoker(ModifyProfileActivity activityHost) {
    super(1);
    this.owner = activityHost;
  }

  @Override
  public Unit invoke(Uri uri) {
    this.owner.openImageEditor(uri);
    return Unit.INSTANCE;
  }
}
