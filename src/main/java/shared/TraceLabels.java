package shared;

public final class TraceLabels {
    // Trace section names are limited to 127 characters.
    public static String sectionName(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
