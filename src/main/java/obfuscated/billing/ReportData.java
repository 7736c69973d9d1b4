/*
 * Mutable holder for report fields; attributes starts as an immutable empty map.
 */
package obfuscated.billing;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ReportData {
    public String name;
    public long startTime;
    public long endTime;
    public List items;
    public long sampleCount;
    public long duration;
    public byte[] payload;
    public Map attributes = Collections.emptyMap();
}
