// Stand-in for an outside one-method event sink (not identified): receives events.
package events;

public interface EventSink {
    void forwardTo(Event event);
}
