package com.obbetra.bora.base.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.ListenerUtil
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.binding.CountedInputBinding
import app.data.DisplayKt
import app.animation2.ClearTextClickListener
import app.animation2.DelegatingTextWatcher
import app.animation2.LengthCounterWatcher
import app.animation2.SearchFocusListener
import com.obbetra.bora.R
import kotlin.jvm.JvmStatic

/**
 * Labelled text input with a length counter and a clear button. Its attributes are read from
 * R.styleable.LengthCheckableEditText by index.
 */
class LengthCheckableEditText : ConstraintLayout {

  private val binding: CountedInputBinding
  @JvmField val countView: TextView
  @JvmField val inputView: EditText
  @JvmField val clearButton: ImageButton
  @JvmField val textColor: Int
  // The most characters the field takes; the counter shows it after the slash.
  @JvmField val maxLength: Int

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
    binding = DataBindingUtil.inflate<CountedInputBinding>(LayoutInflater.from(context),
        R.layout.view_length_checkable_edit_text, this, true)
    // The binding's fields follow the views' alphabetical order (clear, count, input, label):
    // hintView is the count view and counterView the label.
    countView = binding.hintView
    inputView = binding.inputField
    clearButton = binding.clearButton

    val typedArray: TypedArray = context.obtainStyledAttributes(attrs,
        R.styleable.LengthCheckableEditText)
    // The attribute indices are 4 for the label, 1 for the hint, 0 for the text size, 2 for the
    // count and 3 for the text color.
    binding.counterView.setText(typedArray.getString(4))
    binding.inputField.setHint(typedArray.getString(1))
    // getDimension already returns pixels, so the size is applied in px units. Without the
    // attribute it is 18dp converted to pixels.
    binding.inputField.setTextSize(TypedValue.COMPLEX_UNIT_PX,
        typedArray.getDimension(0, DisplayKt.dpToPxFloat(18f)))
    // The count is 15 when the attribute is absent.
    maxLength = typedArray.getInt(2, 15)
    binding.setCount(maxLength)
    textColor = typedArray.getColor(3, ResourcesCompat.getColor(resources, R.color.black, null))
    // The array must not be read after recycle(), so every attribute is taken above this line.
    typedArray.recycle()

    clearButton.setOnClickListener(ClearTextClickListener(this))
    inputView.clearFocus()
    inputView.onFocusChangeListener = SearchFocusListener(this)
    // This watcher is never tracked under R.id.textWatcher, so bindTextWatcher never removes it.
    inputView.addTextChangedListener(LengthCounterWatcher(this))
  }

  /**
   * Both accessors go straight to the inner EditText. Setting null leaves the field empty.
   */
  var text: CharSequence?
    get() {
      return inputView.text
    }
    set(value) {
      inputView.setText(value)
    }

  companion object {

    @JvmStatic @InverseBindingAdapter(attribute = "android:text")
    fun getTextValue(v: LengthCheckableEditText): String {
      return v.text.toString()
    }

    @JvmStatic @BindingAdapter("android:text")
    fun setTextValue(v: LengthCheckableEditText, value: CharSequence?) {
      v.text = value
    }

    @JvmStatic @BindingAdapter(value = ["android:beforeTextChanged", "android:onTextChanged", "android:afterTextChanged",
      "android:textAttrChanged"], requireAll = false)
    fun bindTextWatcher(view: LengthCheckableEditText, before: TextViewBindingAdapter.BeforeTextChanged?,
        on: TextViewBindingAdapter.OnTextChanged?, after: TextViewBindingAdapter.AfterTextChanged?,
        textAttrChanged: InverseBindingListener?) {
      // With no callbacks and no inverse listener, newValue stays null. The old watcher is then
      // removed and nothing replaces it.
      var newValue: TextWatcher? = null
      if (before != null || on != null || after != null || textAttrChanged != null) {
        newValue = DelegatingTextWatcher(before, on, textAttrChanged, after)
      }
      // Swaps the previously tracked watcher for the new one
      val oldValue: TextWatcher? = ListenerUtil.trackListener(view, newValue, R.id.textWatcher)
      if (oldValue != null) {
        view.inputView.removeTextChangedListener(oldValue)
      }
      newValue?.let {
        view.inputView.addTextChangedListener(it)
      }
    }
  }
}
