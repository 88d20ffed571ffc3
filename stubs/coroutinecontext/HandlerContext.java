// Stand-in for kotlinx-coroutines-android's HandlerContext (its handler field is private), so it sits here under
// its simple name: the dispatcher's handler.
package coroutinecontext;

import android.os.Handler;

public final class HandlerContext {
    /** The handler the dispatcher posts to. */
    public final Handler handler;

    public HandlerContext(Handler handler) {
        this.handler = handler;
    }
}
