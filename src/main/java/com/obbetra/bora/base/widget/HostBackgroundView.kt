/*
 * Draws the host's background area in a live room. It shows cover, avatar and banner images loaded
 * from one URL, a progress indicator and an away message. Dim and scrolling overlays are chosen
 * from the camera, connection, away and full-screen state. init inflates the layout and builds the
 * away overlay from a screen-width bitmap cached weakly through MarqueeDrawable. bindState sets
 * the full-screen flag first because its later overlay choice reads binding.loading.
 */
package com.obbetra.bora.base.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import app.ui.binding.LoadingBinding
import app.ui.scroll.MarqueeDrawable
import com.obbetra.bora.App
import com.obbetra.bora.R
import com.facebook.drawee.drawable.ScalingUtils
import shared.helper.android.data.format.common.util.FormatUtils
import java.lang.ref.WeakReference

internal class HostBackgroundView(context: Context, attrs: AttributeSet?) : FrameLayout(
    context,
    attrs,
    0
) {
    private val binding: LoadingBinding

    ///////////////////////////////////////////////////////////////////////////
    // Views
    ///////////////////////////////////////////////////////////////////////////

    private val dimDrawable: Drawable =
        ColorDrawable(ResourcesCompat.getColor(resources, R.color.black_40, context.theme))
    /**
     * A black color layer sits under a MarqueeDrawable of the background bitmap. LayerDrawable
     * paints layers in array order, so the color goes underneath.
     */
    private val afkDrawable: Drawable

    init {
        binding = DataBindingUtil.inflate<LoadingBinding>(
            LayoutInflater.from(context),
            R.layout.view_host_background, this, true
        )

        // 화면 너비에 맞춘 배경 이미지는 한 번만 만들어 약한 참조로 재사용한다
        val bitmap = MarqueeDrawable.cachedBitmap?.get() ?: run {
            val options = BitmapFactory.Options().apply {
                // RGB_565 uses two bytes per pixel and has no alpha channel.
                inPreferredConfig = Bitmap.Config.RGB_565
            }
            val image = BitmapFactory.decodeResource(
                App.instance.resources,
                R.drawable.img_liveroom_empty,
                options
            )
            // Keeps the aspect ratio and fits the system screen width. For example, a 540×960
            // image on a 1080 px screen gives a scale of 2.0 and a 1080×1920 bitmap.
            val scale = Resources.getSystem().displayMetrics.widthPixels.toFloat() / image.width
            val scaledBitmap = Bitmap.createScaledBitmap(
                image,
                (image.width * scale).toInt(),
                (image.height * scale).toInt(),
                true
            )
            // Only a weak reference is cached. Once nothing else holds the bitmap it can be
            // collected, and the next view decodes and scales it again.
            MarqueeDrawable.cachedBitmap = WeakReference(scaledBitmap)
            scaledBitmap
        }

        afkDrawable = LayerDrawable(
            arrayOf<Drawable?>(
                ColorDrawable(ContextCompat.getColor(context, R.color.black_30)),
                MarqueeDrawable(bitmap, 6_000)
            )
        )
    }

    ///////////////////////////////////////////////////////////////////////////
    // Bind Adapters
    ///////////////////////////////////////////////////////////////////////////

    fun setProgress(connecting: Boolean) {
        binding.progressIndicator.visibility = if (connecting) View.VISIBLE else View.GONE
    }

    fun setAfkMessage(afk: Boolean) {
        binding.messageText.text = if (afk) resources.getString(R.string.afk_host_description) else null
    }

    fun setFullScreen(fullScreen: Boolean) {
        binding.setLoading(fullScreen)
        // Applies the layout expressions that depend on loading right away rather than on the next
        // frame.
        binding.executePendingBindings()
    }

    companion object {
        @JvmStatic
        @BindingAdapter("isAfk", "cameraOn", "screenSharing", "imageUrl", "connecting")
        fun bindState(
            v: HostBackgroundView,
            afk: Boolean,
            cameraOn: Boolean,
            fullScreen: Boolean,
            imageUrl: String?,
            connecting: Boolean
        ) {
            v.setFullScreen(fullScreen)
            v.setProgress(connecting)
            v.setAfkMessage(afk)

            v.binding.coverImage.hierarchy?.run {
                setFailureImage(R.drawable.img_placeholder_kuna_l, ScalingUtils.ScaleType.CENTER_CROP)
                setPlaceholderImage(R.drawable.img_placeholder_kuna_l, ScalingUtils.ScaleType.CENTER_CROP)
            }
            v.binding.avatarImage.hierarchy?.run {
                setFailureImage(R.drawable.img_placeholder_kuna_l, ScalingUtils.ScaleType.CENTER_CROP)
                setPlaceholderImage(R.drawable.img_placeholder_kuna_l, ScalingUtils.ScaleType.CENTER_CROP)
            }
            v.binding.bannerImage.hierarchy?.run {
                setFailureImage(R.drawable.img_placeholder_kuna_l, ScalingUtils.ScaleType.CENTER_CROP)
                setPlaceholderImage(R.drawable.img_placeholder_kuna_l, ScalingUtils.ScaleType.CENTER_CROP)
            }

            // All three images load the same URL. The cover always passes true as the last
            // argument, while the avatar and banner pass connecting.
            FormatUtils.loadImage(v.binding.coverImage, imageUrl?.let(Uri::parse), true)
            FormatUtils.loadImage(v.binding.avatarImage, imageUrl?.let(Uri::parse), connecting)
            FormatUtils.loadImage(v.binding.bannerImage, imageUrl?.let(Uri::parse), connecting)

            // Dims unless the camera is on and connecting is false, so a camera that is on still
            // dims while connecting.
            val dimmed = !(cameraOn && !connecting)
            (if (v.binding.loading) v.binding.bannerLayout else v.binding.contentLayout).foreground = null
            (if (v.binding.loading) v.binding.contentLayout else v.binding.bannerLayout).run {
                // Being away also dims, whatever the camera state. The single dimDrawable goes on
                // the content layout in loading mode and on the banner layout otherwise. The other
                // layout's foreground was just cleared, so the instance is never left on both.
                val dim = if (dimmed || afk) v.dimDrawable else null
                // Bounds use the current measured size, which is 0×0 before the layout has been
                // measured.
                dim?.setBounds(0, 0, measuredWidth, measuredHeight)
                foreground = dim
            }
            // While away, the color-plus-marquee overlay covers the loading container; otherwise
            // that container has no foreground.
            v.binding.loadingContainer.foreground = if (afk) v.afkDrawable else null
        }
    }
}
