package http2;

import java.util.Arrays;

/**
 * Settings values stored by id. Bit {@code id} of {@code flags} is set for each id that holds a
 * value.
 */
public final class Settings {
  public int flags;
  /**
   * Index is the setting id, so only ids 0 through 9 can hold a value. set() ignores any other id.
   */
  public final int[] values = new int[10];


  /** Clear the settings stored in this object. */
  public void clear() {
    flags = 0;
    Arrays.fill(values, 0);
  }

  /** Returns the value for the given setting. */
  public int getValue(int id) {
    return values[id];
  }

  /**
   * Returns the number of settings that have values.
   */
  public int size() {
    return Integer.bitCount(flags);
  }

  public int getHeaderTableSize() {
    // 0x2 is bit 1 of flags, so this returns values[1], or -1 when that id was never set.
    return (flags & 0x2) != 0
        ? values[1]
        : -1;
  }

  public int getMaxHeaderListSize() {
    // 0x40 is bit 6 of flags, so this returns values[6], or 65535 when that id is unset.
    return (flags & 0x40) != 0
        ? values[6]
        : 65535;
  }

  public int getInitialWindowSize(int defaultValue) {
    return (flags & 0x10) != 0
        ? values[4]
        : defaultValue;
  }

  public int getMaxFrameSize(int defaultValue) {
    return (flags & 0x20) != 0
        ? values[5]
        : defaultValue;
  }

  /** Returns true if this includes a setting for {@code id}. */
  public boolean isSet(int id) {
    return ((1 << id) & flags) != 0;
  }

  /** Writes {@code other} into this. */
  public void merge(Settings other) {
    // Copies only the ids set in other. Ids unset there keep their current value here.
    for (int i = 0; i < 10; i++) {
      if (!other.isSet(i)) continue;
      set(i, other.getValue(i));
    }
  }

  /** Sets the value for the given ID. Returns this. */
  public Settings set(int id, int value) {
    if (id < 0 || id >= values.length) {
      return this; // ignore unexpected settings.
    }
    // For example, set(4, v) sets flags to flags | 0x10 and stores v in values[4].
    flags |= (1 << id);
    values[id] = value;
    return this;
  }
}
