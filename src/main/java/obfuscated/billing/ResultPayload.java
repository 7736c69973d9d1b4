/*
 * Immutable holder pairing a request with its item list, sort order and title. Each field keeps
 * the exact reference passed in; the list is stored as given, not copied.
 */
package obfuscated.billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResultPayload {
   public final RequestInfo request;
   public final List items;
   public final SortOrder sortOrder;
   public final String title;
   public static final int DEFAULT_FLAG = 0;

   public ResultPayload(RequestInfo request, List items, SortOrder sortOrder, String title) {
      this.request = request;
      this.items = items;
      this.sortOrder = sortOrder;
      this.title = title;
   }

   static {
      Collections.unmodifiableList(new ArrayList());
   }
}
