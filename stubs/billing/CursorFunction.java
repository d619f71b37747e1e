// R8 residue: DataTransport's store function, the same type as app.store.EventStore.Function.
package billing;

import app.store.EventStore;

public interface CursorFunction extends EventStore.Function {
}
