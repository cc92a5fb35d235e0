package camerahw;

public class CameraIdHolder {
    public final String id;

    public CameraIdHolder(String id) {
        this.id = id;
    }
}
