// Stand-in for the aspect-ratio picker library's list item (short name).
package h7;

public class b_2 {
}
