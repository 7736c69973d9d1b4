package obfuscated.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class BufferedChannelIterator implements ChannelIterator {
    public CancellableContinuation continuation;
    public final BufferedChannel channel;
    public Object result;

    public BufferedChannelIterator(BufferedChannel channel) {
        this.channel = channel;
        this.result = ChannelConstants.p;
    }

    public final Object tryHasNext(Continuation continuation) {
        try {
            BufferedChannel channel = this.channel;
            Segment segment = (Segment) BufferedChannel.C.get(channel);
            Object value;
            Symbol sentinel;
            Symbol restart;
            int index;
            long receiveIndex;
            for (; ; ) {
                if (channel.u(true, BufferedChannel.x.get(channel))) {
                    this.result = ChannelConstants.l;
                    Throwable cause = channel.q();
                    if (cause != null) {
                        throw cause;
                    }
                    return Boolean.FALSE;
                }
                receiveIndex = BufferedChannel.y.getAndIncrement(channel);
                long segmentSize = ChannelConstants.b;
                long segmentId = receiveIndex / segmentSize;
                index = (int) (receiveIndex % segmentSize);
                if (segment.x != segmentId) {
                    Segment found = channel.n(segmentId, segment);
                    if (found == null) {
                        continue;
                    }
                    segment = found;
                }
                value = channel.E(segment, index, receiveIndex, null);
                sentinel = ChannelConstants.m;
                if (value == sentinel)
                    throw new IllegalStateException("unreachable".toString());
                restart = ChannelConstants.o;
                if (value != restart) {
                    break;
                }
                if (receiveIndex < channel.s()) {
                    segment.a();
                }
            }
            if (value == ChannelConstants.n) {
                // No element yet: register this iterator as a waiter and suspend.
                CancellableContinuation cancellable = CancellableContinuation.g(IntrinsicsKt.intercepted(continuation));
                registered:
                {
                    final Object value2;
                    try {
                        this.continuation = cancellable;
                        value2 = channel.E(segment, index, receiveIndex, this);
                        if (value2 == sentinel) {
                            onCancellation(segment, index);
                            break registered;
                        }
                    } catch (Throwable failure) {
                        cancellable.B();
                        throw failure;
                    }
                    DeferredCompletion completion = null;
                    final ExecutionContext context = cancellable.z;
                    final ElementHandler handler = channel.w;
                    try {
                        Boolean ok1;
                        if (value2 == restart) {
                            if (receiveIndex < channel.s()) {
                                segment.a();
                            }
                            Segment nextSegment = (Segment) BufferedChannel.C.get(channel);
                            Object value3;
                            for (; ; ) {
                                if (channel.u(true, BufferedChannel.x.get(channel))) {
                                    final CancellableContinuation waiter = this.continuation;
                                    this.continuation = null;
                                    result = ChannelConstants.l;
                                    Throwable cause = channel.q();
                                    if (cause == null) {
                                        waiter.d(Boolean.FALSE);
                                        break registered;
                                    }
                                    waiter.d(FailureResults.h(cause));
                                    break registered;
                                }
                                long receiveIndex1 = BufferedChannel.y.getAndIncrement(channel);
                                long segmentSize1 = ChannelConstants.b;
                                long segmentId1 = receiveIndex1 / segmentSize1;
                                int index1 = (int) (receiveIndex1 % segmentSize1);
                                if (nextSegment.x != segmentId1) {
                                    Segment found = channel.n(segmentId1, nextSegment);
                                    if (found == null) {
                                        continue;
                                    }
                                    nextSegment = found;
                                }
                                value3 = channel.E(nextSegment, index1, receiveIndex1, this);
                                if (value3 == ChannelConstants.m) {
                                    onCancellation(nextSegment, index1);
                                    break registered;
                                }
                                if (value3 != ChannelConstants.o) {
                                    break;
                                }
                                if (receiveIndex1 < channel.s()) {
                                    nextSegment.a();
                                }
                            }
                            if (value3 == ChannelConstants.n) {
                                throw new IllegalStateException("unexpected".toString());
                            }
                            nextSegment.a();
                            result = value3;
                            this.continuation = null;
                            ok1 = Boolean.TRUE;
                            if (handler != null) {
                                completion = new DeferredCompletion(handler, value3, context);
                            }
                        } else {
                            segment.a();
                            result = value2;
                            this.continuation = null;
                            ok1 = Boolean.TRUE;
                            if (handler != null) {
                                completion = new DeferredCompletion(handler, value2, context);
                            }
                        }
                        cancellable.C(ok1, completion);
                        break registered;
                    } catch (Throwable failure) {
                        cancellable.B();
                        throw failure;
                    }
                }
                return cancellable.t();
            }
            segment.a();
            this.result = value;
            return Boolean.TRUE;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    @Override
    public final void onCancellation(Cell cell, int index) {
        CancellableContinuation continuation = this.continuation;
        if (continuation != null) {
            continuation.b(cell, index);
        }
    }

    public final Object takeNext() {
        try {
            Object result = this.result;
            Symbol marker = ChannelConstants.p;
            if (result == marker) {
                throw new IllegalStateException("`hasNext()` has not been invoked".toString());
            } else {
                this.result = marker;
                if (result == ChannelConstants.l) {
                    Throwable cause = this.channel.q();
                    Throwable exception;
                    if (cause == null) {
                        exception = new ChannelClosedException("Channel was closed");
                    } else {
                        exception = cause;
                    }

                    throw exception;
                } else {
                    return result;
                }
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
