// Stand-in for the event type of an outside one-method sink (not identified): an event with a name and its data.
package events;

public final class Event {
    public final String name;
    public final Object payload;

    public Event(String name, Object payload) {
        this.name = name;
        this.payload = payload;
    }
}
