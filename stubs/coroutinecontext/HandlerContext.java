// Stand-in for kotlinx-coroutines-android's HandlerContext (its handler field is private): the dispatcher's handler.
package v9;

import android.os.Handler;

public final class d {
    /** The handler the dispatcher posts to. */
    public final Handler c;

    public d(Handler handler) {
        c = handler;
    }
}
