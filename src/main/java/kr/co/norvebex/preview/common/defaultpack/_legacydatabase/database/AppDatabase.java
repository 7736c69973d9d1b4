/*
 * Declares the Room database type; its one data access point is the abstract DAO accessor, which
 * AppDatabase_Impl implements.
 */
package kr.co.norvebex.preview.common.defaultpack._legacydatabase.database;

import kr.co.norvebex.preview.common.defaultpack._legacydatabase.dao.KakaoDao;
import obfuscated.billing.BaseRoomDatabase;

public abstract class AppDatabase extends BaseRoomDatabase {
    public abstract KakaoDao kakaoDao();
}
