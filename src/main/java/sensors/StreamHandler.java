/*
 * Binds a SensorManager to its default sensor of one type, which is null if the device lacks it,
 * with a listener slot and a sampling period that starts at SENSOR_DELAY_NORMAL.
 */
package sensors;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class StreamHandler {
    public final SensorManager sensorManager;
    public final Sensor sensor;
    public SensorEventListener sensorEventListener;
    public int samplingPeriod = SensorManager.SENSOR_DELAY_NORMAL;

    public StreamHandler(SensorManager sensorManager, int sensorType) {
        this.sensorManager = sensorManager;
        this.sensor = sensorManager.getDefaultSensor(sensorType);
    }
}
