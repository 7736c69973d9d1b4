/*
 * Concrete Room database that builds its SQLite open helper from a DatabaseConfiguration, creates
 * the invalidation tracker over four tables, and lazily creates one of each of seven DAO-style
 * objects. Every accessor uses double-checked locking on this: a volatile read returns an existing
 * instance without locking, and otherwise the object is created inside synchronized (this) and
 * stored, so concurrent first callers share one object. Each created object is given this
 * database. No auto-migrations, migration specs or type converters are declared.
 */
package kr.co.norvebex.preview.core.database.database;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import kotlin.jvm.internal.Intrinsics;
import obfuscated.billing.AttachmentDao;
import obfuscated.app.core.shared.TableInvalidationTracker;
import obfuscated.billing.IndexedFunction;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import obfuscated.billing.MessageDao;
import obfuscated.billing.UserDao;
import obfuscated.billing.ParticipantDao;
import obfuscated.billing.ChatRoomDao;
import obfuscated.billing.ServiceResultCallback;
import androidx.room.RoomOpenHelper;
import obfuscated.billing.DatabaseSchemaDelegate;
import obfuscated.billing.NotificationService;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class SumTalkDatabase_Impl extends SumTalkDatabase {
    /**
     * Volatile so the unlocked null check in each accessor sees an object fully built inside the
     * synchronized block. Field names match the accessors, not the types.
     */
    public volatile ParticipantDao cacheDao;
    public volatile MessageDao sessionDao;
    public volatile NotificationService chatRoomDao;
    public volatile ServiceResultCallback messageDao;
    public volatile UserDao settingsDao;
    public volatile ChatRoomDao userDao;
    public volatile AttachmentDao unreadDao;

    @Override
    public final TableInvalidationTracker createInvalidationTracker() {
        // Two empty maps, then the four table names ChatRoom, User, Message and UnReadMessage that
        // the tracker is built over.
        return new TableInvalidationTracker(this, new HashMap(0), new HashMap(0), "ChatRoom", "User", "Message", "UnReadMessage");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The schema delegate is built on this database, and the two strings are passed as
        // RoomOpenHelper's identity hash and legacy hash arguments.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new DatabaseSchemaDelegate(this), "c82ce7cd5edc631518ca8ad9a7b27cdb", "976be70cbb17e01bdac9018b71063a3c");
        Context context = config.context;
        // Kotlin's null check makes a configuration with no context fail here with a message
        // naming context, rather than later inside the factory.
        Intrinsics.checkNotNull(context, "context");
        // The open callback is the RoomOpenHelper above, and the file name comes from config.name;
        // the two false flags are passed as given.
        Configuration configuration = new Configuration(context, config.name, openHelper, false, false);
        // The factory carried by the configuration creates the actual helper, so the SQLite
        // implementation is chosen by the caller's configuration.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // A new empty list on every call, whatever specs are passed in.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Maps each of the seven DAO-style classes to an empty list, recording that none of them
        // requires a type converter.
        HashMap map = new HashMap();
        map.put(NotificationService.class, Collections.emptyList());
        map.put(ChatRoomDao.class, Collections.emptyList());
        map.put(UserDao.class, Collections.emptyList());
        map.put(AttachmentDao.class, Collections.emptyList());
        map.put(ParticipantDao.class, Collections.emptyList());
        map.put(MessageDao.class, Collections.emptyList());
        map.put(ServiceResultCallback.class, Collections.emptyList());
        return map;
    }

    @Override
    public final ParticipantDao cacheDao() {
        ParticipantDao participantDao;
        // Fast path: once the object exists, this volatile read returns it without taking the
        // lock.
        if (this.cacheDao != null) {
            return this.cacheDao;
        }
        synchronized (this) {
            // Checked again under the lock, because another thread may have stored an object
            // between the first check and entering the block.
            if (this.cacheDao == null) {
                ParticipantDao created = new ParticipantDao();
                // This object has no constructor arguments; its function and database fields are
                // set before it is stored in the volatile field, so no thread can see it half set
                // up.
                created.function = new IndexedFunction(18);
                created.database = this;
                this.cacheDao = created;
            }
            // Read inside the lock, so the value returned is whichever object the winning thread
            // stored.
            participantDao = this.cacheDao;
        }
        return participantDao;
    }

    @Override
    public final MessageDao sessionDao() {
        MessageDao messageDao;
        if (this.sessionDao != null) {
            return this.sessionDao;
        }
        synchronized (this) {
            if (this.sessionDao == null) {
                // Built with this database and 0, following the same double-checked pattern as
                // cacheDao.
                this.sessionDao = new MessageDao(this, 0);
            }
            messageDao = this.sessionDao;
        }
        return messageDao;
    }

    @Override
    public final NotificationService chatRoomDao() {
        NotificationService notificationService;
        if (this.chatRoomDao != null) {
            return this.chatRoomDao;
        }
        synchronized (this) {
            if (this.chatRoomDao == null) {
                this.chatRoomDao = new NotificationService(this);
            }
            notificationService = this.chatRoomDao;
        }
        return notificationService;
    }

    @Override
    public final ServiceResultCallback messageDao() {
        ServiceResultCallback serviceResultCallback;
        if (this.messageDao != null) {
            return this.messageDao;
        }
        synchronized (this) {
            if (this.messageDao == null) {
                this.messageDao = new ServiceResultCallback(this);
            }
            serviceResultCallback = this.messageDao;
        }
        return serviceResultCallback;
    }

    @Override
    public final UserDao settingsDao() {
        UserDao userDao;
        if (this.settingsDao != null) {
            return this.settingsDao;
        }
        synchronized (this) {
            if (this.settingsDao == null) {
                this.settingsDao = new UserDao(this);
            }
            userDao = this.settingsDao;
        }
        return userDao;
    }

    @Override
    public final ChatRoomDao userDao() {
        ChatRoomDao chatRoomDao;
        if (this.userDao != null) {
            return this.userDao;
        }
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new ChatRoomDao(this);
            }
            chatRoomDao = this.userDao;
        }
        return chatRoomDao;
    }

    @Override
    public final AttachmentDao unreadDao() {
        AttachmentDao attachmentDao;
        if (this.unreadDao != null) {
            return this.unreadDao;
        }
        synchronized (this) {
            if (this.unreadDao == null) {
                // Built with this database and 0; later calls take the fast path above.
                this.unreadDao = new AttachmentDao(this, 0);
            }
            attachmentDao = this.unreadDao;
        }
        return attachmentDao;
    }
}
