/*
 * Holds the application-wide objects: the application context, a provider that builds the Room
 * chat database on first use, and a chat repository made lazily over that database's DAOs. Each
 * call for an activity or service component makes a new one and passes it this component.
 */
package obfuscated.billing;

import android.content.Context;

import androidx.room.Room;

import kr.co.norvebex.preview.core.database.database.SumTalkDatabase;

/**
 * The application-wide component: the application context and the one chat database.
 */
public final class SingletonComponentImpl {
    public final ApplicationContextModule applicationContextModule;
    public final DatabaseProvider databaseProvider;
    /**
     * Null until chatRepository() first runs, and guarded by that method's lock.
     */
    private ChatRepository chatRepository;

    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        this.databaseProvider = new DatabaseProvider(applicationContextModule.context);
    }

    /** The chat repository over the one database's DAOs, made once. */
    public synchronized ChatRepository chatRepository() {
        // The method is synchronized, so threads calling at once still share one repository. The
        // database itself is built here on the first call, not at construction.
        if (chatRepository == null) {
            SumTalkDatabase db = databaseProvider.get();
            chatRepository = new ChatRepository(applicationContextModule.context, db.userDao(), db.unreadDao(), db.cacheDao(),
                    db.settingsDao(), db.sessionDao(), db.messageDao());
        }
        return chatRepository;
    }

    public ActivityComponentImpl activityComponent() {
        return new ActivityComponentImpl(this);
    }

    public ServiceComponentImpl serviceComponent() {
        return new ServiceComponentImpl(this);
    }

    public static final class ApplicationContextModule {
        public final Context context;

        public ApplicationContextModule(Context context) {
            this.context = context;
        }
    }

    /** Builds SumTalkDatabase once with Room's builder and hands out that instance. */
    public static final class DatabaseProvider {
        private final Context context;
        /**
         * Volatile, so the unlocked first check in get() sees an instance another thread finished
         * building.
         */
        private volatile SumTalkDatabase database;

        DatabaseProvider(Context context) {
            this.context = context;
        }

        public SumTalkDatabase get() {
            if (database == null) {
                synchronized (this) {
                    // Checked again under the lock, so a thread that waited while another built
                    // the database returns that instance instead of building a second.
                    if (database == null) {
                        database = Room.databaseBuilder(context, SumTalkDatabase.class, "sumtalk.db").build();
                    }
                }
            }
            return database;
        }
    }
}
