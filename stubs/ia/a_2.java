// Stand-in for javax.inject.Provider as shortened in the data transport runtime.
package ia;

public interface a_2<T> {
    T get();
}
