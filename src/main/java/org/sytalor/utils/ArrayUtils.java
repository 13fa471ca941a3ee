/*
 * Finds the element before or after a given one in an array. The generic getLast and getNext scan
 * for the first position where ObjectUtils.isEquals matches the current element, then step one
 * back or forward. They fall back to a default when the array is empty, the element is absent, or
 * the step would leave the array without wrapping. The null-default, long and int overloads all
 * delegate to those two generic methods, and the primitive ones first convert the array through
 * ObjectUtils and reject empty arrays. No state is shared, so calls can come in any order.
 */
package org.sytalor.utils;

public class ArrayUtils {
    
    /**
     * 工具类，禁止实例化
     */
    private ArrayUtils() {
        // Throwing here also stops instantiation through reflection, not only through ordinary
        // code.
        throw new AssertionError();
    }
    
    /**
     * 判断数组是否为空
     * @param array
     * @return
     */
    public static <V> boolean isEmpty(V[] array) {
        
        // A null array counts as empty, so the generic lookups need no separate null check.
        return (array == null) || (array.length == 0);
    }
    
    /**
     * 获取数组中当前元素的上一个元素
     * @param source
     * @param currentElement
     * @param defaultElement
     * @param circulate
     * @return
     */
    public static <V> V getLast(V[] source, V currentElement,
            V defaultElement, boolean circulate) {
        
        // A null or empty source yields the default before the scan, so source.length is never
        // read on null.
        if (isEmpty(source)) {
            return defaultElement;
        }
        
        /*
         * 获取指定数组中指定值的位置
         */
        int index = -1;
        // Only the first match counts: in {a, b, a} the current element a is found at index 0,
        // never at 2, so getLast wraps instead of returning b.
        for (int i = 0; i < source.length; ++i) {
            V element = source[i];
            
            if (ObjectUtils.isEquals(currentElement, element)) {
                index = i;
                break;
            }
        }
        
        // An element that is not in the array yields the default whatever circulate is.
        if (index == -1) {
            return defaultElement;
        }
        else if (index == 0) {
            // Wrapping example: with source {a, b, c}, current a and default d, the result is c
            // when circulate is true and d when it is false.
            return circulate ? source[source.length - 1] : defaultElement;
        }
        else {
            return source[index - 1];
        }
    }
    
    /**
     * 获取数组中当前元素的下一个元素
     * @param source
     * @param currentElement
     * @param defaultElement
     * @param circulate
     * @return
     */
    public static <V> V getNext(V[] source, V currentElement,
            V defaultElement, boolean circulate) {
        
        if (isEmpty(source)) {
            return defaultElement;
        }
        
        /*
         * 获取指定数组中指定值的位置
         */
        int index = -1;
        for (int i = 0; i < source.length; ++i) {
            V element = source[i];
            
            if (ObjectUtils.isEquals(currentElement, element)) {
                index = i;
                break;
            }
        }
        
        if (index == -1) {
            return defaultElement;
        }
        else if (index == source.length - 1) {
            // Mirror of getLast: with source {a, b, c}, current c gives a with circulate and the
            // default without it, while current a gives b.
            return circulate ? source[0] : defaultElement;
        }
        else {
            return source[index + 1];
        }
    }
    
    public static <V> V getLast(V[] source, V currentElement,
            boolean circulate) {
        
        // With a null default, an absent element or an unwrapped boundary returns null.
        return getLast(source, currentElement, null, circulate);
    }
    
    public static <V> V getNext(V[] source, V currentElement,
            boolean circulate) {
        
        return getNext(source, currentElement, null, circulate);
    }
    
    public static long getLast(long[] source, long currentElement,
            long defaultElement, boolean circulate) {
        
        // Unlike the generic methods, an empty primitive array throws instead of returning the
        // default, and a null one fails with NullPointerException on source.length.
        if (source.length == 0) {
            throw new IllegalArgumentException(
                    "The length of source array must be greater than 0.");
        }
        
        // The primitive current and default values are boxed for the generic call, and the boxed
        // result is unboxed on return.
        return getLast(ObjectUtils.transformLongArray(source), currentElement,
                defaultElement, circulate);
    }
    
    public static long getNext(long[] source, long currentElement,
            long defaultElement, boolean circulate) {
        
        if (source.length == 0) {
            throw new IllegalArgumentException(
                    "The length of source array must be greater than 0.");
        }
        
        return getNext(ObjectUtils.transformLongArray(source), currentElement,
                defaultElement, circulate);
    }
    
    public static int getLast(int[] source, int currentElement,
            int defaultElement, boolean circulate) {
        
        // Same empty-array rule as the long overload.
        if (source.length == 0) {
            throw new IllegalArgumentException(
                    "The length of source array must be greater than 0.");
        }
        return getLast(ObjectUtils.transformIntArray(source), currentElement,
                defaultElement, circulate);
    }
    
    public static int getNext(int[] source, int currentElement,
            int defaultElement, boolean circulate) {
        
        if (source.length == 0) {
            throw new IllegalArgumentException(
                    "The length of source array must be greater than 0.");
        }
        return getNext(ObjectUtils.transformIntArray(source), currentElement,
                defaultElement, circulate);
    }
}
