/*
 * Builds a square profile photo from styled attributes and lays a second image, the decorator,
 * over it, plus an optional level footer and arrow badge. The constructor reads every attribute
 * once: the size fixes the photo's layout and the target size for later image loads, and a
 * positive border width turns on circular rounding. setDecorator and the border work together
 * through the photo's rounding params, which exist only when a border was configured. The whole
 * view dims to pressedAlpha while pressed.
 */
package com.obbetra.bora.base.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding.StreamItemBinding
import app.ui.widget.ProfileClickListener
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.RoundingParams
import com.galtedor.bora.api.client.model.SimpleUserLevelInfo
import com.obbetra.bora.R
import shared.helper.android.data.format.common.util.FormatUtils

/**
 * Profile photo with an optional circular border, placeholder, level badge, decorator overlay and
 * arrow. Its attributes come from R.styleable.ProfileImageView by index.
 */
class ProfileImageView : ConstraintLayout {

  private val binding: StreamItemBinding
  private val size: Int
  private val pressedAlpha: Float
  private val borderWidth: Float

  constructor(context: Context, attrs: AttributeSet?)
      : super(context, attrs, 0) {
    binding = DataBindingUtil.inflate<StreamItemBinding>(LayoutInflater.from(context),
        R.layout.view_profile_image, this, true)

    // Read in a separate pass from the second array below; index 0 is the alpha used while
    // pressed, and its default of 1f means no dimming.
    val typedArray = context.obtainStyledAttributes(attrs,
        R.styleable.ProfileImageView, 0, 0)
    if (typedArray != null) {
      pressedAlpha = typedArray.getFloat(0, 1f)
      typedArray.recycle()
    } else {
      pressedAlpha = 1f
    }

    val attributes = context.obtainStyledAttributes(attrs,
        R.styleable.ProfileImageView)
    // The footer starts hidden and only setLevel shows it.
    binding.footer.visibility = View.GONE

    // Index 4 gives the photo's width and height in pixels, default 0; setImageUri also loads
    // images at this size.
    size = attributes.getDimensionPixelSize(4, 0)

    with(binding.photo) {
      val layoutParams = getLayoutParams()
      layoutParams.height = size
      layoutParams.width = size
      setLayoutParams(layoutParams)
    }

    borderWidth = attributes.getDimension(3, 0f)
    val borderless = attributes.getBoolean(2, false)
    if (borderWidth > 0) {
      with(binding.photo) {
        with(getHierarchy() as GenericDraweeHierarchy) {
          // The rounding params created here are what setDecorator later adjusts; without a
          // positive width none exist and setDecorator leaves the border alone.
          roundingParams = RoundingParams().apply {
            setRoundAsCircle(true)
            // Unless borderless, the image is padded by the border width; borderless drops that
            // padding but keeps the border.
            setPadding(if (borderless) 0f else this@ProfileImageView.borderWidth)
            setBorderWidth(this@ProfileImageView.borderWidth)
            setBorderColor(attributes.getColor(1, 0))
          }
        }
      }
    }
    // Index 5 is one drawable used both while loading and when loading fails; 0 means none is set.
    val placeholder = attributes.getResourceId(5, 0)
    if (placeholder != 0) {
      with(binding.photo) {
        (getHierarchy() as GenericDraweeHierarchy?)?.run {
          setFailureImage(placeholder)
          setPlaceholderImage(placeholder)
        }
      }
    }

    setShowArrow(attributes.getBoolean(6, false))

    attributes.recycle()
  }

  private fun setShowArrow(show: Boolean?) {
    // A null value counts as false and hides the badge.
    binding.badge.setVisibility(if (show == true) View.VISIBLE else View.GONE)
  }

  override fun onVisibilityChanged(changedView: View, visibility: Int) {
    super.onVisibilityChanged(changedView, visibility)
    // Restart the decorator animation when the view is shown again on older releases
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      if (visibility == View.VISIBLE) {
        val animatable = binding.avatar.controller?.animatable
        animatable?.start()
      }
    }
  }

  fun setDecorator(decoratorUrl: String?) {
    val controller = Fresco.newDraweeControllerBuilder().setUri(decoratorUrl)
    controller.setAutoPlayAnimations(true)
    // Passing the old controller lets Fresco reuse it instead of starting fresh for each call.
    controller.setOldController(binding.avatar.controller)
    binding.avatar.controller = controller.build()
    // The profile border is only drawn while no decorator is set
    if (decoratorUrl == null) {
      // Assigning the params back is needed for the hierarchy to apply the new width; when no
      // border was configured the params are null and this does nothing.
      binding.photo.hierarchy.roundingParams?.let {
        binding.photo.hierarchy.roundingParams = it.setBorderWidth(borderWidth)
      }
    } else {
      binding.photo.hierarchy.roundingParams?.let {
        binding.photo.hierarchy.roundingParams = it.setBorderWidth(0f)
      }
    }
  }

  fun setDecoratorPlaceholder(drawable: Drawable?) {
    with(binding.avatar) {
      with(getHierarchy() as GenericDraweeHierarchy) {
        setPlaceholderImage(drawable)
      }
    }
  }

  fun setImageUri(uri: String?) {
    val photoView = binding.photo
    if (uri == null) {
      // A null uri clears the current photo.
      photoView.setImageURI(null as Uri?, null)
    } else {
      val parsedUri = Uri.parse(uri)
      // Loads at size by size pixels, the dimension read in the constructor.
      FormatUtils.loadImage(photoView, parsedUri, size, size)
    }
  }

  fun setLevel(userLevel: SimpleUserLevelInfo?) {
    if (userLevel == null || userLevel.tier.name.isBlank()) {
      binding.footer.setVisibility(View.GONE)
    } else {
      binding.footer.setVisibility(View.VISIBLE)
      binding.timeText.setText(userLevel.tier.name)
      binding.nameText.setText(context.getString(R.string.user_level,
          userLevel.level.toString()))
      // Color.parseColor throws IllegalArgumentException when primaryColor is not a color string
      // it accepts, such as #RRGGBB.
      binding.footer.setBackgroundColor(Color.parseColor(userLevel.tier.primaryColor))
    }
  }

  fun setOnProfileClickListener(listener: (View) -> Unit) {
    binding.photo.setOnClickListener(ProfileClickListener(listener))
  }

  override fun setPressed(pressed: Boolean) {
    super.setPressed(pressed)
    // For example, a pressedAlpha of 0.6 shows the whole view at 60% opacity while touched and
    // restores full opacity on release.
    alpha = if (pressed) pressedAlpha else 1f
  }
}
