// Stand-in for the crash SDK's debug image (a loaded native library).
package io.sentry.protocol;

public class DebugImage {
    public String codeFile;
    public String codeId;
    public long imageAddr;
    public long imageSize;
}
