/*
 * Completes Tasks with TaskResultHandler attached and checks what reaches `res`. `complete` sets
 * the result when it is non-null and otherwise sets the failure, so a null success result cannot
 * be tested through it.
 */
package app.callbacks;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.google.android.gms.tasks.TaskCompletionSource;
import io.flutter.plugin.common.a_2;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import messaging.MessagingPlugin;
import org.junit.Test;

public class TaskResultHandlerTest {
    final List<Object> out = new ArrayList<>();
    final a_2 res = new a_2() {
        public void a(Object r) { out.add(r); }
        public void c(String c, String m, Object d) { out.add(asList(c, m, d)); }
    };

    void complete(TaskResultHandler handler, Object result, Exception failure) {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        source.getTask().addOnCompleteListener(handler);
        if (result != null) source.setResult(result);
        else source.setException(failure);
    }

    @Test public void messagingResult() {
        // The MessagingPlugin pairing passes the success value through unchanged.
        complete(new TaskResultHandler(new MessagingPlugin(), res), "tok", null);
        complete(new TaskResultHandler(res, 8), null, new Exception("net"));
        // The failure is reported with code "firebase_messaging", the exception's message, and a
        // details map with code "unknown" and the same message.
        assertEquals(asList("tok", asList("firebase_messaging", "net", Map.of("code", "unknown", "message", "net"))), out);
    }

    @Test public void successAsBooleanAndAck() {
        complete(new TaskResultHandler(res, 9), "x", null);
        complete(new TaskResultHandler(res, 9), null, new Exception());
        complete(new TaskResultHandler(res, 0), "x", null);
        complete(new TaskResultHandler(res, 0), null, new Exception());
        // Handler 9 reports success as true and failure as false, and handler 0 reports null in
        // both cases.
        assertEquals(asList(true, false, null, null), out);
    }
}
