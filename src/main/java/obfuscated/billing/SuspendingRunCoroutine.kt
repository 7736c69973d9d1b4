package obfuscated.billing

// Runs the source's executor with the target request and returns its result.
class SuspendingRunCoroutine(val source: RequestRunner, val target: Request) {
    suspend fun invokeSuspend(): Any? {
        // The executor is read from the source on every call.
        val executor = source.executor
        return executor.execute(target)
    }
}
