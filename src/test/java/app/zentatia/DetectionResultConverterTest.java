/*
 * Runs DetectionResultConverter results through a Play Services task. Each run attaches a
 * MessageHandler wrapping the converter as the success listener and a TaskResultHandler as the
 * failure listener, then completes the task. Every success or error ends up in the shared out list
 * through the a_2 reply object, in call order. Segmentation and text recognition each get one
 * scenario, which checks the map shape for a success and the error triple for a failure.
 */
package app.zentatia;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import app.bridge2.MessageHandler;
import app.callbacks.TaskResultHandler;
import app.geometry.GeometryHelper;
import app.segmentation.SegmentationResult;
import app.segmentation.SegmentedSubject;
import app.textrecognition.*;
import com.google.android.gms.tasks.TaskCompletionSource;
import io.flutter.plugin.common.a_2;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetectionResultConverterTest {
    /**
     * Holds each value given to the reply, in call order. A success through a adds the raw object,
     * and an error through c adds a list of code, message and details, so the tests read entries
     * by run index.
     */
    final List<Object> out = new ArrayList<>();
    final a_2 res = new a_2() {
        public void a(Object r) { out.add(r); }
        public void c(String c, String m, Object d) { out.add(asList(c, m, d)); }
    };

    /**
     * Listeners are attached before the task completes, and an Exception goes to setException
     * while anything else goes to setResult. failureKind picks the error TaskResultHandler
     * reports: 6 yields the segmentation code and 1 yields the text recognizer code.
     */
    void run(DetectionResultConverter converter, int failureKind, Object result) {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        source.getTask().addOnSuccessListener(new MessageHandler(converter, 0)).addOnFailureListener(new TaskResultHandler(res, failureKind));
        if (result instanceof Exception) source.setException((Exception) result);
        else source.setResult(result);
    }

    @Test public void segmentation() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // The first subject has no mask and no bitmap, while the second has both, so the
        // assertions can check which keys each one gets.
        List<SegmentedSubject> subjects = asList(new SegmentedSubject(10, 20, 30, 40, null, null),
                new SegmentedSubject(1, 2, 3, 4, FloatBuffer.wrap(new float[]{0.5f}), bitmap));
        Exception boom = new Exception("boom");
        DetectionResultConverter converter = new DetectionResultConverter(new SegmentationMapper(), res);
        run(converter, 6, new SegmentationResult(FloatBuffer.wrap(new float[]{0.25f, 0.75f}), null, subjects));
        run(converter, 6, boom);
        Map map = (Map) out.get(0);
        // The key list must match exactly and in this order, so the null middle argument of
        // SegmentationResult adds no key.
        assertEquals(asList("foregroundConfidenceMask", "subjects"), new ArrayList<>(map.keySet()));
        assertArrayEquals(new float[]{0.25f, 0.75f}, (float[]) map.get("foregroundConfidenceMask"), 0);
        List<Map> maps = (List<Map>) map.get("subjects");
        // Map.equals permits no extra keys, so a subject with null mask and bitmap maps to its
        // four box values only.
        assertEquals(Map.of("startX", 10, "startY", 20, "width", 30, "height", 40), maps.get(0));
        assertArrayEquals(new float[]{0.5f}, (float[]) maps.get(1).get("confidenceMask"), 0);
        // Only the length of the encoded bitmap bytes is checked, not their format.
        assertTrue(((byte[]) maps.get(1).get("bitmap")).length > 0);
        // The failure triple is code, exception message and the exception object itself as
        // details.
        assertEquals(asList("Subject segmentation failure!", "boom", boom), out.get(1));
    }

    /**
     * Each symbol is one unit wide at column x, so x = 1 gives the rect (1, 0, 2, 1), which the
     * test later reads back as an int array.
     */
    TextSymbol symbol(String s, int x) {
        return new TextSymbol(s, new Rect(x, 0, x + 1, 1), new Point[]{new Point(x, 0)}, "en", 0.9f, 0f);
    }

    @Test public void textRecognition() {
        // Each word becomes an element with two symbols: the first character at x = 0 and the rest
        // at x = 1, so "you" yields "y" and "ou".
        List<TextElement> elements = new ArrayList<>();
        for (String word : asList("Hi", "you"))
            elements.add(new TextElement(word, new Rect(), new Point[0], "en", 0.8f, 0f, asList(symbol(word.substring(0, 1), 0), symbol(word.substring(1), 1))));
        TextLine line = new TextLine("Hi you", new Rect(0, 0, 6, 1), new Point[0], "en", 0.7f, 1.5f, elements);
        DetectionResultConverter converter = new DetectionResultConverter(res, new GeometryHelper());
        run(converter, 1, new TextResult("Hi you", asList(new TextBlock("Hi you", new Rect(), new Point[0], "en", asList(line)))));
        // A block with a null language and no lines makes the NullPointerException surface out of
        // run itself, and no entry is added to out. That is why the next error lands at index 1.
        assertThrows(NullPointerException.class, () -> run(converter, 1, new TextResult("x", asList(new TextBlock("x", new Rect(), new Point[0], null, asList())))));
        // For a text failure the message is the exception's toString and the details are null.
        run(converter, 1, new RuntimeException("x"));
        Map map = (Map) out.get(0);
        assertEquals("Hi you", map.get("text"));
        Map block = (Map) ((List) map.get("blocks")).get(0);
        assertEquals(asList("Hi you", "en"), asList(block.get("text"), block.get("recognizedLanguage")));
        // Blocks carry no confidence key, while lines carry the confidence and angle exactly as
        // given.
        assertFalse(block.containsKey("confidence"));
        Map lineMap = (Map) ((List) block.get("lines")).get(0);
        assertEquals(asList(0.7f, 1.5f), asList(lineMap.get("confidence"), lineMap.get("angle")));
        List<Map> elementMaps = (List<Map>) lineMap.get("elements");
        assertEquals(asList("Hi", "you"), asList(elementMaps.get(0).get("text"), elementMaps.get(1).get("text")));
        // Second symbol of the second element, "you".
        Map symbolMap = (Map) ((List) elementMaps.get(1).get("symbols")).get(1);
        assertEquals("ou", symbolMap.get("text"));
        assertArrayEquals(new int[]{1, 0, 2, 1}, (int[]) symbolMap.get("rect"));
        assertEquals(asList("TextRecognizerError", "java.lang.RuntimeException: x", null), out.get(1));
    }
}
