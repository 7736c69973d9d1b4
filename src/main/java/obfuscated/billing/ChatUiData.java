/*
 * Immutable snapshot of the chat room screen: load state, search mode, query, matching message
 * ids, current match index, the room model, the item list and an error. The static copy builds a
 * new instance, taking each of six fields either from its arguments or from the source according
 * to mask bits. findSearchIndex maps the current search match to a position in items. equals and
 * hashCode cover all eight fields, and toString prints a multi-line debug summary.
 */
package obfuscated.billing;

import android.os.Build;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kr.co.norvebex.preview.feature.chatroom.model.Item;

public final class ChatUiData {
    public static final ChatUiData EMPTY;
    public final ChatRoomUiState state;
    public final boolean isSearchMode;
    public final String searchQuery;
    public final List searchedMessageIds;
    public final Integer searchIndex;
    public final ChatRoomModel chatRoom;
    public final List items;
    public final Throwable throwable;

    static {
        InitialUiState initialState = InitialUiState.INSTANCE;
        EmptyList emptyList = EmptyList.INSTANCE;
        // EMPTY starts in the initial state, outside search mode, with an empty query, no search
        // index and no error. Both lists use the same EmptyList.INSTANCE value.
        EMPTY = new ChatUiData(initialState, false, "", emptyList, null, ChatRoomModel.EMPTY, emptyList, null);
    }

    /**
     * Only chatRoom is null-checked here; the other references are stored as given.
     */
    public ChatUiData(ChatRoomUiState state, boolean isSearchMode, String searchQuery, List searchedMessageIds, Integer searchIndex, ChatRoomModel chatRoom, List items, Throwable throwable) {
        Intrinsics.checkNotNullParameter(chatRoom, "chatRoom");
        this.state = state;
        this.isSearchMode = isSearchMode;
        this.searchQuery = searchQuery;
        this.searchedMessageIds = searchedMessageIds;
        this.searchIndex = searchIndex;
        this.chatRoom = chatRoom;
        this.items = items;
        this.throwable = throwable;
    }

    /**
     * Bits 2, 4, 8, 0x10, 0x20 and 0x40 take isSearchMode, searchQuery, searchedMessageIds,
     * searchIndex, chatRoom and items from source. No bit is checked for state, so the state
     * argument is always used, and throwable is always taken from source. For example, mask 0x7E
     * keeps everything from source except state.
     */
    public static ChatUiData copy(ChatUiData source, ChatRoomUiState state, boolean isSearchMode, String searchQuery, List searchedMessageIds, Integer searchIndex, ChatRoomModel chatRoom, List items, int mask) {
        if ((mask & 2) != 0) {
            isSearchMode = source.isSearchMode;
        }
        if ((mask & 4) != 0) {
            searchQuery = source.searchQuery;
        }
        if ((mask & 8) != 0) {
            searchedMessageIds = source.searchedMessageIds;
        }
        if ((mask & 0x10) != 0) {
            searchIndex = source.searchIndex;
        }
        if ((mask & 0x20) != 0) {
            chatRoom = source.chatRoom;
        }
        if ((mask & 0x40) != 0) {
            items = source.items;
        }
        Throwable throwable = source.throwable;
        // A null source throws NullPointerException here. The null checks below run on the values
        // chosen after the mask is applied, so a null argument passes when its bit pulls a
        // non-null value from source.
        source.getClass();
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(searchedMessageIds, "searchedMessageIds");
        Intrinsics.checkNotNullParameter(chatRoom, "chatRoom");
        Intrinsics.checkNotNullParameter(items, "items");
        return new ChatUiData(state, isSearchMode, searchQuery, searchedMessageIds, searchIndex, chatRoom, items, throwable);
    }

