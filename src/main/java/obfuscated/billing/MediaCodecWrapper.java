package obfuscated.billing;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import java.nio.ByteBuffer;

public final class MediaCodecWrapper implements MediaCodecAdapter {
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
        // arrays are fetched once here and indexed by getInputBuffer and getOutputBuffer.
        if (Util.SDK_INT < 21) {
            this.inputBuffers = mediaCodec.getInputBuffers();
            this.outputBuffers = mediaCodec.getOutputBuffers();
        }
    }

    @Override // obfuscated.billing.MediaCodecAdapter
    public final int dequeueInputBufferIndex() {
        // A zero timeout never blocks. It returns -1 (INFO_TRY_AGAIN_LATER) when no input buffer
        // is free.
        return ((MediaCodec) this.codec).dequeueInputBuffer(0L);
    }

    @Override // obfuscated.billing.MediaCodecAdapter
    public final int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        // Output-buffers-changed results are consumed here and never returned.
        while (true) {
            MediaCodec mediaCodec = (MediaCodec) this.codec;
            int index = mediaCodec.dequeueOutputBuffer(bufferInfo, 0L);
            // -3 is INFO_OUTPUT_BUFFERS_CHANGED. The cached array is refreshed before retrying so
            // later getOutputBuffer(i) calls index the new buffers. Other negative codes such as -1 and -2 are
            // returned.
            if (index == -3) {
                if (Util.SDK_INT < 21) {
                    this.outputBuffers = mediaCodec.getOutputBuffers();
                }
            } else {
                return index;
            }
        }
    }

    @Override // obfuscated.billing.MediaCodecAdapter
    public final void flush() {
        ((MediaCodec) this.codec).flush();
    }

    @Override // obfuscated.billing.MediaCodecAdapter
    public final MediaFormat getOutputFormat() {
        return ((MediaCodec) this.codec).getOutputFormat();
    }

    @Override // obfuscated.billing.MediaCodecAdapter
    public final ByteBuffer getInputBuffer(int i) {
        if (Util.SDK_INT >= 21) {
            return ((MediaCodec) this.codec).getInputBuffer(i);
        }
        // On this path, i must be an index returned by dequeueInputBufferIndex() for this codec.
        return ((ByteBuffer[]) this.inputBuffers)[i];
    }

    @Override // obfuscated.billing.MediaCodecAdapter
    public final ByteBuffer getOutputBuffer(int i) {
        if (Util.SDK_INT >= 21) {
            return ((MediaCodec) this.codec).getOutputBuffer(i);
        }
        return ((ByteBuffer[]) this.outputBuffers)[i];
    }

    /**
     * The offset is always 0, so data must start at the beginning of the buffer.
     */
    @Override // obfuscated.billing.MediaCodecAdapter
    public final void queueInputBuffer(int i, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) this.codec).queueInputBuffer(i, 0, size, presentationTimeUs, flags);
    }

    /**
     * Offset and flags are always 0. cryptoHolder.frameworkCryptoInfo is passed as the MediaCodec.CryptoInfo.
     */
    @Override // obfuscated.billing.MediaCodecAdapter
    public final void queueSecureInputBuffer(int i, CryptoInfo cryptoHolder, long presentationTimeUs) {
        ((MediaCodec) this.codec).queueSecureInputBuffer(i, 0, cryptoHolder.frameworkCryptoInfo, presentationTimeUs, 0);
    }

    @Override // obfuscated.billing.MediaCodecAdapter
    public final void releaseOutputBuffer(int i, long renderTimeNs) {
        ((MediaCodec) this.codec).releaseOutputBuffer(i, renderTimeNs);
    }

    @Override // obfuscated.billing.MediaCodecAdapter
    public final void releaseOutputBuffer(int i, boolean render) {
        ((MediaCodec) this.codec).releaseOutputBuffer(i, render);
    }

    @Override // obfuscated.billing.MediaCodecAdapter
    public final void release() {
        // The cached arrays are dropped before release so no buffer of a released codec stays
        // reachable.
        this.inputBuffers = null;
        this.outputBuffers = null;
        ((MediaCodec) this.codec).release();
    }

    @Override // obfuscated.billing.MediaCodecAdapter
    public final void setParameters(Bundle bundle) {
        ((MediaCodec) this.codec).setParameters(bundle);
    }

    @Override // obfuscated.billing.MediaCodecAdapter
    public final void setOutputSurface(Surface surface) {
        ((MediaCodec) this.codec).setOutputSurface(surface);
    }

    @Override // obfuscated.billing.MediaCodecAdapter
    public final void setVideoScalingMode(int i) {
        ((MediaCodec) this.codec).setVideoScalingMode(i);
    }
}
