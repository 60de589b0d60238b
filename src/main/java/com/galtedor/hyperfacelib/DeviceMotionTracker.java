/*
 * Reads two Android sensors for a listener. The rotation-vector sensor feeds orientation
 * quaternions to onMotionTracking. Accelerometer x and y are sorted into 0, 90, 180 or 270
 * degrees, and onDeviceRotationChanged fires only when that value changes. setListener must be
 * called before either start method, and each stop method unregisters only its own sensor.
 * Accuracy is one shared field for both sensors, and any accuracy report sets it, whichever sensor
 * sent it.
 */
package com.galtedor.hyperfacelib;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Tracks device motion as quaternion.
 */
public class DeviceMotionTracker implements SensorEventListener {
    public static final int ROTATION_SENSOR_DELAY = SensorManager.SENSOR_DELAY_NORMAL;
    public static String TAG = DeviceMotionTracker.class.getSimpleName();
    /**
     * Given to registerListener as a sampling period in microseconds, unlike
     * ROTATION_SENSOR_DELAY, which is a SensorManager delay constant.
     */
    public static final int MOTION_SENSOR_DELAY_MICROS = 25 * 1000;    // 25 ms

    public interface Listener {
        void onMotionTracking(float[] q);

        void onDeviceRotationChanged(int orientation);
    }

    public static class Builder {
        public Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public DeviceMotionTracker build() {
            return new DeviceMotionTracker(this);
        }
    }

    public final SensorManager sensorManager;
    /**
     * One array is reused for every event, so the listener receives the same instance each time
     * and must copy it to keep a value.
     */
    public float[] quaternion = new float[4];

    public Sensor motionSensor;
    public Sensor rotationSensor;
    public Listener listener;

    /**
     * Starts at 0, the value of SENSOR_STATUS_UNRELIABLE. Events are dropped until
     * onAccuracyChanged reports some other accuracy.
     */
    public int lastAccuracy;
    /**
     * Set to -1 when rotation tracking starts. No real degree equals -1, so the first reading
     * always reaches the listener.
     */
    public int lastDeviceRotation;

    public DeviceMotionTracker(Builder builder) {
        // Throws at construction if there is no sensor service. A missing sensor only leaves its
        // field null.
        sensorManager = (SensorManager) builder.context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            throw new RuntimeException("SensorManager is not supported.");
        }
        motionSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        // Although it is named rotationSensor, it holds the accelerometer, and its x/y gravity
        // readings give the orientation.
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    /**
     * The axis with the larger magnitude decides the result. x=0.5, y=9.7 gives 0. x=-9.6, y=1.0
     * gives 270. Ties go to the y branch, so x=y=0 gives 0.
     */
    private int getDeviceRotationDegree(float[] values) {
        float x = values[0];
        float y = values[1];
        if (Math.abs(y) >= Math.abs(x)) {
            if (y >= 0) {
                return 0;   // Portrait
            } else {
                return 180; // Upside down
            }
        } else {
            if (x >= 0) {
                return 90;  // Landscape
            } else {
                return 270; // Reverse landscape
            }
        }
    }

    /**
     * @return True if the device supports motion tracking. False otherwise.
     */
    public boolean isMotionTrackingSupported() {
        return motionSensor != null;
    }

    /**
     * @return True if the device supports rotation tracking. False otherwise.
     */
    public boolean isRotationTrackingSupported() {
        return rotationSensor != null;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Stores whatever accuracy was last reported, for either sensor.
        if (lastAccuracy != accuracy) {
            lastAccuracy = accuracy;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // While accuracy is unreliable, events from both sensors are ignored.
        if (lastAccuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
            return;
        }
        if (event.sensor == motionSensor) {
            if (event.values != null) {
                // Converts the rotation vector into the four quaternion values written into the
                // shared array.
                SensorManager.getQuaternionFromVector(quaternion, event.values);
                listener.onMotionTracking(quaternion);
            }
        }
        if (event.sensor == rotationSensor) {
            if (event.values != null) {
                int deviceRotationDegree = getDeviceRotationDegree(event.values);
                // Unchanged orientations send no callback, so the listener sees only transitions.
                if (lastDeviceRotation != deviceRotationDegree) {
                    listener.onDeviceRotationChanged(deviceRotationDegree);
                    lastDeviceRotation = deviceRotationDegree;
                }
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean startDeviceRotationTracking() {
        // With no listener, returns false and registers nothing.
        if (listener == null) {
            return false;
        }
        lastDeviceRotation = -1;
        // False if there is no accelerometer or if registration fails.
        return rotationSensor != null &&
                sensorManager.registerListener(this, rotationSensor, ROTATION_SENSOR_DELAY);
    }

    public boolean startMotionTracking() {
        if (listener == null) {
            return false;
        }
        // False if there is no rotation-vector sensor or if registration fails.
        return motionSensor != null &&
                sensorManager.registerListener(this, motionSensor, MOTION_SENSOR_DELAY_MICROS);
    }

    /**
     * Unregisters only the accelerometer. Motion tracking keeps running if it was started.
     */
    public void stopDeviceRotationTracking() {
        if (rotationSensor != null) {
            sensorManager.unregisterListener(this, rotationSensor);
        }
    }

    /**
     * Unregisters only the rotation-vector sensor.
     */
    public void stopMotionTracking() {
        if (motionSensor != null) {
            sensorManager.unregisterListener(this, motionSensor);
        }
    }
}
