// Stand-in for firebase-sessions' SessionEvents (R8 name a6.v_2): the JSON encoder of session events.
package a6;

public final class v_2 {
    private v_2() {
    }

    /** SESSION_EVENT_ENCODER. */
    public static final y4.d a = (value, writer) -> {
        if (!(value instanceof u_2)) {
            throw new m5.b_2("Couldn't find encoder for type " + (value == null ? "null" : value.getClass().getCanonicalName()));
        }
        writer.write(((u_2) value).toJson().toString());
        writer.flush();
    };
}
