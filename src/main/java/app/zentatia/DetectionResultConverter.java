/*
 * Turns a segmentation result or a text recognition result into nested maps and lists of plain
 * values, then delivers them once through the stored result's a method. The constructor that was
 * called fixes kind, and invoke branches on it. The segmentation branch copies confidence masks
 * into float arrays and encodes bitmaps as PNG bytes. The text branch walks blocks, lines,
 * elements and symbols, writes each level's fields through GeometryHelper.putGeometry and nests
 * the next level under a key. The return value is always Unit.INSTANCE, so output travels
 * only through the callback.
 */
package app.zentatia;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import app.collections.CollectionUtils;
import app.geometry.GeometryHelper;
import kotlin.Pair;
import kotlin.Unit;
import app.segmentation.SegmentationResult;
import app.segmentation.SegmentedSubject;
import app.textrecognition.TextBlock;
import app.textrecognition.TextElement;
import app.textrecognition.TextLine;
import app.textrecognition.TextResult;
import app.textrecognition.TextSymbol;

import java.io.ByteArrayOutputStream;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class DetectionResultConverter implements Function1 {
    // 0 converts a segmentation result, 1 a text recognition result
    public final int kind;
    /**
     * This is the sink that receives the finished map; each successful invoke calls its a method
     * exactly once.
     */
    public final io.flutter.plugin.common.a_2 result;

    /**
     * The SegmentationMapper argument is not stored; only the choice of this constructor sets kind
     * to 0.
     */
    public DetectionResultConverter(SegmentationMapper segmentationMapper, io.flutter.plugin.common.a_2 result) {
        this.kind = 0;
        this.result = result;
    }

    /**
     * The GeometryHelper argument is not stored either; the argument order alone selects kind 1.
     */
    public DetectionResultConverter(io.flutter.plugin.common.a_2 result, GeometryHelper geometryHelper) {
        this.kind = 1;
        this.result = result;
    }

    @Override
    public final Object invoke(Object p1) {
        List symbols;
        List elements;
        List lines;
        // Any kind other than 0 falls to the text branch, and the constructors only ever set 0 or
        // 1.
        switch (this.kind) {
            case 0:
                SegmentationResult segmentationResult = (SegmentationResult) p1;
                // A LinkedHashMap keeps insertion order. The mask and bitmap keys are added only
                // when their source is non-null, so consumers must treat them as optional, while
                // "subjects" is always present.
                Map map = new LinkedHashMap();
                FloatBuffer floatBuffer = segmentationResult.foregroundConfidenceMask;
                if (floatBuffer != null) {
                    // The array is sized to the buffer's remaining floats, and the bulk get
                    // advances the position to the limit. Converting the same result a second time
                    // would therefore yield an empty array.
                    float[] floatArray = new float[floatBuffer.remaining()];
                    floatBuffer.get(floatArray);
                    map.put("foregroundConfidenceMask", floatArray);
                }
                Bitmap bitmap = segmentationResult.foregroundBitmap;
                if (bitmap != null) {
                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value of 100 does not change the encoded
                    // bytes.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                    byte[] pngBytes = os.toByteArray();
                    map.put("foregroundBitmap", pngBytes);
                }
                Iterable subjects = segmentationResult.subjects;
                // The size helper only sets the list's initial capacity; it does not affect the
                // contents.
                ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(subjects, 10));
                Iterator it = subjects.iterator();
                while (it.hasNext()) {
                    SegmentedSubject segmentedSubject = (SegmentedSubject) it.next();
                    // Each subject map starts with its start point, width and height. The optional
                    // confidenceMask and bitmap entries are added afterwards, which needs mapOf to
                    // return a mutable map.
                    Map mapOf = MapsKt.mapOf(new Pair<>("startX", segmentedSubject.startX), new Pair<>("startY", segmentedSubject.startY), new Pair<>("width", segmentedSubject.width), new Pair<>("height", segmentedSubject.height));
                    FloatBuffer floatBuffer2 = segmentedSubject.confidenceMask;
                    if (floatBuffer2 != null) {
                        float[] floatArray3 = new float[floatBuffer2.remaining()];
                        floatBuffer2.get(floatArray3);
                        mapOf.put("confidenceMask", floatArray3);
                    }
                    Bitmap bitmap2 = segmentedSubject.bitmap;
                    if (bitmap2 != null) {
                        ByteArrayOutputStream os2 = new ByteArrayOutputStream();
                        bitmap2.compress(Bitmap.CompressFormat.PNG, 100, os2);
                        byte[] byteArray = os2.toByteArray();
                        mapOf.put("bitmap", byteArray);
                    }
                    arrayList2.add(mapOf);
                }
                map.put("subjects", arrayList2);
                // The map is delivered before returning. An exception thrown earlier, such as from
                // bitmap compression, means the callback is never called.
                result.a(map);
                return Unit.INSTANCE;
            default:
                TextResult textResult = (TextResult) p1;
                // The "text" entry holds the whole recognized text of the result, separate from
                // the per-block text.
                Pair textEntry = new Pair<>("text", textResult.text);
                List textBlocks = Collections.unmodifiableList(textResult.textBlocks);
                textBlocks.getClass();
                ArrayList<Map> blockMaps = new ArrayList(CollectionUtils.collectionSizeOrDefault(textBlocks, 10));
                Iterator blockIterator = textBlocks.iterator();
                while (true) {
                    boolean hasNext = blockIterator.hasNext();
                    if (!hasNext) {
                        break;
                    }
                    TextBlock textBlock = (TextBlock) blockIterator.next();
                    LinkedHashMap blockMap = new LinkedHashMap();
                    String s = textBlock.getText();
                    Rect rect = textBlock.boundingBox;
                    Point[] pointArr = textBlock.cornerPoints;
                    String blockLanguage = textBlock.language;
                    // A null language throws NullPointerException here. The same check at every
                    // level means one null language anywhere aborts the whole conversion, and
                    // nothing is delivered.
                    blockLanguage.getClass();
                    // Blocks pass null for confidence and angle, while lines, elements and symbols
                    // pass their own values.
                    GeometryHelper.putGeometry(blockMap, s, rect, pointArr, blockLanguage, null, null);
                    // The list reference is read under the block's own lock, but iteration happens
                    // after the lock is released. It therefore walks whatever list was current at
                    // that moment.
                    synchronized (textBlock) {
                        lines = textBlock.lines;
                    }
                    lines.getClass();
                    ArrayList<Map> lineMaps = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(lines, 10));
                    Iterator lineIterator = lines.iterator();
                    while (true) {
                        boolean hasNext2 = lineIterator.hasNext();
                        if (!hasNext2) {
                            break;
                        }
                        TextLine textLine = (TextLine) lineIterator.next();
                        LinkedHashMap lineMap = new LinkedHashMap();
                        String s2 = textLine.getText();
                        Rect rect2 = textLine.boundingBox;
                        Point[] pointArr2 = textLine.cornerPoints;
                        String lineLanguage = textLine.language;
                        lineLanguage.getClass();
                        // At line level the confidence and angle are included alongside text, box,
                        // corners and language.
                        GeometryHelper.putGeometry(lineMap, s2, rect2, pointArr2, lineLanguage, textLine.confidence, textLine.angle);
                        synchronized (textLine) {
                            elements = textLine.elements;
                        }
                        elements.getClass();
                        ArrayList elementMaps = new ArrayList(CollectionUtils.collectionSizeOrDefault(elements, 10));
                        Iterator elementIterator = elements.iterator();
                        while (true) {
                            boolean hasNext3 = elementIterator.hasNext();
                            if (!hasNext3) {
                                break;
                            }
                            TextElement txtElement = (TextElement) elementIterator.next();
                            LinkedHashMap elementMap = new LinkedHashMap();
                            String s3 = txtElement.getText();
                            Rect rect3 = txtElement.boundingBox;
                            Point[] pointArr3 = txtElement.cornerPoints;
                            String elementLanguage = txtElement.language;
                            elementLanguage.getClass();
                            GeometryHelper.putGeometry(elementMap, s3, rect3, pointArr3, elementLanguage, txtElement.confidence, txtElement.angle);
                            // Symbols are read under the element's lock in the same way as lines
                            // and elements.
                            synchronized (txtElement) {
                                symbols = txtElement.symbols;
                            }
                            symbols.getClass();
                            ArrayList symbolMaps = new ArrayList(CollectionUtils.collectionSizeOrDefault(symbols, 10));
                            Iterator symbolIterator = symbols.iterator();
                            while (true) {
                                boolean hasNext4 = symbolIterator.hasNext();
                                if (!hasNext4) {
                                    break;
                                }
                                TextSymbol txtSymbol = (TextSymbol) symbolIterator.next();
                                LinkedHashMap symbolMap = new LinkedHashMap();
                                String s4 = txtSymbol.getText();
                                Rect rect4 = txtSymbol.boundingBox;
                                Point[] pointArr4 = txtSymbol.cornerPoints;
                                String symbolLanguage = txtSymbol.language;
                                symbolLanguage.getClass();
                                // Symbols are the leaves: their maps get geometry fields but no
                                // nested list.
                                GeometryHelper.putGeometry(symbolMap, s4, rect4, pointArr4, symbolLanguage, txtSymbol.confidence, txtSymbol.angle);
                                symbolMaps.add(symbolMap);
                            }
                            // Every element carries a "symbols" list, empty when it has no
                            // symbols, and the same holds for "elements" on lines and "lines" on
                            // blocks.
                            elementMap.put("symbols", symbolMaps);
                            elementMaps.add(elementMap);
                        }
                        lineMap.put("elements", elementMaps);
                        lineMaps.add(lineMap);
                    }
                    blockMap.put("lines", lineMaps);
                    blockMaps.add(blockMap);
                }
                Pair blocksEntry = new Pair<>("blocks", blockMaps);
                // The final map has exactly two entries, "text" and "blocks". For example, one
                // block holding one line with two one-symbol elements gives blocks of size 1,
                // lines of size 1, elements of size 2, and a symbols list of size 1 in each
                // element.
                Map resultMap = MapsKt.mapOf(textEntry, blocksEntry);
                result.a(resultMap);
                return Unit.INSTANCE;
        }
    }
}
