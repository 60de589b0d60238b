package app.data

import android.app.ActivityManager
import android.content.Context
import com.obbetra.bora.App
import timber.log.Timber
import java.io.File
import java.io.FileFilter
import java.util.regex.Pattern

object DeviceInfo {
    /**
     * Counts cpuN entries under sysfs. Any failure falls back to the runtime's available processor
     * count.
     */
    val numOfCores: Int by lazy {
        try {
            // Get directory containing CPU info
            val dir = File("/sys/devices/system/cpu/")
            // Filter to only list the devices we care about
            val files = dir.listFiles(CpuDirectoryFilter)
            // A null listing throws here and takes the fallback below.
            Timber.d("CPU Count: ${files!!.size}")
            // Return the number of cores (virtual CPU devices)
            files.size
        } catch (e: Exception) {
            // Log, then fall back to the number of available processors
            Timber.d("CPU Count: Failed.")
            Runtime.getRuntime().availableProcessors()
        }
    }

    val totalMemorySize: Long by lazy {
        val memInfo = ActivityManager.MemoryInfo()
        val activityManager = App.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(memInfo);
        // Example: 3221225472 bytes / 1024 / 1024 = 3072 MB.
        val total = memInfo.totalMem / 1024 / 1024 //returns value in bytes so converting to MB

        Timber.d("RAM: $total")
        total
    }

    val lowEndDevice: Boolean by lazy {
        // From M on, fewer than 4 cores or at most 2048 MB of RAM marks the device as low end.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            (numOfCores < 4 || totalMemorySize <= 2 * 1024)
        } else {
            true // below Android M the device always counts as low end
        }
    }

}


internal object CpuDirectoryFilter : FileFilter {
    override fun accept(pathname: File): Boolean {
        // Check if filename is "cpu", followed by one or more digits
       return if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
           Timber.i("Found CPU: %s", pathname.absolutePath)
           true
        } else {
           Timber.d("Found not CPU: %s", pathname.absolutePath)
           false
       }
    }
}
