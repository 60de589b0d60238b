/*
 * Wraps a context so that window-manager lookups made through its application context get a
 * manager whose addView swallows exceptions. A caller asks for the application context, receives a
 * WindowServiceContext, and asks that for WINDOW_SERVICE. It then gets a SafeWindowManager around
 * the real manager, which forwards every other call unchanged.
 */
package app.animation2

import android.content.Context
import android.content.ContextWrapper
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

class WindowOverrideContext(baseContext: Context) : ContextWrapper(baseContext) {

  /**
   * Each call builds a new wrapper around the real application context, so callers never see the
   * unwrapped one here.
   */
  override fun getApplicationContext(): Context {
    val baseApplicationContext = baseContext.applicationContext
    return WindowServiceContext(baseApplicationContext)
  }

  inner class WindowServiceContext(baseContext: Context) : ContextWrapper(baseContext) {

    override fun getSystemService(name: String): Any? {
      return when (name) {
        // Here baseContext is this wrapper's own base, the application context, because the inner
        // class member shadows the outer one; a new SafeWindowManager is made per lookup.
        Context.WINDOW_SERVICE -> SafeWindowManager(baseContext.getSystemService(name) as WindowManager)
        else -> super.getSystemService(name)
      }
    }
  }

  /**
   * Interface delegation forwards every WindowManager member to the real manager; the overrides
   * below make addView tolerant and pass the rest straight through.
   */
  inner class SafeWindowManager(private val delegate: WindowManager) : WindowManager by delegate {

    override fun addView(view: View, params: ViewGroup.LayoutParams) {
      try {
        delegate.addView(view, params)
      } catch (throwable: Throwable) {
        // Failures while adding a view are ignored
      }
    }

    override fun removeViewImmediate(view: View) {
      delegate.removeViewImmediate(view)
    }

    override fun getDefaultDisplay(): Display {
      return delegate.defaultDisplay
    }

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) {
      delegate.updateViewLayout(view, params)
    }

    override fun removeView(view: View) {
      delegate.removeView(view)
    }
  }
}
