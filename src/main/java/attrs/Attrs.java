package attrs;

/**
 * Attribute id arrays, each kept in ascending numeric order.
 */
public final class Attrs {

  public static final int[] attrPair = {2130904071, 2130904087};

  public static final int[] attrRange = {2130903900, 2130903901, 2130903902, 2130903903, 2130903904, 2130903905};
}
