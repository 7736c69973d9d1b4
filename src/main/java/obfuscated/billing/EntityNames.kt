package obfuscated.billing

/** The entities under the names that the files of this package use without an import. */
typealias ChatRoomEntity = kr.co.norvebex.preview.core.database.model.entity.ChatRoomEntity
typealias UserEntity = kr.co.norvebex.preview.core.database.model.entity.UserEntity
typealias PendingMessage = kr.co.norvebex.preview.core.database.model.entity.UserEntity
typealias MessageNotification = kr.co.norvebex.preview.core.database.model.entity.MessageEntity
