/*
 * Applies the result of an image pick to the profile edit screen. On success it stores the picked
 * file on the activity and passes the file's URI to the view model as the new profile image URL.
 */
package app.profile.premium;

import android.content.Intent;
import android.net.Uri;

import app.activity.ActivityResult;

import com.obbetra.bora.ui.main.mypage.ModifyProfileActivity;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.CancellationException;

public final class ImagePickResultConsumer<T> implements Consumer<T> {
  public final ModifyProfileActivity activity;

  public ImagePickResultConsumer(ModifyProfileActivity modifyProfileActivity) {
    this.activity = modifyProfileActivity;
  }

  @Override
  public void accept(Object obj) {
    ActivityResult activityResult = (ActivityResult) obj;
    int resultCode = activityResult.resultCode;
    // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED. A cancel throws CancellationException,
    // and any other code throws an IllegalStateException that names the code, so the stream this
    // runs in fails and the image is not updated.
    if (resultCode != -1) {
      if (resultCode == 0) {
        throw new CancellationException();
      }
      throw new IllegalStateException(new StringBuilder("resultCode is not OK, resultCode = ").append(activityResult.resultCode).toString());
    }
    Intent data = activityResult.data;
    if (data != null) {
      String stringExtra = data.getStringExtra("resultFilePath");
      if (stringExtra != null) {
        File file = new File(stringExtra);
        this.activity.photoFile = file;
        String uri = Uri.fromFile(file).toString();
        this.activity.getViewModel().setProfileImageUrl(uri);
      }
    }
  }
}
