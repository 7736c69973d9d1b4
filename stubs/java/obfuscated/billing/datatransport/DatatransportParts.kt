// Stand-in for Firebase transport-runtime (datatransport) types that SendTask.java uses:
// SynchronizationGuard.CriticalSection, Uploader (its workScheduler), WorkScheduler and
// TransportContext. They sit in this sub-package because in obfuscated.billing the name
// PendingMessage is a Kotlin typealias of the app's UserEntity, which Java cannot see and which a
// class of that name would clash with; SendTask imports them. No path of the app reaches them.
package obfuscated.billing.datatransport

/** TransportContext. */
class PendingMessage

/** SynchronizationGuard.CriticalSection. */
interface DeferredAction {
    fun run(): Any?
}

/** WorkScheduler. */
interface WorkScheduler {
    fun enqueue(message: PendingMessage, attempt: Int, force: Boolean)
}

/** Uploader. */
class MessageSendManager(@JvmField val queue: WorkScheduler)
