// Stand-in for firebase-encoders' EncodingException (R8 name m5.b_2): an object could not be encoded.
package m5;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
