/*
 * Checks that ResultHolder treats an ErrorWrapper as failure and anything else as success, and
 * that its static resume helpers wrap values or errors in ResultWrapper before calling the
 * callback.
 */
package app.bridge;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import results.ErrorWrapper;
import results.ResultWrapper;

public class ResultHolderTest {
  @Test public void splitAndResume() {
    IllegalStateException e = new IllegalStateException("x");
    ResultHolder failed = new ResultHolder(new ErrorWrapper(e));
    assertTrue(failed.isFailure());
    assertNull(failed.getSuccessValue());
    assertSame(e, failed.getFailure());
    ResultHolder ok = new ResultHolder("ok");
    assertFalse(ok.isFailure());
    assertEquals("ok", ok.getSuccessValue());
    assertNull(ok.getFailure());
    List<Object> out = new ArrayList<>();
    Function1<Object, Object> cb = out::add;
    ResultHolder.resume(5, cb);
    ResultHolder.resumeWithException(e, cb);
    assertEquals(new ResultWrapper(5), out.get(0));
    assertEquals(new ResultWrapper(new ErrorWrapper(e)), out.get(1));
    // The callback argument is cast at call time, so a non-function fails with ClassCastException.
    assertThrows(ClassCastException.class, () -> ResultHolder.resume(1, "not a callback"));
  }
}
