/*
 * Builds a pre-filled feedback email once an instance-ID task completes and opens a chooser for
 * it. Registered as the task's completion listener, onComplete reads the token, the cached profile
 * and the remotely configured tier threshold. It puts these, with device, app and network details,
 * into the body below the user's writing space.
 */
package app.data

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import app.feature.streams.ProfileCache
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult
import com.obbetra.bora.R
import com.obbetra.bora.common.login.LoginManager
import shared.helper.android.data.format.common.util.FormatUtils

class FeedbackMailer(private val activity: Activity) : OnCompleteListener<InstanceIdResult> {

  override fun onComplete(task: Task<InstanceIdResult>) {
    // A failed task still produces an email; the token line then reads null.
    val token = if (task.isSuccessful) task.result?.token else null
    // The tier is only reported for users at or above the remotely configured VIP tier
    val vipTier: String? = ProfileCache.getProfile()?.userLevel?.tier?.let { tier ->
      if (tier.order < com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong("cs_vip_minimum_tier_order_number")) {
        // With a configured minimum of 3, a tier of order 2 yields null and no tier line, while
        // order 3 or higher is labelled.
        null
      } else {
        FormatUtils.tierLabel(tier)
      }
    }

    try {
      // SENDTO with a bare mailto: URI limits the handlers to mail apps.
      val email = Intent(Intent.ACTION_SENDTO)
      email.data = Uri.parse("mailto:")
      email.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      email.putExtra(Intent.EXTRA_EMAIL, arrayOf("help@support.example"))
      email.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.email_feedback_subject, LoginManager.hakunaId))
      // trimIndent drops the blank first and last lines and the shared indent, leaving two empty
      // lines above the separator for the user's message.
      email.putExtra(Intent.EXTRA_TEXT,
          ("""


                    --------------------------------------------------------------

                    Hakuna id: ${LoginManager.hakunaId}
                    Display name: ${ProfileCache.getProfile()?.displayName}
                    OS: Android
                    Country: ${ProfileCache.getProfile()?.country}
                    Device: ${android.os.Build.MANUFACTURER}:${android.os.Build.PRODUCT}:${android.os.Build.MODEL}
                    Application Version: ${activity.packageManager.getPackageInfo(activity.packageName, 0).versionName}
                    OS version: ${Build.VERSION.RELEASE}
                    Network Provider: ${(activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperatorName}
                    FCM Token: $token
                    ${if (vipTier == null) "" else "Tier: $vipTier"}
                """).trimIndent())

      // The chooser lets the user pick a mail app; if none can handle it, startActivity throws.
      activity.startActivity(Intent.createChooser(email, activity.getString(R.string.title_send_feedback)))
    } catch (anfe: ActivityNotFoundException) {
      // Only the no-handler case is caught; it shows a toast instead of crashing.
      FormatUtils.showToast(activity, R.string.mail_app_not_found)
    }
  }

}
