/*
 * Guard itself declares no methods; CriticalSection hands back its result untyped, as an Object.
 */
package guard;

/**
 * Runs work under one lock; the work is a critical section.
 */
public interface Guard {
    interface CriticalSection {
        Object getResult();
    }
}
