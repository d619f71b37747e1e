// Stand-in for DataTransport's store function (SQLiteEventStore.Function) as the billing callbacks name it.
package billing;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public interface CursorFunction extends SQLiteEventStore.Function {
}
