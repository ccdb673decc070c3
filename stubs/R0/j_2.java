// Stand-in for Media3's BinarySearchSeeker.TimestampSeeker: k searches input for a time, l drops its state.
package R0;

public interface j_2 {
    i_2 k(q_2 input, long timeUs);

    void l();
}
