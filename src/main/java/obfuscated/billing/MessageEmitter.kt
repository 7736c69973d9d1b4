package obfuscated.billing

// Suspend lambda that passes each value on to the receiver.
internal fun ValueReceiver.messageEmitter(): suspend (Any?) -> Unit =
    { value -> receive(value) }
