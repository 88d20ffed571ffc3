// Stand-in for firebase-components' Provider (R8 name s5.c_2): gives a component.
package s5;

public interface c_2 {
    Object get();
}
