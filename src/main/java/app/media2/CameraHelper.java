/*
 * Works with cameras through the legacy android.hardware.Camera API and gives each one a name of
 * the form "Camera <index>, Facing front|back, Orientation <degrees>". getCameraIndex maps such a
 * name back to an index by scanning all cameras. deviceNames builds the same names for every
 * camera. pickCaptureFormat chooses the fps range nearest a target value and the preview size
 * nearest a requested size. findCameraByFacing chooses among cameras of one facing by their
 * horizontal view angle, which getHorizontalViewAngle2 reads once by opening the camera and then
 * keeps in a static cache keyed by index.
 */
package app.media2;

import android.hardware.Camera;
import android.util.Log;

import app.data.ErrorLog;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.webrtc.CameraEnumerationAndroid;
import org.webrtc.CameraEnumerationAndroid.CaptureFormat;
import org.webrtc.CameraEnumerationAndroid.CaptureFormat.FramerateRange;
import org.webrtc.Logging;
import org.webrtc.Size;

public class CameraHelper {

    /**
     * Holds only successful reads, so an index whose read failed is opened and tried again on the
     * next lookup.
     */
    public static Map<Integer, Float> viewAngleCache = new TreeMap();

    public static List<Size> convertSizes(List<Camera.Size> cameraSizes) {
        ArrayList arrayList = new ArrayList();
        for (Camera.Size size : cameraSizes) {
            arrayList.add(new Size(size.width, size.height));
        }
        return arrayList;
    }

    /**
     * i and i2 are the requested width and height, i3 the target fps. With ranges [15000,30000]
     * and [30000,30000] and a target of 30, the unit is 1000, the costs are 0*1000+15 and 0, and
     * [30000,30000] is picked. An empty range list makes Collections.min throw.
     */
    public static CaptureFormat pickCaptureFormat(Camera.Parameters parameters, int i, int i2, int i3) {
        List supportedPreviewFpsRange = parameters.getSupportedPreviewFpsRange();
        ArrayList arrayList = new ArrayList();
        Iterator it = supportedPreviewFpsRange.iterator();
        while (it.hasNext()) {
            int[] iArr = (int[]) it.next();
            arrayList.add(new FramerateRange(iArr[0], iArr[1]));
        }
        Logging.d("l", "Available fps ranges: " + arrayList);
        final int i4 = i3;
        FramerateRange framerateRange = (FramerateRange) Collections.min(arrayList, new Comparator<FramerateRange>() {

            public int compare(FramerateRange framerateRange, FramerateRange framerateRange2) {
                int i;
                if (framerateRange.max > 1000) {
                    i = 1000;
                } else {
                    i = 1;
                }
                // Distance from the target fps; the max weighs 1000 times the min. The first range's unit scales both.
                return ((Math.abs(i4 - (framerateRange.max / i)) * 1000) + Math.abs(i4 - (framerateRange.min / i))) - ((Math.abs(i4 - (framerateRange2.max / i)) * 1000) + Math.abs(i4 - (framerateRange2.min / i)));
            }
        });
        Logging.d("l", "pick: " + framerateRange);
        // The preview size comes from WebRTC's closest-size helper and is chosen independently of
        // the fps range.
        Size closestSupportedSize = CameraEnumerationAndroid.getClosestSupportedSize(convertSizes(parameters.getSupportedPreviewSizes()), i, i2);
        return new CaptureFormat(closestSupportedSize.width, closestSupportedSize.height, framerateRange);
    }

    /**
     * Returns the cached angle when present, otherwise opens the camera just to read its
     * parameters and releases it on every path out of the try. An exception thrown by Camera.open
     * itself reaches the caller.
     */
    public static Float getHorizontalViewAngle2(int i) {
        Float f;
        if (viewAngleCache.get(i) != null) {
            return (Float) viewAngleCache.get(i);
        }
        Camera open = Camera.open(i);
        if (open == null) {
            return null;
        }
        try {
            viewAngleCache.put(i, Float.valueOf(open.getParameters().getHorizontalViewAngle()));
            f = (Float) viewAngleCache.get(i);
        } catch (RuntimeException e) {
            String tag = "" + "l";
            String message = "getCameraHorizontalViewAngle i: " + i + " e: " + e.getMessage();
            // Priority 6 is Log.ERROR; a failed read returns null and leaves the cache untouched.
            Log.println(6, tag, message);
            f = null;
            open.release();
            return f;
        } catch (Throwable th) {
            open.release();
            throw th;
        }
        open.release();
        return f;
    }

