// Stand-in for Media3's RtspHeaders: the header multimap (a_3); b gets a header's last value or null.
package H0;

public final class p_2 {
    public final guava.collect.ImmutableListMultimap a_3;

    public p_2(A0.J_2 builder) {
        this.a_3 = new guava.collect.ImmutableListMultimap(builder.a);
    }

    public String b(String name) {
        guava.collect.ImmutableList values = a_3.get(name);
        return values.isEmpty() ? null : (String) com.google.common.collect.Iterables.getLast(values);
    }
}
