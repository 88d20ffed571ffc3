// Stand-in for firebase-sessions' EventGDTLogger: logs session events; its encoding step is a merged lambda.
package com.google.firebase.sessions;

public final class EventGDTLogger {
}
