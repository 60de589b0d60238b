/*
 * Opens a web feedback form prefilled with user and device details once a Firebase instance ID
 * task completes. onComplete adds query parameters for the login ID, display language, platform,
 * country, device, device ID, app version, OS version, network operator, instance ID and tier, and
 * skips most values that are null. It then opens the finished URL with an ACTION_VIEW intent from
 * the given activity.
 */
package app.data

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import app.api.HeadersInterceptor
import app.feature.streams.ProfileCache
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.obbetra.bora.common.login.LoginManager
import shared.helper.android.data.format.common.util.FormatUtils
import timber.log.Timber
import java.util.Locale

class FeedbackFormSubmitter<TResult>(private val formUrl: String, private val activity: Activity) : OnCompleteListener<com.google.firebase.iid.InstanceIdResult> {
    /**
     * Runs whether the task succeeded or failed, so the form opens either way.
     */
    override fun onComplete(task: Task<com.google.firebase.iid.InstanceIdResult>) {
        // A failed task or a null result only omits the deep
        // link.
        val deepLink = if (task.isSuccessful) task.result?.id else null

        // Parameters are appended after any query that formUrl already carries.
        val builder = Uri.parse(formUrl).buildUpon()
        // The same ID is sent under two form fields, and the language below is also sent twice.
        LoginManager.hakunaId?.let {
            builder.appendQueryParameter("entry.360007157313", it)
        }
        LoginManager.hakunaId?.let {
            builder.appendQueryParameter("entry.360007150173", it)
        }
        // This is the default locale's language name in that locale, for example English.
        Locale.getDefault().displayLanguage?.let {
            builder.appendQueryParameter("entry.38438228", it)
        }
        Locale.getDefault().displayLanguage?.let {
            builder.appendQueryParameter("entry.47606347", it)
        }
        builder.appendQueryParameter("entry.38439008", "Android")
        ProfileCache.getProfile()?.country?.let {
            builder.appendQueryParameter("entry.38573547", it)
        }
        (Build.MANUFACTURER + ":" + Build.PRODUCT + ":" + Build.MODEL)?.let {
            // For manufacturer X, product Y and model Z this sends X:Y:Z; the string is never
            // null.
            builder.appendQueryParameter("entry.38438988", it)
        }
        (HeadersInterceptor.deviceIdLazy.value as String?)?.let {
            builder.appendQueryParameter("entry.360044037473", it)
        }
        // versionName goes through let without a null check, unlike the other fields.
        activity.packageManager.getPackageInfo(activity.packageName, 0).versionName.let {
            builder.appendQueryParameter("entry.38574267", it)
        }
        Build.VERSION.RELEASE?.let {
            builder.appendQueryParameter("entry.39899108", it)
        }
        (activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperatorName?.let {
            builder.appendQueryParameter("entry.42885707", it)
        }
        deepLink?.let {
            builder.appendQueryParameter("entry.43274648", it)
        }
        // Added only when the profile has a tier and tierLabel maps it to a value.
        ProfileCache.getProfile()?.userLevel?.tier
                ?.let { FormatUtils.tierLabel(it) }
                ?.let {
            builder.appendQueryParameter("entry.360024555713", it)
        }

        // If no app can open the URL, the error is only logged.
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = builder.build()
            activity.startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            Timber.e(anfe)
        }
    }
}
