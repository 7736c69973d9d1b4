// Stand-in for parts of unidentified libraries: those that AppHelpers.kt holds (singletons,
// an enum-to-code map, a range type, a list filter), and the types that the small unidentified
// library files use (BaseHolder, EmptySetSupplier, LazyPairProvider, ResultPayload,
// ContinuationWrapper, SuspendingRunCoroutine, MessageEmitter, LoadCoroutine, PagedListLoader,
// ItemDispatcher, DataSyncCoroutine). No path of the app reaches them: names and members as those
// files call them, no behaviour.
package obfuscated.billing

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class StatePool(kind: Int)

class LargePool(kind: Int)

class SmallPool(kind: Int)

class BufferPool(kind: Int)

class StatusKind

object EnumCodes {
    @JvmStatic
    fun codeOf(kind: StatusKind): Int = throw UnsupportedOperationException()
}

class RangeSpec(val start: Int, val end: Int, val step: Int)

class IndexRange(start: Int, end: Int, step: Int)

fun interface ElementFilter {
    fun matches(element: Any?): Boolean
}

// BaseHolder.java
abstract class AbstractHolder(value: Any?)

interface HolderContract

// EmptySetSupplier.java and LazyPairProvider.java (Dagger-style providers and factories)
interface Provider {
    fun get(): Any?
}

interface ValueFactory {
    fun get(): Any?
}

interface ValueProvider {
    fun get(): Any?
}

interface PrimaryProvider : ValueProvider

interface SecondaryProvider : ValueProvider

class PrimaryComponent

class SecondaryComponent

class CombinedComponent(primary: PrimaryComponent?, secondary: SecondaryComponent?, flag: Boolean)

// ResultPayload.java
class RequestInfo

class SortOrder

// ContinuationWrapper.java: the suspend function that its state machine re-enters
interface ContinuationOwner {
    fun resume(value: Any?, continuation: Continuation<*>): Any?
}

// SuspendingRunCoroutine.kt
class Request

interface RequestExecutor {
    suspend fun execute(request: Request): Any?
}

interface RequestRunner {
    val executor: RequestExecutor
}

// DataSyncCoroutine.kt: the block that withContext runs
class UseCase

class DataSyncWorker(repository: Repository, useCase: UseCase, scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = throw UnsupportedOperationException()
}

// MessageEmitter.kt
interface ValueReceiver {
    suspend fun receive(value: Any?)
}

// LoadCoroutine.kt (collects a kotlinx-coroutines Flow)
interface PhotoViewModel {
    val updates: Flow<Any?>
}

class LoadCollector

class ValueHolder

class LoadWorker(port: ValueHolder, scope: CoroutineScope, viewModel: PhotoViewModel, request: LoadCollector) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}

// PagedListLoader.kt: a remote list, cached rows (key, (id, entity)) and a remote pager
interface RemoteListSource {
    suspend fun fetch(key: String): List<Any?>?
}

interface CachedRowSource {
    suspend fun read(key: String): List<Pair<Any?, Pair<Long, Any?>>>
}

interface RemotePageSource {
    suspend fun load(key: String, size: Int, beforeId: Long): Any?
}

interface ApiSource {
    val source: RemoteListSource
}

interface LocalStore {
    val store: CachedRowSource
}

interface Pager {
    val source: RemotePageSource
}

class PageResult(list: List<Any?>, remotePage: Any?, cached: List<Any?>)

// ItemDispatcher.kt
class CountedItem(val id: String, val count: Int)

class ItemList(val items: List<Any?>)

interface ItemHandler {
    suspend fun update(id: String)
}

interface ItemOwner {
    val state: StateFlow<ItemList>

    val handler: ItemHandler
}
