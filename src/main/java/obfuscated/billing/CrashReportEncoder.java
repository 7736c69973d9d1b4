/*
 * Encodes an execution report by writing five named fields into an encoder context. encode casts
 * the value to ExecutionReportImpl and the output to EncoderContext, so any other types fail with
 * a ClassCastException. Each field is put under its matching FieldKey in a fixed order: threads,
 * exception, app exit info, signal, binaries.
 */
package obfuscated.billing;

import java.io.IOException;

public final class CrashReportEncoder implements ValueEncoder
{
    /**
     * One shared instance; the encoder keeps no per-call state.
     */
    public static final CrashReportEncoder INSTANCE = new CrashReportEncoder();
    public static final FieldKey THREADS = FieldKey.named("threads");
    public static final FieldKey EXCEPTION = FieldKey.named("exception");
    public static final FieldKey APP_EXIT_INFO = FieldKey.named("appExitInfo");
    public static final FieldKey SIGNAL = FieldKey.named("signal");
    public static final FieldKey BINARIES = FieldKey.named("binaries");
    
    @Override
    public final void encode(final Object value, final Object output) throws IOException {
        final ExecutionReport report = (ExecutionReport)value;
        final EncoderContext context = (EncoderContext)output;
        final ExecutionReportImpl execution = (ExecutionReportImpl)report;
        context.put(CrashReportEncoder.THREADS, execution.threads);
        context.put(CrashReportEncoder.EXCEPTION, execution.exception);
        context.put(CrashReportEncoder.APP_EXIT_INFO, execution.appExitInfo);
        context.put(CrashReportEncoder.SIGNAL, execution.signal);
        context.put(CrashReportEncoder.BINARIES, execution.binaries);
    }
}
