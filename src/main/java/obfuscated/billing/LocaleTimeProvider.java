/*
 * Caches the device's time zone offset and a language-country tag, both refreshed by
 * updateLocaleInfo, plus a last-update timestamp that is read only after the base class's
 * initialization check.
 */
package obfuscated.billing;

import android.accounts.AccountManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Cached local/device state.
 */
public final class LocaleTimeProvider extends InitializableComponent
{
    public String localeTag;
    public AccountManager accountManager;
    public long offsetMinutes;
    public Boolean cachedFlag;
    public long lastUpdated;
    
    public LocaleTimeProvider(final ComponentHost host) {
        super(host);
    }
    
    @Override
    public final boolean updateLocaleInfo() {
        // 1. 시간대 오프셋 계산
        Calendar calendar = Calendar.getInstance();
        // Adds the zone and daylight offsets in milliseconds, then converts to minutes; for
        // example, 32,400,000 ms plus 0 is stored as 540.
        this.offsetMinutes = TimeUnit.MINUTES.convert(
                calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET),
                TimeUnit.MILLISECONDS);

        // 2. 앱 속 로컬(언어) 태그 갱신
        Locale locale = Locale.getDefault();
        // For a default locale of ko_KR this gives ko-kr.
        this.localeTag = locale.getLanguage().toLowerCase(Locale.ENGLISH) 
                       + "-" + locale.getCountry().toLowerCase(Locale.ENGLISH);

        // Returns false after both values are refreshed.
        return false;
    }
    
    /**
     * Returns the stored last-update timestamp after the initialization check.
     */
    public final long getLastUpdated() {
        this.checkInitialized();
        return this.lastUpdated;
    }
}
