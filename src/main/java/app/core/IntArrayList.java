/*
 * A growable list of primitive ints in the backing array, where only the first size slots are
 * live. Boxed List calls unbox and go through the same array, and every mutator calls
 * ensureMutable first so an immutable list can refuse the change. The array grows to size*3/2+1
 * when full.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList extends AbstractProtoList
  implements IntList, MutableIntList, RandomAccess
{
  /**
   * A zero-capacity list made immutable in the static block, shared by every emptyList caller.
   */
  public static final IntArrayList EMPTY = new IntArrayList(new int[0], 0);
  public int[] array;
  public int size;
  
  public IntArrayList()
  {
    // The default capacity is 10, so the eleventh addInt grows the array to 10*3/2+1 = 16.
    this(new int[10], 0);
  }
  
  public static IntArrayList emptyList()
  {
    return EMPTY;
  }
  
  /**
   * Valid indexes run from 0 to size-1. Slots beyond size may hold stale values and are never
   * readable.
   */
  public final void checkIndex(int index)
  {
    if ((index < 0) || (index >= size)) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }
  }
  
  @Override
  public final void add(int index, Object element)
  {
    // The element is unboxed before ensureMutable, so a null element throws NullPointerException
    // even on an immutable list.
    int value = ((Integer)element).intValue();
    ensureMutable();
    // index may equal size, which appends.
    if ((index < 0) || (index > size)) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }
    int[] newArray;
    if (size < array.length) {
      // There is room, so the tail shifts right one slot in place. Inserting at 1 into [7,8,9]
      // gives [7,_,8,9].
      System.arraycopy(array, index, array, index + 1, size - index);
    } else {
      // When full, the new array is allocated and filled around the gap in two copies, so no
      // element is moved twice.
      newArray = new int[size * 3 / 2 + 1];
      System.arraycopy(array, 0, newArray, 0, index);
      System.arraycopy(array, index, newArray, index + 1, size - index);
      array = newArray;
    }
    array[index] = value;
    size += 1;
    modCount += 1;
  }
  
  @Override
  public final boolean addAll(Collection collection)
  {
    ensureMutable();
    ProtoChecks.checkNotNull(collection);
    // Other collections go through the element-by-element path in the superclass.
    if (!(collection instanceof IntArrayList)) {
      return super.addAll(collection);
    }
    IntArrayList other = (IntArrayList)collection;
    int otherSize = other.size;
    if (otherSize == 0) {
      return false;
    }
    // Rejects totals past Integer.MAX_VALUE, for example size MAX_VALUE-1 plus 2 elements.
    if (Integer.MAX_VALUE - size < otherSize) {
      throw new OutOfMemoryError();
    }
    int newSize = size + otherSize;
    // Growth here is to exactly newSize, with no spare room, unlike the 3/2 rule used by single
    // adds.
    if (newSize > array.length) {
      array = Arrays.copyOf(array, newSize);
    }
    System.arraycopy(other.array, 0, array, size, other.size);
    size = newSize;
    modCount += 1;
    return true;
  }
  
  /**
   * Builds text such as "Index:5, Size:3" for the exceptions.
   */
  public final String outOfBoundsMessage(int index)
  {
    int currentSize = size;
    StringBuilder builder = new StringBuilder(35);
    builder.append("Index:");
    builder.append(index);
    builder.append(", Size:");
    builder.append(currentSize);
    return builder.toString();
  }
  
  @Override
  public final boolean contains(Object object)
  {
    return indexOf(object) != -1;
  }
  
  @Override
  public final boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    // Comparison with any other list type is left to the superclass. Two IntArrayLists compare
    // only their first size elements, so capacity and stale slots do not matter.
    if (!(object instanceof IntArrayList)) {
      return super.equals(object);
    }
    IntArrayList other = (IntArrayList)object;
    if (size != other.size) {
      return false;
    }
    int[] otherArray = other.array;
    for (int i = 0; i < size; i++) {
      if (array[i] != otherArray[i]) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final Object get(int index)
  {
    return Integer.valueOf(getInt(index));
  }
  
  @Override
  public final int hashCode()
  {
    // Uses the List hash rule: [1,2] gives (1*31+1)*31+2 = 994.
    int hash = 1;
    for (int i = 0; i < size; i++) {
      hash = hash * 31 + array[i];
    }
    return hash;
  }
  
  @Override
  public final int indexOf(Object object)
  {
    // Non-Integer arguments, null included, are never found.
    if (!(object instanceof Integer)) {
      return -1;
    }
    int value = ((Integer)object).intValue();
    int count = size();
    for (int i = 0; i < count; i++) {
      if (array[i] == value) {
        return i;
      }
    }
    return -1;
  }
  
  @Override
  public final Object remove(int index)
  {
    ensureMutable();
    checkIndex(index);
    int[] values = array;
    int removed = values[index];
    int currentSize = size;
    // Removing the last element needs no shift. Otherwise the tail moves left one slot, leaving a
    // stale copy past the new size.
    if (index < currentSize - 1) {
      System.arraycopy(values, index + 1, values, index, currentSize - index - 1);
    }
    size -= 1;
    modCount += 1;
    return Integer.valueOf(removed);
  }
  
  @Override
  public final void removeRange(int fromIndex, int toIndex)
  {
    ensureMutable();
    // Only the order of the two indexes is checked here. Indexes beyond the array make arraycopy
    // throw.
    if (toIndex >= fromIndex)
    {
      int[] values = array;
      // The tail from toIndex moves down to fromIndex. Removing [1,3) from [a,b,c,d] leaves [a,d].
      System.arraycopy(values, toIndex, values, fromIndex, size - toIndex);
      size -= toIndex - fromIndex;
      modCount += 1;
      return;
    }
    throw new IndexOutOfBoundsException("toIndex < fromIndex");
  }
  
  @Override
  public final Object set(int index, Object element)
  {
    int value = ((Integer)element).intValue();
    ensureMutable();
    checkIndex(index);
    int[] values = array;
    // Replacing an element leaves modCount unchanged, since the size stays the same.
    int previous = values[index];
    values[index] = value;
    return Integer.valueOf(previous);
  }
  
  @Override
  public final int size()
  {
    return size;
  }
  
  @Override
  public final ProtoList mutableCopyWithCapacity(int capacity)
  {
    return mutableIntCopyWithCapacity(capacity);
  }
  
  @Override
  public final IntList mutableIntCopyWithCapacity(int capacity)
  {
    // The copy keeps the same size with capacity as its array length. A capacity below size throws
    // IllegalArgumentException.
    if (capacity >= size) {
      return new IntArrayList(Arrays.copyOf(array, capacity), size);
    }
    throw new IllegalArgumentException();
  }
  
  public final int getInt(int index)
  {
    checkIndex(index);
    return array[index];
  }
  
  /**
   * Takes the given array as its own storage, with size counting its live prefix.
   */
  public IntArrayList(int[] array, int size)
  {
    this.array = array;
    this.size = size;
  }
  
  public final void addInt(int value)
  {
    ensureMutable();
    int currentSize = size;
    int[] oldArray = array;
    // Growth happens only when the array is exactly full. From length 0 the new length is 0*3/2+1
    // = 1.
    if (currentSize == oldArray.length)
    {
      int[] newArray = new int[currentSize * 3 / 2 + 1];
      System.arraycopy(oldArray, 0, newArray, 0, currentSize);
      array = newArray;
    }
    array[(size++)] = value;
  }
  
  @Override
  public final boolean add(Object element)
  {
    addInt(((Integer)element).intValue());
    return true;
  }
  
  static
  {
    // Runs after EMPTY is built, so the shared empty list is immutable before any caller can reach
    // it.
    EMPTY.makeImmutable();
  }
}