    // Position in items of the message at the current search index, or -1 when it is not loaded.
    public final Integer findSearchIndex() {
        Long targetId;
        Integer index = this.searchIndex;
        // Returns null, not -1, when searchIndex is null or CollectionsKt.getOrNull yields no id. Callers must handle
        // both results.
        if (index != null && (targetId = (Long) CollectionsKt.getOrNull(this.searchedMessageIds, index.intValue())) != null) {
            long targetMessageId = targetId.longValue();
            Iterator iterator = this.items.iterator();
            int i = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    i = -1;
                    break;
                }
                Item item = (Item) iterator.next();
                // Items of other types still advance the position count, but only Item.Message
                // entries can match.
                if ((item instanceof Item.Message) && ((Item.Message) item).messageId == targetMessageId) {
                    break;
                }
                i++;
            }
            return Integer.valueOf(i);
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatUiData)) {
            return false;
        }
        ChatUiData chatUiData = (ChatUiData) other;
        // Intrinsics.areEqual treats two nulls as equal, so null searchIndex or throwable values
        // compare without error.
        if (!Intrinsics.areEqual(this.state, chatUiData.state)) {
            return false;
        }
        if (this.isSearchMode != chatUiData.isSearchMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchQuery, chatUiData.searchQuery)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchedMessageIds, chatUiData.searchedMessageIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchIndex, chatUiData.searchIndex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chatRoom, chatUiData.chatRoom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, chatUiData.items)) {
            return false;
        }
        return Intrinsics.areEqual(this.throwable, chatUiData.throwable);
    }

    @Override
    public final int hashCode() {
        // Fields are folded with a multiplier of 31 in declaration order, with searchQuery mixed
        // in through CommonUtils.mixHash. state.hashCode() is called directly, so state must be
        // non-null here even though the constructor does not check it.
        int queryHash = CommonUtils.mixHash(this.searchQuery, (this.state.hashCode() * 31 + (this.isSearchMode ? 1 : 0)) * 31, 31);

        List list = this.searchedMessageIds;
        int idsHash = (list.hashCode() + queryHash) * 31;
        Integer index = this.searchIndex;
        // A null searchIndex adds 0, and so does a null throwable on the next line.
        int itemsHash = (this.items.hashCode() + ((this.chatRoom.hashCode() + ((idsHash + (index == null ? 0 : index.hashCode())) * 31)) * 31)) * 31;
        Throwable throwable = this.throwable;
        return itemsHash + (throwable != null ? throwable.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String canonicalName;
        String unreadPart;
        ChatRoomUiState state = this.state;
        // From API 31 the canonical name has its package prefix removed. For example,
        // "a.b.LoadedUiState" in package "a.b" becomes ".LoadedUiState", and a class with no
        // canonical name prints "null". Earlier versions print the full getName() value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            String fullName = state.getClass().getCanonicalName();
            if (fullName != null) {
                String packageName = state.getClass().getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                canonicalName = StringsKt.removePrefix(fullName, packageName);
            } else {
                canonicalName = null;
            }
        } else {
            canonicalName = state.getClass().getName();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("\n            [UiData] ==========================\n              - state=");
        sb.append(canonicalName);
        sb.append(",\n              - items=[size=");
        List list = this.items;
        sb.append(list.size());
        sb.append(", ");
        // The first unread index is shown only for a loaded state; other states add nothing
        // between the size and the id range.
        if (state instanceof LoadedUiState) {
            unreadPart = "firstUnReadMessageIndex=" + ((LoadedUiState) state).firstUnReadMessageIndex + ", ";
        } else {
            unreadPart = "";
        }
        sb.append(unreadPart);
        sb.append("id=(");
        sb.append(ChatItems.firstId(list));
        sb.append("..");
        sb.append(ChatItems.lastId(list));
        sb.append(")],\n              - search=[size=");
        sb.append(this.searchedMessageIds.size());
        sb.append(", index=");
        sb.append(this.searchIndex);
        sb.append(", ids=");
        sb.append(this.searchedMessageIds);
        sb.append(", isSearchMode=");
        sb.append(this.isSearchMode);
        sb.append(", query=");
        sb.append(this.searchQuery);
        sb.append("],\n              - throwable=");
        sb.append(this.throwable);
        sb.append("\n            ===================================\n        ");
        // trimIndent drops the blank first and last lines and the shared leading spaces, so the
        // summary starts at "[UiData]".
        return StringsKt.trimIndent(sb.toString());
    }
}
