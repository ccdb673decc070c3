// Stand-in for an array type check: s tells whether o is an array whose elements are of componentType.
package H2;

public final class j_2 {
    private j_2() {
    }

    public static boolean s(Object o, Class<?> componentType) {
        return o != null && o.getClass().isArray() && componentType.isAssignableFrom(o.getClass().getComponentType());
    }
}
