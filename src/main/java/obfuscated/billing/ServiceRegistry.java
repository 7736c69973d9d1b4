/*
 * Builds, once at class load, a fixed collection holding one AndroidExceptionPreHandler. Its
 * iterator is wrapped in a sequence, and the sequence is copied into the list stored in elements.
 * A failure while creating the handler surfaces as ServiceConfigurationError.
 */
package obfuscated.billing;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public abstract class ServiceRegistry {
   public static final Collection elements;

   static {
      Iterator iterator;
      try {
         iterator = Arrays.asList(new AndroidExceptionPreHandler[]{new AndroidExceptionPreHandler()}).iterator();
      } catch (Throwable error) {
         throw new ServiceConfigurationError(error.getMessage(), error);
      }

      Intrinsics.checkNotNullParameter(iterator, "<this>");
      IteratorSequence r = (new IteratorSequence(iterator, 2));
      Sequence sequence = r;
      // Wrapping is skipped only if the sequence already limits iteration to once; toList consumes
      // it that single time.
      if (!(r instanceof ConstrainedOnceSequence)) {
         sequence = new ConstrainedOnceSequence(r);
      }

      elements = (Collection)SequencesKt.toList(sequence);
   }
}
