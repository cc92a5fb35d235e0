/*
 * Converts Java stack trace elements into Sentry stack frames, optionally dropping the SDK's own
 * frames.
 */
package frames;

import io.sentry.protocol.SentryStackFrame;
import java.util.ArrayList;

public class StackFrameBuilder {
    public ArrayList buildFrames(StackTraceElement[] elements, boolean includeSdkFrames) {
        ArrayList<SentryStackFrame> frames = new ArrayList<>();
        for (StackTraceElement element : elements) {
            String module = element.getClassName();
            // Frames from classes under io.sentry. are skipped unless includeSdkFrames is true.
            if (!includeSdkFrames && module.startsWith("io.sentry.")) continue;
            SentryStackFrame frame = new SentryStackFrame();
            frame.module = module;
            frame.function = element.getMethodName();
            frame.filename = element.getFileName();
            // Negative line numbers, which mark an unknown or native line, leave lineno unset.
            if (element.getLineNumber() >= 0) frame.lineno = element.getLineNumber();
            // Inserting at index 0 reverses the order, so [a, b, c] becomes [c, b, a] with the
            // outermost call first.
            frames.add(0, frame);
        }
        return frames;
    }
}
