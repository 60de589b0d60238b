/*
 * Rebuilds a throwable through a captured constructor. The selector names the parameter shape:
 * (message, cause), (cause), (message) or none.
 */
package unnamed

import java.lang.reflect.Constructor

/**
 * Recreates the given exception through the captured constructor; returns null when that fails.
 */
internal class ThrowableReconstructor(private val selector: Int, private val captured: Any) :
    Function1<Throwable, Throwable?> {
    override fun invoke(it: Throwable): Throwable? {
        val finalCause = it
        val t = when (selector) {
            0 -> runCatching {
                (captured as Constructor<*>).newInstance(
                    finalCause.message,
                    finalCause
                ) as Throwable
            }
            1 -> runCatching {
                (captured as Constructor<*>).newInstance(finalCause) as Throwable
            }
            2 -> runCatching {
                ((captured as Constructor<*>).newInstance(finalCause.message) as Throwable).also { it.initCause(finalCause) }
            }
            3 -> runCatching {
                ((captured as Constructor<*>).newInstance() as Throwable).also { it.initCause(finalCause) }
            }
            else -> throw NullPointerException()
        }
        // Any failure, such as a wrong argument count, yields null.
        return t.getOrNull()
    }
}
