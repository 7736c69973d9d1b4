package obfuscated.billing;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import java.nio.ByteBuffer;

public final class MediaCodecWrapper implements vS0 {
    public final Object codec;
    public Object inputBuffers;
    public Object outputBuffers;

    public MediaCodecWrapper(Context context, DU0 provider, KU0 options) {
        this.codec = context;
        this.inputBuffers = provider;
    }

    public MediaCodecWrapper(MediaCodec mediaCodec) {
        this.codec = mediaCodec;
        // getInputBuffer(int) and getOutputBuffer(int) exist only from API 21. Below that, the
        // arrays are fetched once here and indexed by e and u.
        if (eB0.a < 21) {
            this.inputBuffers = mediaCodec.getInputBuffers();
            this.outputBuffers = mediaCodec.getOutputBuffers();
        }
    }

    @Override // obfuscated.billing.vS0
    public final int b() {
        // A zero timeout never blocks. It returns -1 (INFO_TRY_AGAIN_LATER) when no input buffer
        // is free.
        return ((MediaCodec) this.codec).dequeueInputBuffer(0L);
    }

    @Override // obfuscated.billing.vS0
    public final int k(MediaCodec.BufferInfo bufferInfo) {
        // Output-buffers-changed results are consumed here and never returned.
        while (true) {
            MediaCodec mediaCodec = (MediaCodec) this.codec;
            int index = mediaCodec.dequeueOutputBuffer(bufferInfo, 0L);
            // -3 is INFO_OUTPUT_BUFFERS_CHANGED. The cached array is refreshed before retrying so
            // later u(i) calls index the new buffers. Other negative codes such as -1 and -2 are
            // returned.
            if (index == -3) {
                if (eB0.a < 21) {
                    this.outputBuffers = mediaCodec.getOutputBuffers();
                }
            } else {
                return index;
            }
        }
    }

    @Override // obfuscated.billing.vS0
    public final void g() {
        ((MediaCodec) this.codec).flush();
    }

    @Override // obfuscated.billing.vS0
    public final MediaFormat f() {
        return ((MediaCodec) this.codec).getOutputFormat();
    }

    @Override // obfuscated.billing.vS0
    public final ByteBuffer e(int i) {
        if (eB0.a >= 21) {
            return ((MediaCodec) this.codec).getInputBuffer(i);
        }
        // On this path, i must be an index returned by b() for this codec.
        return ((ByteBuffer[]) this.inputBuffers)[i];
    }

    @Override // obfuscated.billing.vS0
    public final ByteBuffer u(int i) {
        if (eB0.a >= 21) {
            return ((MediaCodec) this.codec).getOutputBuffer(i);
        }
        return ((ByteBuffer[]) this.outputBuffers)[i];
    }

    /**
     * The offset is always 0, so data must start at the beginning of the buffer.
     */
    @Override // obfuscated.billing.vS0
    public final void d(int i, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) this.codec).queueInputBuffer(i, 0, size, presentationTimeUs, flags);
    }

    /**
     * Offset and flags are always 0. cryptoHolder.i is passed as the MediaCodec.CryptoInfo.
     */
    @Override // obfuscated.billing.vS0
    public final void m(int i, fM0 cryptoHolder, long presentationTimeUs) {
        ((MediaCodec) this.codec).queueSecureInputBuffer(i, 0, cryptoHolder.i, presentationTimeUs, 0);
    }

    @Override // obfuscated.billing.vS0
    public final void l(int i, long renderTimeNs) {
        ((MediaCodec) this.codec).releaseOutputBuffer(i, renderTimeNs);
    }

    @Override // obfuscated.billing.vS0
    public final void c(int i, boolean render) {
        ((MediaCodec) this.codec).releaseOutputBuffer(i, render);
    }

    @Override // obfuscated.billing.vS0
    public final void j() {
        // The cached arrays are dropped before release so no buffer of a released codec stays
        // reachable.
        this.inputBuffers = null;
        this.outputBuffers = null;
        ((MediaCodec) this.codec).release();
    }

    @Override // obfuscated.billing.vS0
    public final void h(Bundle bundle) {
        ((MediaCodec) this.codec).setParameters(bundle);
    }

    @Override // obfuscated.billing.vS0
    public final void i(Surface surface) {
        ((MediaCodec) this.codec).setOutputSurface(surface);
    }

    @Override // obfuscated.billing.vS0
    public final void a(int i) {
        ((MediaCodec) this.codec).setVideoScalingMode(i);
    }
}
