/*
 * Abstract Room database type exposing seven DAO-style accessors that a generated subclass
 * implements; each accessor's return type, not its name, tells which object it yields.
 */
package kr.co.norvebex.preview.core.database.database;

import obfuscated.billing.AttachmentDao;
import obfuscated.billing.MessageDao;
import obfuscated.billing.UserDao;
import obfuscated.billing.ParticipantDao;
import obfuscated.billing.ChatRoomDao;
import obfuscated.billing.ServiceResultCallback;
import obfuscated.billing.NotificationService;
import obfuscated.billing.BaseRoomDatabase;

public abstract class SumTalkDatabase extends BaseRoomDatabase {
    public abstract ChatRoomDao userDao();

    public abstract ParticipantDao cacheDao();

    public abstract MessageDao sessionDao();

    public abstract UserDao settingsDao();

    /**
     * Returns a ServiceResultCallback, and chatRoomDao below returns a NotificationService,
     * despite their names.
     */
    public abstract ServiceResultCallback messageDao();

    public abstract AttachmentDao unreadDao();

    public abstract NotificationService chatRoomDao();
}
