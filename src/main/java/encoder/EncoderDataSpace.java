/*
 * Colour description for an encoder output as three MediaFormat values: standard, transfer and
 * range. Preset constants cover the unspecified case and two HDR variants.
 */
package encoder;

import android.media.MediaFormat;

public final class EncoderDataSpace {
    public static final EncoderDataSpace UNSPECIFIED = new EncoderDataSpace(0, 0, 0);
    /**
     * HLG and PQ share the BT.2020 standard and full range; they differ only in the transfer
     * constant, HLG versus ST 2084.
     */
    public static final EncoderDataSpace BT2020_HLG = new EncoderDataSpace(MediaFormat.COLOR_STANDARD_BT2020, MediaFormat.COLOR_TRANSFER_HLG, MediaFormat.COLOR_RANGE_FULL);
    public static final EncoderDataSpace BT2020_PQ = new EncoderDataSpace(MediaFormat.COLOR_STANDARD_BT2020, MediaFormat.COLOR_TRANSFER_ST2084, MediaFormat.COLOR_RANGE_FULL);

    public final int standard;
    public final int transfer;
    public final int range;

    public EncoderDataSpace(int standard, int transfer, int range) {
        this.standard = standard;
        this.transfer = transfer;
        this.range = range;
    }
}
