package recording;

public class RecordingSettings {
    // 0 means no bitrate was requested.
    public int bitrate;
}
