/*
 * Holds a fixed table of twelve int attribute ids, in ascending order.
 */
package app.theme;

public abstract class ThemeAttrs {
	public static final int[] attrIds = new int[]{
		16842948,
		16842987,
		16842993,
		2130969098,
		2130969099,
		2130969100,
		2130969101,
		2130969102,
		2130969284,
		2130969625,
		2130969695,
		2130969707
	};
}
