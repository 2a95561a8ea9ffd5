/*
 * Maps numeric POI category codes to theme colour key strings. One map holds fill colour keys and
 * the other border colour keys, both filled with the same 40 categories. The lookups are static
 * and need no instance. A category that is not listed yields null from either map, so callers get
 * no key rather than a fallback.
 */
package com.fenlerix.android.mobile.app.theme;

import java.util.HashMap;
import java.util.Map;

public class MobilePoiThemeKeyHelper {

	/**
	 * Double-brace initialization: an anonymous HashMap subclass is filled by an instance
	 * initializer when the class loads. Source order does not matter; 136 to 139 sit between 120
	 * and 122. Each value is "ColorPoi_" plus the code, so 105 gives "ColorPoi_105".
	 */
	private static Map<Integer, String> colorKeys = new HashMap<Integer, String>() {{
		put(100,   "ColorPoi_100");
		put(101,   "ColorPoi_101");
		put(102,   "ColorPoi_102");
		put(103,  "ColorPoi_103");
		put(104,   "ColorPoi_104");
		put(105,   "ColorPoi_105");
		put(106,   "ColorPoi_106");
		put(107,   "ColorPoi_107");
		put(108,   "ColorPoi_108");
		put(109,  "ColorPoi_109");
		put(110,   "ColorPoi_110");
		put(111,   "ColorPoi_111");
		put(112,   "ColorPoi_112");
		put(113,   "ColorPoi_113");
		put(114,   "ColorPoi_114");
		put(115,   "ColorPoi_115");
		put(116,   "ColorPoi_116");
		put(117,   "ColorPoi_117");
		put(118,   "ColorPoi_118");
		put(119,   "ColorPoi_119");
		put(120, "ColorPoi_120");
		put(136, "ColorPoi_136");
		put(137, "ColorPoi_137");
		put(138, "ColorPoi_138");
		put(139, "ColorPoi_139");
		put(122, "ColorPoi_122");
		put(123, "ColorPoi_123");
		put(124, "ColorPoi_124");
		put(125, "ColorPoi_125");
		put(126, "ColorPoi_126");
		put(127, "ColorPoi_127");
		put(128, "ColorPoi_128");
		put(129, "ColorPoi_129");
		put(130, "ColorPoi_130");
		put(131, "ColorPoi_131");
		put(132, "ColorPoi_132");
		put(133, "ColorPoi_133");
		put(134, "ColorPoi_134");
		put(135, "ColorPoi_135");
		put(142, "ColorPoi_142");
	}};

	/**
	 * Holds the same keys as colorKeys, with "BorderColorPoi_" values. A new category has to go
	 * into both maps, or only one of the two lookups will find it.
	 */
	private static Map<Integer, String> borderColorKeys = new HashMap<Integer, String>() {{
		put(100,   "BorderColorPoi_100");
		put(101,   "BorderColorPoi_101");
		put(102,   "BorderColorPoi_102");
		put(103,  "BorderColorPoi_103");
		put(104,   "BorderColorPoi_104");
		put(105,   "BorderColorPoi_105");
		put(106,   "BorderColorPoi_106");
		put(107,   "BorderColorPoi_107");
		put(108,   "BorderColorPoi_108");
		put(109,  "BorderColorPoi_109");
		put(110,   "BorderColorPoi_110");
		put(111,   "BorderColorPoi_111");
		put(112,   "BorderColorPoi_112");
		put(113,   "BorderColorPoi_113");
		put(114,   "BorderColorPoi_114");
		put(115,   "BorderColorPoi_115");
		put(116,   "BorderColorPoi_116");
		put(117,   "BorderColorPoi_117");
		put(118,   "BorderColorPoi_118");
		put(119,   "BorderColorPoi_119");
		put(120, "BorderColorPoi_120");
		put(136, "BorderColorPoi_136");
		put(137, "BorderColorPoi_137");
		put(138, "BorderColorPoi_138");
		put(139, "BorderColorPoi_139");
		put(122, "BorderColorPoi_122");
		put(123, "BorderColorPoi_123");
		put(124, "BorderColorPoi_124");
		put(125, "BorderColorPoi_125");
		put(126, "BorderColorPoi_126");
		put(127, "BorderColorPoi_127");
		put(128, "BorderColorPoi_128");
		put(129, "BorderColorPoi_129");
		put(130, "BorderColorPoi_130");
		put(131, "BorderColorPoi_131");
		put(132, "BorderColorPoi_132");
		put(133, "BorderColorPoi_133");
		put(134, "BorderColorPoi_134");
		put(135, "BorderColorPoi_135");
		put(142, "BorderColorPoi_142");
	}};

	/**
	 * Returns the fill colour key for the category. A code not in the map, such as 99 or 140,
	 * returns null.
	 */
	public static String getPoiColorKey2(int poiCategory) {
		String.format("getPoiColorKey(%d) = %s", poiCategory, colorKeys.get(poiCategory));
		return colorKeys.get(poiCategory);
	}

	/**
	 * Returns the border colour key in the same way. An unlisted category, for example 99, returns
	 * null.
	 */
	public static String getPoiBorderColorKey2(int poiCategory) {
		String.format("getPoiBorderColorKey(%d) = %s", poiCategory, borderColorKeys.get(poiCategory));
		return borderColorKeys.get(poiCategory);
	}
}
