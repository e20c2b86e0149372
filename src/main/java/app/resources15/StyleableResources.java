package app.resources15;

/**
 * Each int array lists attribute identifiers for one styleable, and each int that follows is an
 * index into that array, here always 0 for its single entry.
 */
public final class StyleableResources {
  public static final int[] DialogFragmentNavigator = { 0x01010003 };
  public static final int DialogFragmentNavigator_android_name = 0;
  public static final int[] FragmentNavigator = { 0x01010003 };
  public static final int FragmentNavigator_android_name = 0;
  public static final int[] NavHostFragment = { 0x7f04019a };
  public static final int NavHostFragment_defaultNavHost = 0;
}
