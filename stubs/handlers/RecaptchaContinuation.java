// Stand-in for androidx.datastore.core.handlers.ReplaceFileCorruptionHandler (renamed copy): a corruption handler.
package handlers;

import store.CorruptionHandler;

public class RecaptchaContinuation implements CorruptionHandler {
}
