@file:JvmName("DisplayExtensions")

package app.data

// Kotlin access to DisplayKt (dp to pixels on the system display metrics): `import app.data.dpToPx`,
// then dpToPx(8) or 8.dpToPx().

fun dpToPx(dp: Int): Int = DisplayKt.dpToPx(dp)

@JvmName("intDpToPx")
fun Int.dpToPx(): Int = DisplayKt.dpToPx(this)

fun dpToPxFloat(dp: Float): Float = DisplayKt.dpToPxFloat(dp)

@JvmName("floatDpToPxFloat")
fun Float.dpToPxFloat(): Float = DisplayKt.dpToPxFloat(this)

fun screenWidth(): Int = DisplayKt.getScreenWidth()
