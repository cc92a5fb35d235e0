/*
 * Builds one StreamHandler for each of five sensor types (accelerometer, magnetic field, linear
 * acceleration, gyroscope and pressure), all sharing one SensorManager. Each handler looks up its
 * default sensor during construction, so on a device that lacks one of these sensors, that
 * handler's sensor is null.
 */
package sensors;

import android.hardware.Sensor;
import android.hardware.SensorManager;

public final class SensorsBridge {
    public final StreamHandler accelerometerStreamHandler;
    public final StreamHandler magnetometerStreamHandler;
    public final StreamHandler userAccelStreamHandler;
    public final StreamHandler gyroscopeStreamHandler;
    public final StreamHandler barometerStreamHandler;

    public SensorsBridge(SensorManager manager) {
        accelerometerStreamHandler = new StreamHandler(manager, Sensor.TYPE_ACCELEROMETER);
        magnetometerStreamHandler = new StreamHandler(manager, Sensor.TYPE_MAGNETIC_FIELD);
        userAccelStreamHandler = new StreamHandler(manager, Sensor.TYPE_LINEAR_ACCELERATION);
        gyroscopeStreamHandler = new StreamHandler(manager, Sensor.TYPE_GYROSCOPE);
        barometerStreamHandler = new StreamHandler(manager, Sensor.TYPE_PRESSURE);
    }
}
