package cameraquirks;

public class QuirkSet {
    public final cameracore.DeviceConfig deviceConfig;

    public QuirkSet(cameracore.DeviceConfig deviceConfig) {
        this.deviceConfig = deviceConfig;
    }
}
