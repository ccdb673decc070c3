// Stand-in for a library's array type check: isArrayOf tells whether o is an array whose elements are of componentType.
package arrays;

public final class ArrayTypes {
    private ArrayTypes() {
    }

    public static boolean isArrayOf(Object o, Class<?> componentType) {
        return o != null && o.getClass().isArray() && componentType.isAssignableFrom(o.getClass().getComponentType());
    }
}
