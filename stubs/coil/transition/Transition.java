// Stand-in for Coil's Transition: transition() applies it.
package coil.transition;

public interface Transition {
    void transition();
}