    /**
     * Matches the exact string built by getDeviceName, so a name with any other format or a camera
     * that has since gone throws IllegalArgumentException; a null name fails on equals.
     */
    public static int getCameraIndex(String str) {
        Logging.d("l", "getCameraIndex: " + str);
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            if (str.equals(getDeviceName(i))) {
                return i;
            }
        }
        throw new IllegalArgumentException("No such camera: " + str);
    }

    public static Camera.CameraInfo getCameraInfo(int i) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(i, cameraInfo);
            return cameraInfo;
        } catch (Exception e) {
            // Failure is logged and turned into null, and getDeviceName passes that null on.
            ErrorLog.logError("l", "getCameraInfo failed on index " + i, e);
            return null;
        }
    }

    public static String getDeviceName(int i) {
        Camera.CameraInfo cameraInfo = getCameraInfo(i);
        if (cameraInfo == null) {
            return null;
        }
        String str = "Camera ";
        String str2 = ", Facing ";
        String str3 = ", Orientation ";
        // Facing 1 is Camera.CameraInfo.CAMERA_FACING_FRONT; all other values print as back, for
        // example "Camera 1, Facing front, Orientation 270".
        return str + i + str2 + (cameraInfo.facing == 1 ? "front" : "back") + str3 + cameraInfo.orientation;
    }

    /**
     * Cameras whose info cannot be read are skipped, so a position in the result need not equal
     * the camera index.
     */
    public static String[] deviceNames() {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            String deviceName = getDeviceName(i);
            if (deviceName != null) {
                arrayList.add(deviceName);
                Logging.d("l", "Index: " + i + ". " + deviceName);
            } else {
                Logging.e("l", "Index: " + i + ". Failed to query camera name.");
            }
        }
        String[] strArr = new String[arrayList.size()];
        arrayList.toArray(strArr);
        return strArr;
    }

    public static String findCameraByFacing(final int i) {
        // One CameraInfo is reused for every index; it is only read straight after each
        // getCameraInfo call.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        ArrayList arrayList = new ArrayList();
        for (int i2 = 0; i2 < Camera.getNumberOfCameras(); i2++) {
            try {
                Camera.getCameraInfo(i2, cameraInfo);
                if (cameraInfo.facing == i) {
                    arrayList.add(Integer.valueOf(i2));
                }
            } catch (Exception e) {
                ErrorLog.logError("l", "getCameraInfo() failed on index " + i2, e);
            }
        }
        if (!arrayList.isEmpty()) {
            // With a single match its name is returned at once, without opening the camera for a
            // view angle.
            if (arrayList.size() == 1) {
                return getDeviceName(((Integer) arrayList.get(0)).intValue());
            }
            // For facing 1, view angles above 80 degrees are ranked below all others.
            Comparator comparator = i == 1 ? new Comparator<Integer>() {

                public int compare(Integer num, Integer num2) {
                    Float f;
                    Float f2 = CameraHelper.getHorizontalViewAngle2(num.intValue());
                    Float f3 = CameraHelper.getHorizontalViewAngle2(num2.intValue());
                    // An index whose angle cannot be read ranks below the other one.
                    if (f2 == null) {
                        return -1;
                    }
                    if (f3 == null) {
                        return 1;
                    }
                    if (f2.floatValue() > 80.0f) {
                        f = Float.valueOf(f2.floatValue() * -1.0f);
                    } else {
                        f = f2;
                    }
                    if (f3.floatValue() > 80.0f) {
                        f3 = Float.valueOf(f3.floatValue() * -1.0f);
                    }
                    return f.floatValue() >= f3.floatValue() ? 1 : -1;
                }
            } : new Comparator<Integer>() {

                public int compare(Integer num, Integer num2) {
                    Float f = CameraHelper.getHorizontalViewAngle2(num.intValue());
                    Float f2 = CameraHelper.getHorizontalViewAngle2(num2.intValue());
                    if (f == null) {
                        return -1;
                    }
                    if (f2 == null) {
                        return 1;
                    }
                    return f.floatValue() >= f2.floatValue() ? 1 : -1;
                }
            };
            // Each comparison calls getHorizontalViewAngle2, so the cache keeps a camera from
            // being opened again for every comparison.
            Integer num = (Integer) Collections.max(arrayList, comparator);
            return num != null ? getDeviceName(num.intValue()) : null;
        }
        return null;
    }

}
