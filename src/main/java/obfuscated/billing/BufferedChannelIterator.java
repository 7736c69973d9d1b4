/*
 * Iterates over a BufferedChannel's elements in two steps. tryHasNext atomically claims the next
 * receive index, maps it to a segment and cell, and either stores the cell's element in result or
 * registers this iterator as a waiter and suspends. takeNext then hands back that stored element
 * and resets result. The result field is the state the two calls share, so tryHasNext must run
 * before each takeNext. The continuation field holds the suspended waiter so onCancellation can
 * tie cancellation to the cell it waits in, and both public methods rethrow failures unchecked
 * through sneakyThrow.
 */
package obfuscated.billing;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class BufferedChannelIterator implements ChannelIterator {
    /**
     * Set only while tryHasNext is registering or suspended as a waiter, and cleared to null once
     * it is resumed with an element or with closure.
     */
    public CancellableContinuation continuation;
    public final BufferedChannel channel;
    /**
     * Holds the element fetched by tryHasNext, CHANNEL_CLOSED after closure, or NO_RECEIVE_RESULT
     * when nothing is pending; starting as NO_RECEIVE_RESULT makes an early takeNext fail.
     */
    public Object result;

    public BufferedChannelIterator(BufferedChannel channel) {
        this.channel = channel;
        this.result = ChannelConstants.NO_RECEIVE_RESULT;
    }

    /**
     * Returns TRUE with the element left in result, returns FALSE on a closed channel with no
     * cause, throws the close cause, or suspends and returns cancellable.getResult().
     */
    public final Object tryHasNext(Continuation continuation) {
        try {
            BufferedChannel channel = this.channel;
            Segment segment = (Segment) BufferedChannel.receiveSegment.get(channel);
            Object value;
            Symbol sentinel;
            Symbol restart;
            int index;
            long receiveIndex;
            for (; ; ) {
                // Closure is checked before each claim, so a closed channel ends iteration without
                // taking another receive index.
                if (channel.isClosed(true, BufferedChannel.sendersAndCloseStatus.get(channel))) {
                    this.result = ChannelConstants.CHANNEL_CLOSED;
                    Throwable cause = channel.getCloseCause();
                    if (cause != null) {
                        throw cause;
                    }
                    return Boolean.FALSE;
                }
                receiveIndex = BufferedChannel.receivers.getAndIncrement(channel);
                long segmentSize = ChannelConstants.SEGMENT_SIZE;
                long segmentId = receiveIndex / segmentSize;
                // The index splits into segment id and cell position; if SEGMENT_SIZE were 32,
                // receiveIndex 70 would give segment 2, cell 6.
                index = (int) (receiveIndex % segmentSize);
                if (segment.id != segmentId) {
                    Segment found = channel.findSegmentReceive(segmentId, segment);
                    if (found == null) {
                        // When no segment can be found, the claimed index is dropped and the loop
                        // claims a fresh one.
                        continue;
                    }
                    segment = found;
                }
                // Passing null as the waiter means the cell cannot store this iterator, which is
                // why a SUSPEND answer is treated as impossible.
                value = channel.updateCellReceive(segment, index, receiveIndex, null);
                sentinel = ChannelConstants.SUSPEND;
                if (value == sentinel)
                    throw new IllegalStateException("unreachable".toString());
                restart = ChannelConstants.FAILED;
                // FAILED marks the cell as unusable, so the loop moves on to the next index; any
                // other value is an element or SUSPEND_NO_WAITER.
                if (value != restart) {
                    break;
                }
                // Earlier segments are cleaned only when senders have already passed this index.
                if (receiveIndex < channel.getSendersCounter()) {
                    segment.cleanPrev();
                }
            }
            if (value == ChannelConstants.SUSPEND_NO_WAITER) {
                // No element yet: register this iterator as a waiter and suspend.
                CancellableContinuation cancellable = CancellableContinuation.getOrCreateCancellableContinuation(IntrinsicsKt.intercepted(continuation));
                // Every exit from this block by break leads to returning cancellable.getResult().
                registered:
                {
                    final Object value2;
                    try {
                        // Stored before the second cell update so the cell can hold this iterator
                        // as its waiter and onCancellation can reach the continuation.
                        this.continuation = cancellable;
                        value2 = channel.updateCellReceive(segment, index, receiveIndex, this);
                        // SUSPEND means the iterator now waits in the cell; cancellation is
                        // attached to that cell and a sender resumes the coroutine later.
                        if (value2 == sentinel) {
                            onCancellation(segment, index);
                            break registered;
                        }
                    } catch (Throwable failure) {
                        // A failure while registering releases the claimed reusable continuation
                        // before it propagates.
                        cancellable.releaseClaimedReusableContinuation();
                        throw failure;
                    }
                    DeferredCompletion completion = null;
                    final CoroutineContext context = cancellable.context;
                    // When set, the undelivered-element handler is wrapped with the delivered
                    // value and context into the completion passed to resume.
                    final ElementHandler handler = channel.onUndeliveredElement;
                    try {
                        Boolean ok1;
                        // The cell failed after the iterator registered, so the claim loop repeats
                        // with this iterator passed as the waiter.
                        if (value2 == restart) {
                            if (receiveIndex < channel.getSendersCounter()) {
                                segment.cleanPrev();
                            }
                            Segment nextSegment = (Segment) BufferedChannel.receiveSegment.get(channel);
                            Object value3;
                            for (; ; ) {
                                if (channel.isClosed(true, BufferedChannel.sendersAndCloseStatus.get(channel))) {
                                    // On closure, the waiter is taken and cleared, result becomes
                                    // CHANNEL_CLOSED so takeNext throws, and the waiter is resumed
                                    // with FALSE or with the cause as a failure.
                                    final CancellableContinuation waiter = this.continuation;
                                    this.continuation = null;
                                    result = ChannelConstants.CHANNEL_CLOSED;
                                    Throwable cause = channel.getCloseCause();
                                    if (cause == null) {
                                        waiter.resumeWith(Boolean.FALSE);
                                        break registered;
                                    }
                                    waiter.resumeWith(ResultKt.createFailure(cause));
                                    break registered;
                                }
                                long receiveIndex1 = BufferedChannel.receivers.getAndIncrement(channel);
                                long segmentSize1 = ChannelConstants.SEGMENT_SIZE;
                                long segmentId1 = receiveIndex1 / segmentSize1;
                                int index1 = (int) (receiveIndex1 % segmentSize1);
                                if (nextSegment.id != segmentId1) {
                                    Segment found = channel.findSegmentReceive(segmentId1, nextSegment);
                                    if (found == null) {
                                        continue;
                                    }
                                    nextSegment = found;
                                }
                                value3 = channel.updateCellReceive(nextSegment, index1, receiveIndex1, this);
                                if (value3 == ChannelConstants.SUSPEND) {
                                    onCancellation(nextSegment, index1);
                                    break registered;
                                }
                                if (value3 != ChannelConstants.FAILED) {
                                    break;
                                }
                                if (receiveIndex1 < channel.getSendersCounter()) {
                                    nextSegment.cleanPrev();
                                }
                            }
                            // With a waiter passed, SUSPEND_NO_WAITER should not come back, so it
                            // is rejected.
                            if (value3 == ChannelConstants.SUSPEND_NO_WAITER) {
                                throw new IllegalStateException("unexpected".toString());
                            }
                            nextSegment.cleanPrev();
                            result = value3;
                            this.continuation = null;
                            ok1 = Boolean.TRUE;
                            if (handler != null) {
                                completion = new DeferredCompletion(handler, value3, context);
                            }
                        } else {
                            segment.cleanPrev();
                            result = value2;
                            this.continuation = null;
                            ok1 = Boolean.TRUE;
                            if (handler != null) {
                                completion = new DeferredCompletion(handler, value2, context);
                            }
                        }
                        // Both branches resume with TRUE, after the element has been stored in
                        // result and the continuation cleared.
                        cancellable.resume(ok1, completion);
                        break registered;
                    } catch (Throwable failure) {
                        cancellable.releaseClaimedReusableContinuation();
                        throw failure;
                    }
                }
                return cancellable.getResult();
            }
            // Fast path: an element was ready in the cell, so no continuation is created.
            segment.cleanPrev();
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
            continuation.invokeOnCancellation(cell, index);
        }
    }

    /**
     * Returns the element stored by tryHasNext, or throws if the channel was closed.
     */
    public final Object takeNext() {
        try {
            Object result = this.result;
            Symbol marker = ChannelConstants.NO_RECEIVE_RESULT;
            if (result == marker) {
                throw new IllegalStateException("`hasNext()` has not been invoked".toString());
            } else {
                // Resetting before inspecting means a second takeNext without a new tryHasNext
                // fails.
                this.result = marker;
                if (result == ChannelConstants.CHANNEL_CLOSED) {
                    Throwable cause = this.channel.getCloseCause();
                    Throwable exception;
                    if (cause == null) {
                        // A channel closed without a cause reports the generic
                        // ChannelClosedException; otherwise the close cause is thrown.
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
        // T is erased, so the cast is unchecked at runtime and the throwable propagates unchanged;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
