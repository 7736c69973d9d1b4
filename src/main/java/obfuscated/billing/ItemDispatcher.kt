/*
 * Forwards each CountedItem with a nonzero count in the owner's current state to its handler.
 */
package obfuscated.billing

class ItemDispatcher(private val owner: ItemOwner) {
    suspend fun dispatch() {
        owner.state.value.items.filterIsInstance<CountedItem>().forEach {
            if (it.count != 0) {
                owner.handler.update(it.id)
            }
        }
    }
}
