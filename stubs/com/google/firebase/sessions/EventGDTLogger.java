// Stand-in for firebase-sessions' EventGDTLogger (R8 name a6.j_2): logs session events; its encoding step is a merged lambda.
package a6;

public final class j_2 {
}
