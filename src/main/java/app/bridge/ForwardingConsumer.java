/*
 * Adapts one event callback to six unrelated targets: the int kind fixed at construction picks
 * which branch of accept runs, and that branch casts both the stored payload and the incoming
 * event to the types it expects. Kinds 0 to 4 forward the event into a recording session, a map of
 * outputs, two window-layout receivers or a recorder field; any other kind tears down a video
 * encoder session's surface.
 */
package app.bridge;

import android.net.Uri;

import h6.y7_2;

import i0.t_2;

import i6.dd;

import p0.o_2;

import p3.WindowLayoutInfo;

import r0.b_2;

import s9.m_2;

import w0.VideoEncoderSession;
import w0.e0_2;
import w0.x0_2;

import wb.u_2;

import java.util.Map;
import java.util.Set;

public final class ForwardingConsumer implements u1.a_2 {

    public final int kind;
    public final Object payload;

    public ForwardingConsumer(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void accept(Object event) {
        // A kind whose payload or event has another type fails with ClassCastException at the
        // cast, not at construction.
        switch (kind) {
            case 0:
                ((RecordingSession) payload).binding.host.runOnMainThread(
                        new StatusRunnable(3, (RecordingSession) payload, (x0_2) event));
                break;
            case 1:
                // Push the rotation, relative to each key's own rotation, to every output.
                Map map = (Map) payload;
                z.l_2 encoderStats = (z.l_2) event;
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // For example encoderStats.b 90 and key f 0 give 90; with g set it becomes -90
                    // before t_2.k.
                    int rotation = encoderStats.b - ((b_2) entry.getKey()).f;
                    if (((b_2) entry.getKey()).g) {
                        rotation = -rotation;
                    }
                    int normalizedRotation = t_2.k(rotation);
                    ((o_2) entry.getValue()).getClass();
                    y7_2.c(new p0.l_2((o_2) entry.getValue(), normalizedRotation, -1));
                }
                break;
            case 2:
                ((u_2) payload).d((WindowLayoutInfo) event);
                break;
            case 3:
                ((m_2) payload).setWindowInfoListenerDisplayFeatures((WindowLayoutInfo) event);
                break;
            case 4:
                ((e0_2) payload).K = (Uri) event;
                break;
            default:
                // VideoEncoderSession: drop the surface reference once it can be closed.
                VideoEncoderSession session = (VideoEncoderSession) payload;
                session.e = null;
                dd.a("VideoEncoderSession", "Surface can be closed: " + ((z.k_2) event).b);
                session.k.a(session.d);
                session.a();
                break;
        }
    }
}
