/*
 * Deferred retry step: run puts the same message back on the sender's queue with the attempt count
 * raised by one and the last flag false, then returns null. For example, a task built with attempt
 * 2 enqueues attempt 3.
 */
package obfuscated.billing;

import obfuscated.billing.datatransport.DeferredAction;
import obfuscated.billing.datatransport.MessageSendManager;
import obfuscated.billing.datatransport.PendingMessage;

public final class SendTask implements DeferredAction {
    public final MessageSendManager sender;
    public final PendingMessage message;
    public final int attempt;

    public SendTask(MessageSendManager sender, PendingMessage message, int attempt) {
        this.sender = sender;
        this.message = message;
        this.attempt = attempt;
    }

    @Override // obfuscated.billing.DeferredAction
    public final Object run() {
        int nextAttempt = this.attempt + 1;
        this.sender.queue.enqueue(this.message, nextAttempt, false);
        return null;
    }
}
