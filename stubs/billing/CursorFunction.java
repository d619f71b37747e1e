// R8 residue: DataTransport's store function, the same type as SQLiteEventStore.Function.
package billing;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public interface CursorFunction extends SQLiteEventStore.Function {
}
